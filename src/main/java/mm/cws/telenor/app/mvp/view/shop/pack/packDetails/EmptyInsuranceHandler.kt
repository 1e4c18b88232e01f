/*
 * No-op matching the insurance confirmation signature of two flags and a total price; all three
 * are ignored.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

internal val emptyInsuranceHandler: (Boolean, Boolean, Double) -> Unit = { _, _, _ -> }
