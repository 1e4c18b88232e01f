/*
 * Renders the settings screen as Compose content in a fragment and turns taps on settings items
 * into navigation, dialogs or host-activity actions. Both view models come from the current
 * activity, and their flows are collected as lifecycle-aware state. Settings are loaded once, on
 * first composition. Each tapped item is handled according to its type string: a deep link, an
 * external link, the app store, or a local popup. Two remembered states link the click handler to
 * the dialogs: one holds the popup to show, and one records that the language dialog was opened.
 */
package mm.cws.telenor.app.homepage.settings

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.api.model.responsemodel.settings.Item
import mm.cws.telenor.app.composeCommon.CommonMessageDialog
import mm.cws.telenor.app.composeCommon.currentActivity
import mm.cws.telenor.app.composeCommon.deepLinkNavigator
import mm.cws.telenor.app.homepage.dashboard.DashboardViewModel
import mm.cws.telenor.app.mvp.model.UserType
import unnamed.FacebookFirebaseTracker
import unnamed.BaseComposeBindingFragment
import unnamed.DeepLinkRoute
import unnamed.AccountSessionManager
import unnamed.SettingsScreen
import unnamed.appendDefaultParams
import unnamed.openAppStore

class SettingFragment : BaseComposeBindingFragment() {

    companion object {
        /**
         * These helpers only read or write the state's value, so the click lambdas and the dispose
         * callback all go through the same remembered holder.
         */
        private fun getDialogShown(state: MutableState<Boolean>): Boolean = state.value
        private fun setDialogShown(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }

        private fun getPopupMessage(state: MutableState<Item.Options.PopupMessage?>): Item.Options.PopupMessage? = state.value
        private fun setPopupMessage(
            state: MutableState<Item.Options.PopupMessage?>,
            value: Item.Options.PopupMessage?
        ) {
            state.value = value
        }
    }

    @Composable
    override fun ComposeView() {
        // View models are scoped to the host activity, so they are shared with it
        val settingsVm: SettingsViewModel? = currentActivity()?.let { owner ->
            if (owner is ComponentActivity) viewModel<SettingsViewModel>(viewModelStoreOwner = owner) else null
        }
        // When there is no current activity, or it is not a ComponentActivity, both view models
        // are null. Every state derived from them is then null too, so the screen gets empty
        // sections and no dialogs.
        val dashboardVm: DashboardViewModel? = currentActivity()?.let { owner ->
            if (owner is ComponentActivity) viewModel<DashboardViewModel>(viewModelStoreOwner = owner) else null
        }
        val context = LocalContext.current
        val settingsState = settingsVm?.settings?.collectAsStateWithLifecycle()
        settingsVm?.refreshEvents?.collectAsStateWithLifecycle(initialValue = false)
        val featureFlagState = settingsVm?.isLoading?.collectAsStateWithLifecycle()
        val navigator = deepLinkNavigator()

        val dialogState = settingsVm?.message?.collectAsStateWithLifecycle()
        // This dialog is composed only while the message pair is non-null, using its first element
        // as the title and its second as the body. OK and dismiss both call clearMessage.
        dialogState?.value?.let { data ->
            CommonMessageDialog(
                title = data.first,
                message = data.second,
                onOkClick = settingsVm!!::clearMessage,
                onDismissRequest = settingsVm::clearMessage,
            )
        }

        // ✅ modal dialog state (holds what to show)
        val popupMessage = remember { mutableStateOf<Item.Options.PopupMessage?>(null) }

        // isKycDone below is true only when the loaded profile has a non-null profileKyc, so it
        // stays false until the profile arrives.
        val profileState = dashboardVm?.getProfileFlow()?.collectAsStateWithLifecycle()

        // Keyed on Unit, this runs loadSettings when the composable enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            settingsVm?.loadSettings()
        }

        val activity = currentActivity()

        // Set only after the language item is tapped. On disposal, the view model message is
        // cleared only in that case and is otherwise left as it is.
        val dialogShown: MutableState<Boolean> = remember { mutableStateOf(false) }
        DisposableEffect(Unit) {
            onDispose {
                if (getDialogShown(dialogShown)) {
                    settingsVm?.clearMessage()
                }
            }
        }

        // isLoading is passed as true only when the flow's value is exactly true, so a missing
        // view model counts as not loading. Item types that match none of the branches below do
        // nothing.
        SettingsScreen(
            isKycDone = profileState?.value?.data?.attributes?.profileKyc != null,
            progress = settingsState?.value?.profileProgress,
            sections = settingsState?.value?.sections ?: emptyList(),
            deleteButton = settingsState?.value?.deleteButton,
            progressPercent = settingsState?.value?.winPoint,
            isLoading = featureFlagState?.value == true,
            onItemClick = { item ->
                when (item.type) {
                    "language" -> {
                        (activity as? AtomDashboardHostActivity)?.showLanguageDialog()
                        setDialogShown(dialogShown, true)
                    }

                    "logOut" -> {
                        (activity as? AtomDashboardHostActivity)?.logout()
                    }

                    "voicePlan" -> {
                        // The stored user type is compared with the string form of POSTPAID.
                        // Postpaid users get the postpaid plan with an id, and everyone else gets
                        // the prepaid plan route.
                        if (AccountSessionManager.getDataManager().getUserType() == UserType.POSTPAID.toString()) {
                            // If options or planId is null, nothing is opened. For example, planId
                            // 12 yields the query parameter id=12, followed by the default params.
                            item.options?.planId?.toInt()?.let {
                                navigator?.handleUri(
                                    DeepLinkRoute.PostpaidPlan.toUri().buildUpon().appendQueryParameter("id", it.toString()).appendDefaultParams().build()
                                )
                            }
                        } else {
                            navigator?.handleUri(
                                DeepLinkRoute.PrepaidPlan.toUri().buildUpon().appendDefaultParams().build()
                            )
                        }
                    }

                    "superNumber" -> {
                        navigator?.handleUri(
                            Uri.Builder()
                                .scheme("https")
                                .authority("store.example")
                                .apply {
                                    appendPath("cyn")
                                    appendDefaultParams()
                                }.build()
                        )
                    }

                    "shareApp" -> {
                        navigator?.handleUri(
                            Uri.Builder()
                                .scheme("https")
                                .authority("store.example")
                                .apply {
                                    appendPath("referral")
                                    // Unlike the superNumber link, this one carries only
                                    // pop2home=false and no default params.
                                    appendQueryParameter("pop2home", false.toString())
                                }.build()
                        )
                    }

                    "appUpdate" -> {
                        // Only the value 1 opens the store. Any other value, including null
                        // options, shows the item's popup, and a null popupMessage leaves no
                        // dialog shown.
                        if (item.options?.isUpdateAvailable == 1) {
                            context.openAppStore()
                        } else {
                            setPopupMessage(popupMessage, item.options?.popupMessage)
                        }
                    }

                    "atomAssociate" -> {
                        FacebookFirebaseTracker.logEvent("YY_HomeEntry")
                        // A null link opens nothing, but the event above is logged either way.
                        item.link?.let { navigator?.openLink(it, false) }
                    }

                    "simOwnership" -> {
                        FacebookFirebaseTracker.logEvent("Registered_click")
                        navigator?.handleUri(DeepLinkRoute.SimOwnership.toUri().buildUpon().appendDefaultParams().build())
                    }

                    "networkComplain", "link" -> {
                        // Both types open the item's own link, and a null link does nothing.
                        item.link?.let { navigator?.openLink(it, false) }
                    }

                    "serviceSetting" -> {
                        // This route is opened without the default params that the other deep
                        // links append.
                        navigator?.handleUri(DeepLinkRoute.ServiceSetting.toUri())
                    }
                }
            },
            fragmentManager = childFragmentManager,
            fragmentTag = tag.toString(),
        )

        // ✅ Global dialog at bottom
        getPopupMessage(popupMessage)?.let { msg ->
            CommonMessageDialog(
                title = msg.title.orEmpty(),
                message = msg.message.orEmpty(),
                onOkClick = { setPopupMessage(popupMessage, null) },
                onDismissRequest = { setPopupMessage(popupMessage, null) },
            )
        }
    }
}
