/*
 * Describes a chapter and derives its drill progress and completion from its completed and total
 * drill counts.
 */
package com.quararo.smartread.domain.entities

data class ChapterDetails(
    val id:String,
    val name:String,
    val description:ArrayList<String> = arrayListOf(),
    val logoText:String = name.take(2),
    val examId:String = "",
    val url:String = "",
    val noOfDrills:Int = 0,
    val completed:Int =0,
) {
    /**
     * Float division doesn't throw. With noOfDrills 0 this gives 0. Example: 3 of 4
     * gives 0.75.
     */
    fun progress() = try {
            if (noOfDrills == 0) 0.0f else completed.toFloat() / noOfDrills
    }catch (ex:Exception) {
        0.0f
    }
    /**
     * Example: 4 of 4 gives true, while 5 of 4 gives 1.25 and is false.
     */
    fun isCompleted() = progress() == 1.0f
}
