package com.edu.eduapp.example

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.SchoolServer
import com.edu.eduapp.DebugActivity
import com.edu.eduapp.R
import com.edu.eduapp.app
import com.edu.eduapp.dialog.PrivacyDialog
import com.edu.eduapp.startServer
import com.edu.eduapp.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start, the way Android starts it, with Robolectric as the host. Not a test: it asserts
 * nothing. It starts the backend stand-in on 127.0.0.1, saves its address as the server setting,
 * launches the manifest's launcher activity, passes the debug address screen and the privacy
 * consent, prints what each screen shows and writes a screenshot to target/start.png.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * Visible non-blank texts, depth-first in child order; a hidden group hides everything it
     * holds.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun show(name: String, view: View) = println("[$name] " + texts(view).joinToString(" | "))

    /** Launches the activity the app started last, as Android would. */
    private fun next(): Activity {
        // Screens start after asynchronous work, hence the wait.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        // The intent is passed so the screen sees its extras.
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        show(activity.javaClass.simpleName, activity.window.decorView)
        return activity
    }

    @Test
    fun start() {
        val server: SchoolServer = startServer()
        println("school servers (stand-in) at ${server.url()}")
        app.startActivity(app.packageManager.getLaunchIntentForPackage(app.packageName))
        // The launcher screen only leads on to the debug address screen.
        next()
        val debug = next() as DebugActivity
        debug.findViewById<View>(R.id.startApp).performClick()
        val splash = next() as FragmentActivity
        // The splash shows the privacy dialog asynchronously.
        waitUntil { splash.supportFragmentManager.findFragmentByTag("Privacy") != null }
        val privacy = splash.supportFragmentManager.findFragmentByTag("Privacy") as PrivacyDialog
        show("PrivacyDialog", privacy.requireView())
        privacy.requireView().findViewById<View>(R.id.define).performClick()
        val login = next()

        val screen = login.window.decorView
        // Native graphics mode is what makes draw produce real pixels here.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // Relative to the working directory.
        val file = File("target/start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
        server.stop()
    }
}
