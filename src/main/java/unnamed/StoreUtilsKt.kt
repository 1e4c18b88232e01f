/*
 * Collects top-level helpers used across the app: number and text formatting, phone-number
 * normalising and matching, view visibility and keyboard control, Glide image loading, LiveData
 * combining and one-shot observing, intents for browser, store and share sheet, HMAC hashing,
 * Facebook photo sharing and delayed local notifications through WorkManager. Most helpers stand
 * alone, but some share module-level state. lastClickTime debounces onSafeClicked across every
 * view, and the loading, event-flag, shared and SIM-tab LiveData objects are process-wide
 * singletons. Several view and image helpers return early when their Activity is finishing or
 * destroyed, so calls made during teardown do nothing. Phone helpers reduce numbers to digits or
 * strip prefixes before comparing them.
 */
@file:JvmName("StoreUtilsKt")

package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.SpannedString
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.text.htmlEncode
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareMediaContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.widget.ShareDialog
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import mm.cws.telenor.app.common.LocalNotificationWorker
import mm.cws.telenor.app.data.model.ImageUrl

/**
 * A null receiver gives an empty string rather than the text null. Any other number uses its own
 * toString, so 5.0 gives 5.0.
 */
fun Number?.toStringOrEmpty(): String {
    return this?.toString().orEmpty()
}

fun Double.formatAmount(): String {
    return AndroidUtils.formatDecimal(this)
}

/**
 * Each argument is HTML-escaped so characters like < in user values are not read as tags. The
 * string resource is then turned into markup through Html.toHtml so its styling spans survive. The
 * escaped arguments are substituted into its format placeholders, and the result is parsed back
 * into styled text. A null argument stays null and prints as null through %s.
 */
fun Fragment.getHtmlFormatted(id: Int, vararg args: String?): CharSequence {
    return args.map { arg -> arg?.run { htmlEncode() } }.let { processedArgs ->
        val preBlock = requireContext().getText(id).let { SpannedString(it) }
            .let { Html.toHtml(it) }
            .let { String.format(it, *processedArgs.toTypedArray()) }
        Html.fromHtml(preBlock)
    }
}

/**
 * Formatting is left to AndroidUtils.formatInteger; no resource is read here.
 */
fun Int.getResourceString(): String {
    return AndroidUtils.formatInteger(this)
}

/**
 * Removes every run of non-digit characters, so "+95 9-12" becomes "95912".
 */
fun String.removeNonDigits(): String {
    return "\\D+".toRegex()
        .replace(this, "")
        .replace(" ".toRegex(), "")
}

/**
 * Each byte prints as two lowercase hex digits. %02x on a Byte uses its unsigned value, so -1
 * gives ff, not ffffffff.
 */
fun ByteArray.toHexString(): String = joinToString("") { String.format("%02x", it) }

fun Any.toJsonF(): String {
    return Gson().toJson(this)
}

/**
 * Handler() binds to the calling thread's Looper, so this must be called on a thread that has one.
 * The callback then runs on that thread after the delay.
 */
fun postDelayed(timeInMillis: Long, callback: () -> Unit) {
    Handler().postDelayed({ callback() }, timeInMillis)
}


/**
 * Whole values print with no decimal part, so 12.0 gives 12, while 12.5 keeps Double's own text.
 * The English locale keeps the digits ASCII. NaN and values beyond Long's range differ from their
 * clamped toLong, so they go through %s, and 1e20 prints as 1.0E20.
 */
fun safeFormat(value: Double): String {
    val asLong = value.toLong()
    return if ((value - asLong) == 0.0) {
        String.format(Locale.ENGLISH, "%d", asLong)
    } else {
        String.format(Locale.ENGLISH, "%s", value)
    }
}

/**
 * True only when every bit of flag is set: 0b0110.hasFlag(0b0100) is true but hasFlag(0b1100) is
 * false. A zero flag always gives true.
 */
fun Int.hasFlag(flag: Int): Boolean = (this and flag) == flag

fun View.hide() {
    visibility = View.GONE
}

/**
 * Uses the content root's window token, so it works whichever view has focus. If the lookup
 * returns null, nothing happens.
 */
fun Activity.hideKeyboard() {
    findViewById<View>(android.R.id.content)?.let {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

/**
 * The as? cast makes this do nothing if the service is not an InputMethodManager.
 */
fun View.hideKeyboardForView() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
        this.windowToken,
        0
    )
}

val Lifecycle.isAtLeastCreated: Boolean
    get() = this.currentState.isAtLeast(Lifecycle.State.CREATED)
val Lifecycle.isAtLeastInitialized: Boolean
    get() = this.currentState.isAtLeast(Lifecycle.State.INITIALIZED)
val Lifecycle.isAtLeastResumed: Boolean
    get() = this.currentState.isAtLeast(Lifecycle.State.RESUMED)
/**
 * False for a null lifecycle. Otherwise true only in DESTROYED, the one state below INITIALIZED.
 */
val Lifecycle?.isNonNullNotInitialized: Boolean
    get() = this?.let { !this.isAtLeastInitialized } ?: false
val Lifecycle.isNotResumed: Boolean
    get() = !isAtLeastResumed

val Any?.isNotNull: Boolean
    get() = !isNull
val Any?.isNull: Boolean
    get() = this === null


var isAppForeground: Boolean = false

/**
 * Null, blank and under-four-character input fails at once. Spaces are then removed, and the whole
 * string must match an optional prefix (+95, 95, 0095, 0 or 00), then 97, a digit 4-9 and exactly
 * seven digits. So "+95 9761234567" and "09761234567" pass. Dashes are not removed, so they make
 * it fail.
 */
fun isValidMmPhone(phone: String?): Boolean {
    if (phone.isNullOrBlank() || phone.length < 4) return false

    val spaceLessPhoneNumber = phone.trim { it <= ' ' }.replace(" ".toRegex(), "")

    val ooRegex =
        "^((?:(\\+?|00)?95)|0|00)?97[4-9]\\d{7}$".toRegex()

    return ooRegex.matches(spaceLessPhoneNumber)
}

/**
 * The wrapper removes itself after its first delivery, so observer sees exactly one value. If the
 * LiveData already holds a value when an active owner observes, that value is the one delivered.
 * If the owner is destroyed first, observer is never called.
 */
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            removeObserver(this)
        }
    })
}

// Emits the combiner's result, computed in the given scope, whenever either source changes and both have a value
fun <A, B, R> LiveData<A>.combineWithSuspend(
    coroutineScope: CoroutineScope,
    other: LiveData<B>,
    combiner: suspend (A, B) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) { value ->
        val otherValue = other.value
        // Nothing is emitted until other holds a value; a null in either source counts as missing.
        if (otherValue != null) {
            // result.value is set inside the coroutine, and LiveData.setValue only works on the
            // main thread, so the scope must dispatch there. Each change launches its own
            // coroutine, so when the combiner suspends, results may arrive in a different order
            // than the inputs.
            coroutineScope.launch { result.value = combiner(value, otherValue) }
        }
    }
    result.addSource(other) { otherValue ->
        val value = this.value
        if (value != null) {
            coroutineScope.launch { result.value = combiner(value, otherValue) }
        }
    }
    return result
}

/**
 * Emits on any source change once all three hold non-null values. The changed source's value is
 * passed as delivered, and the other two are read from their current values.
 */
fun <A, B, C, R> LiveData<A>.combineWith(
    other1: LiveData<B>,
    other2: LiveData<C>,
    combiner: (A, B, C) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) { value ->
        val value1 = other1.value
        val value2 = other2.value
        if (value1 != null && value2 != null) {
            result.value = combiner(value, value1, value2)
        }
    }
    result.addSource(other1) { value1 ->
        val value = this.value
        val value2 = other2.value
        if (value != null && value2 != null) {
            result.value = combiner(value, value1, value2)
        }
    }
    result.addSource(other2) { value2 ->
        val value = this.value
        val value1 = other1.value
        if (value != null && value1 != null) {
            result.value = combiner(value, value1, value2)
        }
    }
    return result
}

/**
 * For example, if this emits 1 while other is still empty, nothing is emitted; when other then
 * emits 2, the result becomes combiner(1, 2).
 */
fun <A, B, R> LiveData<A>.combineWith(other: LiveData<B>, combiner: (A, B) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(this) { value ->
        val otherValue = other.value
        if (otherValue != null) {
            result.value = combiner(value, otherValue)
        }
    }
    result.addSource(other) { otherValue ->
        val value = this.value
        if (value != null) {
            result.value = combiner(value, otherValue)
        }
    }
    return result
}

/**
 * Starts at false so observers get a value at once instead of waiting for the first post.
 */
val loadingLiveData = MutableLiveData<Boolean>().apply { value = false }
private val loadingState: LiveData<Boolean> = loadingLiveData
val eventFlagLiveData = MutableLiveData<Boolean>().apply { value = false }
private val eventFlagState: LiveData<Boolean> = eventFlagLiveData
/**
 * The setter is private, so other code can post values here but cannot replace the instance, and
 * existing observers stay attached.
 */
var sharedLiveData = MutableLiveData<Any?>()
    private set
/**
 * Shared by every view using onSafeClicked, so an accepted tap on one view blocks taps on all
 * others for the delay.
 */
var lastClickTime = 0L

/**
 * Clicks are dropped while the host Activity is finishing or destroyed, or within safeDelay of the
 * last accepted click. With 500, a click at 1000 is accepted, one at 1400 is dropped since 1000 +
 * 500 > 1400, and one at 1500 is accepted.
 */
fun View.onSafeClicked(
    safeDelay: Long = 500,// milliseconds
    block: () -> Unit
) {
    setOnClickListener {
        if (context == null) return@setOnClickListener
        (context as? Activity)?.run {
            if (isDestroyed || isFinishing) return@setOnClickListener
        }
        val current = System.currentTimeMillis()
        if (lastClickTime + safeDelay > current) return@setOnClickListener
        lastClickTime = System.currentTimeMillis()
        // disableView is called before block and enableView after it. So block's synchronous work
        // is covered, but work it starts asynchronously is not. If block throws, enableView is
        // never reached.
        disableView()
        block()
        enableView()
    }
}

/**
 * Asks for the device's browser app through a selector intent. If parsing or launching throws, for
 * instance when no browser matches, the error is logged and a non-null url goes to openUrl. A null
 * url fails in Uri.parse, so nothing opens.
 */
fun Context.openInBrowser(url: String?) {
    val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
    try {
        intent.data = Uri.parse(url)
        startActivity(intent)
    } catch (e: Exception) {
        AppLogger.logThrowable(e)
        url?.let { openUrl(it) }
    }
}

/**
 * Tries the store app's market scheme first. If no app handles it, falls back to the store's web
 * page in a browser.
 */
fun Context.openPlayStore(packageName: String = "com.example.shop") {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse("market://details?id=$packageName")
    try {
        startActivity(intent)
    } catch (e: Exception) {
        AppLogger.logThrowable(e)
        openInBrowser("https://play.google.com/store/apps/details?id=$packageName")
    }
}

fun Context.openUrl(url: String) {
    AndroidUtils.openUrl(this, url)
}

fun GoogleMap.animateCameraToLatLng(
    latLng: LatLng?,
    zoom: Float,
    callback: GoogleMap.CancelableCallback?
) {
    if (latLng == null) {
        return
    }
    animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom), callback)
}

/**
 * Compares the last length digits of the logged-in number and of number, after both are reduced to
 * digits, so prefixes don't matter. With the default 10, "+95 9 12345 6789" and "09123456789" both
 * end in 9123456789 and match. A null or too-short input returns false.
 */
fun isSameNumberSuffix(number: String?, length: Int = 10): Boolean {
    val loggedInDigits = AccountSessionManager.getMsisdn().keepDigits()
    val cleanedInput = number?.keepDigits() ?: return false

    if (loggedInDigits.length < length || cleanedInput.length < length) return false

    return loggedInDigits.takeLast(length) == cleanedInput.takeLast(length)
}

/**
 * Nothing happens unless both coordinates are present.
 */
fun GoogleMap.animateCameraToCoords(
    latitude: Double?, longitude: Double?,
    zoom: Float = 12f,
    callback: GoogleMap.CancelableCallback? = null
) {
    if (latitude != null && longitude != null) {
        val latLng = LatLng(latitude, longitude)
        animateCameraToLatLng(latLng, zoom, callback)
    }
}

fun String.keepDigits(): String {
    return this.replace("[^0-9]".toRegex(), "")
}

/**
 * Starts from the store's https origin and lets block add the path and query before building.
 */
fun buildStoreUri(block: Uri.Builder.() -> Unit): Uri = Uri.Builder()
    .scheme("https")
    .authority("shop.example")
    .apply(block).build()

/**
 * From API 23 the colour is resolved against the view's theme; older versions use the theme-less
 * lookup.
 */
fun View.setBackgroundColorRes(@ColorRes colorRes: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setBackgroundColor(resources.getColor(colorRes, context.theme))
    } else {
        @Suppress("DEPRECATION")
        setBackgroundColor(resources.getColor(colorRes))
    }
}

fun buildStoreUrl(path: String): String {
    return "https://shop.example/$path"
}

/**
 * Returns true for a null context and false for a non-Activity context. Otherwise it reports
 * whether the Activity is finishing or destroyed.
 */
fun isActivityDestroyed(context: Context?): Boolean {
    val result = context?.let {
        (context as? Activity)?.run {
            isFinishing || isDestroyed
        } ?: false
    } ?: true
    return result
}

/**
 * Loads a drawable resource as an animated GIF through the application context, so the request
 * follows the application's lifecycle rather than the Activity's. placeholder is used only as the
 * GIF's loop count once it is ready; when it is null, the default looping applies. Exceptions
 * while building or starting the request are logged and the view is left as it was.
 */
fun ImageView.loadImageWithCache(
    @DrawableRes resId: Int,
    placeholder: Int? = null,
    diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.NONE
) {

    val activity = context as? Activity
    if (activity?.isDestroyed == true || activity?.isFinishing == true) return
    try {
        val requestBuilder = Glide.with(context.applicationContext)
            .asGif()
            .load(resId)
            .apply(RequestOptions.diskCacheStrategyOf(diskCacheStrategy))

        placeholder?.run {
            requestBuilder.addListener(object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide go on with its own failure handling.
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable?,
                    model: Any?,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // this@run is the placeholder value, applied as the loop count.
                    resource?.setLoopCount(this@run)
                    // Returning false lets Glide still set the drawable on the view.
                    return false
                }
            })
        }

        requestBuilder.into(this)
    } catch (exp: Exception) {
        AppLogger.logThrowable(exp)
    }
}

/**
 * When show is true, visibility follows url: GONE for null, VISIBLE otherwise; when it is false,
 * visibility is left alone. The builder uses the application context, and transform can add
 * options before into starts the load.
 */
fun ImageView.loadImageFromUrl(
    url: String?,
    show: Boolean,
    transform: Function1<RequestBuilder<Drawable>, Unit>
) {
    if (show) this@loadImageFromUrl.visibility = if (url == null) View.GONE else View.VISIBLE
    val activity = context as? Activity
    if (activity != null) {
        if (activity.isDestroyed) return
        if (activity.isFinishing) return
    }
    var requestBuilder: RequestBuilder<Drawable>? = null
    try {
        requestBuilder = Glide.with(context.applicationContext).load(url)
    } catch (exp: Exception) {
        AppLogger.logThrowable(exp)
    }
    // Null when Glide.with or load threw, in which case nothing is loaded.
    requestBuilder?.apply {
        transform.invoke(this)
        this.into(this@loadImageFromUrl)
    }
}

/**
 * Only the chosen url decides visibility, so on narrow screens a null imgUrl2x hides the view even
 * when imgUrl3x exists.
 */
fun ImageView.loadResponsiveImage(url: ImageUrl?) {
    var imageUrl = url?.imgUrl3x
    val imageUrl2x = url?.imgUrl2x
    // Narrower screens get the 2x image
    if (DisplayUtil.screenWidth < 750) {
        imageUrl = imageUrl2x
    }
    visibility = if (imageUrl == null) View.GONE else View.VISIBLE
    val activity = context as? Activity
    if (activity?.isDestroyed == true || activity?.isFinishing == true) return
    var requestBuilder: RequestBuilder<Drawable>? = null
    try {
        requestBuilder = Glide.with(context.applicationContext).load(imageUrl)
    } catch (exp: Exception) {
        AppLogger.logThrowable(exp)
    }
    requestBuilder?.into(this)
}

/**
 * Returns the same builder so calls can be chained.
 */
fun Uri.Builder.appendPop2HomeParam(): Uri.Builder {
    appendQueryParameter("pop2home", "false")
    return this
}

// 160 dpi is the baseline density
fun dpToPx(dp: Int, resources: Resources): Int {
    // Multiplying before dividing keeps precision, but the integer division still truncates. At
    // 480 dpi, 10 dp gives 4800/160 = 30 px; at 240 dpi, 3 dp gives 720/160 = 4 px, not 4.5.
    return dp * resources.displayMetrics.densityDpi / 160
}

/**
 * The start destination changes only when both graph and id are given.
 */
fun applyNavigationId(navigation: androidx.navigation.NavGraph?, id: Int?) {
    if (navigation != null && id != null) {
        navigation.setStartDestination(id)
    }
}

/**
 * An anchored pattern. Group 1 is one character, groups 2-5 are the digit runs after V, D, S and
 * VL, and group 6 is an optional P part whose word characters are group 7. FlexiAV100D500S10VL30
 * matches with group 6 null. D takes digits only, so a value like 1.5 fails. Callers must run
 * matches or find before reading groups.
 */
fun getFlexiMatcher(input: String): Matcher {
    return Pattern.compile("^Flexi(.)V(\\d+)D(\\d+)S(\\d+)VL(\\d+)(P(\\w+))?$").matcher(input)
}

/**
 * Same API split as setBackgroundColorRes.
 */
fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setTextColor(resources.getColor(colorRes, context.theme))
    } else {
        @Suppress("DEPRECATION")
        setTextColor(resources.getColor(colorRes))
    }
}

/**
 * Both formatters use the default locale. Input that does not fit inputFormat throws
 * ParseException to the caller. "13:05".formatDate("HH:mm", "hh:mm a") gives "01:05 PM" under an
 * English locale.
 */
fun String.formatDate(inputFormat: String, outputFormat: String): String {
    val inputFormatter = SimpleDateFormat(inputFormat)
    val outputFormatter = SimpleDateFormat(outputFormat)
    val parsedDate = inputFormatter.parse(this)
    return outputFormatter.format(parsedDate)
}

/**
 * Returns null when the fragment has no context, and Unit once the share sheet was requested.
 */
fun Fragment.shareText(text: String, subject: String? = null): Unit? {
    return context?.openShareSheet(subject, text)
}

// Strips the international or trunk prefix and the 95 country code
fun getBaseNumber(number: String): String? {
    var result = number
    // Empty input and input under four characters return null. "+959761234567" loses "+" and then
    // "95", giving "9761234567". "09761234567" loses only "0", and any prefix other than 95 is
    // returned as stripped so far.
    if (!TextUtils.isEmpty(result) && result.length >= 4) {
        if (result.substring(0, 2) == "00") {
            result = result.substring(2)
        }
        val firstChar = result.substring(0, 1)
        if (firstChar == "0" || firstChar == "+") {
            result = result.substring(1)
        }
        val prefix = result.substring(0, 2)
        return when (prefix) {
            "95" -> {
                val baseNumber = result.substring(2)
                AppLogger.logDebug("baseNumber3", baseNumber)
                baseNumber
            }
            "97" -> result
            else -> result
        }
    }
    return null
}

/**
 * The chooser title is subject, or "Share" when it is null, and the same title is sent as the
 * subject extra. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it. Launch failures are
 * logged rather than thrown.
 */
fun Context.openShareSheet(subject: String?, text: String) {
    val title = subject ?: "Share"
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_TEXT, text)
    intent.putExtra(Intent.EXTRA_SUBJECT, title)
    try {
        val chooser = Intent.createChooser(intent, title)
        chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(chooser)
    } catch (e: Exception) {
        AppLogger.logThrowable(e)
    }
}

/**
 * The UTF-8 bytes of random are the key, and msg's UTF-8 bytes are the message. algo names both
 * the key spec and the Mac; HmacSHA256, for example, gives 32 bytes. An unknown algorithm throws
 * NoSuchAlgorithmException.
 */
fun generateMac(algo: String, msg: String, random: String): ByteArray {
    val spec = SecretKeySpec(random.toByteArray(Charsets.UTF_8), algo)
    val mac = Mac.getInstance(algo)
    mac.init(spec)
    return mac.doFinal(msg.toByteArray(Charsets.UTF_8))
}

/**
 * Two lowercase hex characters per byte, so HmacSHA256 yields 64 characters.
 */
fun generateMacHex(algo: String, msg: String, random: String): String {
    return generateMac(algo, msg, random).toHexString()
}

/**
 * Shares this bitmap as one photo with a hashtag through the Facebook share dialog. It returns at
 * once without an Activity and initialises the SDK if needed. The callback is registered only when
 * both it and the manager are given. If the Activity is finishing or destroyed, nothing is shown.
 * If automatic mode cannot show the content, a toast appears and callback receives onError.
 */
fun Bitmap.shareToFacebook(
    activity: Activity?,
    fbHashTag: String = "#ExampleShop",
    callbackManager: CallbackManager? = null,
    callback: FacebookCallback<Sharer.Result>? = null
) {
    if (activity == null) {
        return
    }
    if (FacebookSdk.isInitialized().not()) {
        FacebookSdk.sdkInitialize(activity.applicationContext)
    }

    val sharePhoto = SharePhoto.Builder()
        .setBitmap(this)
        .build()

    val shareHashtag = ShareHashtag.Builder()
        .setHashtag(fbHashTag)
        .build()


    val fbSharePhotoContent =
        ShareMediaContent.Builder()
            .setShareHashtag(shareHashtag)
            .addMedium(sharePhoto)
            .build()

    ShareDialog(activity).apply {
        if (callbackManager != null && callback != null) {
            registerCallback(callbackManager, callback)
        }
        // return@apply only leaves the apply block, and since nothing follows it, the function
        // ends.
        if (activity.isFinishing or activity.isDestroyed) {
            return@apply
        }
        val mode = ShareDialog.Mode.AUTOMATIC
        if (canShow(fbSharePhotoContent, mode).not()) {
            Toast.makeText(
                activity,
                ContextCompat.getString(activity, StringResourceIds.str_something_went_wrong),
                Toast.LENGTH_SHORT
            ).show()
            callback?.onError(FacebookException("Dialog can not be shown"))
            // apply is inline, so this plain return exits shareToFacebook itself.
            return
        }
        show(fbSharePhotoContent, mode)
    }
}

/**
 * False when the context is missing or is not an Activity; true only for a finishing or destroyed
 * host.
 */
fun Fragment.isFragmentActivityGone(): Boolean {
    val activity = context as? Activity
    return activity != null && (activity.isFinishing || activity.isDestroyed)
}

fun View.show() {
    visibility = View.VISIBLE
}

fun getRingerType(activity: Activity?): RingerMode = safeGetRingerType(activity)

/**
 * A null activity, a missing service, or any mode other than silent or vibrate maps to
 * MODE_NORMAL.
 */
fun safeGetRingerType(activity: Activity?): RingerMode {
    val audioManager =
        activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
    return when (audioManager?.ringerMode) {
        AudioManager.RINGER_MODE_SILENT -> RingerMode.MODE_SILENT
        AudioManager.RINGER_MODE_VIBRATE -> RingerMode.MODE_VIBRATE
        else -> RingerMode.MODE_NORMAL
    }
}

/**
 * Packs the fields into WorkManager input data and enqueues a one-time LocalNotificationWorker
 * that starts after delayInMinutes. event is stored only when non-null. Each call enqueues a new
 * independent request, and earlier ones are neither replaced nor cancelled.
 */
fun Context.scheduleNotification(
    delayInMinutes: Long,
    name: String?,
    title: String,
    text: String,
    link: String,
    image: Int,
    event: String?
) {
    val builder = Data.Builder()
        .putString("name", name)
        .putString("title", title)
        .putString("text", text)
        .putString("link", link)
        .putInt("image", image)

    if (event != null) {
        builder.putString("event", event)
    }
    val data = builder.build()

    val workRequest =
        OneTimeWorkRequest.Builder(LocalNotificationWorker::class.java)
            .setInitialDelay(delayInMinutes, TimeUnit.MINUTES)
            .setBackoffCriteria(
                BackoffPolicy.LINEAR,
                10000, TimeUnit.MINUTES
            )
            .setInputData(data)
            .build()

    WorkManager.getInstance(this).enqueue(workRequest)
}

/**
 * The English locale keeps formatted digits ASCII whatever the device language.
 */
fun Fragment.getFormattedString(id: Int, vararg args: Any?): String =
    String.format(Locale.ENGLISH, getString(id), *args)


/**
 * requireContext throws if the fragment is not attached.
 */
fun Fragment.scheduleFragmentNotification(
    delayInMinutes: Long,
    name: String?,
    title: String,
    text: String,
    link: String,
    image: Int = 0,
    event: String? = null
) {
    requireContext().scheduleNotification(delayInMinutes, name, title, text, link, image, event)
}

/**
 * Appends a lang parameter to the settings' FAQ link, using en when no language is stored. Returns
 * null when the settings or the link are missing.
 */
fun buildFaqUrl(): String? {
    return AccountSessionManager.getDataManager().settingsAttributes?.faqLink
        ?.let { faqBaseUrl ->
            faqBaseUrl.toUri()
                ?.buildUpon()
                ?.appendQueryParameter(
                    "lang",
                    AccountSessionManager.getDataManager().lang ?: "en"
                )
                ?.build()
                ?.toString()
        }
}

/**
 * Unlike buildFaqUrl, the URL comes from a string resource with the language as its format
 * argument, so it never depends on settings.
 */
fun Context.getFaqUrl(): String {
    return getString(
        StringResourceIds.url_faq,
        AccountSessionManager.getDataManager().lang ?: "en"
    )
}

/**
 * SHOW_FORCED keeps the keyboard up until it is hidden explicitly. toggleSoftInput hides the
 * keyboard instead if it is already showing.
 */
fun EditText.focusAndShowKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
}

fun Int?.integerToString(): String {
    return this?.toString().orEmpty()
}

/**
 * The same digit filter as keepDigits, applied to the Editable's current text.
 */
fun Editable.editableToDigits(): String {
    return "[^\\d]".toRegex().replace(this.toString(), "")
}

fun Long?.longToString(): String {
    return this?.toString().orEmpty()
}

/**
 * Matches a Flexiplan offer id ("Flexi" + type A/O + "V" voice + "D" data in MB + "S" SMS + "VL"
 * validity days + the service's subscribe code, as FlexiplanPanel builds it): groups 1 type,
 * 2 voice, 3 data, 4 SMS, 5 validity, 6 service.
 */
fun matchFlexiPattern(offerId: String?): java.util.regex.Matcher =
    Pattern.compile("Flexi([A-Z])V(\\d+)D([\\d.]+)S(\\d+)VL(\\d+)(\\w*)").matcher(offerId ?: "")

/** Set when the SIM registration pager shows its Myanmar nationals tab. */
private val myanmarNationalTab = androidx.lifecycle.MutableLiveData<Boolean>()

/**
 * Returns the mutable instance itself, so every caller shares it and can both set and observe the
 * tab event.
 */
fun myanmarNationalTabEvent(): androidx.lifecycle.MutableLiveData<Boolean> = myanmarNationalTab

/** Set when the SIM registration pager shows its foreigner tab. */
private val foreignerTab = androidx.lifecycle.MutableLiveData<Boolean>()

/**
 * The same shared mutable instance pattern as myanmarNationalTabEvent.
 */
fun foreignerTabEvent(): androidx.lifecycle.MutableLiveData<Boolean> = foreignerTab

/** Whether a screen with this lifecycle is at least started (can navigate). */
fun isLifecycleReady(lifecycle: androidx.lifecycle.Lifecycle): Boolean =
    lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)
