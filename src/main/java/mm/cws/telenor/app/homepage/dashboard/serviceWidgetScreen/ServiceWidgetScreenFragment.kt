/*
 * Renders a Compose screen where the user sees enabled and disabled service widget items and saves
 * the selection. The fragment gets a Hilt-provided ServiceWidgetViewModel, collects its settings,
 * enabled, disabled and event flows as lifecycle-aware state, and calls loadWidgets once when the
 * screen enters composition. Save calls saveWidgets directly, or goes through a local confirmation
 * dialog first when exactly four items are enabled. The view model's current event picks one of
 * three message dialogs, and each of them calls clearEvent on OK or dismiss.
 */
package mm.cws.telenor.app.homepage.dashboard.serviceWidgetScreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mm.cws.telenor.app.R
import mm.cws.telenor.app.api.model.responsemodel.serviceWidget.ItemData
import mm.cws.telenor.app.composeCommon.AppBar
import mm.cws.telenor.app.composeCommon.AtomButton
import mm.cws.telenor.app.composeCommon.CommonMessageDialog
import mm.cws.telenor.app.composeCommon.atomVisCfBoldFontFamily
import mm.cws.telenor.app.composeCommon.atomVisCfMediumFontFamily
import mm.cws.telenor.app.composeCommon.backDispatcher
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.homepage.dashboard.serviceWidgetScreen.ServiceWidgetEvent.MaximumLimitReached
import mm.cws.telenor.app.homepage.dashboard.serviceWidgetScreen.ServiceWidgetEvent.RecommendEnableAllFour
import mm.cws.telenor.app.homepage.dashboard.serviceWidgetScreen.ServiceWidgetEvent.SuccessMessage
import unnamed.BaseComposeBindingFragment
import unnamed.ServiceWidgetItem
import unnamed.collectConsumerState

/**
 * Supplies its UI by overriding ComposeView from BaseComposeBindingFragment; screen data lives in
 * the view model and only the confirmation flag is held locally.
 */
class ServiceWidgetScreenFragment : BaseComposeBindingFragment() {

    @Composable
    override fun ComposeView() {
        // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, so the same view
        // model survives recomposition and configuration changes.
        val viewModel:ServiceWidgetViewModel = hiltViewModel()
        // These flows are collected only while the lifecycle is at least STARTED, and their values
        // may be null, which is why later reads use safe calls and fallbacks.
        val screenData by viewModel.widgetSettingsFlow.collectAsStateWithLifecycle()
        val enabledWidgets by viewModel.enabledWidgetsFlow.collectAsStateWithLifecycle()
        val disabledWidgets by viewModel.disabledWidgetsFlow.collectAsStateWithLifecycle()
        val event by viewModel.eventFlow.collectAsStateWithLifecycle()
        // Held with remember rather than rememberSaveable, so a pending confirmation is lost on
        // configuration change.
        var showConfirmDialog by remember { mutableStateOf(false) }

        viewModel.addLock.collectConsumerState()
        viewModel.saveLock.collectConsumerState()

        // The Unit key never changes, so loadWidgets runs once per entry into composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            viewModel.loadWidgets()
        }

        // Captured by the back-arrow and success-dialog callbacks; the safe calls skip back
        // navigation when this is null.
        val bd = backDispatcher()
        Scaffold(
            topBar = {
                AppBar(
                    title = screenData?.title ?: "",
                    onBackClick = { bd?.onBackPressed() }
                )
            }
        ) {
            // Applies the Scaffold's inner padding first so content clears the app bar, then adds
            // a fixed 24dp margin.
            Box(
                modifier = Modifier
                    .padding(it)
                    .padding(24.dp)
            ) {
                Column {
                    // The weight makes this scrolling column fill the height left over, keeping
                    // the Save button pinned below it.
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState())
                            .weight(1f)
                    ) {
                        screenData?.description?.let {
                            Text(
                                it,
                                Modifier.fillMaxWidth(),
                                style = TextStyle(
                                    color = color_social_blue,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = atomVisCfMediumFontFamily,
                                    textAlign = TextAlign.Start,
                                ))
                        }
                        EnabledSection(enabledWidgets)
                        DisabledSection(disabledWidgets)
                        Spacer(modifier = Modifier.weight(1f))
                    }
                    // A null list has no size of 4, so it saves directly; for example, 3 enabled
                    // items save at once, while 4 open the confirmation dialog.
                    AtomButton(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.str_save), {
                        // With all four slots filled, ask for confirmation before saving
                        if(enabledWidgets?.size == 4) showConfirmDialog = true
                        else viewModel.saveWidgets()
                    })
                }
            }
        }

        // Binding the event to e lets the SuccessMessage branch read its title and message after
        // the smart cast; a dialog stays on screen while the event holds that type.
        when(val e = event){
            is MaximumLimitReached -> {
                CommonMessageDialog(
                    title = stringResource(R.string.sorry),
                    message = stringResource(R.string.service_widget_maximum_limit_reached),
                    okButtonText = stringResource(R.string.label_okay),
                    onOkClick = { viewModel.clearEvent() },
                    onDismissRequest = { viewModel.clearEvent() }
                )
            }
            is RecommendEnableAllFour  -> {
                CommonMessageDialog(
                    title = stringResource(R.string.sorry),
                    message = stringResource(R.string.it_is_recommended_to_enable_all_four_icons),
                    okButtonText = stringResource(R.string.label_okay),
                    onOkClick = { viewModel.clearEvent() },
                    onDismissRequest = { viewModel.clearEvent() }
                )
            }
            is SuccessMessage -> {
                // On OK or dismiss the order is clear event, refresh, then navigate back; a null
                // title or message shows as an empty string.
                CommonMessageDialog(
                    title = e.title ?: "",
                    message = e.message ?: "",
                    okButtonText = stringResource(R.string.label_okay),
                    onOkClick = {
                        viewModel.clearEvent()
                        viewModel.refresh()
                        bd?.onBackPressed()
                    },
                    onDismissRequest = {
                        viewModel.clearEvent()
                        viewModel.refresh()
                        bd?.onBackPressed()
                    }
                )
            }
            else -> Unit
        }

        // OK saves and then hides the dialog; dismissing only hides it, so nothing is saved.
        if(showConfirmDialog){
            CommonMessageDialog(
                title = stringResource(R.string.service_widget_confirmation),
                message = stringResource(R.string.str_your_personalized_icons_are_ready_would_you_like_t),
                okButtonText = stringResource(R.string.label_okay),
                onOkClick = {
                    viewModel.saveWidgets()
                    showConfirmDialog = false
                },
                onDismissRequest = {
                    showConfirmDialog = false
                }
            )
        }
    }



    /**
     * Shows the disabled-icons heading, then one ServiceWidgetItem per item with the flag false; a
     * null list shows only the heading. The two padding calls stack to 24dp on top (8 + 16) and
     * 16dp at the bottom, setting this block further below the enabled section.
     */
    @Composable
    fun DisabledSection(items: List<ItemData>?){
        Column(
            modifier = Modifier
                .padding(top = 8.dp)
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(R.string.str_disabled_icons),
                style = TextStyle(
                    color = color_deep_blue,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = atomVisCfBoldFontFamily,
                ))
            items?.forEach {
                ServiceWidgetItem(it,false)
            }
        }
    }

    /**
     * Same layout as DisabledSection but passes true for each item and has only 16dp of padding
     * above and below; it is placed before the disabled section in the scrolling column.
     */
    @Composable
    fun EnabledSection(items: List<ItemData>?){
        Column(
            modifier = Modifier.padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(R.string.str_enabled_icons),
                style = TextStyle(
                    color = color_deep_blue,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = atomVisCfBoldFontFamily,
                ))
            items?.forEach {
                ServiceWidgetItem(it,true)
            }
        }
    }


}
