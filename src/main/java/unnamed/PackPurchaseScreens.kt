package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog

/** Finishes [activity], telling its caller through RESULT_OK whether the purchase went through. */
fun finishWithResult(activity: Activity, result: Boolean) {
    activity.setResult(if (result) Activity.RESULT_OK else Activity.RESULT_CANCELED)
    activity.finish()
}

/** A whole number without its decimals (5.0 gives 5); null when [value] has a fraction or is null. */
fun trimDecimal(value: Double?): Long? = value?.takeIf { it % 1.0 == 0.0 }?.toLong()

/** Shares [screenshot] with [hashtag] through the Facebook share dialog; [callback] gets the outcome. */
fun shareScreenshot(
    screenshot: Bitmap,
    activity: Activity,
    hashtag: String,
    callbackManager: CallbackManager,
    callback: FacebookCallback<Sharer.Result>,
) {
    val content = SharePhotoContent.Builder()
        .addPhoto(SharePhoto.Builder().setBitmap(screenshot).build())
        .setShareHashtag(ShareHashtag.Builder().setHashtag(hashtag).build())
        .build()
    ShareDialog(activity).apply {
        registerCallback(callbackManager, callback)
        show(content)
    }
}

/** A title and message with OK and Cancel buttons. */
fun showConfirmDialog(
    activity: Activity,
    title: String?,
    message: String?,
    cancelable: Boolean,
    onPositive: () -> Unit,
    onNegative: () -> Unit,
) {
    AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(android.R.string.ok) { _, _ -> onPositive() }
        .setNegativeButton(android.R.string.cancel) { _, _ -> onNegative() }
        .show()
}

/** A title and message with one OK button. */
fun showMessageDialog(activity: FragmentActivity, title: String?, message: String?) {
    MessageDialogs.showMessageDialog(activity.supportFragmentManager, title, message) {}
}
