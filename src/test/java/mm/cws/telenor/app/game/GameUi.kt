package mm.cws.telenor.app.game

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import mm.cws.telenor.app.host.AppHost
import mm.cws.telenor.app.host.Screen

/** The games tests' shared reads and taps. */
object GameUi {
    /** The stand-in backend's account of [number]. */
    fun account(number: String): JsonObject = Gson().fromJson(AppHost.backend.get("/_stub/account?msisdn=$number"), JsonObject::class.java)

    /** The shown view (the latest dialog's, else the screen's) that reads [text]. */
    fun view(activity: Activity, text: String): View? {
        fun find(v: View): View? = when {
            v is TextView && v.isShown && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(Screen.topView(activity))
    }

    fun tap(activity: Activity, text: String) = view(activity, text)!!.performClick()
}
