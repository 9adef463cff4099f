/*
 * Holds a chapter's drill counts, logo, link and isPrevious flag.
 */
package com.quararo.smartread.domain.entities

data class ChapterStatus(
    val id:String,
    val name:String,
    val imageLogo:String,
    val noOfDrills:Int,
    val completed:Int,
    val isPrevious:Boolean,
    val url:String
)
