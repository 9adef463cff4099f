/*
 * Immutable value holder whose id and name are required; icon strings default to empty and the
 * three flags to false.
 */
package com.quararo.speed_drills.data.dto

data class MainCategoryDto(
    val id:String,
    val name:String,
    val icon:String="",
    val iconBackColor:String= "",
    val isTrending:Boolean=false,
    val isComingSoon:Boolean=false,
    val isFeatured:Boolean=false
)
