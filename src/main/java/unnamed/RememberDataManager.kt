package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import mm.cws.telenor.app.mvp.MvpApp

/**
 * The app's session store, for composables that read the user's settings (language and so on).
 */
@Composable
fun rememberDataManager(): HomeSessionManager = remember { MvpApp.getInstance().dataManager }
