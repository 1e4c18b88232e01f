package unnamed

import android.content.Context
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class DeepLinkShareGenerator(private val context: Context) {
    /**
     * Shared by every log line this class writes.
     */
    private val tag = "AppsFlyerLinkGenerator"

    /**
     * Generates a share link with custom parameters
     * @param channel The channel for the link (optional)
     * @param campaign The campaign for the link (optional)
     * @param deepLinkPath The deep link path, appended to the base deep link URL and sent as deep_link_value
     * @param params Additional parameters added to the link (optional)
     */
    suspend fun generateShareLink(
        channel: String? = null,
        campaign: String? = null,
        deepLinkPath: String,
        params: Map<String, String> = emptyMap()
    ): String = suspendCancellableCoroutine { continuation ->
        AppLogger.logTaggedText(tag, "Value provide for link generation:Channel ----> $channel \nCampaign ----> $campaign \nDeepLinkPath ----> $deepLinkPath \nParams ----> $params\n")

        val linkGenerator = ShareInviteHelper.generateInviteUrl(context)

        // Set brand domain
        linkGenerator.setBrandDomain("link.brand.example")

        // Set channel and campaign if provided
        if (!channel.isNullOrEmpty()) {
            linkGenerator.setChannel(channel)
        }
        // Empty strings are treated like null, so that field is left unset.
        if (!campaign.isNullOrEmpty()) {
            linkGenerator.setCampaign(campaign)
        }

        // Set base deeplink: base URL followed by deepLinkPath
        val baseDeeplink = "https://link.brand.example/$deepLinkPath"
        // deepLinkPath is inserted unencoded. For example, "offers/5" makes the base deeplink end
        // in "/offers/5". The same value is also sent as deep_link_value.
        linkGenerator.setBaseDeeplink(baseDeeplink)

        // Add deep_link_value matching the deep link path
        linkGenerator.addParameter("deep_link_value", deepLinkPath)

        // Add the additional parameters
        params.forEach { (key, value) ->
            linkGenerator.addParameter(key, value)
        }

        // Generate the link
        linkGenerator.generateLink(context, object : LinkGenerator.ResponseListener {
            override fun onResponse(result: String?) {
                // A null or blank link counts as failure, so callers only ever receive a non-blank
                // string.
                if (result.isNullOrBlank()) {
                    AppLogger.logTaggedError(tag, "AppsFlyer returned empty link")
                    continuation.resumeWithException(Exception("Failed to generate share link"))
                } else {
                    AppLogger.logTaggedText(tag, "AppsFlyer Short Link: $result")
                    continuation.resume(result)
                }
            }

            override fun onResponseError(error: String?) {
                AppLogger.logTaggedError(tag, "AppsFlyer Link Error: $error")
                // A null error message falls back to the same text used for an empty result.
                continuation.resumeWithException(Exception(error ?: "Failed to generate share link"))
            }
        })
    }
}
