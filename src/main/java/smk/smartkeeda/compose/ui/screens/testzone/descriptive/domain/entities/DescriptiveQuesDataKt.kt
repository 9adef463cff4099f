/*
 * Sums score and maxScore over a result list; an empty list gives 0.0.
 */
@file:JvmName("DescriptiveQuesDataKt")

package smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities

fun List<DescResult>.totalScoreObtained(): Double {
    var score = 0.0
    forEach {
        score += it.score
    }
    return score;
}

fun List<DescResult>.maxScore(): Double {
    var score = 0.0
    forEach {
        score += it.maxScore
    }
    return score;
}
