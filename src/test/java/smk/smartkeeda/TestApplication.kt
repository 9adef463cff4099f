package smk.smartkeeda

import android.content.ContentProvider
import android.content.pm.PackageManager

/**
 * The app as Android starts it: on a device the manifest's content providers (Firebase's and Facebook's
 * initialisers among them) are created before Application.onCreate; Robolectric creates none, so this
 * takes that host step first. Named in src/test/resources/robolectric.properties.
 */
class TestApplication : SmartKeedaApplication() {
    override fun onCreate() {
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, it) }
        super.onCreate()
    }
}
