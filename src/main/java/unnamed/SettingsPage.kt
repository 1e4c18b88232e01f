/*
 * Renders the settings screen entirely from state passed in by the caller. On a first load with no
 * sections it shows a shimmer placeholder. Otherwise it shows a scrolling column: the top bar, the
 * hosted fragment, an optional profile-progress card, one card per section that has items, and an
 * optional delete-account link. Item clicks go back to the caller through onItemClick, while the
 * progress card and the delete link navigate by themselves through the deep-link navigator. During
 * a reload with content already shown, a spinner is laid over the content instead of replacing it.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import mm.cws.telenor.app.R
import mm.cws.telenor.app.api.model.responsemodel.settings.DeleteButton
import mm.cws.telenor.app.api.model.responsemodel.settings.Item
import mm.cws.telenor.app.api.model.responsemodel.settings.ProfileProgress
import mm.cws.telenor.app.api.model.responsemodel.settings.Section
import mm.cws.telenor.app.composeCommon.AtomTopBar
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBoldTextStyle
import mm.cws.telenor.app.composeCommon.color_sweet_pink
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.composeCommon.color_window_background
import mm.cws.telenor.app.composeCommon.deepLinkNavigator
import mm.cws.telenor.app.utils.cleverTap.ClevertapViewModel
import mm.cws.telenor.app.utils.cleverTap.ServiceAnalytics

/**
 * The progress card needs both progress and progressPercent to be non-null, and progressPercent is
 * passed to the card as its index; fragmentManager and fragmentTag go unchanged to FragmentHost.
 */
@Composable
internal fun SettingsScreen(
    isKycDone: Boolean,
    progress: ProfileProgress?,
    sections: List<Section>,
    deleteButton: DeleteButton?,
    progressPercent: Int?,
    isLoading: Boolean,
    onItemClick: (Item) -> Unit,
    fragmentManager: FragmentManager,
    fragmentTag: String,
) {
    // hiltViewModel returns the instance scoped to the nearest ViewModelStoreOwner, so it lives
    // longer than a single composition.
    val clevertapViewModel: ClevertapViewModel = hiltViewModel()
    // Wrapped in remember so the analytics object is created once per composition instead of on
    // every recomposition.
    val svc = remember { clevertapViewModel.analytics(ServiceAnalytics::class) }
    // The navigator may be null, and every navigation call uses a safe call, so without it the
    // clicks do nothing.
    val nav = deepLinkNavigator()

    // With isLoading true and no sections, the shimmer shows; with isLoading true and three
    // sections, the content shows with the spinner over it; with isLoading false and no sections,
    // the content shows with no section cards.
    if (isLoading && sections.isEmpty()) {
        SettingsShimmerLoading()
    } else {
        // The Box lets the loading spinner be stacked on top of the scrolling column.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color_window_background)
        ) {
            // The scroll modifier is on the outer column, so the top bar and the hosted fragment
            // scroll away with the settings content.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // The back button is disabled, so its empty click handler is never reached.
                AtomTopBar(
                    title          = stringResource(R.string.setting),
                    onBackClick    = {},
                    enableBackButton = false,
                    elevation      = 0.dp
                )

                FragmentHost(
                    fragmentManager = fragmentManager,
                    fragmentTag    = fragmentTag
                )

                // Settings content below the top bar
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {
                    Spacer(Modifier.height(16.dp))

                    // Profile progress card
                    if (progress != null && progressPercent != null) {
                        ProfileProgressCard(
                            profileProgress = progress,
                            index           = progressPercent,
                            modifier        = Modifier.clickable {
                                if (isKycDone) {
                                    nav?.handleUriWithMapping(
                                        Uri.Builder()
                                            .scheme("https")
                                            .authority("shop.example")
                                            .appendPath("kyc")
                                            .appendQueryParameter("pop2home", "false")
                                            .build()
                                    )
                                } else {
                                    nav?.handleUriWithMapping(
                                        Uri.Builder()
                                            .scheme("https")
                                            .authority("shop.example")
                                            .appendPath("kyc-edit")
                                            .appendQueryParameter("pop2home", "false")
                                            .build()
                                    )
                                }
                            }
                        )
                        Spacer(Modifier.height(16.dp))
                    }

                    // Settings sections
                    sections.forEach { section ->
                        section.items?.let { items ->
                            SettingsCard(items = items, onItemClick = onItemClick)
                            // A section whose items is null is skipped together with its spacer,
                            // but an empty non-null list still renders a card and a spacer.
                            Spacer(Modifier.height(16.dp))
                        }
                    }

                    // Delete account button
                    if (deleteButton?.enabled == true) {
                        // Shown only when enabled is exactly true, so a null button or a null
                        // enabled hides it; a null title falls back to the string resource.
                        Text(
                            text     = deleteButton.title
                                ?: stringResource(R.string.str_delete_account),
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .fillMaxWidth()
                                .clickable {
                                    // The click is tracked before navigating, so it is recorded
                                    // even when link or the navigator is null.
                                    svc.trackServicesClick("Delete Account")
                                    deleteButton.link?.let { nav?.openLink(it) }
                                },
                            textAlign = TextAlign.Center,
                            style = atomVisCfDemiBoldTextStyle.copy(
                                color    = color_sweet_pink,
                                fontSize = 12.sp
                            )
                        )
                        Spacer(Modifier.height(32.dp))
                    }
                }
            }

            // Loading indicator over already loaded sections
            if (isLoading && sections.isNotEmpty()) {
                // Declared after the column so it draws on top, centred in the Box.
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color    = color_social_blue
                )
            }
        }
    }
}
