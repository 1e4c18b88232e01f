package unnamed

/**
 * The referral dialog's actions: choose a contact, scan a QR code (index 5), refer a number, and
 * store the referral count.
 */
class ReferralActions(
    private val dataManager: HomeSessionManager,
    private val chooseContact: () -> Unit,
    private val scanQrCode: () -> Unit,
    private val referNow: (String?, String) -> Unit
) : ReferralDialogListener {
    override fun onResult(referralNumber: String?, value: String) = referNow(referralNumber, value)

    override fun onCountChanged(num: Int?) = dataManager.setStoredVersionCode(num)

    override fun onIndexSelected(index: Int) = scanQrCode()

    override fun onDismissed() = chooseContact()
}
