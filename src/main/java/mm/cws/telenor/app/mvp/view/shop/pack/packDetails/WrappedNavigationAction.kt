/*
 * Returns a new lambda that forwards to onBack, used for the top bar's back action.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

internal fun wrappedNavigationAction(onBack: () -> Unit): () -> Unit = {
    onBack()
}
