package smk.smartkeeda

import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The app as Android starts it: on a device the manifest's content providers (Firebase's and Facebook's
 * initialisers among them) are created before Application.onCreate; Robolectric creates none, so this
 * takes that host step first. The device has an ANDROID_ID and is on Wi-Fi, and binding Firebase's session service reaches
 * that service (Robolectric would hand a null binder). Named in src/test/resources/robolectric.properties.
 */
class TestApplication : SmartKeedaApplication() {
    override fun onCreate() {
        // A crash on a background thread is reported as Android reports it, instead of ending the JVM.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("FATAL EXCEPTION in ${thread.name}: ${e.stackTraceToString()}") }
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "5a1e0c0ffee0d00d")
        // Animations off, as the device's developer option sets it (Compose reads it as its duration scale): under
        // Robolectric each frame request moves the clock on, so a shimmer placeholder would ask for frames without end.
        Settings.Global.putFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val connectivity = getSystemService(ConnectivityManager::class.java)!!
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        val sessions = ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService")
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(sessions.className) as Class<Service>).create().get()
        shadowOf(this).setComponentNameAndServiceForBindService(sessions, service.onBind(Intent().setComponent(sessions)))
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, it) }
        super.onCreate()
    }
}
