package com.quararo.smartread.utils

/**
 * 0: None
 * 1: Very Poor
 * 2: Poor
 * 3: Average
 * 4: Satisfactory
 * 5: Excellent
 * */
enum class Strength(val value: Int, val displayValue: String) {
    None(0, "None"),
    VeryPoor(1, "Very Poor"),
    Poor(2, "Poor"),
    Average(3, "Average"),
    /**
     * Good is shown as "Satisfactory"; its value 4 counts toward calculateRcLevel.
     */
    Good(4, "Satisfactory"),
    Excellent(5, "Excellent")
}
