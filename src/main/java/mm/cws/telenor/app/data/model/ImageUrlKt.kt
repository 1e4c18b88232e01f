@file:JvmName("ImageUrlKt")

package mm.cws.telenor.app.data.model

import unnamed.DisplayUtil

// Picks the 2x image on screens narrower than 750 px, the 3x image otherwise
public fun ImageUrl.getImgUrl(): String? {
    // Either field may be null; there is no fallback to the other size.
    return if (DisplayUtil.screenWidth < 750) imgUrl2x else imgUrl3x
}
