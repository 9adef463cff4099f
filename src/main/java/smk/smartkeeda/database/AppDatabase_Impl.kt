package smk.smartkeeda.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import smk.smartkeeda.database.dao.SdSubmitQuestionDao
import smk.smartkeeda.database.dao.SdSubmitQuestionDao_Impl

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDatabase_Impl : AppDatabase() {
  private val _sdSubmitQuestionDao: Lazy<SdSubmitQuestionDao> = lazy {
    SdSubmitQuestionDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "7b995d08bab883e3e1ed05a36cc11ac1", "59ac8943515f1896ddbabd1be70013c7") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `sd_submit_questions` (`index` INTEGER NOT NULL, `question_id` TEXT NOT NULL, `master_id` TEXT NOT NULL, `chapter_id` TEXT NOT NULL, `spent_time` INTEGER NOT NULL, `is_correct` INTEGER NOT NULL, `selected_opt` TEXT NOT NULL, `is_seen` INTEGER NOT NULL, `quiz_id` TEXT NOT NULL, PRIMARY KEY(`question_id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7b995d08bab883e3e1ed05a36cc11ac1')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `sd_submit_questions`")
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsSdSubmitQuestions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSdSubmitQuestions.put("index", Column("index", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSdSubmitQuestions.put("question_id", Column("question_id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSdSubmitQuestions.put("master_id", Column("master_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSdSubmitQuestions.put("chapter_id", Column("chapter_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSdSubmitQuestions.put("spent_time", Column("spent_time", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSdSubmitQuestions.put("is_correct", Column("is_correct", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSdSubmitQuestions.put("selected_opt", Column("selected_opt", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSdSubmitQuestions.put("is_seen", Column("is_seen", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSdSubmitQuestions.put("quiz_id", Column("quiz_id", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSdSubmitQuestions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSdSubmitQuestions: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSdSubmitQuestions: TableInfo = TableInfo("sd_submit_questions",
            _columnsSdSubmitQuestions, _foreignKeysSdSubmitQuestions, _indicesSdSubmitQuestions)
        val _existingSdSubmitQuestions: TableInfo = read(connection, "sd_submit_questions")
        if (!_infoSdSubmitQuestions.equals(_existingSdSubmitQuestions)) {
          return ValidationResult(false, """
              |sd_submit_questions(smk.smartkeeda.database.model.SdQuestionsEntity).
              | Expected:
              |${_infoSdSubmitQuestions}
              | Found:
              |${_existingSdSubmitQuestions}
              """.trimMargin())
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "sd_submit_questions")
  }

  public override fun clearAllTables() {
    super.performClear(false, "sd_submit_questions")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(SdSubmitQuestionDao::class,
        SdSubmitQuestionDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun sdSubmitQuestionsDao(): SdSubmitQuestionDao = _sdSubmitQuestionDao.value
}
