/*
 * Declares suspend operations for user-side data: achievements, fetching the user id, performance
 * at category and chapter level, and plan validity. Each one returns a Flow of Resource.
 */
package com.quararo.speed_drills.domain

import com.quararo.speed_drills.domain.entities.Achievement
import com.quararo.speed_drills.domain.entities.CategoryPerformance
import com.quararo.speed_drills.domain.entities.ChapterPerformance
import com.quararo.speed_drills.domain.entities.PerformanceGraph
import com.quararo.speed_drills.domain.entities.PlanValidity
import com.quararo.speed_drills.utils.QuizType
import kotlinx.coroutines.flow.Flow
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.data.VerificationAuth

interface SpeedDrillUserRepository {
    suspend fun getAllRemoteAchievement(): Flow<Resource<List<Achievement>?>>
    suspend fun fetchAndSetUserId(): Flow<Resource<VerificationAuth?>>
    suspend fun achievementCompleted(id: String): Flow<Resource<Unit?>>
    /**
     * The payloads of the three performance calls are non-null, unlike the nullable payloads
     * elsewhere in these repositories.
     */
    suspend fun performanceByCategory(
        type: QuizType
    ): Flow<Resource<List<CategoryPerformance>>>

    suspend fun performanceByChapter(
        type: QuizType,
        categoryId: String
    ): Flow<Resource<List<ChapterPerformance>>>

    /**
     * Narrows by quiz type, then category, then chapter, and returns a single graph rather than a
     * list.
     */
    suspend fun performanceGraphByChapter(
        type: QuizType,
        categoryId: String,
        chapterId: String,
    ): Flow<Resource<PerformanceGraph>>

    suspend fun getPlanValidity(): Flow<Resource<PlanValidity?>>
}
