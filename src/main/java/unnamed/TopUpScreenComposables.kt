/*
 * Holds reusable composable lambdas for the top-up screen: two text-field placeholders and a top
 * bar.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.AtomTopBar
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBold

internal object TopUpScreenComposables {
    /**
     * The phone placeholder sets size 16 sp, semibold weight and a custom font.
     */
    val phoneHintPlaceholder: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.phone_hint),
            color = colorResource(R.color.brightSlate),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = atomVisCfDemiBold,
        )
    }

    /**
     * Sets only text and color, so size, weight and font come from the surrounding defaults.
     */
    val voucherCodePlaceholder: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.voucher_code_hint),
            color = colorResource(R.color.brightSlate),
        )
    }

    /**
     * The title is a literal string rather than a string resource, so it is not localized.
     */
    val topUpTopBar: @Composable () -> Unit = {
        AtomTopBar(
            title = "Top Up",
            onBackClick = {},
        )
    }
}
