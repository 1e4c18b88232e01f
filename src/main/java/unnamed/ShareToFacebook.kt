/*
 * Builds photo content from a bitmap and hashtag and opens Facebook's share dialog on the given
 * activity.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog

/** Shares [bitmap] with [hashTag] through Facebook's share dialog; [callback] gets the outcome. */
fun shareToFacebook(
    bitmap: Bitmap,
    activity: Activity?,
    hashTag: String,
    callbackManager: CallbackManager?,
    callback: FacebookCallback<Sharer.Result>,
) {
    // Without an activity the function returns at once: no dialog opens and callback is never
    // called.
    val host = activity ?: return
    val content = SharePhotoContent.Builder()
        .addPhoto(SharePhoto.Builder().setBitmap(bitmap).build())
        .setShareHashtag(ShareHashtag.Builder().setHashtag(hashTag).build())
        .build()
    val dialog = ShareDialog(host)
    // Without a callbackManager the callback is not registered, so the share outcome is not
    // delivered to it.
    if (callbackManager != null) dialog.registerCallback(callbackManager, callback)
    dialog.show(content)
}
