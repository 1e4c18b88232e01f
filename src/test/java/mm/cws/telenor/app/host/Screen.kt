package mm.cws.telenor.app.host

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * What a user sees, for runs and tests under Robolectric: lets the app's main thread, timers and
 * network calls run for a while, follows the activity the app starts, and reads the screen (texts
 * of views and Compose nodes, and a PNG of the window).
 */
object Screen {
    /** Runs the main looper for [millis] of app time while background work (network) completes. */
    fun settle(millis: Long = 3000) {
        var left = millis
        while (left > 0) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            left -= 100
        }
        ShadowLooper.idleMainLooper()
    }

    /**
     * Runs the main looper, as [settle] does, until [condition] holds; fails if it does not within
     * [timeoutMs] of real time.
     */
    fun await(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.nanoTime() + timeoutMs * 1_000_000
        ShadowLooper.idleMainLooper()
        while (!condition()) {
            if (System.nanoTime() > end) throw AssertionError("not reached within $timeoutMs ms")
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /**
     * Starts the activity that [from] launched last, if any, and returns it (else [from]); [launched]
     * gets its controller, for a test that closes its screens at its end.
     */
    fun follow(from: Activity, launched: Launched? = null): Activity {
        val app = shadowOf(from.application)
        var intent = app.nextStartedActivity ?: return from
        // a request the system answers (e.g. a permission's) is not a screen of the app: the next
        while (intent.component == null) intent = app.nextStartedActivity.also { println("== started: $intent") } ?: return from
        val name = intent.component!!.className
        val cls = try {
            Class.forName(name).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            println("== started $name (not in the build)")
            return from
        }
        return launched?.start(cls, intent) ?: Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The views on top: the latest dialog's window if one is showing over [activity], else the activity's. */
    fun topView(activity: Activity): View = dialogOver(activity)?.window?.decorView ?: activity.window.decorView

    /** The latest dialog if it is showing and not another activity's (one shown by a screen below). */
    private fun dialogOver(activity: Activity) = ShadowDialog.getLatestDialog()
        ?.takeIf { it.isShowing && ownerOf(it.context).let { owner -> owner == null || owner === activity } }

    private tailrec fun ownerOf(c: Context?): Activity? = if (c is Activity) c else if (c is ContextWrapper) ownerOf(c.baseContext) else null

    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun node(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            n.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
            n.children.forEach(::node)
        }
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
            if (v is RootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Draws the activity's window, and a showing dialog over it, into target/screens/[name].png. */
    fun shoot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        val dialog = dialogOver(activity)
        if (dialog != null) {
            val view = dialog.window!!.decorView
            canvas.drawColor(0x99000000.toInt())
            canvas.translate((bitmap.width - view.width) / 2f, (bitmap.height - view.height) / 2f)
            view.draw(canvas)
        }
        val dir = File(System.getProperty("screens.dir") ?: "target/screens").apply { mkdirs() }
        return File(dir, "$name.png").also { file -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** Prints what is on screen: the texts, and where the picture of it went. */
    fun show(activity: Activity, name: String) {
        val root = topView(activity)
        val file = shoot(activity, name)
        println("== ${activity.javaClass.simpleName}: ${file.path}")
        texts(root).forEach { println("   $it") }
    }
}
