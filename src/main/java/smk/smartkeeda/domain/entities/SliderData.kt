/*
 * Holds one slider entry as a mutable data class in which every property defaults to an empty
 * string or zero, so an instance can be built with no arguments.
 */
package smk.smartkeeda.domain.entities

/**
 * All properties sit in the primary constructor, so equals, hashCode and copy use every field, and
 * editing a var changes the hash of an instance already stored in a hash-based collection.
 */
data class SliderData(
    var actionType: String = "",
    var buyPlanIds: String = "",
    var examCatId: Int = 0,
    var examId: Int = 0,
    var id: Int = 0,
    var imageURL: String = "",
    var linkURL: String = "",
    var mainCatId: Int = 0,
    var planId: Int = 0,
    var planType: String = "",
    var quizCatId: String = "",
    var quizChapterId: String = "",
    var quizSubCatId: String = "",
    var quizTestId: String = "",
    var testId: Int = 0,
    var examCategory: String = "",
    var examName: String = "",
    var iconBackColor: String = "",
    var imageIcon: String = "",
    var quizCategoryName: String = "",
    var quizChapter: String = "",
    var quizIconBackColor: String = "",
    var quizImageIcon: String = "",
    var examType: String = "",
    var examCategoryType: String = ""
)
