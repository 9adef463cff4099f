package com.valrobex.material3ui

/**
 * Window Size State Used in [getWindowSizeClass]
 */
enum class WindowSize {
    /**
     * This Window Sizes Width is Under 600 DP
     *
     */
    Compact,

    /**
     * This Window Sizes Width is Between 600 DP and 840 DP
     *
     */
    Medium,

    /**
     * This Window Sizes Width is Above 840 DP
     *
     */
    Expanded
}
