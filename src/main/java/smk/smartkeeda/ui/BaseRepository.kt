/*
 * Shared base for repositories that reads user and exam settings from a PreferenceManager and
 * wraps suspending calls into Flows of Resource. The two extension helpers run a call inside a
 * flow builder, convert a successful payload with a mapper and emit a Success or a Failure. If the
 * mapper throws, the exception is logged to Crashlytics and emitted as a Failure with Error.OTHER.
 * emitAndCatch turns exceptions from a call into a single Failure emission.
 */
package smk.smartkeeda.ui

import android.util.Log

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.shared.data.LegacyResponse
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.data.Response
import smk.smartkeeda.shared.util.Error
import smk.smartkeeda.shared.util.ExamGroup

abstract class BaseRepository(private val preferenceManager: PreferenceManager) {

    /**
     * An absent key yields an empty string instead of null.
     */
    suspend fun getUserId(): String =
        (preferenceManager.getData(PreferenceKeys.NEW_USER_ID) ?: "") as String

    suspend fun getAppUserId(): String =
        (preferenceManager.getData(PreferenceKeys.LEGACY_USER_ID) ?: "") as String

    suspend fun getSmartReadExamId(): String {
        val isRcLiteSelected =
            (preferenceManager.getData(PreferenceKeys.IS_RC_LITE_SELECTED) ?: false) as Boolean
        // A stored true selects 411; false or a never-stored flag selects 392.
        return if (isRcLiteSelected) "411"
        else "392"
    }

    /**
     * The helper is meant for use inside a flow builder, because it emits on the receiving
     * collector. The default mapper only casts the data.
     */
    suspend inline fun <Input, Output> FlowCollector<Resource<Output>>.mapAndEmitResource(
        block: suspend () -> Resource<Response<Input>>,
        crossinline mapper: (Input) -> Output = { it as Output },
    ) {
        when (val baseResponse = block()) {
            is Resource.Success -> {
                // Only mapper exceptions are caught here. An exception from block propagates to
                // the caller, for example to the catch in emitAndCatch.
                val result = try {
                    Resource.Success(mapper(baseResponse.value.data))
                } catch (e: Exception) {
                    Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                    Log.d("OkhttpError", e.toString())
                    Resource.Failure(e.message ?: "", Error.OTHER)
                }
                emit(result)
            }

            is Resource.Failure -> {
                emit(Resource.Failure(baseResponse.message, baseResponse.error))
            }
        }
    }

    /**
     * This works like mapAndEmitResource but for LegacyResponse payloads. The mapper is required
     * and there is no logcat line.
     */
    suspend inline fun <Input, Output> FlowCollector<Resource<Output>>.appMapAndEmitResource(
        block: suspend () -> Resource<LegacyResponse<Input>>,
        crossinline mapper: (Input) -> Output,
    ) {
        when (val baseResponse = block()) {
            is Resource.Success -> {
                val result = try {
                    Resource.Success(mapper(baseResponse.value.data))
                } catch (e: Exception) {
                    Firebase.crashlytics.log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                    Resource.Failure(e.message ?: "", Error.OTHER)
                }
                emit(result)
            }

            is Resource.Failure -> {
                emit(Resource.Failure(baseResponse.message, baseResponse.error))
            }
        }
    }

    fun <T : Any> emitAndCatch(method: suspend () -> Resource<T>): Flow<Resource<T>> =
        flow<Resource<T>> {
            emit(method())
        }.catch {
            emit(
                Resource.Failure(
                    it.message ?: "",
                    Error.OTHER
                )
            )
        }


    /**
     * The result is null when no exam id is stored or when no ExamGroup id equals the stored
     * value.
     */
    suspend fun getGroup() = preferenceManager.getData(PreferenceKeys.SELECTED_EXAM_ID_KEY)?.let {
        ExamGroup.entries.firstOrNull { group -> group.id == it }
    }

}
