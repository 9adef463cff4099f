/*
 * Holds immutable screen state for a per-chapter performance graph, keeping each chapter's graph
 * and load status in maps keyed by Chapter, with the selected chapter choosing which entry is
 * read. The update methods return changed copies, so callers must keep the returned state.
 */
package com.quararo.speed_drills.presentation.ui.performance

import com.quararo.speed_drills.domain.entities.Category
import com.quararo.speed_drills.domain.entities.Chapter
import com.quararo.speed_drills.domain.entities.ChapterPerformance
import com.quararo.speed_drills.domain.entities.PerformanceGraph
import com.quararo.speed_drills.utils.QuizType
import smk.smartkeeda.ui.Status

data class PerformanceGraphUiState(
    val status: Status = Status.Idle,

    val quizType: QuizType = QuizType.SoloDrill,
    val category: Category = Category("", ""),
    val selectedChapter: Chapter = Chapter("", ""),

    // Contains all available chapter list
    val availableChapter: List<Chapter> = listOf(),

    val weaknessAndStrength: List<ChapterPerformance> = listOf(),
    val timeDistribution: Map<String, Float> = mapOf(),

    // Individual chapter performance data
    val graphStatus: Map<Chapter, Status> = mapOf(),
    val graphs: Map<Chapter, PerformanceGraph> = mapOf(),
) {
    // Status of the selected chapter's graph; loading until one is recorded
    fun getGraphStatus(): Status = graphStatus[selectedChapter] ?: Status.Loading

    /**
     * Falls back to an empty PerformanceGraph when the selected chapter has no entry, so readers
     * never get null.
     */
    val graph: PerformanceGraph
        get() = graphs[selectedChapter] ?: PerformanceGraph()

    fun updateGraph(
        chapter: Chapter,
        graph: PerformanceGraph
    ): PerformanceGraphUiState {
        // Copies the map before setting the entry, so this state's map stays unchanged; an
        // existing graph for the same chapter is replaced.
        val newGraph = graphs.toMutableMap().apply { this[chapter] = graph }
        return copy(graphs = newGraph)
    }

    fun updateGraphStatus(
        chapter: Chapter,
        status: Status
    ): PerformanceGraphUiState {
        // Same copy-then-set pattern as updateGraph, overwriting any earlier status for that
        // chapter.
        val newGraphStatus = graphStatus.toMutableMap().apply { this[chapter] = status }
        return copy(graphStatus = newGraphStatus)
    }
}
