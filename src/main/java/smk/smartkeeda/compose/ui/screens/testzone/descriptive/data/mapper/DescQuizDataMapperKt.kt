/*
 * Extension that maps a test-time question DTO into DescriptiveQuesData. The JvmName fixes the
 * generated class name seen by Java callers.
 */
@file:JvmName("DescQuizDataMapperKt")

package smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.mapper

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto.DescTestQuesDto
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveQuesData
import smk.smartkeeda.ui.util.htmlToArray

fun DescTestQuesDto.mapToDomain(): DescriptiveQuesData {
    // The DTO's marks become maxScore, while fields not passed here, such as scoreObtained and
    // results, take the DescriptiveQuesData defaults.
    return DescriptiveQuesData(
        id = id,
        ques = ques.htmlToArray(),
        maxWordCount = words,
        userAnswer = answer,
        currentSpentTime = spendTime,
        isSeen = s,
        isMarked = m,
        maxScore = marks
    )
}
