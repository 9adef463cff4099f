/*
 * Defines the closed set of home-screen events as one sealed hierarchy. Each event is either a
 * data class carrying the values a handler needs or a payload-free data object.
 */
package com.quararo.smartread.presentation.ui.home

import com.quararo.smartread.data.dto.FreeVocab
import com.quararo.smartread.domain.entities.MasteryDrillData
import com.quararo.smartread.domain.entities.MyTestData
import com.quararo.smartread.presentation.ui.myTests.MyTestCardEvent
import com.quararo.smartread.utils.AvailableLanguage
import smk.smartkeeda.shared.domain.VocabRevision

/**
 * Because the class is sealed, a `when` expression over HomeEvent can be exhaustive, so any new
 * subclass must be handled in each such expression.
 */
sealed class HomeEvent{
    data class ViewAllVRevision(val isCombo: Boolean): HomeEvent()
    /**
     * The click events each pair a MyTestCardEvent with the item it acts on, so one card-action
     * type is shared across revisions, tests, mastery drills and free drills.
     */
    data class OnRevisionClick(val event: MyTestCardEvent,val item: VocabRevision): HomeEvent()
    data class OnMyTestClick(val event: MyTestCardEvent, val data: MyTestData): HomeEvent()
    data class OnMasteryTestClick(val event: MyTestCardEvent, val data: MasteryDrillData): HomeEvent()
    data class OnFreeDrillClick(val event: MyTestCardEvent, val data: FreeVocab): HomeEvent()
    data class LoadWordRef(val id: String): HomeEvent()
    /**
     * Nothing here bounds typeIndex, so senders must keep it within whatever range the handler
     * accepts.
     */
    data class CheckVocabSentence(val vocabId: String, val sentence: String, val lang: AvailableLanguage, val typeIndex: Int): HomeEvent()
    data class NavigateToGrammarStart(val id: String, val name: String, val url: String): HomeEvent()
    /**
     * Data objects are singletons, so every instance of the same event compares equal.
     */
    data object NavigateToBuy: HomeEvent()
    data object ViewAllTest: HomeEvent()
    data object ViewAllMastery: HomeEvent()
    data object LoadInitialData: HomeEvent()
    data object NavigateToFreeDrills: HomeEvent()
    data object LoadRcData: HomeEvent()
    data object NavigateToDetailed: HomeEvent()
    data object NavigateToVideos: HomeEvent()
    data object LoadGrammarData: HomeEvent()
    data object ToggleGrammarMode: HomeEvent()
    data object ToggleRcMode: HomeEvent()
}
