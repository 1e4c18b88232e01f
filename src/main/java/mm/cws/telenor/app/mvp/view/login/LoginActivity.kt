/*
 * Shows the login screen in Compose and lets the user pick the app language before moving on to
 * local authentication. onCreate logs a view event, attaches a LoginPresenter and applies the
 * stored language before composing, so the locale is set before LoginScreen renders. The slides
 * come from server settings when their featureStatus is 1, otherwise from a single local default
 * image. Continue starts LocalAuthActivity and finishes this one. The language dialog stores the
 * choice and recreates the activity, and checkedId carries the preselected radio id between dialog
 * openings.
 */
package mm.cws.telenor.app.mvp.view.login

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import javax.inject.Inject
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.AtomTheme
import mm.cws.telenor.app.local_auth.LocalAuthActivity
import mm.cws.telenor.app.mvp.model.OnLoginSlides
import mm.cws.telenor.app.mvp.model.Slider
import unnamed.FacebookFirebaseTracker
import unnamed.AndroidUtils
import unnamed.CacheRegistry
import unnamed.LocaleUtils
import unnamed.LoginPresenter
import unnamed.LoginScreen
import unnamed.TextCallback
import unnamed.UserDataRepository
import unnamed.ViewContract
import unnamed.toInt

class LoginActivity : LoginBaseActivity(), ViewContract {

    /**
     * Radio id to preselect in the language dialog; 0 means not chosen yet, so the dialog derives
     * it from the device locale. recreate() builds a new instance, which resets it to 0.
     */
    private var checkedId: Int = 0

    private lateinit var loginPresenter: LoginPresenter

    @Inject
    lateinit var dataStore: UserDataRepository

    @Inject
    lateinit var userDataManager: TextCallback

    private val requestCode = 101

    override fun getLayoutId(): Int = 0

    /**
     * Closes the activity directly instead of calling super.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val params = Bundle()
        // Logs "Login_View" with an empty parameter bundle.
        FacebookFirebaseTracker.dispatchEvent(getAnalyticsContext(), firebaseAnalytics, params, "Login_View")

        // The presenter is built from both injected/base managers and attached to this view before
        // any UI is composed.
        loginPresenter = LoginPresenter(dataManager, userDataManager)
        loginPresenter.attach(this)

        applySavedLanguage()

        // Build the slides from server settings, fall back to defaults
        val settingsSlides: OnLoginSlides?   = dataManager?.settingsAttributes?.onLoginSlides
        // Server slides are used only when featureStatus is exactly 1; null settings or any other
        // status fall back to the default slides.
        val loginSlides: OnLoginSlides       = if (settingsSlides != null &&
            settingsSlides.featureStatus == 1) settingsSlides
        else buildDefaultSlides()

        setContent {
            AtomTheme {
                // Current language, refreshed whenever the stored language changes
                val langState = remember { mutableStateOf(dataManager?.defaultLanguage ?: "en") }
                // Keyed on the language read during composition, so the effect reruns and
                // refreshes langState only when a recomposition sees a different value.
                androidx.compose.runtime.LaunchedEffect(dataManager?.defaultLanguage) {
                    langState.value = dataManager?.defaultLanguage ?: "en"
                }

                // Delay is the interval times 1000 with a floor of 1000 ms, e.g. 3 gives 3000 and
                // 0 gives 1000. Both click handlers get a fresh View that they do not read.
                LoginScreen(
                    sliders          = loginSlides.sliders ?: emptyList(),
                    selectedLanguage = langState.value,
                    autoScroll       = loginSlides.isAutoScroll == 1,
                    autoScrollDelay  = (loginSlides.autoScrollInterval * 1000L)
                        .coerceAtLeast(1000L),
                    onContinueClick  = { openLocalAuth(View(this)) },
                    onLanguageClick  = { showLanguageDialog(View(this)) }
                )
            }
        }

        CacheRegistry.clearCache()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /** Read persisted language and apply locale + appropriate layout. */
    private fun applySavedLanguage() {
        // Precedence is the stored language, then the server default_lang, then the device locale.
        // The device locale is also used when dataManager is null.
        val lang = dataManager?.run {
            when {
                !TextUtils.isEmpty(defaultLanguage)      -> defaultLanguage
                settingsAttributes?.default_lang?.isNotEmpty() == true -> settingsAttributes?.default_lang
                else -> AndroidUtils.getLocale(this@LoginActivity)
            }
        } ?: AndroidUtils.getLocale(this)

        // Only "my", "mm" and "zh" are kept; any other value, such as a device locale of "fr", is
        // stored and applied as "en". Both setLanguage and setLang receive the same code.
        when (lang) {
            "my" -> {
                dataManager!!.setLanguage("my")
                dataManager!!.setLang("my")
                LocaleUtils.setLocale(this, "my")
                applyMyanmarLayout()
            }
            "mm" -> {
                dataManager!!.setLanguage("mm")
                dataManager!!.setLang("mm")
                LocaleUtils.setLocale(this, "mm")
                applyMyanmarLayout()
            }
            "zh" -> {
                dataManager!!.setLanguage("zh")
                dataManager!!.setLang("zh")
                LocaleUtils.setLocale(this, "zh")
                applyChineseLayout()
            }
            else -> {
                dataManager!!.setLanguage("en")
                dataManager!!.setLang("en")
                LocaleUtils.setLocale(this, "en")
                applyEnglishLayout()
            }
        }
    }

    // ── Layout helpers ────────────────────────────────────────────────────────────

    private fun applyEnglishLayout() {
    }

    private fun applyMyanmarLayout() {
    }

    private fun applyChineseLayout() {
    }

    /** Set language, persist it and apply the locale and layout. */
    private fun setLanguage(lang: String) {
        // Unlike applySavedLanguage, this also enables reminders and sends every code other than
        // "en" and "zh" to the Myanmar layout, so "mm" and "my" both land there.
        dataManager!!.setLanguage(lang)
        dataManager!!.setLang(lang)
        dataManager!!.setReminderEnabled(true)
        LocaleUtils.setLocale(this, lang)
        when (lang) {
            "en" -> applyEnglishLayout()
            "zh" -> applyChineseLayout()
            else -> applyMyanmarLayout()
        }
    }

    /** Default slides used when the server settings provide none. */
    private fun buildDefaultSlides(): OnLoginSlides {
        // One local image, auto-scroll off and featureStatus on, which matches the check in
        // onCreate.
        return OnLoginSlides(
            sliders            = listOf(Slider(drawableId = R.drawable.prelogin_image_1)),
            isAutoScroll       = false.toInt(),
            featureStatus      = true.toInt()
        )
    }

    private fun showLanguageDialog(view: View) {
        // Inflated with no parent because AlertDialog takes the view through setView.
        val dialogView = layoutInflater.inflate(R.layout.dialog_layout_language_selection, null, false)
        val radioGroup = dialogView.findViewById<RadioGroup>(R.id.rgLanSelect)
        val isZW       = dataManager?.settingsAttributes?.isZawgyiView == 1

        // Every dismissal reapplies the stored language, including a plain close, which undoes the
        // temporary "my" locale switch made below.
        val dialog = AlertDialog.Builder(this, R.style.AlertDialogTransparent)
            .setView(dialogView)
            .setCancelable(true)
            .setOnDismissListener { applySavedLanguage() }
            .show()

        dialogView.findViewById<View>(R.id.btnDialogClose).setOnClickListener { dialog.dismiss() }

        if (checkedId == 0) {
            // Maps locale to child position in the group: 0 for "mm", 1 for "my", 2 as the
            // default, and 3 for "zh". This depends on the child order in the layout.
            checkedId = when (AndroidUtils.getLocale(this)) {
                "my" -> radioGroup.getChildAt(1).id
                "mm" -> radioGroup.getChildAt(0).id
                "zh" -> radioGroup.getChildAt(3).id
                else -> radioGroup.getChildAt(2).id
            }
        }

        // The Zawgyi option is shown only when isZawgyiView is 1. Otherwise a preselected child 0
        // is moved to child 1 and the locale is switched to "my".
        if (isZW) {
            radioGroup.findViewById<View>(R.id.rdZwegui).visibility = View.VISIBLE
        } else if (checkedId == radioGroup.getChildAt(0).id) {
            checkedId = radioGroup.getChildAt(1).id
            LocaleUtils.setLocale(this, "my")
            dataManager!!.setLang("my")
        }

        (radioGroup.findViewById<View>(checkedId) as RadioButton).isChecked = true

        dialogView.findViewById<View>(R.id.btnOkLan).setOnClickListener {
            // Remembers the user's choice as the preselection for the next opening.
            checkedId = radioGroup.checkedRadioButtonId
            // Any unmatched id, including -1 when nothing is checked, becomes "my".
            val lang = when (radioGroup.checkedRadioButtonId) {
                R.id.rdEnglish -> "en"
                R.id.rdZwegui  -> "mm"
                R.id.rdChinese -> "zh"
                else           -> "my"
            }
            setLanguage(lang)
            val bundle = Bundle().apply { putString("to", lang) }
            FacebookFirebaseTracker.dispatchEvent(getAnalyticsContext(), firebaseAnalytics, bundle, "Language")
            dialog.dismiss()
            // Rebuilding the activity reruns onCreate, which reapplies the stored language and
            // redraws the screen in it.
            recreate()
        }
    }

    private fun openLocalAuth(view: View) {
        startActivity(Intent(this, LocalAuthActivity::class.java))
        // Zero resource ids disable the transition animation.
        overridePendingTransition(0, 0)
        // Finishing removes the login screen from the back stack, so back from local auth does not
        // return here.
        finish()
    }

    companion object {
        /**
         * Builds an explicit intent for callers that need to open this screen.
         */
        fun createIntent(context: Context): Intent = Intent(context, LoginActivity::class.java)
    }

}
