/*
 * Fixed sample data for the speed drill screens: three subcategories with their chapters, a
 * generator of numbered quiz questions, and a separate six-chapter list. The two chapter lists are
 * independent, so an id such as "1" has a different title in each.
 */
package com.quararo.speed_drills.data.repository

import com.quararo.speed_drills.domain.entities.Chapter
import com.quararo.speed_drills.domain.entities.SubCategory
import com.quararo.speed_drills.presentation.component.QuizQuestionDetails

val demoSubCategoryList = listOf(
    SubCategory(
        id = 1,
        title = "Algebra",
        availableChapter = listOf(
            Chapter(
                id = "1",
                title = "Linear Equations"
            ),
            Chapter(
                id = "2",
                title = "Quadratic Equations"
            )
        )
    ),
    SubCategory(
        id = 2,
        title = "Geometry",
        availableChapter = listOf(
            Chapter(
                id = "5",
                title = "Triangles"
            )
        )
    ),
    SubCategory(
        id = 3,
        title = "Probability",
        availableChapter = listOf(
            Chapter(
                id = "9",
                title = "Basic Probability"
            )
        )
    )
)
/**
 * Builds times copies of sampleData that differ only in mainQuestion, numbered from 0. The default
 * of 30 gives "Sd Quiz Ques 0" to "Sd Quiz Ques 29", and a times of zero or below gives an empty
 * list.
 */
fun demoQuizQuestion(times: Int = 30): List<QuizQuestionDetails> {
    val data = mutableListOf<QuizQuestionDetails>()
    repeat(times){
        val sample = QuizQuestionDetails.sampleData()
        // The nested copy replaces only mainQuestion inside questionInEng and keeps every other
        // field of the sample.
        data.add(sample.copy(questionInEng = sample.questionInEng.copy(mainQuestion = arrayListOf("Sd Quiz Ques $it"))))
    }
    // toList hands out a read-only list, so callers can't add to the builder.
    return data.toList()
}
val demoChapterList = listOf(
    Chapter(
        id = "1",
        title = "Find the Error"
    ),
    Chapter(
        id = "2",
        title = "Sentence Correction"
    ),
    Chapter(
        id = "3",
        title = "Word Replacement"
    ),
    Chapter(
        id = "4",
        title = "Cloze Test"
    ),
    Chapter(
        id = "5",
        title = "Fill in the Blanks"
    ),
    Chapter(
        id = "6",
        title = "Sentence Rearrangement"
    )
)
