/*
 * Thin suspend wrappers over the database's speed drill question DAO that insert one or many rows,
 * read a quiz's rows and clear them.
 */
package com.quararo.speed_drills.data.source.local_datasource

import javax.inject.Inject
import smk.smartkeeda.database.AppDatabase
import smk.smartkeeda.database.model.SdQuestionsEntity
import smk.smartkeeda.datastore.PreferenceManager

class LocalDataSource @Inject constructor(private val database: AppDatabase, val preferenceManager: PreferenceManager) {
    /**
     * An update goes through insert, so whether an existing row is replaced depends on the DAO's
     * conflict rule.
     */
    suspend fun updateQuesDetails(question: SdQuestionsEntity){
        database.sdSubmitQuestionsDao().insert(question)
    }
    suspend fun insertAllQuestion(questions: List<SdQuestionsEntity>){
        database.sdSubmitQuestionsDao().insertAll(questions)
    }
    suspend fun getAllQuestion(quizId: String): List<SdQuestionsEntity>{
        return database.sdSubmitQuestionsDao().getAll(quizId)
    }
    /**
     * deleteAll takes no quiz id.
     */
    suspend fun clearStoredQuestion(){
        database.sdSubmitQuestionsDao().deleteAll()
    }
}
