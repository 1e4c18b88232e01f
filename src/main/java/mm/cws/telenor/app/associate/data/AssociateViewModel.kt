/*
 * Holds the associate programme's screen data and turns repository calls into LiveData and Flow
 * for the UI. Profile and balance are cached in two state flows, and warning, cards and
 * lifecycle-status LiveData are mapped from the profile flow, so they refresh whenever any profile
 * load stores a new value. Income is written both by the history flow and by balance loads. Most
 * other actions wrap one suspend repository call in a liveData builder that emits its result once.
 * Chip selection and top-up number live in the SavedStateHandle, so they outlast process
 * recreation.
 */
package mm.cws.telenor.app.associate.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mm.cws.telenor.app.associate.data.model.ApiResponse
import mm.cws.telenor.app.associate.data.model.ApiStatusResponse
import mm.cws.telenor.app.associate.data.model.AssociateApiResponse
import mm.cws.telenor.app.associate.data.model.Balance
import mm.cws.telenor.app.associate.data.model.ChangeMpinBody
import mm.cws.telenor.app.associate.data.model.LoadbalanceBody
import mm.cws.telenor.app.associate.data.model.Profile
import mm.cws.telenor.app.associate.data.model.RechargeBody
import mm.cws.telenor.app.associate.data.model.RegResponse
import mm.cws.telenor.app.associate.data.model.RegistrationBody
import mm.cws.telenor.app.associate.data.model.SendOtpBody
import mm.cws.telenor.app.associate.data.model.SetMpinBody
import mm.cws.telenor.app.associate.data.model.VerifyOtpBody
import mm.cws.telenor.app.associate.data.model.responseModel.AssociateHistoryV2Response
import mm.cws.telenor.app.associate.data.model.responseModel.IncomeResponseModel
import mm.cws.telenor.app.associate.data.model.ChangeMpinResponse
import mm.cws.telenor.app.associate.data.model.LoadBalance
import mm.cws.telenor.app.associate.data.model.RechargeHistory
import mm.cws.telenor.app.associate.data.model.Settings
import mm.cws.telenor.app.tpay.data.TPayInvoiceResponse
import mm.cws.telenor.app.data.model.ApiError
import androidx.lifecycle.map
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.composeCommon.CommonState
import mm.cws.telenor.app.composeCommon.toResultOnlyFlow
import unnamed.WarningType
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import java.io.File

/**
 * All network work goes through repository; savedState keeps small UI values across recreation.
 */
class AssociateViewModel(
    private val repository: AssociateRepository,
    private val savedState: SavedStateHandle
) : AppApiViewModel() {


    /**
     * Null here means "not loaded", and loadProfile and loadBalance treat it as a cache miss.
     */
    private val profileState = MutableStateFlow<Profile?>(null)
    private val balanceState = MutableStateFlow<Balance?>(null)

    /**
     * Written by getIncomeHistory and loadBalance alike, so whichever finishes last wins.
     */
    private val incomeData = MutableLiveData<IncomeResponseModel?>()
    val incomeLiveData: LiveData<IncomeResponseModel?> = incomeData

    /**
     * Each collection starts a new history request; only Success states touch incomeData, and
     * every state is passed on unchanged to the caller.
     */
    fun getIncomeHistory(): Flow<CommonState<AssociateHistoryV2Response>> =
        repository.getBalanceHistory().trackProgress<AssociateHistoryV2Response>()
            .onEach { state ->
                if (state is CommonState.Success<*>) {
                    // The nullable cast lets a success without data set the income to null rather
                    // than throw.
                    val income =
                        (state.data as AssociateHistoryV2Response?)?.myIncome
                    // Setting the value directly requires the main thread, so this flow must be
                    // collected there.
                    incomeData.value = income
                }
            }

    /**
     * Built once so every cached caller shares the same LiveData.
     */
    private val profileLiveData = profileState.asLiveData()


    /**
     * Example: the first call finds null and fetches; a later call with false returns
     * profileLiveData; forceRefresh true always starts a new request and returns a new LiveData.
     */
    fun loadProfile(forceRefresh: Boolean = false): LiveData<Profile?> =
        if (profileState.value != null && !forceRefresh) {
            profileLiveData
        } else {
            // Results are also stored in profileState, which updates the warning, cards and
            // lifecycle LiveData; a null result clears the cache so the next call fetches again.
            repository.getProfile()
                .trackProgress<Profile>()
                .toResultOnlyFlow()
                .onEach { profileState.emit(it) }
                .asLiveData()
        }

    private val balanceLiveData = balanceState.asLiveData()

    /** The wallet balance last loaded. */
    fun balanceState(): LiveData<Balance?> = balanceLiveData

    /**
     * Same caching rule as loadProfile, keyed on balanceState.
     */
    fun loadBalance(forceRefresh: Boolean = false): LiveData<Balance?> =
        if (balanceState.value != null && !forceRefresh) {
            // Already loaded
            balanceLiveData
        } else {
            repository.getBalance()
                .trackProgress<Balance>()
                .toResultOnlyFlow()
                .onEach {
                    // The balance response carries income too, overwriting any value from
                    // getIncomeHistory.
                    incomeData.value = it?.my_income
                    balanceState.value = it
                }
                .asLiveData()

        }

    /**
     * Order matters: a profile in the "mpin" state shows ChangeMPIN even when load balance is
     * missing; a null profile gives NoWarning because null == false is false.
     */
    private val profileWarningLiveData = profileState.map { profile ->
        val warningType = when {
            profile?.state == "mpin" -> WarningType.ChangeMPIN

            profile?.has_load_balance == false -> WarningType.LoadBalance

            else -> WarningType.NoWarning
        }
        // The warning message is passed along whatever the warning type.
        Pair(warningType, profile?.warning_message)
    }.asLiveData()

    fun getProfileWarning(): LiveData<Pair<WarningType, String?>> =
        profileWarningLiveData

    private val cardsLiveData = profileState.map { profile ->
        profile?.getCardsReDesign
    }.asLiveData()

    fun getCardsRedesign(): LiveData<List<GetCardsReDesignGetCardsReDesign?>?> =
        cardsLiveData


    /**
     * Null until a profile is loaded or when the profile has no status.
     */
    private val lifecycleStatusLiveData = profileState.map { profile ->
        profile?.lifecycle_status
    }.asLiveData()

    fun getLifecycleStatus(): LiveData<String?> =
        lifecycleStatusLiveData

    /**
     * Holds the last settings response; loadAssociate reads it to decide whether to refetch.
     */
    private val associateLiveData = MutableLiveData<AssociateApiResponse<Any>?>()

    fun submitLoadBalance(
        lang: String,
        token: String,
        body: LoadbalanceBody
    ): LiveData<ApiResponse<LoadBalance>?> =
        liveData { emit(repository.loadBalance(lang, token, body)) }

    fun sendOtp(lang: String, token: String, body: SendOtpBody): LiveData<AssociateApiResponse<Any>> =
        liveData { emit(repository.sendBalanceLoadOtp(lang, token, body)) }

    fun verifyOtp(
        lang: String,
        token: String,
        body: VerifyOtpBody
    ): LiveData<AssociateApiResponse<TPayInvoiceResponse?>> =
        liveData { emit(repository.verifyBalanceLoadOtp(lang, token, body)) }

    fun loadProfileSummary(): LiveData<AssociateApiResponse<Any>> =
        liveData { emit(repository.resetMpin()) }

    /**
     * Refetches when forced, when nothing is stored yet, or when the stored response was not
     * successful; otherwise the cached response is returned as is.
     */
    fun loadAssociate(force: Boolean = false): LiveData<AssociateApiResponse<Any>?> {
        val value = associateLiveData.value
        if (force || value == null || !value.success) {
            // The request runs in viewModelScope, so callers get the same LiveData at once and see
            // the value when it arrives.
            viewModelScope.launch {
                val associateApiResponse = repository.getSettings()
                associateLiveData.value = associateApiResponse
            }
        }
        return associateLiveData

    }

    fun resendOtp(lang: String, token: String, body: SendOtpBody): LiveData<AssociateApiResponse<Any>> =
        liveData { emit(repository.sendChangeMpinOtp(lang, token, body)) }

    fun register(lang: String, token: String, body: RegistrationBody): LiveData<RegResponse> =
        liveData { emit(repository.register(lang, token, body)) }

    // ---------- MPIN ----------
    fun setMpin(mpin: String): LiveData<ApiStatusResponse?> =
        liveData { emit(repository.setMpin(SetMpinBody(mpin))) }

    /**
     * The repository result is cast to ApiStatusResponse? before being emitted.
     */
    fun verifyMpin(lang: String, token: String, body: VerifyOtpBody): LiveData<ApiStatusResponse?> =
        liveData { emit(repository.verifyChangeMpinOtp(lang, token, body) as ApiStatusResponse?) }

    fun requestMpin(lang: String, token: String): LiveData<ApiResponse<RechargeHistory>?> =
        liveData { emit(repository.getRechargeHistory(lang, token)) }

    fun changeMpin(lang: String, token: String, body: ChangeMpinBody): LiveData<ApiResponse<ChangeMpinResponse>?> =
        liveData { emit(repository.changeMpin(lang, token, body)) }

    fun submitRecharge(lang: String, token: String, body: RechargeBody): LiveData<AssociateApiResponse<Any>> =
        liveData { emit(repository.recharge(lang, token, body)) }

    // ---------- OTP for recharge ----------
    fun sendOtpByChannel(
        lang: String,
        token: String,
        body: SendOtpBody
    ): LiveData<AssociateApiResponse<Any>> =
        liveData { emit(repository.sendRechargeOtp(lang, token, body)) }



    /**
     * Simple shared holder for chip selection index, kept in saved state.
     */
    fun setSelectedChipIndex(index: Int) {
        // Stored under a fixed key, so every screen sharing this ViewModel sees the same index.
        savedState["selected_chip_index"] = index
    }

    /**
     * Returns 0 when no index has been stored.
     */
    fun getSelectedChipIndex(): Int = savedState["selected_chip_index"] ?: 0

    // Stores the last top-up msisdn
    fun setTopUpMsisdn(value: String) {
        savedState["top_up_msisdn"] = value
    }

    /**
     * Returns an empty string when no number has been stored.
     */
    fun getTopUpMsisdn(): String = savedState["top_up_msisdn"] ?: ""

    /**
     * Emits the single string that downloadHistory returns for the given file and user.
     */
    fun uploadFile(
        file: File,
        lang: String,
        token: String,
        msisdn: String
    ): LiveData<String> = liveData {
        val successMsg =
            repository.downloadHistory(
                file,
                lang,
                token,
                msisdn
            )
        emit(successMsg)
    }

    /**
     * Same rules as profileWarningLiveData, applied to the given profile without reading or
     * changing profileState.
     */
    fun buildWarning(profile: Profile?): Pair<WarningType, String?> {
        val type = when {
            profile?.state == "mpin" -> WarningType.ChangeMPIN
            profile?.has_load_balance == false -> WarningType.LoadBalance
            else -> WarningType.NoWarning
        }
        return Pair(type, profile?.warning_message)
    }

    /** The profile, loaded once (the start and the join screen ask for it). */
    fun fetchProfile(): LiveData<Profile?> = loadProfile()

    /**
     * Always forces a network load, unlike fetchProfile.
     */
    fun getProfile(): LiveData<Profile?> = loadProfile(forceRefresh = true)

    /** The API errors the requests posted. */
    fun apiError(): LiveData<ApiError> = getErrors()

    /** The programme's settings (join text, locations, terms), from [loadAssociate]. */
    fun getSettings(): LiveData<Settings?> = loadAssociate().map { it?.attribute as Settings? }

    /**
     * Goes through loadAssociate, so it may refetch settings when the last response failed.
     */
    fun loadSettings(): LiveData<Settings?> = getSettings()

    fun observeLifecycleStatus(): LiveData<String?> = getLifecycleStatus()

    /**
     * Each observation of the returned LiveData gets the one result of resetMpin.
     */
    fun requestResetMpin(): LiveData<AssociateApiResponse<Any>> = liveData { emit(repository.resetMpin()) }

    /**
     * Pure check of the passed profile; it does not use the cached one.
     */
    fun checkProfileWarning(profile: Profile?): Pair<WarningType, String?> = buildWarning(profile)

    /**
     * Same LiveData as incomeLiveData, fed by both history and balance loads.
     */
    fun getIncome(): LiveData<IncomeResponseModel?> = incomeLiveData

}
