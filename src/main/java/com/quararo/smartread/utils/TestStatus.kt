/*
 * Test card states, each giving the button color, label, API string and whether the card can be
 * acted on; stringToTestStatus maps server strings back to these by apiValue.
 */
package com.quararo.smartread.utils

import androidx.compose.ui.graphics.Color
import smk.smartkeeda.ui.theme.srCardGreenColor
import smk.smartkeeda.ui.theme.colorThemeRed

/**
 * isActive defaults to false; only START and the resume, start-passage and attempt states set it
 * true.
 */
enum class TestStatus(
    val color: Color,
    val text: String,
    val apiValue: String,
    val isActive: Boolean = false,
) {
    /**
     * Also the fallback that stringToTestStatus returns for any unrecognized status string.
     */
    LOCKED(
        color = Color(0xFF87857F),
        text = "Locked",
        apiValue = "Lock",
    ),
    BUY_NOW(
        color = Color(0xFF337AB6),
        text = "Buy Now",
        apiValue = "Buy",
    ),
    COMING_SOON(
        color = Color(0xFF87857F),
        text = "Coming Soon",
        apiValue = "ComingSoon",
    ),
    START(
        color = srCardGreenColor,
        text = "Start",
        apiValue = "Start",
        isActive = true
    ),
    R_VOCAB(
        color = Color(0xFF5BC859),
        text = "Resume Vocab",
        apiValue = "RVocab",
        isActive = true
    ),
    S_PASSAGE(
        color = Color(0xFF5BC859),
        text = "Start Passage",
        apiValue = "SPassage",
        isActive = true
    ),
    R_PASSAGE(
        color = Color(0xFF5BC859),
        text = "Resume Passage",
        apiValue = "RPassage",
        isActive = true
    ),
    ATTEMPT_QUES(
        color = Color(0xFF5BC859),
        text = "Attempt Questions",
        apiValue = "AttemptQues",
        isActive = true
    ),
    RESUME_QUES(
        color = Color(0xFF5BC859),
        text = "Resume Questions",
        apiValue = "ResumeQues",
        isActive = true
    ),
    /**
     * The label reads "Completed" although the API value is "Submit", and the card is not active.
     */
    SUBMIT(
        color = colorThemeRed,
        text = "Completed",
        apiValue = "Submit",
    ),
}
