/*
 * Asks the repository for an exam's combo vocab revisions, converting the id to a string and
 * returning the result as is.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.data.Response
import smk.smartkeeda.shared.domain.VocabRevision
import smk.smartkeeda.shared.util.VocabRevisionType

internal suspend fun TestZoneViewModel.fetchComboVocabRevisions(examId: Int):
        Resource<Response<List<VocabRevision>>> = caProRepository.fetchVocabRevisionList(
    examId.toString(),
    VocabRevisionType.Combo
)
