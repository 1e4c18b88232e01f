/*
 * Shared no-op callback for slots that need an action but no behavior.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

internal val emptyAction: () -> Unit = {}
