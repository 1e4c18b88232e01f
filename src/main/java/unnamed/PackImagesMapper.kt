/*
 * Maps each Images entry to a BannerImage with its 3x and 2x URLs, link and in-app flag, then
 * wraps the list in an ImageList.
 */
package unnamed

import mm.cws.telenor.app.data.model.ImageUrl
import mm.cws.telenor.app.mvp.model.shop.packv5.Images

fun List<Images>.toPackImages(): BannerData.ImageList {
    val brands =
        map {
            // A null image yields null for both URLs.
            BannerImage(
                ImageUrl(it.image?.image3x, it.image?.image2x),
                it.link,
                false,
                linkInApp = it.linkInApp.isOne(),
            )
        }
    return BannerData.ImageList(brands, null)
}
