package smk.smartkeeda

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import smk.smartkeeda.compose.ui.AuthActivity
import smk.stubserver.StubServer

/**
 * The start command (build/start.sh): the stub server, then the launcher activity as Android starts it.
 * Prints the texts on the screen and saves a picture of it in target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        System.setProperty("smartkeeda.baseUrl", StubServer.start(0))
        val controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
        val screen = Screen { controller.get() }
        screen.idle(5000)
        println("On screen: " + screen.texts())
        val view = controller.get().window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        StubServer.stop()
    }
}
