package mm.cws.telenor.app.composeCommon

import android.content.Context
import androidx.fragment.app.FragmentActivity
import unnamed.LocaleStore

open class BaseComposeActivity : FragmentActivity() {

    override fun attachBaseContext(newBase: Context) {
        val localeContext = LocaleStore.wrapContext(newBase)
        // If LocaleStore returns no wrapped context, the unwrapped one is attached instead.
        super.attachBaseContext(localeContext ?: newBase)
    }
}
