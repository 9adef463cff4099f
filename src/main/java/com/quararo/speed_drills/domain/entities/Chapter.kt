/*
 * Holds a chapter's id and title plus three flags that all default to false.
 */
package com.quararo.speed_drills.domain.entities

data class Chapter(
    val id:String,
    val title:String,
    val trending:Boolean = false,
    val isComingSoon:Boolean = false,
    val isFeatured:Boolean = false,

)
