package mm.cws.telenor.app.networkComplain.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.LoadingContent
import mm.cws.telenor.app.networkComplain.viewModel.NcTncViewModel
import unnamed.ActionButton

/**
 * The complaint's terms (the dashboard's `tnc`). Opened before a complaint (for one's own number
 * with [msisdn], for another number without) the user accepts them and goes on: own number to the
 * location step, another number to the first form. Opened from the dashboard's link
 * ([isRouteEnd]) it only shows them.
 */
@Composable
fun TncScreen(
    msisdn: String? = null,
    isRouteEnd: Boolean? = null,
    model: NcTncViewModel = hiltViewModel(),
    onNavigate: (String) -> Unit = {},
) {
    val state by model.tncState.collectAsStateWithLifecycle()
    LoadingContent(state.isLoading, state.message, state.data) { tnc ->
        Column(Modifier.fillMaxSize().background(Color.White)) {
            Text(
                stringResource(R.string.terms_and_conditions),
                Modifier.padding(20.dp),
                color = colorResource(R.color.deep_blue),
                fontSize = 18.sp,
            )
            Text(
                HtmlCompat.fromHtml(tnc.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString(),
                Modifier.fillMaxWidth().weight(1f).padding(horizontal = 20.dp).verticalScroll(rememberScrollState()),
                color = colorResource(R.color.deep_blue),
            )
            if (isRouteEnd != true) {
                ActionButton(!tnc.isNullOrBlank(), stringResource(R.string.agree).uppercase()) {
                    model.acceptTnc(true)
                    onNavigate(if (msisdn.isNullOrBlank()) "complain_network_form_1" else "notification_permission/$msisdn")
                }
            }
        }
    }
}
