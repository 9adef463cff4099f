/*
 * Renders the video lectures destination by getting a VideosViewModel through Hilt and passing it
 * with the shared app state to VideoScreenRoot.
 */
package com.quararo.smartread.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.videoLectures.VideoScreenRoot
import com.quararo.smartread.presentation.ui.videoLectures.VideosViewModel

internal class VideosRoute(private val appState: SmartReadAppState) {
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry,
        args: Nothing?
    ) {
        val viewModel: VideosViewModel = hiltViewModel()
        VideoScreenRoot(appState, viewModel)
    }
}
