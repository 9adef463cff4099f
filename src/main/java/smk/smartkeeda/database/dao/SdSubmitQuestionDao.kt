/*
 * Room DAO for submitted-question rows. Inserts overwrite rows with the same question_id, reads
 * filter by quiz, and deleteAll empties the table.
 */
package smk.smartkeeda.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import smk.smartkeeda.database.model.SdQuestionsEntity

@Dao
interface SdSubmitQuestionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(sdSubmit: SdQuestionsEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(sdSubmit: List<SdQuestionsEntity>)

    /**
     * Throws on an empty table because the return type is non-null; without ORDER BY, the row
     * returned is not defined.
     */
    @Query("SELECT quiz_id From sd_submit_questions LIMIT 1")
    suspend fun getQuizId(): String

    @Query("SELECT * FROM sd_submit_questions WHERE quiz_id == :quizId")
    suspend fun getAll(quizId: String): List<SdQuestionsEntity>

    @Query("DELETE FROM sd_submit_questions")
    suspend fun deleteAll()
}
