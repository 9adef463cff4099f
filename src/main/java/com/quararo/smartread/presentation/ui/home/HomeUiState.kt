/*
 * Bundles home-screen data into one immutable value: per-request Status flags, user details, drill
 * analysis, vocab revisions, tests, videos, banners, grammar chapters and statistics tab lists.
 * Every field is a val with a default, so a bare instance is an idle, empty state, and updates go
 * through the data class copy, which returns a new object compared by value.
 */
package com.quararo.smartread.presentation.ui.home

import com.quararo.smartread.data.dto.FreeVocab
import com.quararo.smartread.domain.entities.ChapterDetails
import com.quararo.smartread.domain.entities.DrillAnalysis
import com.quararo.smartread.domain.entities.MasteryDrillData
import com.quararo.smartread.domain.entities.MyTestData
import com.quararo.smartread.domain.entities.VocabModel
import com.quararo.smartread.domain.entities.YoutubeCategory
import com.quararo.smartread.utils.RcStatsTab
import smk.smartkeeda.domain.entities.SliderData
import smk.smartkeeda.domain.entities.YoutubeVideoItem
import smk.smartkeeda.shared.domain.VocabRevision
import smk.smartkeeda.ui.Status

/**
 * Nullable activeVideo and activeTest start as null, and activeTest is typed Any?, so readers must
 * check its runtime type before using it. The selection flags default to RC Lite selected and
 * grammar not selected, and nothing here keeps them mutually exclusive.
 */
data class HomeUiState(
    val initialDataLoaded: Boolean = false,
    val sliderStatus: Status = Status.Idle,
    val status: Status = Status.Idle,
    val referenceStatus: Status = Status.Idle,
    val playListStatus: Status = Status.Idle,
    val sentenceSubmitStatus: Status = Status.Idle,

    val userName: String = "",
    val userImage: String = "",
    val selectedExam: String = "",
    val analysis: DrillAnalysis = DrillAnalysis(),
    val availableVocabsData: Map<String, VocabModel> = emptyMap(),
    val vocabRevision: List<VocabRevision> = emptyList(),
    val comboRevision: List<VocabRevision> = emptyList(),
    val testList: List<MyTestData> = emptyList(),
    val masteryList: List<MasteryDrillData> = emptyList(),
    val activeVideo: YoutubeVideoItem? = null,
    val videoCategory: List<YoutubeCategory> = emptyList(),
    val activeTest: Any? = null,
    val banners: List<SliderData> = emptyList(),

    val grammarStatus: Status = Status.Idle,
    val chapterDetails: List<ChapterDetails> = emptyList(),
    val typeStatus: Status = Status.Idle,
    val freeVocabDrills :List<FreeVocab> = emptyList(),



    val rcFirstTabItems: List<RcStatsTab> = emptyList(),
    val rcSecondTabItems: List<RcStatsTab> = emptyList(),
    val grammarTabItems: List<RcStatsTab> = emptyList(),
    val isGrammarSelected: Boolean = false,
    val isRcLiteSelected: Boolean = true,
)
