package smk.smartkeeda.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import smk.smartkeeda.database.model.SdQuestionsEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SdSubmitQuestionDao_Impl(
  __db: RoomDatabase,
) : SdSubmitQuestionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSdQuestionsEntity: EntityInsertAdapter<SdQuestionsEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfSdQuestionsEntity = object : EntityInsertAdapter<SdQuestionsEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `sd_submit_questions` (`index`,`question_id`,`master_id`,`chapter_id`,`spent_time`,`is_correct`,`selected_opt`,`is_seen`,`quiz_id`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SdQuestionsEntity) {
        statement.bindLong(1, entity.index.toLong())
        statement.bindText(2, entity.questionId)
        statement.bindText(3, entity.masterId)
        statement.bindText(4, entity.chapterId)
        statement.bindLong(5, entity.spentTime)
        val _tmp: Long = if (entity.isCorrect) 1L else 0L
        statement.bindLong(6, _tmp)
        statement.bindText(7, entity.selectOpt)
        val _tmp_1: Long = if (entity.isSeen) 1L else 0L
        statement.bindLong(8, _tmp_1)
        statement.bindText(9, entity.quizId)
      }
    }
  }

  public override suspend fun insert(sdSubmit: SdQuestionsEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfSdQuestionsEntity.insert(_connection, sdSubmit)
  }

  public override suspend fun insertAll(sdSubmit: List<SdQuestionsEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSdQuestionsEntity.insert(_connection, sdSubmit)
  }

  public override suspend fun getQuizId(): String = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT quiz_id From sd_submit_questions LIMIT 1")
    try {
      if (_stmt.step()) {
        val _result: String
        _result = _stmt.getText(0)
        _result
      } else {
        error("The query result was empty, but expected a single row to return a NON-NULL object of type <kotlin.String>.")
      }
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun getAll(quizId: String): List<SdQuestionsEntity> =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM sd_submit_questions WHERE quiz_id == ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, quizId)
      val _columnIndexOfIndex: Int = getColumnIndexOrThrow(_stmt, "index")
      val _columnIndexOfQuestionId: Int = getColumnIndexOrThrow(_stmt, "question_id")
      val _columnIndexOfMasterId: Int = getColumnIndexOrThrow(_stmt, "master_id")
      val _columnIndexOfChapterId: Int = getColumnIndexOrThrow(_stmt, "chapter_id")
      val _columnIndexOfSpentTime: Int = getColumnIndexOrThrow(_stmt, "spent_time")
      val _columnIndexOfIsCorrect: Int = getColumnIndexOrThrow(_stmt, "is_correct")
      val _columnIndexOfSelectOpt: Int = getColumnIndexOrThrow(_stmt, "selected_opt")
      val _columnIndexOfIsSeen: Int = getColumnIndexOrThrow(_stmt, "is_seen")
      val _columnIndexOfQuizId: Int = getColumnIndexOrThrow(_stmt, "quiz_id")
      val _result: MutableList<SdQuestionsEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: SdQuestionsEntity
        val _tmpIndex: Int
        _tmpIndex = _stmt.getLong(_columnIndexOfIndex).toInt()
        val _tmpQuestionId: String
        _tmpQuestionId = _stmt.getText(_columnIndexOfQuestionId)
        val _tmpMasterId: String
        _tmpMasterId = _stmt.getText(_columnIndexOfMasterId)
        val _tmpChapterId: String
        _tmpChapterId = _stmt.getText(_columnIndexOfChapterId)
        val _tmpSpentTime: Long
        _tmpSpentTime = _stmt.getLong(_columnIndexOfSpentTime)
        val _tmpIsCorrect: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsCorrect).toInt()
        _tmpIsCorrect = _tmp != 0
        val _tmpSelectOpt: String
        _tmpSelectOpt = _stmt.getText(_columnIndexOfSelectOpt)
        val _tmpIsSeen: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsSeen).toInt()
        _tmpIsSeen = _tmp_1 != 0
        val _tmpQuizId: String
        _tmpQuizId = _stmt.getText(_columnIndexOfQuizId)
        _item = SdQuestionsEntity(_tmpIndex,_tmpQuestionId,_tmpMasterId,_tmpChapterId,_tmpSpentTime,_tmpIsCorrect,_tmpSelectOpt,_tmpIsSeen,_tmpQuizId)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM sd_submit_questions")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
