/*
 * One plotted point: x and y coordinates plus an optional label.
 */
package com.quararo.speed_drills.domain.entities

data class GraphAxis(
        val x:Float,
        val y:Float,
        val name: String = ""
)
