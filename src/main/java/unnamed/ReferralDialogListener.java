/*
 * Callbacks from a referral dialog, covering a result string pair, a count change, a selected
 * index and dismissal.
 */
package unnamed;

public interface ReferralDialogListener {
    void onResult(String referralNumber, String value);

    void onCountChanged(Integer num);

    void onIndexSelected(int index);

    void onDismissed();
}
