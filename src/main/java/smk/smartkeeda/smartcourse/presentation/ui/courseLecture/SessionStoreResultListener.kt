/*
 * Logs the outcome of a session store action to the debug log under okhttpTag, including the
 * exception on error.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import android.util.Log
import live.hms.video.error.HMSException
import live.hms.video.sdk.HMSActionResultListener

class SessionStoreResultListener : HMSActionResultListener {

    override fun onSuccess() {
        Log.d("okhttpTag", "on Success Session Store")
    }

    override fun onError(error: HMSException) {
        Log.d("okhttpTag", "on Error Session Store ${error}")
    }

}
