package smk.smartkeeda.compose.data.response.testzone

import smk.smartkeeda.compose.data.response.testzone.Exams.ExamMainModel
import smk.smartkeeda.compose.data.response.testzone.Exams.ExamTModel

/**
 * Only Sectional2 may be null; the other three lists must be supplied.
 */
data class SubCategoryTestZoneModel(
        val FullLength : List<ExamMainModel>,
        val Sectional : List<ExamMainModel>,
        val TopicTest : List<ExamTModel>,
        val Sectional2 : List<ExamTModel>?
)
