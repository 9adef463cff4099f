/*
 * Wraps one Preferences DataStore, declared by the top-level delegate, behind typed reads and
 * writes by key. Each write runs through edit, which applies the change as one transaction. Each
 * read takes only the first snapshot of data, so it gives the value at that moment and does not
 * follow later changes.
 */
package smk.smartkeeda.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.runBlocking

/**
 * Declared at top level so the delegate yields a single DataStore for this file name.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "smartkeeda_preferences")

/** The app's DataStore; keys are in [PreferenceKeys]. */
@Singleton
class PreferenceManager @Inject constructor(@ApplicationContext context: Context) {

    private val dataStore = context.dataStore

    // Writing under a key replaces any earlier value stored there.
    suspend fun <T> setData(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }

    /** The stored value, or null when nothing is stored under [key]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> getData(key: Preferences.Key<T>): T? = dataStore.data.first()[key]

    /** Emits the stored value (or [defaultValue]) once, then completes. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getData(key: Preferences.Key<out T>, defaultValue: T): Flow<T> =
        dataStore.data.take(1).map { (it[key] ?: defaultValue) as T }

    // Removing a key that holds no value leaves the store unchanged.
    suspend fun <T> remove(key: Preferences.Key<T>) {
        dataStore.edit { it.remove(key) }
    }

    // Blocks the caller until the cleared store is written, so reads made afterwards find no keys.
    fun clearDatastore() {
        runBlocking { dataStore.edit { it.clear() } }
    }
}
