/*
 * Passes the exam groups unchanged to the supplied callback, with no filtering.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.response.home.ExamGroup

internal suspend fun deliverExamGroups(
    examGroups: List<ExamGroup>,
    dispatcher: (List<ExamGroup>) -> Unit
) {
    dispatcher(examGroups)
}
