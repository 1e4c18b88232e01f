/*
 * Keeps a network-complaint flow's state between a remote API and the screens: a cached dashboard
 * in a state flow, part-filled complaint forms keyed by phone number, and two boolean flags read
 * from a session manager. Screens fill a form in steps through the save methods. submitComplaint
 * then reformats the stored date and time, picks a self or other-number request, and on success
 * clears the cache and all forms. The dashboard flow fetches on demand while the cache is empty.
 * The form map is a plain mutable map with no locking.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map
import mm.cws.telenor.app.networkComplain.data.model.NcComplain
import mm.cws.telenor.app.networkComplain.data.model.NcDashboard
import mm.cws.telenor.app.networkComplain.data.remote.NcApiService
import mm.cws.telenor.app.networkComplain.data.remote.NcOtpRequestBody
import mm.cws.telenor.app.networkComplain.data.remote.NcSubmissionOther
import mm.cws.telenor.app.networkComplain.data.remote.NcSubmissionResponse
import mm.cws.telenor.app.networkComplain.data.remote.NcSubmissionSelf
import mm.cws.telenor.app.networkComplain.data.remote.RemoteNcDashboard

class ComplaintRepository(
    private val api: NcApiService,
    private val dataManager: HomeSessionManager
) {

    /**
     * Holds the last dashboard attribute from the API; null means nothing is cached, which makes
     * the dashboard flow start a fetch.
     */
    private val submissionState = MutableStateFlow<RemoteNcDashboard?>(null)
    private val userState = MutableStateFlow(dataManager.isStoredFlag())
    private val msisdnState = MutableStateFlow(dataManager.hasStoredValue())

    data class FormData(
        val complaintType: String? = null,
        val subOption: String? = null,
        val subArea: String? = null,
        val date: String? = null,
        val time: String? = null,
        val lat: String? = null,
        val lng: String? = null,
        val state: String? = null,
        val division: String? = null,
        val sign: String? = null,
        val indoorOutdoor: String? = null
    )

    /**
     * Each save method merges into the existing entry with copy, so steps can run in any order and
     * only the fields passed are changed.
     */
    private val formDataByMsisdn = mutableMapOf<String, FormData>()

    // While nothing is cached, a fetch is triggered and null is emitted.
    val dashboard: Flow<NcDashboard?>
        get() = submissionState.map {
            (it ?: run {
                // The fetch runs inside map's suspending lambda; its emit into submissionState
                // re-runs this map with the new value, and a thrown error reaches the collector.
                fetchDashboard()
                null
            })?.toNcDashboard()
        }

    suspend fun fetchDashboard() {
        val response = api.getDashboardResponse()
        // A non-2xx response throws IllegalStateException carrying the error body text or
        // "unsuccessful"; a successful response with no attribute leaves the cache as it was.
        if (!response.isSuccessful) error(response.errorBody()?.string() ?: "unsuccessful")
        response.body()?.data?.attribute?.let { submissionState.emit(it) }
    }

    /**
     * Emits null while no dashboard is cached or no history entry has an equal identifier; a null
     * identifier matches only entries whose identifier is null.
     */
    fun getComplaintFlow(identifier: String?): Flow<NcComplain?> =
        dashboard.map { it?.complainHistory?.firstOrNull { it.identifier == identifier } }

    fun saveComplaintDetails(
        msisdn: String,
        complaintType: String,
        subOption: String,
        subArea: String,
        date: String,
        time: String
    ) {
        val current = formDataByMsisdn[msisdn]
        formDataByMsisdn[msisdn] =
            current?.copy(complaintType = complaintType, subOption = subOption, subArea = subArea, date = date, time = time)
                ?: FormData(complaintType = complaintType, subOption = subOption, subArea = subArea, date = date, time = time)
    }

    fun saveCoordinates(msisdn: String, lat: String, lng: String) {
        val current = formDataByMsisdn[msisdn]
        formDataByMsisdn[msisdn] = current?.copy(lat = lat, lng = lng)
            ?: FormData(lat = lat, lng = lng)
    }

    fun getLatLng(msisdn: String): Pair<String, String>? =
        formDataByMsisdn[msisdn]?.takeIf { it.lat != null || it.lng != null }
            ?.let { it.lat!! to it.lng!! }

    /**
     * Unlike saveCoordinates, lat and lng are nullable here and always written, so passing null
     * erases coordinates saved earlier.
     */
    fun saveAddressDetails(
        msisdn: String,
        lat: String?,
        lng: String?,
        state: String,
        division: String,
        sign: String,
        indoorOutdoor: String
    ) {
        val current = formDataByMsisdn[msisdn]
        formDataByMsisdn[msisdn] =
            current?.copy(lat = lat, lng = lng, state = state, division = division, sign = sign, indoorOutdoor =  indoorOutdoor)
                ?: FormData(lat = lat, lng = lng, state = state, division = division, sign = sign, indoorOutdoor = indoorOutdoor)
    }

    suspend fun submitComplaint(
        msisdn: String,
        otp: String?,
        token: String?
    ): NcSubmissionResponse {
        // The form must have been saved before this call, and each field read with !! must be set,
        // or a NullPointerException is thrown.
        val form = formDataByMsisdn[msisdn]!!
        val inputFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US)
        // Joins the stored day-first date and time into one string in "dd/MM/yyyy HH:mm:ss" form,
        // then rewrites it year-first as "yyyy-MM-dd HH:mm:ss" for the request.
        val date = inputFormat.parse("${form.date} ${form.time}")!!
        val formattedDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date)

        // The user's own number sends coordinates and needs no OTP; any other number must have
        // both otp and token, sends the msisdn, and sends no coordinates.
        val response = if (msisdn == dataManager.getPrefKey()) {
            api.submitComplaint(
                NcSubmissionSelf(
                    form.complaintType!!,
                    form.subOption!!,
                    form.subArea!!,
                    formattedDate,
                    form.lat!!,
                    form.lng!!,
                    form.state!!,
                    form.division!!,
                    form.sign!!,
                    form.indoorOutdoor!!
                )
            )
        } else {
            if (otp.isNullOrBlank() || token.isNullOrBlank()) error("no otp provided")
            api.submitComplaint(
                NcSubmissionOther(
                    msisdn,
                    form.complaintType!!,
                    form.subOption!!,
                    form.subArea!!,
                    formattedDate,
                    form.state!!,
                    form.division!!,
                    form.sign!!,
                    form.indoorOutdoor!!,
                    otp,
                    token
                )
            )
        }

        if (!response.isSuccessful) error(response.errorBody()?.string() ?: "unsuccessful")
        val attribute = response.body()?.data?.attribute ?: error("null data")
        // Runs only after a successful response, so a failed submission keeps the form for a
        // retry; it also drops the dashboard cache so the next collection fetches again.
        clearAll()
        return attribute
    }

    /**
     * Uses the same error handling as fetchDashboard and converts the attribute with toNcOtp.
     */
    suspend fun requestOtp(msisdn: String) = api.requestOtp(NcOtpRequestBody(msisdn)).let { response ->
        if (!response.isSuccessful) error(response.errorBody()?.string() ?: "unsuccessful")
        (response.body()?.data?.attribute ?: throw IllegalStateException("null data")).toNcOtp()
    }

    suspend fun setFlagAndEmit(flag: Boolean) {
        dataManager.setStoredBoolean(flag)
        // Emits the value read back from the session manager after the write, not the flag
        // argument itself.
        msisdnState.emit(dataManager.hasStoredValue())
    }

    fun resetState() {
        dataManager.clearUserData()
        userState.value = dataManager.isStoredFlag()
    }

    /**
     * Clears the forms of every msisdn, not only the one just submitted.
     */
    fun clearAll() {
        submissionState.value = null
        formDataByMsisdn.clear()
    }

    fun getMsisdnState(): SharedFlow<Boolean> = msisdnState
    fun getUserState(): Flow<Boolean> = userState
}
