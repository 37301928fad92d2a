package com.galsabex.lastminuteflights

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import device.PlayStoreReferrer
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration

/**
 * The README's start command (not part of `mvn test`): registers the device's Play Store
 * (stubs/device) with the referrer of the system property "referrer", launches the manifest's
 * launcher activity, lets it run as a user would, and follows each activity it starts, printing
 * its name and, with native graphics (system property robolectric.graphicsMode=NATIVE), saving a
 * screenshot of it under target/screens/; then prints the stored country, language and source.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        PlayStoreReferrer.install(context, System.getProperty("referrer") ?: "utm_source=google-play&utm_medium=organic")
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val screens = File("target/screens").apply { mkdirs() }
        var count = 0
        while (intent != null && count < 10) {
            val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
            val activity = controller.get()
            var next: Intent? = null
            // Lets the activity run for up to 15 s of app time (its delays, sign-in, loading).
            for (step in 0 until 150) {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
                Thread.sleep(5)
                next = shadowOf(activity).nextStartedActivity
                if (next != null) break
            }
            count++
            if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
                save(activity, File(screens, "%02d-%s.png".format(count, activity.javaClass.simpleName)))
            }
            println("Reached " + activity.javaClass.name)
            intent = next?.takeIf { it.component != null }
        }
        // The first run's requests (country list, location) end on other threads.
        val prefs = context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE)
        for (wait in 0 until 100) {
            if (prefs.contains("country")) break
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(100)
        }
        for (key in listOf("country", "language", "organic")) println("Stored $key: " + prefs.getString(key, null))
    }

    private fun save(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
