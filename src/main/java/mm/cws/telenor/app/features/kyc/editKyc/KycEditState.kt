/*
 * Outcomes of KYC editing: a finished submit, or navigation to one interest category's detail.
 */
package mm.cws.telenor.app.features.kyc.editKyc

sealed class KycEditState {
    data object SubmitSuccess : KycEditState()

    data class NavigateToInterestDetail(
        val categoryKey: Int,
        val categoryIndex: Int,
    ) : KycEditState()
}
