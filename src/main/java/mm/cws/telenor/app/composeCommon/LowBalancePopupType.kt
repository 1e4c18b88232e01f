/*
 * Kinds of low-balance popup, passed to the dialog by enum name.
 */
package mm.cws.telenor.app.composeCommon

enum class LowBalancePopupType {
    PackPurchase,
    BalanceTransfer,
    VoiceTransfer,
    DataTransfer,
    SubooTransfer,
    PointTransfer,
    MyTunes
}
