package com.quararo.smartread.presentation.viewmodel

/**
 * @see MainViewModel.loadWordReference
 */
private suspend fun MainViewModel.loadWordReferenceFlow(id: String) = repository.vocabById(id)
