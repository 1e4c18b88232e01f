/*
 * No-op string callback that discards its argument, for optional text handlers.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

internal val emptyStringConsumer: (String) -> Unit = {}
