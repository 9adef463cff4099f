package smk.smartkeeda

import java.io.Serializable

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor, and an absent
 * value reads as "" or 0 rather than null. Serializable lets Java serialization carry the whole
 * object. equals and hashCode cover every var, so changing one after use as a hash key breaks
 * lookup.
 */
data class NotificationDataModel( var Body: String = "",
                                  var ExamId: Int = 0,
                                  var ImageURL: String = "",
                                  var LinkURL: String = "",
                                  var NotificationType: String = "",
                                  var PlanId: Int = 0,
                                  var PlanType: String = "",
                                  var QuizCatId: String = "",
                                  var QuizChapterId: String = "",
                                  var QuizTestId: String = "",
                                  var TestId: Int = 0,
                                  var Title: String = "",
                                  var ExamCategoryType: String = "",
                                  var ExamGroupId: Int = 0,
                                  var ExamName: String = "",
                                  var QuizCategoryName: String = "",
                                  var QuizChapter: String = "",
                                  var QuizIconBackColor: String = "",
                                  var QuizImageIcon: String = "",
                                  var  MainCatId:Int=0,
                                  var  ExamCatId:Int=0,
                                  var   ImageIcon:String="",
                                  var   IconBackColor:String   ="",
                                  var   ExamCategory:String="",
                                  var   ExamType: String  ="") : Serializable
