/*
 * Pairs an optional button image with an optional link string, and either may be null.
 */
package mm.cws.telenor.app.mvp.model.dashboardv2

import mm.cws.telenor.app.data.model.ImageUrl

data class MultiButton(
    val buttonImage: ImageUrl?,
    val link: String?
)
