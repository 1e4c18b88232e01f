/*
 * Keeps at most one alert dialog open at a time, built from the Context of whichever lifecycle
 * owner was attached. attach resolves and stores that Context inside the owner's lifecycleScope
 * block, and onDestroy dismisses the dialog and drops both references. Each show call dismisses
 * the current dialog before building a new one through y75.e, and returns null when no Context is
 * attached. showConsentPopup puts charging-consent data into that dialog and reports back through
 * a callback.
 */
package mm.cws.telenor.app.common

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import mm.cws.telenor.app.data.model.ConsentPopUpForCharging
import unnamed.bd2
import unnamed.y75

class PopupManager : AlertDialogHost, LifecycleAware {

    private var context: Context? = null
    private var dialog: AlertDialog? = null

    override fun attach(owner: LifecycleOwner, callback: bd2?) {
        owner.lifecycleScope.c {
            // A Fragment owner supplies its own context, and an owner that is itself a Context is
            // used directly; any other owner returns early, leaving context null so a later
            // observe call throws.
            val ctx = (owner as? Fragment)?.context ?: owner as? Context ?: return@c
            context = ctx
            super.attach(owner, null)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Dismissing and clearing here keeps no dialog or Context alive past the owner's
        // destruction.
        dialog?.dismiss()
        dialog = null
        context = null
    }

    override fun showDialog(
        title: CharSequence?,
        message: CharSequence?,
        cancelable: Boolean,
        positive: CharSequence?,
        listener: DialogInterface.OnClickListener?
    ): AlertDialog? {
        // The dismiss runs before the null check below, so a call with both title and message null
        // still closes the open dialog and returns null.
        dialog?.dismiss()

        if (title == null && message == null) return null

        dialog = context?.let { y75.e(it, title, message, cancelable, positive, cancelable, null, listener, 32, null) }

        return dialog
    }

    override fun showDialogRes(
        title: Int?,
        message: Int,
        cancelable: Boolean,
        positive: Int,
        listener: DialogInterface.OnClickListener?
    ): AlertDialog? {
        dialog?.dismiss()

        val ctx = context

        // The title resource is optional, but message and positive are always resolved through
        // getString.
        dialog = if (ctx != null) {
            y75.e(
                ctx,
                title?.let { ctx.getString(it) },
                ctx.getString(message),
                cancelable,
                ctx.getString(positive),
                cancelable,
                null,
                listener,
                32,
                null
            )
        } else {
            null
        }

        return dialog
    }

    fun showConsentPopup(
        consentPopUps: ConsentPopUpForCharging?,
        block: (Any?) -> Unit
    ) {
        // A null consentPopUps skips the dialog and calls block with null straight away.
        consentPopUps?.let {

            // Captured so the click listener can hand the shown dialog to the block
            var shown: AlertDialog? = null

            // shown is assigned before any click can fire, so the listener hands block the dialog
            // that was shown; if showDialog returns null (no context, or no title and
            // description), block is never called.
            shown = showDialog(
                title = it.title,
                message = it.description,
                cancelable = true,
                listener = DialogInterface.OnClickListener { _, _ ->
                    block.invoke(shown)
                }
            )
        } ?: block.invoke(consentPopUps)
    }

    override fun observe(lifecycle: Lifecycle) {
        // attach must have resolved a Context before the lifecycle is observed.
        if (context == null) throw IllegalAccessException("Use attach(LifecycleOwner) instead")
        super.observe(lifecycle)
    }
}
