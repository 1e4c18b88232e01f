/*
 * Yields composable content that draws a top bar titled with the confirm-purchase string; its back
 * action forwards to onBack.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.AtomTopBar

/**
 * remember is keyed on onBack, so the wrapper is rebuilt only when a different onBack is passed.
 */
internal fun purchaseScreenContent(onBack: () -> Unit): @Composable () -> Unit = {
    AtomTopBar(
        title = stringResource(R.string.confirm_purchase),
        onBack = remember(onBack) { wrappedNavigationAction(onBack) }
    )
}
