/*
 * Language choices, each carrying the exact string sent to the API.
 */
package com.quararo.smartread.utils

enum class AvailableLanguage(val apiValue: String) {
    English("English"),
    Hindi("Hindi"),
    Both("Both")
}
