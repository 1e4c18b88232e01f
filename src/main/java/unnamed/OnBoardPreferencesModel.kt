package unnamed

import android.content.Context

/** Whether an associate number has seen the onboarding slides, kept in the "associate" preferences. */
class OnBoardPreferencesModel(context: Context, private val msisdn: String?) {
    private val preferences = context.getSharedPreferences("associate", Context.MODE_PRIVATE)

    private val key: String
        get() = "onboard_$msisdn"

    fun isFirstTime(): Boolean? = preferences.getBoolean(key, false)

    fun setFirstTime(seen: Boolean) {
        preferences.edit().putBoolean(key, seen).apply()
    }
}
