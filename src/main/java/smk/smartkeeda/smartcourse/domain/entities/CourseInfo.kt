/*
 * Read-only course record nesting chapters and Faculty entries; data class equality and copy span
 * every field.
 */
package smk.smartkeeda.smartcourse.domain.entities

/**
 * Only rating may be null; about is an ArrayList, so its contents stay mutable.
 */
data class CourseInfo(
    val id:String,
    val title: String,
    val subtitle:String,
    val lastClassId: String,
    val language:List<String>,
    val imageUrl: List<String>,
    val rating: Float?,
    val syllabus: List<CourseChapterDetails>,
    val instructorDetails: List<Faculty>,
    val extraInfo :String,
    val learningPoints:List<String>,
    val exams:  List<String>,
    val about:  ArrayList<String>,
    val isBuy:Boolean,
    val categoryId:String,
    val oldId:Int,
    val videoPreviewUrl:String,
    val showAllPlans:Boolean,
    val schedule:String
)
