/*
 * Builds a dashboard's balance area: a pager of tappable balance capsules and, below it, the pack
 * details for the selected tab. rememberBalanceCardList turns pack and star data into an ordered
 * list of BalanceCardData. Each card's tap handler either opens a store URI or calls
 * updateSelection with a tab key. DetailsBalanceSection pages that list four cards at a time and,
 * when tabName is set, hands it to GetPackDetails. The tab keys ("data", "voice", "sms", "ett",
 * "sharevalue", "ratecutter", "POINTS") must match the when branches in GetPackDetails, or a
 * selected tab shows nothing.
 */
package unnamed

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.gson.Gson
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_simple_pink
import mm.cws.telenor.app.composeCommon.PagerIndicator
import mm.cws.telenor.app.composeCommon.currentActivity
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import mm.cws.telenor.app.homepage.dashboard.DashboardViewModel
import mm.cws.telenor.app.mvp.model.balance.HomeBalanceDataAttribute
import mm.cws.telenor.app.mvp.model.balance.PacksPieList
import mm.cws.telenor.app.mvp.model.home.StarInfo
import mm.cws.telenor.app.star.data.model.getStarIcon

@Composable
fun DetailsBalanceSection(
    tabName: String?,
    balanceCardList: List<BalanceCardData>,
    modifier: Modifier = Modifier,
) {
    val activity = currentActivity()
    // The view model is scoped to the activity's store, so this and GetPackDetails share one
    // DashboardViewModel instance. Outside a ComponentActivity it is null, and the user state
    // below stays null.
    val viewModel = if (activity is ComponentActivity) {
        viewModel<DashboardViewModel>(viewModelStoreOwner = activity)
    } else {
        null
    }
    // Null when there is no view model, which leaves attributeData null, so the list branches of
    // GetPackDetails receive null lists.
    val currentUserState = viewModel?.getUserState()?.collectAsStateWithLifecycle()

    // Ceiling of size / 4: 6 cards give (6 + 3) / 4 = 2 pages, 4 cards give 1, and an empty list
    // gives 0, so the pager draws nothing. Keyed only on the size, so a list with new content but
    // the same length reuses the old count.
    val pageCount = remember(balanceCardList.size) {
        (balanceCardList.size + 3) / 4
    }
    val pagerState = rememberPagerState(pageCount = { pageCount })
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            pageSize = PageSize.Fill,
            pageSpacing = 10.dp,
        ) { pageIndex ->
            // 4 items per page, evenly weighted
            Row(
                modifier = Modifier.padding(bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Page slice [start, end): with 6 cards, page 1 covers indices 4 and 5, because
                // end is capped at the list size.
                val start = pageIndex * 4
                val end = minOf(start + 4, balanceCardList.size)
                for (index in start until end) {
                    val item = balanceCardList[index]
                    // Every card box and every padding spacer has weight 1, so cards keep the same
                    // width on a short last page, with a 77 dp floor.
                    Box(
                        modifier = Modifier
                            .widthIn(min = 77.dp)
                            .weight(1f),
                    ) {
                        // The card is drawn as primary when its tab key equals the selected
                        // tabName. The 4 dp end padding for starred cards leaves room for the icon
                        // overlaid at the top end.
                        BalanceCard(
                            item.mainValue,
                            item.description,
                            isExpire = item.isExpire,
                            isSpecialRate = item.isSpecialRate,
                            isPrimary = tabName == item.tab,
                            onTap = item.onTap,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(end = if (item.star != null) 4.dp else 0.dp),
                        )
                        // Drawn after the card inside the Box, so the icon sits over the capsule's
                        // top-end corner. No icon is drawn when star is null.
                        item.star?.let {
                            Image(
                                painter = painterResource(it),
                                contentDescription = "Star Icon",
                                modifier = Modifier
                                    .size(24.dp)
                                    .align(Alignment.TopEnd),
                            )
                        }
                    }
                }

                // Fill remaining slots if less than 4
                val remainingSlots = 4 - (end - start)
                // In the 6-card example, page 1 gets 4 - 2 = 2 spacers, which keeps its two cards
                // at a quarter width each.
                repeat(remainingSlots) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
        // Details appear only once a tab is selected. attributeData can still be null while user
        // state is absent.
        if (tabName != null) {
            val balanceData = currentUserState?.value?.data
            val attributeData = balanceData?.attribute
            GetPackDetails(tabName, attributeData)
        }
        // The indicator is hidden when there is a single page or none.
        if (pagerState.pageCount > 1) {
            PagerIndicator(
                Modifier,
                pagerState,
                PaddingValues(bottom = 8.dp),
            )
        }
    }
}

/**
 * Shows the pack list for one tab key, and unknown keys render nothing. The list branches each
 * read a different part of packsPieData. POINTS instead reads starInfo from the dashboard flow,
 * and ratecutter reads the dialog state.
 */
@Composable
fun GetPackDetails(
    selectedTab: String,
    attributeData: HomeBalanceDataAttribute?,
) {
    val activity = currentActivity()
    val viewModel = if (activity is ComponentActivity) {
        viewModel<DashboardViewModel>(viewModelStoreOwner = activity)
    } else {
        null
    }
    val state = viewModel?.getDashboardFlow()?.collectAsStateWithLifecycle()
    val rateCutterState = viewModel?.getDialogState()?.state?.collectAsStateWithLifecycle()?.value

    when (selectedTab) {
        "POINTS" -> {
            // If starStatus is present, the title formats starStatusLabel, falling back to "---".
            // If starStatus or any step before it is null, the title is the
            // temporarily-unavailable string.
            val title = (state?.value?.starInfo?.starStatus?.let {
                stringResource(
                    R.string.you_are_s,
                    state.value?.starInfo?.starStatusLabel ?: "---",
                )
            } ?: stringResource(R.string.temporarily_unavailable))
            // Expiring points are truncated to an integer. Either value shows as "---" when
            // missing.
            val msg = stringResource(
                R.string.s_point_will_be_exipred_on_s,
                state?.value?.starInfo?.mostExpiry?.point?.toInt()
                    ?: "---",
                state?.value?.starInfo?.mostExpiry?.date ?: "---",
            )
            val unit = stringResource(R.string.points)
            val totalAmount = state?.value?.starInfo?.totalPoint
            // String values are written as escaped JSON strings; a null totalAmount becomes the
            // JSON literal null.
            val json = """
                {
                "title": ${Gson().toJson(title)},
                "unit": ${Gson().toJson(unit)},
                "remainingAmount": $totalAmount,
                "expireAtV2": ${Gson().toJson(msg)}
                }
            """.trimIndent()
            // Any parse failure is caught and logged, leaving data null, so the POINTS branch then
            // draws nothing.
            val data = try {
                Gson().fromJson(json, PacksPieList::class.java)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            if (data != null) {
                ArrayList<PacksPieList>().add(data)
                // A one-element list flagged isLoyalty carries the points entry.
                GetPackList(
                    type = "POINTS",
                    modal = arrayListOf(data),
                    isLoyalty = true,
                )
            }
        }

        "data" -> {
            // Each list branch passes the matching packsList, which is null when attributeData or
            // any step on the way is null.
            val list = attributeData?.packsPieData?.data?.packsList
            GetPackList(
                type = "data",
                modal = list,
            )
        }

        "voice" -> {
            val list = attributeData?.packsPieData?.voice?.packsList
            GetPackList(
                type = "voice",
                modal = list,
                modifier = Modifier
                    .fillMaxWidth(),
            )
        }

        "sms" -> {
            val list = attributeData?.packsPieData?.sms?.packsList
            GetPackList(
                type = "sms",
                modal = list,
            )
        }

        "ett" -> {
            val list = attributeData?.packsPieData?.ett?.packsList
            GetPackList(
                type = "ett",
                modal = list,
            )
        }

        "sharevalue" -> {
            val list = attributeData?.packsPieData?.shareValue?.packsList
            GetPackList(
                type = "sharevalue",
                modal = list,
            )
        }

        "ratecutter" -> {
            // The success value is kept only if it is an ArrayList, otherwise the list is null.
            // isEmpty is true while the dialog state is Loading.
            GetPackList(
                type = "ratecutter",
                modal = rateCutterState?.getSuccessValue() as? ArrayList<PacksPieList?>,
                isEmpty = rateCutterState is ConsumerState.Loading,
            )
        }

        else -> {
        }
    }
}

/**
 * Draws one fixed-height capsule with a main value and a subtitle, each on a single line, and
 * calls onTap on click. Background and both text colors follow one priority order: primary and
 * expired first, then expired, then primary, then the default. isSpecialRate only changes the
 * fonts, sizes and the subtitle's default color.
 */
@Composable
private fun BalanceCard(
    title: String,
    subtitle: String? = "",
    isPrimary: Boolean = true,
    isExpire: Boolean = false,
    isSpecialRate: Boolean = false,
    onTap: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Keyed on isSpecialRate and the current language, so it follows changes to either.
    val language = LocaleUtils.getLanguage(context)
    val isZh =
        remember(isSpecialRate, language) { isSpecialRate && language == "zh" }

    // Outer container (capsule) - fixed small height
    androidx.compose.material.Surface(
        modifier = modifier
            .height(52.dp)
            .padding(top = 8.dp)
            .clickable {
                onTap()
            },
        shape = RoundedCornerShape(22.dp),
        color = if (isPrimary && isExpire) {
            // The same value is reused as the main and subtitle color of expired, non-primary
            // cards, so those two cases mirror each other.
            Color(0xFFFF4D6D)
        } else if (isExpire) {
            color_simple_pink
        } else if (isPrimary) {
            Color(0xFF1229B3)
        } else {
            Color.White
        },
        elevation = 0.dp,
        content = {
            Column(
                modifier = Modifier
                    .padding(horizontal = 4.dp, vertical = 3.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // White on the two primary backgrounds. An expired, non-primary card uses the
                // primary-expired background value. Every other card uses one fixed accent.
                val mainColor = if (isPrimary && isExpire) {
                    Color.White
                } else if (isExpire) {
                    Color(0xFFFF4D6D)
                } else if (isPrimary) {
                    Color.White
                } else {
                    Color(0xFF00AAFF)
                }
                Text(
                    text = title,
                    maxLines = 1,
                    style = TextStyle(
                        fontFamily = if (isSpecialRate) {
                            FontFamily(Font(R.font.atom))
                        } else {
                            FontFamily(Font(R.font.atom_bold))
                        },
                        color = mainColor,
                        fontSize = if (isZh) 12.sp else if (isSpecialRate) 14.sp else 16.sp,
                        fontWeight = if (isSpecialRate) FontWeight.Bold else FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                    ),
                )
                // The 2 dp gap is dropped in the zh special-rate case, where both texts are also
                // 12 sp.
                if (!isZh) {
                    Spacer(
                        modifier = Modifier
                            .height(2.dp),
                    )
                }
                // Matches mainColor, except that non-primary, non-expired cards use
                // color_deep_blue unless they are special-rate.
                val subtitleColor = if (isPrimary && isExpire) {
                    Color.White
                } else if (isExpire) {
                    Color(0xFFFF4D6D)
                } else if (isPrimary) {
                    Color.White
                } else if (isSpecialRate) {
                    Color(0xFF00AAFF)
                } else {
                    color_deep_blue
                }
                Text(
                    text = subtitle ?: "",
                    maxLines = 1,
                    style = TextStyle(
                        fontFamily = FontFamily(Font(R.font.atom)),
                        color = subtitleColor,
                        fontSize = if (isZh) 12.sp else 14.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                    ),
                )
            }
        },
    )
}

/**
 * Builds the cards in display order: data, voice, sharevalue, ratecutter, POINTS, sms, ett, each
 * added only when its condition holds. A prepaid user with pack data gets data, voice, ratecutter,
 * POINTS, sms and ett, which is 6 cards on two pages. A non-prepaid user with shareValue gets
 * data, voice, sharevalue, ratecutter and sms, which is 5 cards.
 */
@Composable
fun rememberBalanceCardList(
    navigator: DeeplinkNavigator?,
    attributeData: HomeBalanceDataAttribute?,
    starData: StarInfo?,
    updateSelection: (String) -> Unit,
): List<BalanceCardData> {
    val predata = attributeData?.packsPieData
    val payType = attributeData?.payType
    // Resolved outside remember because stringResource is composable. They are not remember keys,
    // so a resource change alone does not rebuild the list.
    val specialRate = stringResource(R.string.balance_capsule_special)
    val rate = stringResource(R.string.balance_capsule_rate)
    // Keyed only on predata, payType and starData. The handlers therefore keep the navigator and
    // updateSelection captured when the list was built until one of those keys changes.
    return remember(predata, payType, starData) {
        buildList {
            // A missing remaining value becomes -1. Only an explicit zero together with an empty
            // packs list opens the store; otherwise the data tab is selected.
            val dataUnitMB: (() -> Unit) = {
                FacebookFirebaseTracker.logEvent("balance_data_click")
                val remaining = predata?.data?.remaining?.toInt() ?: -1
                val packsList = predata?.data?.packsList ?: emptyList()

                // Nothing left and no packs: open the store instead of the details
                if (remaining == 0 && packsList.isEmpty()) {
                    navigator?.openUri(
                        Uri.Builder().scheme("https").authority("shop.example")
                            .appendPath("data")
                            .build(),
                    )
                } else {
                    updateSelection("data")
                }
            }

            // Same zero-and-empty rule as the data handler, using predata.voice and the voice
            // store path.
            val voiceOnClickHandler: (() -> Unit) =
                {
                    FacebookFirebaseTracker.logEvent("balance_voice_click")
                    val remaining = predata?.voice?.remaining?.toInt() ?: -1
                    val packsList = predata?.voice?.packsList ?: emptyList()

                    if (remaining == 0 && packsList.isEmpty()) {
                        navigator?.openUri(
                            Uri.Builder().scheme("https").authority("shop.example")
                                .appendPath(
                                    "voice",
                                )
                                .build(),
                        )
                    } else {
                        updateSelection("voice")
                    }
                }

            // Share value and rate cutter always select their tab, with no store fallback.
            val handlerShareValue = {
                updateSelection("sharevalue")
            }
            val handlerReteCutter = {
                FacebookFirebaseTracker.logEvent("balance_specialrate_click")
                updateSelection("ratecutter")
            }
            val pointOnClickHandler: (() -> Unit) = {
                FacebookFirebaseTracker.logEvent("Point_Home")
                updateSelection("POINTS")
            }
            // Same zero-and-empty rule, applied to predata.sms.
            val smsUnitMB: (() -> Unit) = {
                FacebookFirebaseTracker.logEvent("balance_SMS_click")
                val remaining = predata?.sms?.remaining?.toInt() ?: -1
                val packsList = predata?.sms?.packsList ?: emptyList()

                if (remaining == 0 && packsList.isEmpty()) {
                    navigator?.openUri(
                        Uri.Builder().scheme("https").authority("shop.example")
                            .appendPath("sms")
                            .build(),
                    )
                } else {
                    updateSelection("sms")
                }
            }

            // Same zero-and-empty rule, applied to predata.ett. Here the store URI is parsed from
            // a fixed string rather than built.
            val kyatMoneyOnClickHandler: (() -> Unit) = {
                FacebookFirebaseTracker.logEvent("balance_Ks_click")
                val remaining = predata?.ett?.remaining?.toInt() ?: -1
                val packsList = predata?.ett?.packsList ?: emptyList()

                if (remaining == 0 && packsList.isEmpty()) {
                    navigator?.openUri(Uri.parse("https://shop.example/data"))
                } else {
                    updateSelection("ett")
                }
            }
            // data
            if (predata != null) {
                // isExpire is true only when isShalSubooExpired equals 1. The elvis binds before
                // ==, so null counts as 0 and gives false.
                add(
                    BalanceCardData(
                        predata.data?.convertRemainingStr ?: "",
                        description = predata.data?.remainingUnit,
                        isExpire = predata.data?.isShalSubooExpired ?: 0 == 1,
                        tab = "data",
                        onTap = dataUnitMB,
                    ),
                )
            }
            // voice
            if (predata != null) {
                add(
                    BalanceCardData(
                        predata.voice?.remainingStr ?: "",
                        description = predata.voice?.unit,
                        isExpire = predata.voice?.isShalSubooExpired ?: 0 == 1,
                        tab = "voice",
                        onTap = voiceOnClickHandler,
                    ),
                )
            }

            // optional: sharevalue
            val isPrepaid = payType == "prepaid" || (payType == null)
            // A null payType counts as prepaid. The share value card therefore needs an explicit
            // non-prepaid payType and a non-null shareValue.
            if (!isPrepaid && predata?.shareValue != null) {
                add(
                    BalanceCardData(
                        "Corporate",
                        "Credit",
                        isSpecialRate = true,
                        tab = "sharevalue",
                        onTap = handlerShareValue,
                    ),
                )
            }

            // The rate cutter card is added whenever pack data exists, whatever the pay type.
            predata?.let {
                add(
                    BalanceCardData(
                        specialRate,
                        rate,
                        isSpecialRate = true,
                        tab = "ratecutter",
                        onTap = handlerReteCutter,
                    ),
                )
            }
            // Points only for prepaid
            if ((predata != null || starData?.starStatus != null) && isPrepaid == true) {
                // Points also appear for a prepaid user who has star status but no pack data. A
                // missing totalPoint shows as "---". The star icon comes from starStatusRank and
                // is drawn only when non-null.
                val rawValue = starData?.totalPoint
                val remainingFormatted = rawValue?.let { AndroidUtils.formatNumber(it.toDouble()) } ?: "---"
                add(
                    BalanceCardData(
                        remainingFormatted,
                        "Points",
                        tab = "POINTS",
                        onTap = pointOnClickHandler,
                        star = starData?.starStatusRank.getStarIcon(),
                    ),
                )
            }
            // SMS
            if (predata != null) {
                // Unlike data and voice, this card comes after POINTS, so with six cards it opens
                // the second page.
                add(
                    BalanceCardData(
                        predata.sms?.remainingStr ?: "",
                        description = predata.sms?.unit,
                        isExpire = predata.sms?.isShalSubooExpired ?: 0 == 1,
                        tab = "sms",
                        onTap = smsUnitMB,
                    ),
                )
            }
            // kyat money only for prepaid
            if (isPrepaid == true && predata != null) {
                // The ett card sets no isExpire, so it never uses the expired colors.
                add(
                    BalanceCardData(
                        predata.ett?.remainingStr ?: "",
                        description = predata.ett?.unit,
                        tab = "ett",
                        onTap = kyatMoneyOnClickHandler,
                    ),
                )
            }
        }
    }
}
