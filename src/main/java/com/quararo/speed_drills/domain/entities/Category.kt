/*
 * Holds a category's id, title and icon, where the icon may be omitted.
 */
package com.quararo.speed_drills.domain.entities

data class Category(val id: String, val title: String, val icon: String = "")
