/*
 * Shows alert dialogs built by DialogFactory against a Context taken from a lifecycle owner,
 * tracking the current one in a single field. attach(LifecycleOwner, ...) must run first: once the
 * owner reaches the created state, it takes the Fragment's context or the owner itself as a
 * Context, then hands off to the inherited attach. Each show method dismisses the tracked dialog
 * before building a new one, and onDestroy dismisses it and drops the context.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.ConsentPopUpForCharging

class ConsentDialogPresenter : DialogHost, LifecycleAttachable {

    private var context: Context? = null
    private var dialog: AlertDialog? = null

    override fun attach(lifecycle: Lifecycle) {
        // Calling this before a context is set throws, so the owner-based attach has to come
        // first.
        if (context == null) throw IllegalAccessException("Use attach(LifecycleOwner) instead")
        super.attach(lifecycle)
    }

    override fun attach(lifecycleOwner: LifecycleOwner, v: Any?) {
        lifecycleOwner.lifecycleScope.launchWhenCreated {
            // If the owner is neither a Fragment with a context nor a Context, the coroutine
            // returns and nothing is attached.
            context = (lifecycleOwner as? Fragment)?.context
                ?: lifecycleOwner as? Context
                        ?: return@launchWhenCreated
            super@ConsentDialogPresenter.attach(lifecycleOwner, null)
        }
    }

    override fun showCommonDialog(
        titleRes: Int?,
        messageRes: Int,
        dismissOnBackCancel: Boolean,
        buttonRes: Int,
        listener: DialogInterface.OnClickListener?,
    ): AlertDialog? {
        dialog?.dismiss()
        // With no context the field becomes null and null is returned; strings are resolved from
        // resource ids only here.
        dialog = context?.let {
            DialogFactory.createDialog(
                context = it,
                title = titleRes?.let { id -> context?.getString(id) },
                message = context?.getString(messageRes),
                isCancelable = dismissOnBackCancel,
                positiveBtnText = context?.getString(buttonRes),
                okCallback = null,
                cancelCallback = listener
            )
        }
        return dialog
    }

    override fun showCommonPopup(
        title: CharSequence?,
        description: CharSequence?,
        isCancelable: Boolean,
        okCallback: CharSequence?,
        cancelCallback: DialogInterface.OnClickListener?
    ): AlertDialog? {
        dialog?.dismiss()
        // When both texts are null nothing new is shown, though the previous dialog has already
        // been dismissed.
        if (title == null && description == null) return null
        dialog = context?.let {
            DialogFactory.createDialog(
                context = it,
                title = title,
                message = description,
                isCancelable = isCancelable,
                positiveBtnText = okCallback,
                okCallback = null,
                cancelCallback = cancelCallback
            )
        }
        return dialog
    }


    fun showConsentPopup(charging: ConsentPopUpForCharging?, block: (AlertDialog?) -> Unit) {
        // A null payload reports null to the caller right away.
        charging ?: return block(null)
        // Declared before assignment so the listener can hand the created dialog to block; block
        // is called from the listener passed as cancelCallback, not when the popup is shown.
        var consentDialog: AlertDialog? = null
        consentDialog = showCommonPopup(
            title = charging.title,
            description = charging.description,
            isCancelable = true,
            okCallback = null,
            cancelCallback = {
                _, _ ->
                block(consentDialog)
            }
        )
    }

    override fun showApiError(msg: ApiError?, onPositive: DialogInterface.OnClickListener?): AlertDialog? =
        DialogHost.DefaultImpls.showApiErrorImpl(this, msg, onPositive)

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Dismissing here and clearing the context keeps no dialog or Context reference past the
        // owner's destruction.
        dialog?.dismiss()
        dialog = null
        context = null
    }
}
