/*
 * Carries the text, icon and button labels for a dialog, plus optional callbacks for OK, cancel
 * and dismissal.
 */
package mm.cws.telenor.app.data.model

/**
 * By default the dialog is cancelable and titles stay in their given case.
 */
data class DialogData(
    val title: String? = null,
    val descriptionTop: String? = null,
    val descriptionBottom: String? = null,
    val icon: Int? = null,
    val okTitle: String? = null,
    val cancelTitle: String? = null,
    val isCancelable: Boolean = true,
    val titleCapsOn: Boolean = false,
    val okCallBack: (() -> Unit)? = null,
    val dismissCallback: ((dismissType: DismissType) -> Unit)? = null,
    val cancelCallBack: (() -> Unit)? = null
)
