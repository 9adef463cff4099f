/*
 * Holds accuracy figures as Doubles beside an Int attempt count; every field is required.
 */
package com.quararo.speed_drills.data.dto

data class PerformanceByCategoryDto(
    val id:String,
    val name:String,
    val topperAccuracy:Double,
    val avgAccuracy:Double,
    val yourAccuracy:Double,
    val totalAttempt:Int,
    val overallAccuracy:Double
)
