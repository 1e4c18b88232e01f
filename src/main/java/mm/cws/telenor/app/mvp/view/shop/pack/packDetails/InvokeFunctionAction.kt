/*
 * Wraps a callback in a new lambda that simply forwards the call.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

internal fun invokeFunctionAction(function: () -> Unit): () -> Unit = {
    function()
}
