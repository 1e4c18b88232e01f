package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.CommonMessageDialog

/** The home's star-status popup; closing it either way calls onShown. */
@Composable
fun StarStatusPopup(onShown: () -> Unit) {
    CommonMessageDialog(
        title = stringResource(R.string.star_status_popup_title),
        onOkClick = onShown,
        onDismissRequest = onShown,
    )
}
