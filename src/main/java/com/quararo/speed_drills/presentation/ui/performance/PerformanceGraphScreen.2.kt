package com.quararo.speed_drills.presentation.ui.performance

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.quararo.speed_drills.domain.entities.Chapter

import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.GeneralTopBar
import smk.smartkeeda.ui.theme.generalPadding

@Composable
private fun MainContent(
    uiState: PerformanceGraphUiState,
    onChapterSelected: (Chapter) -> Unit,
    onBack: () -> Unit
) {
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    Column(
        Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Top bar with the category title
        GeneralTopBar(
            tittle = uiState.category.title,
            onBackPress = { onBack() }
        )
        // Main content
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(bottom = generalPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            OptionSelectionLayout(
                chapter = uiState.selectedChapter,
                availableChapter = uiState.availableChapter,
                updateData = onChapterSelected
            )
            // At least 600dp is reserved whatever the status, so loading, error and content all
            // start from the same minimum height inside the scroll.
            CrossFadeLayout(
                modifier = Modifier.heightIn(min = 600.dp),
                status = uiState.graphStatus,
                onReloadClick = {
                    onChapterSelected(uiState.selectedChapter)
                },
                loadingContent = {
                    LoadingGraphLayout()
                },
                content = {
                    val selectedChapter = uiState.selectedChapter
                    AnimatedContent(
                        targetState = selectedChapter,
                        transitionSpec = {
                            fadeIn(animationSpec = tween(200)).togetherWith(
                                fadeOut(animationSpec = tween(200))
                            )
                        }
                    ) { chapter ->
                        when (chapter.category) {
                            PerformanceCategory.SPEED_HISTOGRAM -> {
                            }

                            PerformanceCategory.PERFORMANCE_ANALYSIS -> {
                                // Reads uiState rather than the animated chapter, so the outgoing
                                // frame during a fade also shows the latest data.
                                GeneralPerformanceAnalysisScreen(chapterAveragePerformanceUiData = uiState.averagePerformanceUiData)
                            }
                        }

                    }
                }
            )
        }
    }
}


@Composable
fun LoadingGraphLayout() {
    Column(
        Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.Start
    ) {
        // Placeholder slots with empty content, mirroring the graph layout while data loads.
        GraphLayout(subtitle = "Average Speed", content = {
        }, status = Status.Loading)
        GraphLayout(subtitle = "Accuracy", content = {
        }, status = Status.Loading)
    }
}
