/*
 * A shared no-op callback that ignores every screen event.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.international

internal val EmptyActionHandler: (InternationalEvent) -> Unit = {}
