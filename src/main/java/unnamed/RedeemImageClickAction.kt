/*
 * Click handler that parses a segment's link into a Uri and opens it through the deep link
 * navigator. It does nothing when either the navigator or the link is null.
 */
package unnamed

import android.net.Uri
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import mm.cws.telenor.app.point_system.data.model.PointDashImageSegment

internal class RedeemImageClickAction(
    private val navigator: DeeplinkNavigator?,
    private val segment: PointDashImageSegment
) : () -> Unit {
    override fun invoke() {
        openSegmentLink()
    }

    private fun openSegmentLink() {
        if (navigator == null) return
        val link = segment.link ?: return
        navigator.openUri(Uri.parse(link))
    }
}
