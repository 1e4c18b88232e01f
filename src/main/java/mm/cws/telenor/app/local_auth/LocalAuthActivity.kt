/*
 * Hosts the local sign-in flow: the layout is inflated through the base class hooks, navigation
 * changes toggle the header and footer, and loading states from the view model switch between two
 * status overlays. When the view model publishes an auth result, the observer stores the session,
 * rebuilds the API client and navigates to the dashboard. The UI language is resolved from stored
 * preferences, server settings or the device locale, shown by underlining one of three labels, and
 * can be changed through a radio-button dialog that restarts the activity.
 */
package mm.cws.telenor.app.local_auth

import android.app.Activity
import android.app.AlertDialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

import dagger.hilt.android.AndroidEntryPoint

import java.util.Date

import javax.inject.Inject

import unnamed.FacebookFirebaseTracker
import unnamed.ApiClient
import unnamed.AndroidUtils
import unnamed.AppLogger
import unnamed.BaseUrlProvider
import unnamed.CacheRegistry
import unnamed.CleverTapWrapper
import unnamed.HomeSessionManager
import unnamed.LayoutIds3
import unnamed.LocaleUtils
import unnamed.LocalAuthBinding
import unnamed.LocalAuthViewModel
import unnamed.RawResourceIds
import unnamed.ResourceIds
import unnamed.AccountSessionManager
import unnamed.ShowLoadingDialog
import unnamed.StyleIds
import unnamed.TextCallback
import unnamed.hideKeyboard
import unnamed.isAppForeground
import unnamed.isOne
import unnamed.openUrl

@AndroidEntryPoint
class LocalAuthActivity : HiltLocalAuthActivity() {

    @Inject
    lateinit var dataManager: HomeSessionManager

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var appEventsLogger: AppEventsLogger

    @Inject
    lateinit var cleverTapAnalytics: CleverTapWrapper

    @Inject
    lateinit var userDataManager: TextCallback

    private val viewModel: LocalAuthViewModel by viewModels()

    //region override functions of HiltLocalAuthActivity
    override fun getNavHostId(): Int? = ResourceIds.nav_host_fragment
    //endregion

    //region view binding
    private lateinit var binding: LocalAuthBinding

    /**
     * Assigns binding, so every other member that touches binding relies on this having run first;
     * onCreate only reads it after super.onCreate.
     */
    override fun createContentView(inflater: LayoutInflater): View {
        binding = LocalAuthBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getToolbarView(): Toolbar {
        return binding.toolbar
    }
    //endregion

    private var selectedLanguageId: Int = 0 // rd id

    /**
     * Header and footer are shown only on the login destination and hidden on every other
     * destination of the nav graph.
     */
    override fun onNavDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        super.onNavDestinationChanged(controller, destination, arguments)
        val isLogin = destination.id == ResourceIds.localAuthLoginFragment
        binding.layoutHeader.visibility = if (isLogin) View.VISIBLE else View.GONE
        binding.layoutFooter.visibility = if (isLogin) View.VISIBLE else View.GONE
    }

    /**
     * Hides just one of the two overlays; the default argument, used by onDestroy, targets the
     * plain status layout and leaves the pretty one as it is.
     */
    fun hideStatusViews(isPretty: Boolean = false) {
        if (isPretty)
            binding.layoutStatusPretty.visibility = View.GONE
        else
            binding.layoutStatus.root.visibility = View.GONE
    }

    /**
     * Both overlays are hidden before one is shown, so at most one status view is visible at a
     * time.
     */
    fun showStatusViews(isPretty: Boolean = false) {
        binding.layoutStatusPretty.visibility = View.GONE
        binding.layoutStatus.root.visibility = View.GONE
        if (isPretty)
            binding.layoutStatusPretty.visibility = View.VISIBLE
        else
            binding.layoutStatus.root.visibility = View.VISIBLE
    }

    private fun openMessenger(view: View) {
        openUrl("http://m.me/ExamplePage")
    }

    private fun makeEnUnderline() {
        val until: SpannableStringBuilder = SpannableStringBuilder()
        val spanE: UnderlineSpan = UnderlineSpan()
        val end = until.length
        until.append(binding.tvEn.text)
        // The start index was read before the append, so it is 0 and the underline covers the
        // whole label.
        until.setSpan(spanE, end, until.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvEn.text = SpannedString(until)
        binding.tvZh.text = binding.tvZh.text.toString()
        binding.tvMy.text = binding.tvMy.text.toString()
    }

    /**
     * Same pattern as the English case: the chosen label gets a full-length underline, and the
     * other two are reset to plain strings, which drops any earlier span.
     */
    private fun makeZhUnderline() {
        //chinese
        val tillZ: SpannableStringBuilder = SpannableStringBuilder()
        val end3 = tillZ.length
        val spanZ: UnderlineSpan = UnderlineSpan()
        tillZ.append(binding.tvZh.text)
        tillZ.setSpan(spanZ, end3, tillZ.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvZh.text = SpannedString(tillZ)
        binding.tvEn.text = binding.tvEn.text.toString()
        binding.tvMy.text = binding.tvMy.text.toString()
    }

    private fun makeMyUnderline() {
        //myanmar
        val tillM: SpannableStringBuilder = SpannableStringBuilder()
        val end = tillM.length
        val spanM: UnderlineSpan = UnderlineSpan()
        tillM.append(binding.tvMy.text)
        tillM.setSpan(spanM, end, tillM.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvMy.text = SpannedString(tillM)
        binding.tvZh.text = binding.tvZh.text.toString()
        binding.tvEn.text = binding.tvEn.text.toString()
    }

    /**
     * Picks the language in priority order: the stored default language if non-empty, else the
     * non-empty default_lang from settings, else the device locale. For example, stored empty and
     * settings "zh" gives "zh".
     */
    private fun applyDefaultLanguage() {
        val getLocal = AndroidUtils.getLocale(this)
        var defaultLang = getLocal

        if (!TextUtils.isEmpty(dataManager.defaultLanguage))
            defaultLang = dataManager.defaultLanguage
        else if (!dataManager.settingsAttributes?.default_lang.isNullOrEmpty())
            defaultLang = dataManager.settingsAttributes.default_lang

        // Only "mm", "zh" and "my" are kept; any other value, including a null locale, falls back
        // to "en", and the choice is written to both preference setters and applied as the locale.
        when (defaultLang) {
            "mm" -> {
                dataManager.setLanguage("mm")
                dataManager.setLang("mm")
                LocaleUtils.setLocale(this, "mm")
            }
            "zh" -> {
                dataManager.setLanguage("zh")
                dataManager.setLang("zh")
                LocaleUtils.setLocale(this, "zh")
            }
            "my" -> {
                dataManager.setLanguage("my")
                dataManager.setLang("my")
                LocaleUtils.setLocale(this, "my")
            }
            else -> {
                dataManager.setLanguage("en")
                dataManager.setLang("en")
                LocaleUtils.setLocale(this, "en")
            }
        }
        updateLangUI()
    }

    /**
     * Only "en" and "zh" have their own label; "my", "mm" and any other value all underline the
     * Myanmar label.
     */
    private fun updateLangUI() {
        val language = dataManager.defaultLanguage
        if (language == "en") {
            makeEnUnderline()
        } else if (language == "zh") {
            makeZhUnderline()
        } else {
            makeMyUnderline()
        }
    }

    /**
     * Pads the root by the system bars and uses the larger of the keyboard and bar bottoms. With
     * the keyboard open at 800 px over a 48 px navigation bar, the bottom padding is 800; with it
     * closed the IME inset is 0, so 48. Returning CONSUMED stops the insets from reaching child
     * views.
     */
    private fun applyInsetPadding(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val insetsKeyboard: Insets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val insetsSystemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val bottomInset = maxOf(insetsKeyboard.bottom, insetsSystemBars.bottom)
        view.setPadding(
            insetsSystemBars.left,
            insetsSystemBars.top,
            insetsSystemBars.right,
            bottomInset
        )
        return WindowInsetsCompat.CONSUMED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            applyInsetPadding(view, insets)
        }
        // progress pretty
        binding.ivProgressPretty.apply {
            visibility = View.VISIBLE
            // The image is loaded when the context is not an Activity or is one that is neither
            // destroyed nor finishing; a failure while starting the request is logged and the load
            // is skipped.
            val activity = context as? Activity
            if (activity == null || (!activity.isDestroyed && !activity.isFinishing)) {
                val ref: RequestBuilder<Drawable>? = try {
                    Glide.with(context.applicationContext).load(RawResourceIds.local_auth_progress)
                } catch (ex: Exception) {
                    AppLogger.logThrowable(ex); null
                }
                ref?.into(this)
            }
        }
        /*
        LiveData observers
         */
        viewModel.showLoadingDialog.observe(this) { state ->
            when (state) {
                ShowLoadingDialog.Show -> showStatusViews(false)
                ShowLoadingDialog.Hide -> hideStatusViews(false)
                ShowLoadingDialog.ShowPretty -> showStatusViews(true)
                ShowLoadingDialog.HidePretty -> hideStatusViews(true)
                else -> Unit
            }
        }
        // Order matters here: the refreshed token is saved before the API client is rebuilt, and
        // the login attribute is stored before navigating, so code reached from the dashboard sees
        // the new session.
        viewModel.authAttribute.observe(this) { authAttribute ->
            if (authAttribute.deletedUser.isOne()) {
                // A deleted-user flag removes that msisdn through userDataManager before the new
                // session is stored.
                authAttribute.msisdn?.let { userDataManager.removeUser(it) }
            }
            if (authAttribute.isSignUp == 1) {
                FacebookFirebaseTracker.logEvent("sign_up")
            }
            AccountSessionManager.saveRefreshedToken2(authAttribute)
            ApiClient.clearRetrofit()
            ApiClient.initRetrofit(BaseUrlProvider.getBaseUrl())
            authAttribute.referralPopup?.let {
                dataManager.setStoredVersionCode(it)
            }
            // Only a value of 1 is stored, together with the current time in milliseconds, both
            // keyed by the msisdn already held by AccountSessionManager.
            authAttribute.isSpecialOfferEligible?.let {
                if (it == 1) {
                    dataManager.saveInt(AccountSessionManager.getMsisdn(), it)
                    dataManager.saveLong(AccountSessionManager.getMsisdn(), Date().time)
                }
            }
            AccountSessionManager.saveLoginAttribute(authAttribute)
            navigateToDashboard(false)
            CacheRegistry.clearCache()
            isAppForeground = true
            cleverTapAnalytics.pushPhoneProfile(authAttribute.msisdn)
        }
        binding.btnMessenger.setOnClickListener { openMessenger(it) }
        binding.btnLanguage.setOnClickListener { showLanguageDialog(it) }
        FacebookFirebaseTracker.logEvent("Local_Auth")
        // Runs on every creation, including the one triggered by recreate after a language change,
        // so the saved choice is applied again.
        applyDefaultLanguage()
    }

    override fun onDestroy() {
        // Called with the default argument, so only the plain status overlay is hidden here.
        hideStatusViews()
        hideKeyboard()
        super.onDestroy()
    }

    private fun showLanguageDialog(view: View) {
        // When dataManager reports that clicks are not allowed, the dialog is not opened at all.
        if (!dataManager.isClickAllowed) {
            return
        }
        @Suppress("DEPRECATION") val languageLayout: View = layoutInflater.inflate(
            LayoutIds3.dialog_layout_language_selection, null, false
        )
        val rgLanSelect: RadioGroup = languageLayout.findViewById(ResourceIds.rgLanSelect)

        val isZawGyi = dataManager.settingsAttributes?.isZawgyiView == 1

        val dialogBuilder: AlertDialog = AlertDialog.Builder(
            this, StyleIds.AlertDialogTransparent
        )
            .setView(languageLayout)
            .setCancelable(true)
            .setOnDismissListener {
                // Runs on every dismissal, whether by the close button, the OK button or
                // cancelling, and reapplies whatever language is stored at that moment.
                applyDefaultLanguage()
            }
            .show()
        languageLayout.findViewById<View>(ResourceIds.btnDialogClose)
            .setOnClickListener { v: View? -> dialogBuilder.dismiss() }

        // Zero means no choice has been made in this activity instance; recreate builds a new
        // instance, so after a language change the preselection is worked out again from the
        // device locale.
        if (selectedLanguageId == 0) {
            val getLocal: String? = AndroidUtils.getLocale(this)
            // Preselection by child position: "mm" takes child 0, "my" child 1, "zh" child 3, and
            // any other locale child 2.
            selectedLanguageId = when (getLocal) {
                "mm" -> {
                    rgLanSelect.getChildAt(0).id
                }
                "zh" -> {
                    rgLanSelect.getChildAt(3).id
                }
                "my" -> {
                    rgLanSelect.getChildAt(1).id
                }
                else -> {
                    rgLanSelect.getChildAt(2).id
                }
            }
        }

        if (isZawGyi) {
            rgLanSelect.findViewById<View>(ResourceIds.rdZwegui).visibility = View.VISIBLE
        } else {
            // When the Zawgyi option is hidden, a preselection of child 0 is moved to child 1 and
            // the locale becomes "my".
            if (selectedLanguageId == rgLanSelect.getChildAt(0).id) {
                selectedLanguageId = rgLanSelect.getChildAt(1).id
                LocaleUtils.setLocale(this, "my")
                dataManager.setLang("my")
            }
        }

        // The cast assumes selectedLanguageId names a RadioButton inside rgLanSelect, which holds
        // for ids taken from its children or from checkedRadioButtonId.
        val rbSelectedLan: RadioButton =
            rgLanSelect.findViewById<View>(selectedLanguageId) as RadioButton
        rbSelectedLan.isChecked = true
        languageLayout.findViewById<View>(ResourceIds.btnOkLan).setOnClickListener { v ->
            selectedLanguageId = rgLanSelect.checkedRadioButtonId
            // Starts at "my" so that any checked button other than the three listed ones maps to
            // "my"; for example rdChinese gives "zh" and rdEnglish gives "en".
            var lem = "my"
            when (rgLanSelect.checkedRadioButtonId) {
                ResourceIds.rdEnglish -> {
                    lem = "en"
                }
                ResourceIds.rdZwegui -> {
                    lem = "mm"
                }
                ResourceIds.rdChinese -> {
                    lem = "zh"
                }
            }

            applyLanguage(lem)
            val params: Bundle = Bundle()
            params.putString("to", lem)

            // The analytics event carries the new language code under the key "to".
            FacebookFirebaseTracker.dispatchEvent(appEventsLogger, firebaseAnalytics, params, "Language")
            dialogBuilder.dismiss()
            // Dismissing first runs the dismiss listener, then recreate rebuilds the activity so
            // the new locale reaches every view.
            recreate()
        }
    }

    /**
     * Stores the code through both setLanguage and setLang, turns on the reminder flag, sets the
     * locale and refreshes the underlined label; updateLangUI reads the value that setLanguage has
     * just stored.
     */
    private fun applyLanguage(lem: String) {
        dataManager.setLanguage(lem)
        dataManager.setLang(lem)
        dataManager.setReminderEnabled(true)
        LocaleUtils.setLocale(this, lem)
        updateLangUI()
    }
}
