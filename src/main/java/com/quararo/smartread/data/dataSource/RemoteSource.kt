/*
 * Turns app-level arguments into calls on two injected interfaces: grammar calls go to grammar,
 * all others to api. Most fetch calls pass their arguments straight to the API method, while
 * submit and prepare calls first build a JSONObject and convert it with toJsonRequestBody. The
 * drill submissions for reading, SRM and grammar share one SubmitDrillRequestData.toJson, which
 * nests passages, vocab and question lists through the private extensions at the end. Apart from
 * the two interfaces the class holds no state, so calls may run in any order.
 */
package com.quararo.smartread.data.dataSource

import com.quararo.smartread.data.api.GrammarApi
import com.quararo.smartread.data.api.SmartReadApi
import com.quararo.smartread.domain.entities.PassageModel
import com.quararo.smartread.domain.entities.Question
import com.quararo.smartread.domain.entities.SubmitDrillRequestData
import com.quararo.smartread.domain.entities.VocabModel
import com.quararo.smartread.domain.repositoy.ChapterListItemDto
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject
import smk.smartkeeda.network.BaseRemoteSource
import smk.smartkeeda.network.toJsonRequestBody
import smk.smartkeeda.shared.util.VocabRevisionStatus

/**
 * Every call goes through legacySafeApiCall, so callers get a Resource wrapping Response.
 */
class RemoteSource @Inject constructor(val api: SmartReadApi, val grammar: GrammarApi) : BaseRemoteSource() {

    suspend fun fetchTestList(userId: String, examId: String) =
        legacySafeApiCall { api.getDrillList(userId, examId) }

    /**
     * Chapter objects are reduced to their ids before sending; their names are not sent.
     */
    suspend fun prepareTest(
        userId: String,
        testId: String,
        vocabCount: Int,
        language: String,
        chapterList: List<ChapterListItemDto>?
    ) = legacySafeApiCall {
        // Ids and language are written as given, and vocabCount goes out as a JSON number.
        val data = JSONObject().apply {
            put("userId", userId)
            put("testId", testId)
            put("vocabCount", vocabCount)
            put("language", language)
            // A null list leaves the chapterList key out entirely, while an empty list sends an
            // empty array, so null and empty produce different bodies.
            if (chapterList != null) put("chapterList", JSONArray(chapterList.map { it.id }))
        }
        api.prepareTest(data.toJsonRequestBody())
    }

    suspend fun fetchVocabList(userId: String, examId: String, type: String) =
        legacySafeApiCall { api.fetchVocabRevisionList(userId, examId, type) }

    /**
     * Same body builder as submitSrmDetail and submitGrammarDrill; only the endpoint differs.
     */
    suspend fun submitDrillV2(userId: String, data: SubmitDrillRequestData) =
        legacySafeApiCall { api.submitDrillV2(data.toJson(userId).toJsonRequestBody()) }

    suspend fun submitVocabRevision(
        userId: String,
        udsr: String,
        status: VocabRevisionStatus,
        ques: List<Question>
    ) = legacySafeApiCall {
        val data = JSONObject().apply {
            put("userId", userId)
            put("udsr", udsr)
            // The enum is sent through its apiValue, not its name.
            put("status", status.apiValue)
            // Questions use the shared List<Question>.toJson defined at the end of the class.
            put("questions", ques.toJson())
        }
        api.submitVocabRevision(data.toJsonRequestBody())
    }

    suspend fun fetchSolution(userId: String, drillId: String) =
        legacySafeApiCall { api.fetchSolution(userId, drillId) }

    suspend fun fetchVocabRevisionAnalysis(userId: String, udsr: String, examId: String, type: String) =
        legacySafeApiCall { api.fetchVocabAnalysis(userId, udsr, examId, type) }

    /**
     * A null utsr is sent as an empty string rather than dropped.
     */
    suspend fun fetchDrillRank(id: String, utsr: String?) =
        legacySafeApiCall { api.fetchDrillUserRank(id, utsr.orEmpty()) }

    /**
     * The request body maps profileId to "userId" and newUserId to "objectId".
     */
    suspend fun verify(profileId: String, newUserId: String) = legacySafeApiCall {
        val data = JSONObject().apply {
            put("userId", profileId)
            put("objectId", newUserId)
        }
        api.verify(data.toJsonRequestBody())
    }

    /**
     * The SRM calls below follow the reading drill calls but go to the Srm endpoints.
     */
    suspend fun fetchSrmDrillList(userId: String, examId: String) =
        legacySafeApiCall { api.fetchSrmDrillList(userId, examId) }

    suspend fun fetchSrmDrillAnalysis(userId: String, utsr: String) =
        legacySafeApiCall { api.fetchSrmDrillAnalysis(userId, utsr) }

    suspend fun submitSrmDetail(userId: String, data: SubmitDrillRequestData) =
        legacySafeApiCall { api.submitSrmDrill(data.toJson(userId).toJsonRequestBody()) }

    /**
     * The retake route takes one id, "utsr-testId", as the first attempt of fetchTestData does.
     */
    suspend fun retakeSrmDetail(userId: String, testId: String, utsr: String) =
        legacySafeApiCall { api.retakeSrmDrill(userId, "$utsr-$testId") }

    suspend fun getYoutubeCategory() = legacySafeApiCall { api.getYoutubeCategories() }

    suspend fun fetchWordReference(id: String) = legacySafeApiCall { api.fetchWordReference(id) }

    suspend fun fetchVocabById(userId: String, id: String) =
        legacySafeApiCall { api.fetchVocabById(userId, id) }

    /**
     * All seven arguments go into the body unchanged, with both flags as JSON booleans.
     */
    suspend fun raiseDoubt(
        drillId: String,
        userId: String,
        quesId: String,
        newsId: String,
        doubt: String,
        isMockDrill: Boolean,
        isPassage: Boolean
    ) = legacySafeApiCall {
        val data = JSONObject().apply {
            put("drillId", drillId)
            put("userId", userId)
            put("quesId", quesId)
            put("newsId", newsId)
            put("doubt", doubt)
            put("isMockDrill", isMockDrill)
            put("isPassage", isPassage)
        }
        api.raiseDoubt(data.toJsonRequestBody())
    }

    suspend fun fetchFreeVocabDrillList(userId: String, examId: String) =
        legacySafeApiCall { api.getFreeVocabDrills(userId, examId) }

    /**
     * This call and submitLinkWordToRealLife send an identical body from sentenceBody to different
     * endpoints.
     */
    suspend fun submitWordSentence(userId: String, vocabId: String, sentence: String, language: String) =
        legacySafeApiCall { api.submitWordSentence(sentenceBody(userId, vocabId, sentence, language)) }

    suspend fun submitLinkWordToRealLife(userId: String, vocabId: String, sentence: String, language: String) =
        legacySafeApiCall { api.submitContextUnderstand(sentenceBody(userId, vocabId, sentence, language)) }

    suspend fun fetchChapterList(id: String) = legacySafeApiCall { api.fetchChapterList(id) }

    /**
     * This and the grammar calls below use the grammar interface, not api.
     */
    suspend fun getGrammarStatus(userId: String) = legacySafeApiCall { grammar.getGrammarStatus(userId) }

    /**
     * Unlike most fetch calls, the ids travel in a JSON body instead of as separate arguments.
     */
    suspend fun getGrammarChapters(examId: String, userId: String) = legacySafeApiCall {
        val data = JSONObject().apply {
            put("examId", examId)
            put("userId", userId)
        }
        grammar.getGrammarChapters(data.toJsonRequestBody())
    }

    suspend fun getGrammarChapterDetails(userId: String, examId: String, chapterId: String) = legacySafeApiCall {
        // Same keys as getGrammarChapters, plus chapterId.
        val data = JSONObject().apply {
            put("userId", userId)
            put("examId", examId)
            put("chapterId", chapterId)
        }
        grammar.getGrammarChapterDetails(data.toJsonRequestBody())
    }

    suspend fun submitGrammarDrill(userId: String, data: SubmitDrillRequestData) =
        legacySafeApiCall { grammar.submitGrammarDrill(data.toJson(userId).toJsonRequestBody()) }

    suspend fun fetchGrammarSolution(userId: String, drillId: String) =
        legacySafeApiCall { grammar.fetchSolution(userId, drillId) }

    suspend fun fetchGrammarAnalysis(userId: String, utsr: String) =
        legacySafeApiCall { grammar.fetchDrillAnalysis(userId, utsr) }

    /**
     * Shared by the two sentence submissions, so both always send the same four keys.
     */
    private fun sentenceBody(userId: String, vocabId: String, sentence: String, language: String) =
        JSONObject().apply {
            put("userId", userId)
            put("vocabId", vocabId)
            put("sentence", sentence)
            put("language", language)
        }.toJsonRequestBody()

    /**
     * userId is not part of SubmitDrillRequestData, so each caller supplies it and it is written
     * beside the request's own fields.
     */
    private fun SubmitDrillRequestData.toJson(userId: String) = JSONObject().apply {
        put("userId", userId)
        put("testId", testId)
        put("utsr", utsr)
        put("status", status)
        put("currentPassage", currentPassage)
        put("currentVocab", currentVocab)
        put("passageViewCount", passageViewCount)
        // Each list becomes a JSON array of objects built by the extensions below; an empty list
        // gives an empty array.
        put("passages", JSONArray(passages.map { it.toJson() }))
        put("vocab", JSONArray(vocab.map { it.toJson() }))
        put("vocabQuestions", vocabQuestions.toJson())
        put("passageQuestions", passageQuestions.toJson())
    }

    private fun PassageModel.toJson() = JSONObject().apply {
        put("id", id)
        // The selected reading time goes out under readingSelectedTime unchanged; only the
        // question time is converted.
        put("readingSelectedTime", selectedPRT)
        // The stored value is divided by 60000, so 1,800,000 is sent as 30.
        put("quesAttempSelectedTime", selectedQAT / 60000) // in minutes, as PassageMapper reads it back
        put("timeSpend", timeSpend)
        put("currentQuestions", currentQuestions)
        put("passageWithTime", passageWithTime)
        put("passageViewCount", passageViewCount)
    }

    /**
     * Only id and the importance flag are sent, the flag under the key isImp.
     */
    private fun VocabModel.toJson() = JSONObject().apply {
        put("id", id)
        put("isImp", isImportant)
    }

    /**
     * Each question becomes one object; an empty list gives an empty array.
     */
    private fun List<Question>.toJson() = JSONArray(map {
        JSONObject().apply {
            // quesId and masterId go out as id and qmId.
            put("id", it.quesId)
            put("qmId", it.masterId)
            // The chosen option is sent through its srApiValue rather than the enum itself.
            put("selOpt", it.optSelected.srApiValue)
            put("spendTime", it.spentTime)
            put("noOfAttempt", it.noOfAttempt)
        }
    })
}
