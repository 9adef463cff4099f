/*
 * Names the five actions that can be taken from a test card.
 */
package com.quararo.smartread.presentation.ui.myTests

enum class MyTestCardEvent {
    Start,
    Solution,
    Performance,
    BuyNow,
    Video,
}
