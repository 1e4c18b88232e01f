package unnamed

import androidx.compose.runtime.Composable
import mm.cws.telenor.app.composeCommon.AtomTheme

/** KycFragment's content: the KYC landing (the profile with its progress) in the app's theme. */
object KycFragmentComposables {
    fun content(): @Composable () -> Unit = {
        AtomTheme {
            KycLandingScreen()
        }
    }
}
