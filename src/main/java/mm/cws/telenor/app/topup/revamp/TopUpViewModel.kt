/*
 * View model for a top-up screen. It turns the dashboard repository's user state into balance
 * flags and a last-month bill, and keeps the T Pay payment-method list and the chosen method in
 * state flows. It also submits vouchers and checks voucher code length against limits loaded from
 * the top-up repository. Voucher submission and limit loading are each wrapped in
 * consumeActionSuspend with their own UserActionConsumer. It also reads a phone number from a
 * picked contact.
 */
package mm.cws.telenor.app.topup.revamp

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mm.cws.telenor.app.api.model.responsemodel.topup.TPayInfoResponse
import mm.cws.telenor.app.mvp.model.UserType
import unnamed.AppLogger
import unnamed.DashboardRepository
import unnamed.HomeSessionManager
import unnamed.TPayGateway
import unnamed.TPayService
import unnamed.TPayServiceList
import unnamed.TopUpAnalyticsTracker
import unnamed.TopUpRepository
import unnamed.UserActionConsumer
import unnamed.consumeActionSuspend

class TopUpViewModel(
    val dataManager: HomeSessionManager,
    private val eventLogger: TopUpAnalyticsTracker,
    private val topUpRepository: TopUpRepository,
    private val homeBalanceRepository: DashboardRepository
): ViewModel() {

    /**
     * Holds null when no payment methods should be shown; loadServiceList writes it and
     * serviceList re-exposes it.
     */
    private val serviceListState = MutableStateFlow<TPayServiceList?>(null)
    /** This service list contain payment methods */
    val serviceList = serviceListState.stateIn(viewModelScope, SharingStarted.Lazily, null)

    private val payMethodMutableState = MutableStateFlow<TPayService?>(null)
    val payMethod = payMethodMutableState.asStateFlow()

    /**
     * Starts as a default VoucherDigitLimit; voucherDigitLimitFetcher replaces it only when the
     * response carries a non-null limit, so a missing limit keeps the previous one.
     */
    private var voucherLimit = TPayInfoResponse.VoucherDigitLimit()

    /**
     * Read once at construction. Null settings, a null list or an empty list all fall back to the
     * four fixed amounts.
     */
    val denominations = (dataManager.getSettingsAttributes()?.tpayDenominators
        ?.takeIf { it.isNotEmpty() }?.toList()
        ?: listOf(1000, 3000, 5000, 10000))

    /**
     * Any null along the chain gives false. WhileSubscribed(3000) keeps the upstream collected for
     * three seconds after the last subscriber leaves.
     */
    val isKyoThone = homeBalanceRepository.userState
        .map { it?.data?.attribute?.mainBalance?.isKyoThone == true }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000), false)

    val isBalanceLow = homeBalanceRepository.userState
        .map { it?.data?.attribute?.mainBalance?.isBalanceLow == true }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000), false)

    // Last month's bill is only shown to non-prepaid users
    val lastMonthBill = homeBalanceRepository.userState
        .map { balance ->
            if (!isPrepaid() && balance != null) balance.data?.attribute?.lastMonthBill else null
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000), null)

    /**
     * paymentLock guards loadVoucherDigitLimit and voucherLock guards submitVoucher, so the two
     * actions do not share a consumer.
     */
    val paymentLock = UserActionConsumer()
    val voucherLock = UserActionConsumer()

    fun logEvent(eventName: String) = eventLogger.logEvent(eventName)
    fun logClick() = eventLogger.logTopUpView()
    fun logPaymentStep(success: Boolean, amount: Int) {
        eventLogger.logTopUpSuccess(useVoucher = success, amount = amount)
    }
    fun logTopUpResult(success: Boolean, amount: Int) {
        eventLogger.logTopUpResult(success, amount)
    }


    /**
     * The emit runs in a coroutine, so payMethod changes after this call returns, not during it.
     */
    fun selectService(service: TPayService) {
        viewModelScope.launch {
            payMethodMutableState.emit(service)
        }
    }

    fun submitVoucher(msisdn: String, code: String, type: String, starStatus: String) =
        viewModelScope.launch {
            // A null result means no top-up outcome, and then the balance refresh below is
            // skipped.
            val topUpResult = consumeActionSuspend(voucherLock) {
                topUpRepository.topUp(msisdn, code, type, starStatus)
            }
            // Refresh the balance after a successful top-up
            if (topUpResult != null) {
                // A failing refresh is only printed, so it never cancels the launched job or
                // changes the top-up outcome.
                try {
                    homeBalanceRepository.fetchNotifications(true)
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        }

    /**
     * Returns the launched Job. The collect below keeps running and updates the list on each
     * emission from the gateway's services until viewModelScope is cancelled.
     */
    fun loadServiceList(tPayGateway: TPayGateway) = viewModelScope.launch {
        try {
            // 1 = show T Pay methods
            val showTPayMethods = (dataManager.getSettingsAttributes()?.tpayPostpaidFeature == 1)

            // The list is cleared when the feature flag is not 1 or the "OtherPaymentMethods" key
            // is present, and the gateway is never called.
            if (!showTPayMethods || dataManager.hasKey("OtherPaymentMethods")) {
                serviceListState.emit(null)
                return@launch
            }

            // Called before collecting so that the services source gets filled.
            tPayGateway.fetchServices()
            tPayGateway.services.asFlow().collect { list ->
                AppLogger.logTaggedObject("ServiceList: %s", list)
                // An empty list is stored as null, so observers see one "nothing to show" state.
                if (list.isEmpty()) serviceListState.emit(null)
                else serviceListState.emit(TPayServiceList(list))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the contact's id and phone flag, then takes only the first phone row for that contact.
     * Returns "" if the contact has no rows, has no phone, or any step throws.
     */
    fun getPhoneFromContact(uri: Uri, context: Context): String {
        var resultNumber = ""
        context.contentResolver.query(uri, null, null, null, null)?.use {
            try {
                if (it.count > 0 && it.moveToFirst()) {
                    val columnId = it.getColumnIndex(ContactsContract.Contacts._ID)
                    val contactId = it.getString(columnId)
                    val hasPhoneIndex = it.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)
                    val hasPhoneNumber = it.getString(hasPhoneIndex)
                    // A non-numeric flag makes toInt throw; the outer catch handles it and the
                    // result stays "".
                    if (hasPhoneNumber.toInt() == 1) {
                        val cursor = context.contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                            , null
                            , ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId
                            , null, null
                        )
                        try {
                            if (cursor != null && cursor.moveToNext()) {
                                val colIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                                val number = cursor.getString(colIndex)
                                // Keep the raw number if cleaning it fails
                                resultNumber = number
                                // \D+ removes every non-digit, so "+95 9-123 456" becomes
                                // "959123456"; the space replace then has nothing left to remove.
                                resultNumber = number.replace("\\D+".toRegex(), "").replace(" ".toRegex(), "")
                                AppLogger.logTaggedText("PICK_CONTACT", resultNumber)
                                cursor.close()
                            }
                        } finally {
                            cursor?.close()
                        }
                    }
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
        return resultNumber
    }

    fun loadVoucherDigitLimit() = viewModelScope.launch {
        consumeActionSuspend(paymentLock) {
            voucherDigitLimitFetcher()
        }
    }

    /**
     * Both bounds are inclusive: with min 10 and max 12, codes of length 10 to 12 pass. Before the
     * limits are loaded, the default limit applies.
     */
    fun isVoucherLengthValid(voucherCode: String): Boolean {
        return voucherLimit.min <= voucherCode.length && voucherCode.length <= voucherLimit.max
    }

    /**
     * Returns the response even when it has no digit limit, so callers still get the info.
     */
    private suspend fun voucherDigitLimitFetcher(): TPayInfoResponse? {
        val info = topUpRepository.getTPayInfo()
        info?.let {
            if(it.voucherDigitLimit != null)
                voucherLimit = it.voucherDigitLimit!!
        }

        return info
    }

    fun getMsisdn(): String {
        return dataManager.getPrefKey()
    }

    /**
     * Compares the stored user type string with the enum constant's toString.
     */
    fun isPrepaid(): Boolean {
        return dataManager.getUserType() == UserType.PREPAID.toString()
    }
}
