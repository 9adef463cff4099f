/*
 * Delegates to the repository's chapter list fetch for the given id.
 */
package com.quararo.smartread.presentation.ui.caPro

internal fun CaViewModel.loadChapterListFlow(id: String) = repository.fetchChapterList(id)
