/*
 * Turns Facebook share content into Bundles of share parameters, with one builder for each content
 * type. The link and photo bundles start from buildCommonBundle's hashtag entry. The feed and
 * Messenger builders start from an empty Bundle, and the Messenger one adds the hashtag itself.
 */
package unnamed

import android.os.Bundle
import com.facebook.share.internal.ShareFeedContent
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhotoContent

object ShareBundles {
    @JvmStatic
    fun buildLinkBundle(linkContent: ShareLinkContent): Bundle {
        val params = buildCommonBundle(linkContent)
        JsonUtils.putUri(params, "href", linkContent.contentUrl)
        JsonUtils.putString(params, "quote", linkContent.quote)
        return params
    }

    @JvmStatic
    fun buildPhotoBundle(photoContent: SharePhotoContent): Bundle {
        val params = buildCommonBundle(photoContent)
        // A null photo list gives an empty media array; otherwise each photo adds its imageUrl as
        // text, so two photos give a two-element array in list order.
        val imagePathList = (photoContent.photos ?: emptyList()).map {
            it.imageUrl.toString()
        }
        params.putStringArray("media", imagePathList.toTypedArray())
        return params
    }

    @JvmStatic
    fun buildCommonBundle(content: ShareContent<*, *>): Bundle {
        val params = Bundle()
        // The safe call means content with no hashtag passes null to putString.
        JsonUtils.putString(params, "hashtag", content.shareHashtag?.hashtag)
        return params
    }

    @JvmStatic
    fun buildFeedBundle(shareFeedContent: ShareFeedContent): Bundle {
        val params = Bundle()
        JsonUtils.putString(params, "to", shareFeedContent.toId)
        JsonUtils.putString(params, "link", shareFeedContent.link)
        JsonUtils.putString(params, "picture", shareFeedContent.picture)
        JsonUtils.putString(params, "source", shareFeedContent.mediaSource)
        JsonUtils.putString(params, "name", shareFeedContent.linkName)
        JsonUtils.putString(params, "caption", shareFeedContent.linkCaption)
        JsonUtils.putString(params, "description", shareFeedContent.linkDescription)
        return params
    }

    @JvmStatic
    fun buildMessengerLinkBundle(linkContent: ShareLinkContent): Bundle {
        val params = Bundle()
        // Stores the URL as a string under link, while buildLinkBundle stores it under href
        // through putUri.
        JsonUtils.putString(params, "link", JsonUtils.getUriString(linkContent.contentUrl))
        JsonUtils.putString(params, "quote", linkContent.quote)
        JsonUtils.putString(params, "hashtag", linkContent.shareHashtag?.hashtag)
        return params
    }
}
