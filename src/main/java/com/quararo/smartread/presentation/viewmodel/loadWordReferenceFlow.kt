package com.quararo.smartread.presentation.viewmodel

/**
 * @see MainViewModel.loadWordReference
 */
internal suspend fun MainViewModel.loadWordReferenceFlow(id: String) = repository.vocabById(id)
