/*
 * Action that dismisses the given target; a null target makes it a no-op.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

import unnamed.Dismissible

internal fun onDismissAction(dismissible: Dismissible?): () -> Unit = {
    dismissible?.dismiss()
}
