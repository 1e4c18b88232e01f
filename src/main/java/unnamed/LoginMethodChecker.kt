package unnamed

import android.content.Context
import mm.cws.telenor.app.mvp.MvpApp

/**
 * Reads the configured login method from the app settings.
 */
class LoginMethodChecker(context: Context) {
    private val appContext = context.applicationContext

    /**
     * This is re-read from settings on every access. It falls back to DEFAULT when settings or
     * loginMethod are null.
     */
    private val loginMethod: Int
        get() = (appContext as MvpApp).dataManager
            .settingsAttributes
            ?.loginMethod
            ?: LoginType.DEFAULT.value

    /**
     * Biometric login is available when the configured login method allows it and the device supports it.
     */
    fun canUseBiometricLogin(): Boolean {
        // The device check runs only when the configured method allows biometrics.
        return matchesValue(loginMethod, LoginType.WITH_ALTERNATE_WITH_BIOMETRIC) &&
            BiometricHelper.isBiometricAvailable(appContext)
    }

    /**
     * Whether the alternate login flow applies; the default login method also uses it.
     */
    fun shouldUseAlternateLogin(): Boolean {
        // DEFAULT also counts as alternate login.
        return matchesValue(loginMethod, LoginType.WITH_ALTERNATE) ||
            isDefaultLogin()
    }

    /**
     * Whether the configured login method is the default one.
     */
    fun isDefaultLogin(): Boolean {
        return matchesValue(loginMethod, LoginType.DEFAULT)
    }
}

private fun matchesValue(loginMethod: Int, type: LoginType): Boolean = loginMethod == type.value
