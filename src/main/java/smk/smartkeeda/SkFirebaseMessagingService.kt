/*
 * Turns incoming push data messages into custom-layout notifications and keeps the server informed
 * of the device's push token. onMessageReceived copies the data payload into JSON, personalises
 * the title and filters by exam group. It then hands off to sendNotification, which builds the
 * notification, optionally fetches an image over HTTP and posts it. onNewToken forwards new tokens
 * to the backend through fcmRegistration, whose RxJava subscriptions are held in
 * compositeDisposable until onDestroy clears them.
 */
package smk.smartkeeda

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import smk.smartkeeda.compose.ui.AuthActivity
import smk.smartkeeda.compose.ui.HomeActivity
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.data.SmartkeedaApi

class SkFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Holds the in-flight token registration calls so that onDestroy can cancel any that have not
     * finished.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Log.e(TAG, "Notification: ${remoteMessage.data}")
        // The whole payload is serialised later and attached to the launch intent under the
        // "notification" extra, so the opened screen receives every key, not only the ones read
        // here.
        var notification = JSONObject()
        remoteMessage.data.entries.forEach { (k, v) ->
            notification.put(k, v)
        }
        val groupId = SharedPref.getInt(this, "GroupId", 0)
        val userName = SharedPref.getString(this, "Name", "") ?: ""
        if (!remoteMessage.data.isNullOrEmpty()) {
            var title = remoteMessage.data["Title"] ?: ""
            // toBoolean on a nullable String is true only for "true" in any letter case, so a
            // missing key gives false.
            val isWithName = remoteMessage.data["IsWithName"].toBoolean()

            if (isWithName and (userName != ""))
                // Only the first word of the stored name is used: name "First Last" with title
                // "New quiz" gives "Hi First! New quiz".
                title = "Hi " + userName.split(" ")[0] + "! " + title

            val body = remoteMessage.data["Body"] ?: ""
            // A missing key becomes the text "null", which is non-empty, so it is passed on and
            // ends in the caught MalformedURLException branch when parsed as a URL.
            val imageUrl = remoteMessage.data["ImageUrl"].toString()
            val examGroupId = remoteMessage.data["ExamGroupId"]
            // Only notify users of the targeted exam group (0 means any group)
            if (examGroupId != null)
                // Example: payload group 5 is shown when the stored group is 5 or 0, and payload
                // group 0 is shown to everyone. A stored group of 0, the default when none is
                // saved, accepts every payload. A message without ExamGroupId produces no
                // notification.
                if ((examGroupId.toInt() == groupId) or (examGroupId.toInt() == 0) or (groupId == 0))
                    sendNotification(
                        title,
                        body,
                        if (imageUrl.isNotEmpty()) imageUrl else null,
                        notification.toString()
                    )
        }
    }

    private fun sendNotification(
        title: String,
        messageBody: String,
        imageUrl: String? = null,
        notification: String
    ) {
        // The millisecond clock truncated to its low 32 bits, which may be negative, serves as
        // both the notification id and the PendingIntent request code, so separate messages rarely
        // replace each other or share an intent.
        val notificationId = System.currentTimeMillis().toInt()
        val userId = SharedPref.getString(this, "UserId", "0")
        // A stored user id of "" or "0" counts as signed out and opens AuthActivity, while any
        // other value opens HomeActivity.
        val intent =
            if ((userId != "") and (userId != "0"))
                Intent(this, HomeActivity::class.java)
            else
                Intent(this, AuthActivity::class.java)
        intent.putExtra("notification", notification)
        intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used
        // there.
        val pendingIntent = PendingIntent.getActivity(
            this, notificationId, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_ONE_SHOT
        )
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Both custom layouts receive only the title. The body reaches the notification through
        // setContentText, and DecoratedCustomViewStyle wraps the custom views in the system
        // header.
        val notificationCollapsedView = RemoteViews(packageName, R.layout.notification_collapsed)
        val notificationExpandedView = RemoteViews(packageName, R.layout.notification_expanded)

        notificationCollapsedView.setTextViewText(R.id.collapsed_notification_title, title)
        notificationExpandedView.setTextViewText(R.id.expanded_notification_title, title)

        val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.img_app_logo)
            .setContentTitle(title)
            .setContentText(messageBody)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(notificationCollapsedView)
            .setCustomBigContentView(notificationExpandedView)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)

        // Download the image synchronously and show it in the expanded view

        if (!imageUrl.isNullOrEmpty()) {
            try {
                val url = URL(imageUrl)
                // The inner try/finally disconnects even if decoding throws. A stream that cannot
                // be decoded yields a null bitmap, which leaves the expanded image unset.
                val connection = url.openConnection() as HttpURLConnection
                val bitmap = try {
                    connection.doInput = true
                    connection.connect()
                    connection.inputStream.use { input -> BitmapFactory.decodeStream(input) }
                } finally {
                    connection.disconnect()
                }

                if (bitmap != null) {
                    notificationExpandedView.setImageViewBitmap(R.id.image_view_expanded, bitmap)
                }
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        else
            Log.d("fcm_notification", "No Image Url")


        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android 8. Creating a channel whose id already exists leaves it
        // unchanged, so calling this for every message makes sure the channel exists before
        // notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    private fun NotificationCompat.Builder.setCustomNotification(
        title: String,
        body: String,
        bitmap: Bitmap,
        applicationContext: Context
    ) = run {
        val remoteViews = RemoteViews(applicationContext.packageName, R.layout.custom_notifiaction)
        remoteViews.setImageViewBitmap(R.id.image, bitmap)
        remoteViews.setTextViewText(R.id.title, title)
        remoteViews.setTextViewText(R.id.text, body)
        setCustomContentView(remoteViews)
        this
    }

    private fun NotificationCompat.Builder.setBigPictureStyle(
        title: String,
        body: String,
        bitmap: Bitmap
    ) = run {
        setLargeIcon(bitmap)
        setStyle(
            NotificationCompat.BigPictureStyle()
                .bigPicture(bitmap)
                .setBigContentTitle(title)
                .setSummaryText(body)
        )
        this
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
        val userId = SharedPref.getString(this, "UserId", "0")
        // Only an empty stored id skips registration. The "0" default still registers, sending
        // UserId 0.
        if (userId!! != "") fcmRegistration(userId.toInt(), token)
    }

    /**
     * Posts UserId and FCMDeviceId as a JSON body, runs the call on the IO scheduler and handles
     * the result on the main thread. The token is saved locally under "FCMDeviceId" only when the
     * response reports status true, so any failure keeps the earlier stored value.
     */
    private fun fcmRegistration(userId: Int, fcmId: String) {
        val registrationJson = JSONObject()
        registrationJson.put("UserId", userId)
        registrationJson.put("FCMDeviceId", fcmId)

        val register = registrationJson.toString()
            .toRequestBody("application/json".toMediaTypeOrNull())

        compositeDisposable.add(
            SmartkeedaApi.createConnection(application).fcmRegistration(register)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { Log.d(TAG, "Started sending token of server") }
                .subscribe(
                    { response ->
                        if (response.status) {
                            Log.d(TAG, "Token send on server successfully!")
                            SharedPref.setString(this, "FCMDeviceId", fcmId)
                        } else Log.e(TAG, "Error")
                    },
                    { error ->
                        Log.e(TAG, "Error: ${error.localizedMessage}")
                    }
                )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear() disposes any pending registration, so its callbacks do not run after the service
        // is gone.
        if (!compositeDisposable.isDisposed) compositeDisposable.clear()
    }

    companion object {
        const val CHANNEL_ID = "sk_channel_id"
        const val CHANNEL_NAME = "smk.smartkeeda"
        const val TAG = "fcm_notification"
    }
}
