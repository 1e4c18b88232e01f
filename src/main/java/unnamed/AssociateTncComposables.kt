/*
 * Shows a terms-and-conditions screen: a Scaffold whose top bar carries the localized heading and
 * forwards its back action to onBackClick, and whose body shows the title argument as scrollable
 * text. A null title shows as an empty string.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.AppBar

@Composable
fun AssociateTncComposable(title: String? = null, onBackClick: () -> Unit = {}) {
    // The Scaffold's inner padding is applied first so the text clears the top bar, then the 16dp
    // inset, then scrolling.
    Scaffold(topBar = {
        AppBar(stringResource(R.string.terms_and_conditions)) {
            onBackClick()
        }
    }) { padding ->
        Text(
            text = title.orEmpty(),
            modifier = Modifier
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
        )
    }
}
