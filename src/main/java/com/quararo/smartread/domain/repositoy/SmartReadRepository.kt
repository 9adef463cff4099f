/*
 * Declares the data operations for vocabulary revision, a YouTube playlist library, drills, tests
 * and doubts, and leaves how they are done to implementations. Nearly every call returns a Flow of
 * Resource, so callers collect the stream and react to each Resource state it emits.
 * fetchPlaylistItems is the exception: it returns a bare Flow of PagingData for paged loading, the
 * same type a YoutubeCategory may hold in videosFlow. Submit calls yield Resource<Unit>, while
 * raiseDoubt and prepareTest yield a String.
 */
package com.quararo.smartread.domain.repositoy

import androidx.paging.PagingData

import com.quararo.smartread.data.dto.FreeVocab
import com.quararo.smartread.domain.entities.DrillAnalysis
import com.quararo.smartread.domain.entities.LinkWordToRealLife
import com.quararo.smartread.domain.entities.MasteryDrillData
import com.quararo.smartread.domain.entities.MyTestData
import com.quararo.smartread.domain.entities.Question
import com.quararo.smartread.domain.entities.SrmDrillAnalysis
import com.quararo.smartread.domain.entities.SubmitDrillRequestData
import com.quararo.smartread.domain.entities.UserRank
import com.quararo.smartread.domain.entities.UserTestData
import com.quararo.smartread.domain.entities.UserWordSentence
import com.quararo.smartread.domain.entities.VocabModel
import com.quararo.smartread.domain.entities.VocabRevisionData
import com.quararo.smartread.domain.entities.WordReference
import com.quararo.smartread.domain.entities.YoutubeCategory
import com.quararo.smartread.utils.AvailableLanguage

import kotlin.Unit

import kotlinx.coroutines.flow.Flow

import smk.smartkeeda.domain.entities.VocabRevisionAnalysis
import smk.smartkeeda.domain.entities.YoutubeVideoItem
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.data.VerificationAuth
import smk.smartkeeda.shared.domain.VocabRevision
import smk.smartkeeda.shared.util.VocabRevisionStatus
import smk.smartkeeda.shared.util.VocabRevisionType

interface SmartReadRepository {

    //<editor-fold desc="Vocab Revision">

    fun vocabById(id: String): Flow<Resource<VocabModel>>

    fun submitUserWordSentence(
        vocabId: String,
        sentence: String,
        language: AvailableLanguage
    ): Flow<Resource<UserWordSentence>>

    fun wordReference(id: String): Flow<Resource<WordReference>>

    /**
     * isRetake defaults to false when omitted; overriding implementations inherit that default and
     * cannot declare a different one.
     */
    fun fetchVocabRevisionData(
        testId: String,
        isRetake: Boolean = false
    ): Flow<Resource<VocabRevisionData>>

    fun fetchVocabRevisionList(
        type: VocabRevisionType
    ): Flow<Resource<List<VocabRevision>>>

    /**
     * Here type is a plain String, not the VocabRevisionType enum that fetchVocabRevisionList
     * takes.
     */
    fun fetchVocabRevAnalysis(
        udsr: String,
        type: String,
        examId: String
    ): Flow<Resource<VocabRevisionAnalysis>>

    /**
     * Success carries Unit, so callers learn only whether the submission finished, with no data
     * returned.
     */
    fun submitVocabRevision(
        udsr: String,
        status: VocabRevisionStatus,
        ques: List<Question>
    ): Flow<Resource<Unit>>
    //</editor-fold>


    //<editor-fold desc="Youtube Library">
    fun fetchPlaylistItems(playListId: String): Flow<PagingData<YoutubeVideoItem>>

    /**
     * A category's playlistId is the kind of id fetchPlaylistItems accepts, and its result type
     * matches YoutubeCategory.videosFlow.
     */
    fun fetchYoutubeGetCategories(): Flow<Resource<List<YoutubeCategory>>>

    fun verifyAuthentication(): Flow<Resource<VerificationAuth>>
    //</editor-fold>

    fun submitLinkWordToRealLife(
        vocabId: String,
        sentence: String,
        language: AvailableLanguage
    ): Flow<Resource<LinkWordToRealLife>>

    fun fetchMyTestList(): Flow<Resource<List<MyTestData>>>

    fun fetchTestDrillData(
        testId: String,
        utsr: String,
        isReAttempt: Boolean
    ): Flow<Resource<UserTestData>>

    fun fetchChapterList(id: String): Flow<Resource<List<ChapterListItemDto>>>

    fun fetchMasteryList(): Flow<Resource<List<MasteryDrillData>>>

    fun fetchFreeVocabDrillList(): Flow<Resource<List<FreeVocab>>>

    /**
     * utsr is nullable here and in fetchDrillUserRank, but it is required in fetchSrmAnalysis and
     * retakeSrmDrill.
     */
    fun fetchAnalysis(utsr: String?): Flow<Resource<DrillAnalysis>>

    fun fetchSrmAnalysis(utsr: String): Flow<Resource<SrmDrillAnalysis>>

    /**
     * Returns UserTestData, the same type as fetchTestDrillData and fetchSolution.
     */
    fun retakeSrmDrill(testId: String, utsr: String): Flow<Resource<UserTestData>>

    fun fetchSolution(drillId: String): Flow<Resource<UserTestData>>

     fun fetchDrillUserRank(utsr: String?): Flow<Resource<List<UserRank>>>

    /**
     * Takes the same request type as submitSRMDrill; the caller picks which endpoint receives it.
     */
    fun submitDrillV2(data: SubmitDrillRequestData): Flow<Resource<Unit>>

    fun submitSRMDrill(data: SubmitDrillRequestData): Flow<Resource<Unit>>

    fun raiseDoubt(
        drillId: String,
        quesId: String,
        newsId: String,
        doubt: String,
        isMockDrill: Boolean,
        isPassage: Boolean
    ): Flow<Resource<String>>

    /**
     * Defaults are vocabCount 0, English and a null chapterList. The chapter type matches
     * fetchChapterList's result, so a fetched list can be passed back here.
     */
    fun prepareTest(
        testId: String,
        vocabCount: Int = 0,
        language: AvailableLanguage = AvailableLanguage.English,
        chapterList: List<ChapterListItemDto>? = null
    ): Flow<Resource<String>>
}
