/*
 * Video orientations, each with the string the API uses.
 */
package com.quararo.smartread.utils

// Rotation
enum class VideoRotation(val apiValue: String) {
    Landscape(apiValue = "Landscape"),
    Portrait(apiValue = "Portrait")
}
