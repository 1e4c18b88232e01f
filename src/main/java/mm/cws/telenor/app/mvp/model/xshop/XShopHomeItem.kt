/*
 * Read-only contract whose non-null return types make implementers supply fallbacks.
 */
package mm.cws.telenor.app.mvp.model.xshop

import android.content.Context

interface XShopHomeItem {

    fun itemId(): Int

    fun itemThumbUrl(context: Context): String

    fun itemTitle(): String

    fun itemType(): String
}
