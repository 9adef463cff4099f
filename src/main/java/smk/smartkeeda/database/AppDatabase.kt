/*
 * Defines a Room database holding a single table of submitted-question rows and exposes its DAO.
 * The companion's invoke builds the database on first call and returns that same cached instance
 * on every later call.
 */
package smk.smartkeeda.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import smk.smartkeeda.database.dao.SdSubmitQuestionDao
import smk.smartkeeda.database.model.SdQuestionsEntity

@Database(
    entities = [SdQuestionsEntity::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun sdSubmitQuestionsDao(): SdSubmitQuestionDao

    companion object {
        /**
         * Volatile so a thread that reads this outside the lock sees the instance another thread
         * published.
         */
        @Volatile private var instance: AppDatabase? = null
        private val LOCK = Any()

        // Double-checked locking so only one database instance is ever built
        operator fun invoke(context: Context): AppDatabase = instance ?: synchronized(LOCK) {
            // The second null check stops a thread that waited on LOCK from building another
            // database.
            instance ?: buildDatabase(context).also { instance = it }
        }

        /**
         * Uses the application context so the database keeps no reference to a shorter-lived
         * context.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "smartkeeda.db"
            ).build()
    }
}
