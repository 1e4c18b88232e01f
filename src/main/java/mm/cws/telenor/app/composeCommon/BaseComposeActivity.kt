/*
 * Activity base that attaches a context wrapped by LocaleUtils.
 */
package mm.cws.telenor.app.composeCommon

import android.content.Context
import androidx.fragment.app.FragmentActivity
import unnamed.LocaleUtils

open class BaseComposeActivity : FragmentActivity() {

    override fun attachBaseContext(newBase: Context) {
        val localeContext = LocaleUtils.wrapContext(newBase)
        // Uses the original context when wrapContext returns null.
        super.attachBaseContext(localeContext ?: newBase)
    }
}
