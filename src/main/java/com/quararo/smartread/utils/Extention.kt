/*
 * Small extensions for timing, question completion, picking a random unsolved question and
 * rewriting speed-drill image links.
 */
package com.quararo.smartread.utils

import com.quararo.smartread.domain.entities.Question
import smk.smartkeeda.shared.util.OptionIndex
import kotlin.math.roundToInt

/**
 * Milliseconds to rounded minutes: 90000 gives 1.5, which rounds to 2.
 */
fun Long.roundToMinutes() = (this / 1000 / 60.0).roundToInt()

val Question.isCompleted get() = spentTime >= avgTime || optSelected != OptionIndex.None

fun List<Question>.getRandomUnSolvedQues(): Question? {
    val unSolvedQues = filter { !it.isAnswerCorrect() }
    return unSolvedQues.randomOrNull()
}

/**
 * Null input yields an empty string; relative speed-drill image src paths become absolute.
 */
fun String?.updateSpeedDrillImageLink(): String {
    return this?.replace(
        oldValue = "src=\"/myfiles/speeddrill-images/",
        newValue = "src=\"https://www.learnapp.example/myfiles/speeddrill-images/",
    ) ?: ""
}
