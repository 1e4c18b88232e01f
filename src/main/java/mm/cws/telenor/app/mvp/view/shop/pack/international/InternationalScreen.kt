/*
 * Renders the international pack shop page and turns user taps into navigation and view-model
 * intents. InternationalScreen collects the view model's UI state while the lifecycle is active
 * and wraps the page in LoadingContent. It passes one handleEvent callback down to
 * InternationalScreenContent. handleEvent first runs side effects for some events: deep-link
 * navigation, storing the chosen pack in an activity-scoped view model, or opening an in-app
 * browser. It then forwards every event to model.handleIntent. InternationalScreenContent draws a
 * category chip row above a two-column grid, and the grid shows either country search results or
 * packs, offers and a banner.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.international

import android.app.Activity
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import mm.cws.telenor.app.composeCommon.LoadingContent
import mm.cws.telenor.app.composeCommon.SubCategoryChip
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldTextStyle
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_pale_sample_pink
import mm.cws.telenor.app.composeCommon.currentActivity
import mm.cws.telenor.app.composeCommon.deepLinkNavigator
import mm.cws.telenor.app.data.model.asAtomMessage
import mm.cws.telenor.app.mvp.view.shop.pack.landing.PackLandingViewModel
import mm.cws.telenor.app.point_system.StarStatusSharedViewModel
import unnamed.InternationalUiState
import unnamed.isOne

/**
 * Holds the state: the grid and focus objects created here go both to the content and to the
 * resume observer, so the observer scrolls and clears focus on the same instances the user sees.
 */
@Composable
internal fun InternationalScreen(
    modifier: Modifier = Modifier,
    model: InternationalViewModel = hiltViewModel()
) {

    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED, so state holds the last value
    // delivered while the screen was visible.
    val state by model.uiStateFlow.collectAsStateWithLifecycle()


    val activity = currentActivity()
    // Scoped to the hosting activity, so a pack stored here can be read by other screens in that
    // activity; it is null when the activity is not a ComponentActivity, and then pack selection
    // is skipped while navigation still happens.
    val packVM: PackLandingViewModel? =
        (activity as? ComponentActivity)?.let { viewModel<PackLandingViewModel>(it) }
    val keyboard = LocalSoftwareKeyboardController.current
    val owner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    // remember keeps one FocusRequester across recompositions; a fresh one each time would no
    // longer be attached to the search field.
    val focusRequester = remember { FocusRequester() }
    val gridState = rememberLazyGridState()

    // On resume with an empty state: scroll back to the top, drop focus and reinitialise
    DisposableEffect(owner) {
        // Reading state here goes through the State delegate, so the check uses the value at
        // resume time, not the value from the composition that registered the observer.
        val observer = LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_RESUME && state.isEmpty()) {
                // resumeEffectCoroutine only launches a coroutine, so Init reaches the model
                // before the scroll and focus reset actually run.
                resumeEffectCoroutine(scope, gridState, focusRequester, keyboard)
                model.handleIntent(InternationalEvent.Init)
            }
        }
        owner.lifecycle.addObserver(observer)
        // The effect restarts when owner changes, and this removal keeps an old observer from
        // sending Init for a screen that is no longer shown.
        onDispose { owner.lifecycle.removeObserver(observer) }
    }

    val isBusy = state.isLoading
    val messageState = state.error.asAtomMessage()

    // The error is turned into the message LoadingContent displays; dismissing it sends
    // OnBackPressed to the model.
    LoadingContent(
        isLoading = isBusy,
        message = messageState,
        onDismiss = { model.handleIntent(InternationalEvent.OnBackPressed) },
    ) {
        // When no navigator is available, each navigation and browser step below is skipped, but
        // the event still reaches the model.
        val navigator = deepLinkNavigator()

        // Rebuilt on every recomposition, so it always reads the current state; events without a
        // branch here only reach the model at the end.
        fun handleEvent(event: InternationalEvent) {
            when (event) {
                is InternationalEvent.OnClickCountry -> {
                    navigator?.run {
                        handleUri(
                            Uri.Builder().scheme("https")
                                .authority("store.atom.com.mm")
                                .appendPath("shop")
                                .appendPath("international")
                                .appendPath("details")
                                .appendQueryParameter("tab", state.selectedCategory ?: "")
                                .appendQueryParameter("countryId", event.country.id.toString())
                                .appendQueryParameter("pop2home", "false")
                                .build()
                        )
                    }
                }

                is InternationalEvent.OnClickBuy -> {
                    // The pack is copied with the page's current quantities before it is stored,
                    // so the next screen sees the quantity chosen here; a null pack stays null.
                    // Buy opens the details route, while a pack tap below opens confirm-purchase.
                    packVM?.selectPack(event.pack?.copy(quantity = state.quantities), event.pointWithExtra)
                    navigator?.run {
                        handleUri(
                            Uri.Builder().scheme("https")
                                .authority("store.atom.com.mm")
                                .appendPath("shop")
                                .appendPath("details")
                                .appendQueryParameter("pop2home", "false")
                                .build()
                        )
                    }

                }

                is InternationalEvent.OnClickPack -> {
                    // Same selection step as Buy, so the confirm-purchase screen can read the pack
                    // and its points from the shared view model.
                    packVM?.selectPack(event.pack?.copy(quantity = state.quantities), event.pointWithExtra)

                    navigator?.run {
                        handleUri(
                            Uri.Builder().scheme("https")
                                .authority("store.atom.com.mm")
                                .appendPath("shop")
                                .appendPath("confirm-purchase")
                                .appendQueryParameter("pop2home", "false")
                                .build()
                        )

                    }
                }

                is InternationalEvent.OnClickBanner -> {
                    navigator?.run {
                        // The third argument is 0 only when linkInApp is true; a false or missing
                        // flag gives 1. A missing link passes an empty string.
                        openInAppBrowser(event.eplImageItemViewData?.link ?: "", null, if (!(event.eplImageItemViewData?.linkInApp ?: false)) 1 else 0)
                    }
                }

                is InternationalEvent.OnRetryClicked -> {
                    navigator?.run {
                        openInAppBrowser(
                            state.noPackFoundLink?.link ?: "", null,
                            if (!state.noPackFoundLink?.linkInApp.isOne()) 1 else 0
                        )
                    }
                }

                else -> {}
            }
            model.handleIntent(event)
        }

        InternationalScreenContent(
            modifier = modifier,
            state = state,
            gridState = gridState,
            focusRequester = focusRequester,
            onEvent = { handleEvent(it) },
        )
    }


}

/**
 * Draws everything from state and reports interactions only through onEvent; the defaults allow a
 * call with just a state.
 */
@Composable
fun InternationalScreenContent(
    modifier: Modifier = Modifier,
    state: InternationalUiState,
    gridState: LazyGridState = rememberLazyGridState(),
    focusRequester: FocusRequester = remember { FocusRequester() },
    onEvent: (InternationalEvent) -> Unit = EmptyActionHandler,
) {

    val activity: Activity? = currentActivity()
    // Star points come from this activity-scoped view model; when it is null, no point flows are
    // made and every card gets a null point.
    val sharedViewModel: StarStatusSharedViewModel? =
        (activity as? ComponentActivity)?.let { viewModel<StarStatusSharedViewModel>(it) }

    Column {

        // Vertical gap between grid rows: 4dp for the dense country result list while searching,
        // 16dp between pack cards otherwise.
        val sp = if (state.isSearching) 4.dp else 16.dp

        LazyRow(
            contentPadding = PaddingValues(16.dp, 18.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A chip is highlighted when its id equals selectedCategory; a tap sends
            // OnClickSubCategory with that id and leaves the category change to the model.
            items(state.categories.size) { index ->
                val item = state.categories[index]
                SubCategoryChip(
                    Modifier,
                    item.name,
                    item.imageUrl,
                    isSelected = item.id == state.selectedCategory,
                    onClick = { onEvent(InternationalEvent.OnClickSubCategory(item.id)) }
                )
            }
        }

        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = modifier.fillMaxWidth(),
            state = gridState,
            contentPadding = PaddingValues(bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(sp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // This full-width link and search section is always grid item 0, the item the resume
            // effect scrolls back to.
            item(span = { GridItemSpan(maxLineSpan) }) {
                LinkSection(
                    links = state.links,
                    queryText = state.searchText ?: TextFieldValue(""),
                    onQueryText = { onEvent(InternationalEvent.SearchTextChanged(it)) },
                    focusRequester = focusRequester,
                    onActiveChange = { onEvent(InternationalEvent.OnSearchBoxFocused(it)) },
                    onClickCountry = { country -> onEvent(InternationalEvent.OnClickCountry(country)) },
                )
            }

            if (state.isSearching) {
                // Country items
                val list = state.countries
                // Keys keep each row's identity as the search results change. Compose lazy layouts
                // reject duplicate keys, so country keys must be unique.
                items(list, key = { it.key }, span = { GridItemSpan(maxLineSpan) }) { country ->
                    CountryItem(
                        item = country,
                        onClick = {
                            onEvent(
                                InternationalEvent.OnClickCountry(country),
                            )
                        }
                    )
                }

                // An empty result shows NoPackFound with the link text, or an empty string when
                // there is no link; its action sends OnRetryClicked, which opens that link.
                if (state.countries.isEmpty()) {
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        NoPackFound(state.noPackFoundLink?.linkText ?: "") {
                            onEvent(InternationalEvent.OnRetryClicked)
                        }
                    }
                }
            } else {
                // The placeholder and the pack list have separate conditions, so both can show at
                // once.
                if (state.isLoadingPacks) {
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        PackLoadingPlaceholder()
                    }
                }

                if (state.packs.isNotEmpty()) {
                    item(span = { GridItemSpan(maxLineSpan) }) {

                        PackHeader()
                    }
                    // The full-width header before this list makes index 0 start in the left
                    // column. With three packs, indexes 0 and 2 get 16dp start padding on the left
                    // and index 1 gets 16dp end padding on the right; the grid's 16dp spacing
                    // fills the middle.
                    itemsIndexed(state.packs) { index, pack ->
                        val itemModifier = if (index % 2 == 0) {
                            Modifier.padding(start = 16.dp)
                        } else {
                            Modifier.padding(end = 16.dp)
                        }
                        // The points lookup is keyed by offer id, price (0.0 when missing) and
                        // selected category. point stays null until the flow emits. The click
                        // lambdas read point?.value when tapped, so they send whatever value is
                        // current then.
                        val pointFlow = sharedViewModel?.pointWithExtraFlow(
                            pack.offerId.toString(),
                            pack.offerPrice ?: 0.0,
                            state.selectedCategory
                        )
                        val point = pointFlow?.collectAsState(initial = null)
                        // Pack cards use the pale pink background and are never drawn selected;
                        // offer cards below keep PackCard's defaults for both.
                        PackCard(
                            modifier = itemModifier,
                            pack = pack,
                            point = point?.value,
                            backgroundColor = color_pale_sample_pink,
                            onClickPack = { onEvent(InternationalEvent.OnClickPack(pack, point?.value)) },
                            onClickBuy = { onEvent(InternationalEvent.OnClickBuy(pack, point?.value)) },
                            isSelected = false,
                            quantities = state.quantities,
                        )
                    }
                }

                if (state.offers.isNotEmpty()) {

                    item(span = { GridItemSpan(maxLineSpan) }) {

                        OfferHeader()
                    }
                    // The offer header also spans a full line, so offers start in the left column
                    // even after an odd number of packs, and the same even/odd padding rule holds.
                    itemsIndexed(state.offers) { index, pack ->
                        val itemModifier = if (index % 2 == 0) {
                            Modifier.padding(start = 16.dp)
                        } else {
                            Modifier.padding(end = 16.dp)
                        }
                        val pointFlow = sharedViewModel?.pointWithExtraFlow(
                            pack.offerId.toString(),
                            pack.offerPrice ?: 0.0,
                            state.selectedCategory
                        )
                        val point = pointFlow?.collectAsState(initial = null)
                        PackCard(
                            modifier = itemModifier,
                            pack = pack,
                            point = point?.value,
                            onClickPack = { onEvent(InternationalEvent.OnClickPack(pack, point?.value)) },
                            onClickBuy = { onEvent(InternationalEvent.OnClickBuy(pack, point?.value)) },
                            quantities = state.quantities,
                        )
                    }
                }

                // The banner comes last and spans both columns; a tap passes its item data on, and
                // handleEvent opens that data's link.
                if (state.banner != null) {
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        BannerItem(
                            banner = state.banner,
                            contentPadding = PaddingValues(horizontal = 16.dp),
                            elevation = 0.dp,
                            shape = RoundedCornerShape(5),
                            onClick = { onEvent(InternationalEvent.OnClickBanner(it)) },
                        )
                    }
                }
            }
        }
    }

}

/**
 * A section title in deep blue at 16sp extra-bold, inset 16dp on each side to line up with the
 * card padding.
 */
@Composable
private fun TitleComponent(modifier: Modifier = Modifier, text: String) {

    Text(
        text, modifier = modifier.padding(horizontal = 16.dp),
        color = color_deep_blue, fontSize = 16.sp,
        style = atomVisCfExtraBoldTextStyle
    )
}
