/*
 * Declares vocabulary revision analysis, mock drill and revision list lookups by chapter, and an
 * authentication check. Two calls return a Flow, while the other two suspend and give back one
 * Resource directly.
 */
package smk.smartkeeda.domain.repository

import kotlinx.coroutines.flow.Flow
import smk.smartkeeda.domain.entities.CaMockDrillNew
import smk.smartkeeda.domain.entities.VocabRevisionAnalysis
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.data.Response
import smk.smartkeeda.shared.data.VerificationAuth
import smk.smartkeeda.shared.domain.VocabRevision
import smk.smartkeeda.shared.util.VocabRevisionType

interface SrgRepository {
    fun fetchVocabAnalysis(udsr: String): Flow<Resource<VocabRevisionAnalysis>>
    /**
     * Suspends instead of returning a Flow, so it must run inside a coroutine, and its Resource
     * wraps a Response around the data.
     */
    suspend fun getMockDrills(chapterId: String): Resource<Response<CaMockDrillNew>>
    suspend fun fetchVocabRevisionList(
        chapterId: String,
        type: VocabRevisionType
    ): Resource<Response<List<VocabRevision>>>

    fun verifyAuthentication(): Flow<Resource<VerificationAuth>>
}
