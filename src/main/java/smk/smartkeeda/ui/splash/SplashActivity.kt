/*
 * Shows the splash logo animation and subscribes the device to a messaging topic. It also stores
 * any referral found in an incoming dynamic link. After a fixed two-second delay it opens
 * HomeActivity if a UserId is saved, otherwise AuthActivity. The handler owns the delayed
 * navigation so that onDestroy can cancel it.
 */
package smk.smartkeeda.ui.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Calendar
import smk.smartkeeda.SmartKeedaApplication
import smk.smartkeeda.compose.ui.HomeActivity
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.databinding.ActivitySplashBinding
import smk.smartkeeda.network.UserViewModel
import smk.smartkeeda.network.UserViewModelFactory
import smk.smartkeeda.compose.ui.AuthActivity

class SplashActivity : AppCompatActivity() {
    
    private lateinit var userViewModel: UserViewModel
    /**
     * Bound to the main looper, so the delayed navigation runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast requires the app's Application class to be SmartKeedaApplication, whose
        // preferenceManager the factory passes to UserViewModel.
        userViewModel = ViewModelProvider(this, UserViewModelFactory((applicationContext as SmartKeedaApplication).preferenceManager))[UserViewModel::class.java]
        Log.e("USER_ID_AUTH", userViewModel.userID)
        FirebaseMessaging.getInstance().subscribeToTopic("testzoneapp")
        getDynamicLink()
        // The logo starts fully transparent and fades in while growing.
        binding.appLogoImage.alpha = 0f
        // Grows by 0.4 of its scale over 400 ms. The end listener then shrinks it by the same 0.4
        // over 100 ms, so it settles back at its starting size.
        binding.appLogoImage.animate()
            .alpha(1f)
            .scaleXBy(0.4f)
            .scaleYBy(0.4f)
            .setDuration(400)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Clearing the listener keeps the end of the shrink animation from triggering
                    // another shrink.
                    binding.appLogoImage.animate().scaleXBy(-0.4f).scaleYBy(-0.4f).setDuration(100).setListener(null).interpolator = AccelerateDecelerateInterpolator()
                }
            })
            .interpolator = AccelerateDecelerateInterpolator()
        // The navigation timer starts alongside the animation, not after it. Its 2000 ms delay
        // outlasts the 500 ms of both animation steps.
        goToNextScreen()
    }
    
    private fun getDynamicLink() {
        Log.i("dynamicLink", "Getting Dynamic Link")
        // Listeners are registered with the activity, so they are dropped when it stops. The data
        // is null when the intent carries no dynamic link.
        Firebase.dynamicLinks.getDynamicLink(intent).addOnSuccessListener(this) { pendingDynamicLinkData ->
            val deepLink = pendingDynamicLinkData?.link
            if (deepLink != null) {
                val refBy = deepLink.getQueryParameter("invitedBy")
                if (refBy != null) {
                    SharedPref.setString(this, "referBy", refBy)
                    // The referrer is saved together with the current time in milliseconds,
                    // recording when the invite was received.
                    SharedPref.setLong(this, "atTime", Calendar.getInstance().timeInMillis)
                    Log.i("dynamicLink", "create: dynamic link saved $refBy")
                }
            }
        }.addOnFailureListener(this) { e -> Log.e(ContentValues.TAG, "create: getDynamicLink:onFailure", e) }
    }
    
    private fun goToNextScreen(){
        handler.postDelayed({
            val userId = SharedPref.getString(this@SplashActivity, "UserId", "")
            // A null or empty stored UserId sends the user to AuthActivity. Otherwise the id is
            // copied into the ViewModel before opening HomeActivity.
            val intent = if (!userId.isNullOrEmpty()) {
                userViewModel.userID = userId
                Intent(this@SplashActivity, HomeActivity::class.java)
            } else Intent(this@SplashActivity, AuthActivity::class.java)
            // Clearing the task means pressing back in the next screen does not return to the
            // splash.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }, 2000)
    }
    
    override fun onDestroy() {
        // Cancels the pending navigation if the activity is destroyed before the two seconds pass,
        // so no screen is started afterwards.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
