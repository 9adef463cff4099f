/*
 * Groups a list of MainCategoryDto entries under one id and name.
 */
package com.quararo.speed_drills.data.dto

data class MarathonChaptersDto(
    val id:String,
    val name:String,
    val chapters:List<MainCategoryDto>
)
