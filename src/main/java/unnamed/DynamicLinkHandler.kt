package unnamed

import android.content.Context

/**
 * The app's dynamic (referral) links: the referrer a link brought the user with, and the user's own
 * short link to share. The referral screens use it; the dashboard's view model holds it for them.
 */
class DynamicLinkHandler(private val context: Context)
