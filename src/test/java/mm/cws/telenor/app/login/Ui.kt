package mm.cws.telenor.app.login

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowDialog

/**
 * What a user does on the sign-in screens, through the screens' own semantics: finds a Compose
 * node by its text or test tag and runs its click or text action, as a tap or typing would.
 */
object Ui {
    private fun roots(activity: Activity): List<View> {
        val dialog = ShadowDialog.getLatestDialog()
        val views = mutableListOf(activity.window.decorView)
        if (dialog != null && dialog.isShowing) views += dialog.window!!.decorView
        return views + popups(activity)
    }

    /** The windows of the Compose popups (a dropdown's menu) open over [activity]. */
    private fun popups(activity: Activity): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        return views.filterIsInstance<View>().filter {
            it.javaClass.name == "androidx.compose.ui.window.PopupLayout" && it.isAttachedToWindow &&
                generateSequence(it.context) { c -> (c as? ContextWrapper)?.baseContext }.any { c -> c === activity }
        }
    }

    fun nodes(activity: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun node(n: SemanticsNode) {
            out += n
            n.children.forEach(::node)
        }
        fun walk(v: View) {
            if (v is RootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots(activity).forEach(::walk)
        return out
    }

    private fun SemanticsNode.text(): String =
        config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }.orEmpty()

    fun hasText(activity: Activity, text: String) = nodes(activity).any { text in it.text() }

    /**
     * Taps the clickable node that holds [text] (the node itself or the nearest one around it), the
     * first one after the node that holds [after] when given.
     */
    fun click(activity: Activity, text: String, after: String? = null) {
        val all = nodes(activity)
        var node: SemanticsNode? = all.drop(after?.let { a -> all.indexOfFirst { a in it.text() } } ?: 0)
            .firstOrNull { text in it.text() }
            ?: error("no node shows \"$text\"")
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        val action = node?.config?.getOrNull(SemanticsActions.OnClick)?.action ?: error("\"$text\" is not clickable")
        action()
    }

    /** Replaces the text of the field tagged [tag], as typing does. */
    fun type(activity: Activity, tag: String, value: String) {
        val node = nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            ?: error("no field tagged $tag")
        val action = node.config.getOrNull(SemanticsActions.SetText)?.action ?: error("$tag takes no text")
        action(AnnotatedString(value))
    }
}
