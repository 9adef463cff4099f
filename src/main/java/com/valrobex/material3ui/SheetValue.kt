package com.valrobex.material3ui

import androidx.compose.runtime.Stable

/**
 * Different values of the Sheet
 */
@Stable
enum class SheetValue {
    /**
     * The Sheet is Hidden
     *
     */
    Hidden,

    /**
     * The Sheet is Fully Expanded
     *
     */
    Expanded,

    /**
     * The Sheet is Partially Expanded.
     *
     */
    PartiallyExpanded
}
