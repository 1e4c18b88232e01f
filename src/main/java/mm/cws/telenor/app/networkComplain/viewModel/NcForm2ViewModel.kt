/*
 * Keeps the network complaint form's six text fields in Compose state and publishes one combined
 * UI state built from submission progress, the latest alert and dashboard data. On creation it
 * loads the dashboard once from the repository and converts it with toSummary. Picking a division
 * replaces the dashboard's township list with that division's areas. Submitting sets the loading
 * flag while the repository call runs and then posts a success alert or lets handleError post a
 * failure. saveDraft writes the current field values to the repository, and loadCustomerInfo fills
 * the first two fields from getLatLng.
 */
package mm.cws.telenor.app.networkComplain.viewModel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import unnamed.AlertMessage
import unnamed.ComplaintRepository
import unnamed.FormUiState
import unnamed.NcForm2UiState
import unnamed.handleError
import unnamed.toSummary

class NcForm2ViewModel(
   private val repository: ComplaintRepository
) : ViewModel() {

   /**
    * Each field is backed by mutableStateOf, so a write through the setter triggers recomposition
    * of any Compose code that reads it.
    */
   private val _customerName = mutableStateOf("")
   var customerName: String
      get() = _customerName.value
      set(value) {
         _customerName.value = value
      }

   private val _customerAddress = mutableStateOf("")
   var customerAddress: String
      get() = _customerAddress.value
      set(value) {
         _customerAddress.value = value
      }

   private val _division = mutableStateOf("")
   var division: String
      get() = _division.value
      set(value) {
         _division.value = value
      }
   private val _township = mutableStateOf("")
   var township: String
      get() = _township.value
      set(value) {
         _township.value = value
      }
   private val _category = mutableStateOf("")
   var category: String
      get() = _category.value
      set(value) {
         _category.value = value
      }
   private val _subcategory = mutableStateOf("")
   var subcategory: String
      get() = _subcategory.value
      set(value) {
         _subcategory.value = value
      }

   //Submission
   private val _submitting = MutableStateFlow(false)
   /**
    * A null value means there is no alert to show.
    */
   private val _submissionResult = MutableStateFlow<AlertMessage?>(null)
   private val _dashboard = MutableStateFlow<FormUiState?>(null)

   init {
      // Only the first value of repository.dashboard is taken, so later emissions are never seen;
      // a null entity leaves _dashboard null.
      viewModelScope.launch {
         val dashboardEntity = repository.dashboard.first()
         val dashboardUiState = dashboardEntity?.toSummary()
         _dashboard.emit(dashboardUiState)
      }
   }

   /**
    * All three sources start with a value, so combine emits right away. WhileSubscribed(5000)
    * keeps the upstream running for five seconds after the last collector leaves, and
    * NcForm2UiState() is the value before the first combination.
    */
   val uiState: StateFlow<NcForm2UiState> = combine(
      _submitting, _submissionResult, _dashboard
   ) { submitting, result, Dashboard ->
      NcForm2UiState(
         isLoading = submitting, message = result, data = Dashboard
      )
   }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), NcForm2UiState())

   fun selectDivision(state: String) {
      // Choosing the current division again returns early, so a chosen township is not cleared.
      if (state == division) return
      division = state
      // The old township may not belong to the new division, so it is reset.
      township = ""

      val currentData = _dashboard.value
      // If the dashboard has not loaded yet, only the text fields change and the township list
      // stays as it was.
      if (currentData != null) {
         val selectedStateObj = currentData.division.find { it.name == state }
         // A name that matches no division gives an empty township list, not the previous one.
         val newAreas = selectedStateObj?.areas ?: emptyList()
         _dashboard.value = currentData.copy(township = newAreas)
      }
   }


   fun submitComplaint(msisdn: String) = viewModelScope.launch {
      try {
         _submitting.emit(true)
         // The request is sent with a null OTP and a null token.
         val response = repository.submitComplaint(
            msisdn = msisdn,
            otp = null,
            token = null,
         )

         _submissionResult.emit(
            AlertMessage(
               title = response.title,
               message = response.message,
               type = "complaint"
            )
         )
      } catch (e: Exception) {
         // Failures are reported through the same result flow as successes, tagged "complaint".
         handleError(_submissionResult, e, "complaint")
      } finally {
         // Runs on both success and failure, so the loading flag is always cleared.
         _submitting.emit(false)
      }
   }

   /**
    * The form's choices as the draft of [msisdn]: the coordinates loadCustomerInfo put in
    * customerName/customerAddress, the state (division), the city (township), the network sign
    * (category) and indoor/outdoor (subcategory).
    */
   fun saveDraft(msisdn: String) {
      repository.saveAddressDetails(
         msisdn = msisdn,
         lat = customerName,
         lng = customerAddress,
         state = division,
         division = township,
         sign = category,
         indoorOutdoor = subcategory
      )
   }

   fun loadCustomerInfo(msisdn: String) = viewModelScope.launch {
      // A null result returns early and leaves both fields unchanged.
      val info = repository.getLatLng(msisdn) ?: return@launch
      customerName = info.first
      customerAddress = info.second
   }
}
