/*
 * Maps each drill lifecycle state to the string the API uses and the label shown to users.
 */
package com.quararo.speed_drills.utils

enum class DrillStatus(val apiValue: String, val displayValue: String) {

    /**
     * Start and Pause share the display text "Ongoing", so displayValue alone cannot identify one
     * status.
     */
    Start(apiValue = "start", displayValue = "Ongoing"),
    Pause(apiValue = "pause", displayValue = "Ongoing"),
    Submit(apiValue = "submit", displayValue = "Submit"),
    Banned(apiValue = "banned", displayValue = "Banned"),
    InComplete(apiValue = "inComplete", displayValue = "Incomplete");

}
