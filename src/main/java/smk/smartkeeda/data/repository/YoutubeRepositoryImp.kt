/*
 * Wraps the remote YouTube playlist and video-detail calls as flows that emit each call's outcome
 * as a Resource. On success, the response body is mapped to domain items by YoutubeMapper. If
 * mapping throws, the exception is logged to Crashlytics and logcat and becomes a Failure with
 * Error.OTHER. Remote failures pass through with their message and error unchanged. All work runs
 * on the injected dispatcher.
 */
package smk.smartkeeda.data.repository

import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import smk.smartkeeda.data.dataSource.YoutubeRemoteSource
import smk.smartkeeda.data.mapper.YoutubeMapper
import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.domain.entities.YoutubeVideoItem
import smk.smartkeeda.domain.repository.YoutubeRepository
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.shared.util.Error
import smk.smartkeeda.ui.BaseRepository

class YoutubeRepositoryImp @Inject constructor(
    val remoteSource: YoutubeRemoteSource,
    preferenceManager: PreferenceManager,val dispatcher: CoroutineDispatcher
) : BaseRepository(preferenceManager), YoutubeRepository {

    override fun fetchSrCYoutubeVideoList(playListId: String): Flow<Resource<List<YoutubeVideoItem>>> {
        // The flow is cold, so the network request runs each time the flow is collected, not when
        // this method is called.
        return flow {
            when (val resource = remoteSource.getPlaylistItems(playListId)) {
                is Resource.Success -> emit(try {
                    // A new mapper is built on every success. Only exceptions thrown while mapping
                    // are caught here; an exception from the remote call itself reaches the
                    // collector.
                    Resource.Success(YoutubeMapper().mapToDomain(resource.value.data))
                } catch (e: Exception) {
                    Firebase.crashlytics
                        .log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                    Log.d("OkhttpError", "$e")
                    // A null exception message becomes an empty string, so this failure always
                    // carries a non-null message.
                    Resource.Failure(
                        e.message ?: "", Error.OTHER
                    )
                })
                is Resource.Failure -> emit(Resource.Failure(resource.message, resource.error))
            }
        }.flowOn(dispatcher)
    }

    /**
     * Works like the playlist fetch, but passes the key along with the video id and maps the body
     * to one item with mapToSingleDomain.
     */
    override fun fetchYoutubeVideoDetails(videoId: String, key: String): Flow<Resource<YoutubeVideoItem>> {
        return flow {
            when (val resource = remoteSource.getVideoDetails(videoId,key)) {
                is Resource.Success -> emit(try {
                    Resource.Success(YoutubeMapper().mapToSingleDomain(resource.value.data))
                } catch (e: Exception) {
                    Firebase.crashlytics
                        .log("Error while Converting : message- ${e.message} \n cause ${e.cause}")
                    Log.d("OkhttpError", "$e")
                    Resource.Failure(
                        e.message ?: "", Error.OTHER
                    )
                })
                is Resource.Failure -> emit(Resource.Failure(resource.message, resource.error))
            }
        }.flowOn(dispatcher)
    }
}
