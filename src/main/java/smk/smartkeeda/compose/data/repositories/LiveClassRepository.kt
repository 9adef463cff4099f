package smk.smartkeeda.compose.data.repositories

import smk.smartkeeda.domain.entities.LiveQuestion
import smk.smartkeeda.domain.entities.Options
import smk.smartkeeda.shared.util.OptionIndex

/**
 * Fixed sample question with four options where A is correct. userAnswer is None, so it starts
 * unanswered, and 4000L gives four seconds to answer.
 */
val demoLiveQuestion = LiveQuestion(
    id = "123",
    questionImage = false,
    questionEnglish = arrayListOf("Question in English no 1"),
    questionHindi = arrayListOf("Question in Hindi no 1"),
    options = listOf(
        Options(OptionIndex.A, arrayListOf("Option A"), arrayListOf("Option A Hindi")),
        Options(OptionIndex.B, arrayListOf("Option B"), arrayListOf("Option B Hindi")),
        Options(OptionIndex.C, arrayListOf("Option C"), arrayListOf("Option C Hindi")),
        Options(OptionIndex.D, arrayListOf("Option D"), arrayListOf("Option D Hindi"))
    ),
    questionTimeInMilliSeconds = 4000L,
    userAnswer = OptionIndex.None,
    answer = OptionIndex.A,
    questionExplanationEnglish = arrayListOf("Explanation- this is Explanation"),
    referWordEnglish = arrayListOf("Word Refer- this is Word Refer"),
    summaryEnglish = arrayListOf("Summary- this is Summary"),
    wordNameEnglish = arrayListOf("Word Name- this is Word Name"),
    summaryHindi = arrayListOf("Summary Hindi- this is Summary Hindi"),
    referWordHindi = arrayListOf("Word Refer Hindi- this is Word Refer Hindi")
)
