package unnamed

import android.net.Uri

/**
 * Screens that the settings tab opens through the link router, as links on the app's link host.
 * The paths are the features' names, which the router checks against the blocked features
 * (PrepaidPlan exempt; serviceSetting as the balance widget's link spells it).
 */
enum class DeepLinkRoute(private val path: String) {
    PostpaidPlan("PostpaidPlan"),
    PrepaidPlan("PrepaidPlan"),
    SimOwnership("SimOwnership"),
    ServiceSetting("serviceSetting");

    fun toUri(): Uri = Uri.Builder().scheme("https").authority("shop.example").appendPath(path).build()
}

/** The query the app adds to its own links: come back to where the link was opened from. */
fun Uri.Builder.appendDefaultParams(): Uri.Builder = appendQueryParameter("pop2home", "false")
