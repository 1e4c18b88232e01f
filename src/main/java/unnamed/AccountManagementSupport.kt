package unnamed

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.bumptech.glide.request.RequestOptions
import mm.cws.telenor.app.mvp.model.fnf.BalanceInfo

/** A TextWatcher whose callbacks do nothing unless overridden. */
open class SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}

/** A balance row counts as empty when it is missing or its total is zero. */
fun BalanceInfo?.isEmptyValue(): Boolean = this == null || (totalAmount ?: 0.0) == 0.0

/** Glide options that crop a profile picture to a circle. */
fun circleCropOptions(): RequestOptions = RequestOptions.circleCropTransform()

/** The screen's width in pixels. */
fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

/** The signed-in number's profile picture (the home profile's `profile_picture`), or null. */
object ProfileImageSource {
    fun getImageUrl(): String? =
        AccountSessionManager.getDataManager().homeProfile?.data?.attributes?.profile_picture
}

/** The same profile picture, as the linked-numbers screen names it. */
object ProfileImageHelper {
    fun getProfileImageUrl(): String? = ProfileImageSource.getImageUrl()
}

/** A Myanmar mobile number as the number fields accept it (PhoneNumberValidator's rule). */
fun isValidNumber(number: String): Boolean = PhoneNumberValidator.isValidPhoneNumber(number)
