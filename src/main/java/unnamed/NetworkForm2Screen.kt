/*
 * Renders the second network-complaint form and drives it from NcForm2ViewModel.
 * NetworkForm2Screen reads the view model's UI state and fields and formats the coordinates. It
 * passes values and setter lambdas to the stateless NetworkForm2Content, which lays out the fields
 * and validates them when the button is pressed. On a valid submit the screen saves a draft, then
 * either submits or navigates to the one-time-code route. A new message in the UI state opens a
 * dialog until it is closed.
 */
package unnamed

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mm.cws.telenor.app.composeCommon.CenterProgress
import mm.cws.telenor.app.composeCommon.CommonMessageDialog
import mm.cws.telenor.app.networkComplain.viewModel.NcForm2ViewModel

// The complaint's second form, written in source form from its compiled form
// (unnamed/NetworkForm2ScreenKt.kt, left out): the same fields in the same order, the same checks
// and messages.

/**
 * Stateless form body: the location (own number only), state and city, the visible network sign,
 * indoor or outdoor. onSubmit runs only when the required fields are filled; otherwise the
 * fill_all_required_fields toast.
 */
@Composable
fun NetworkForm2Content(
    showLocation: Boolean,
    latitude: String?,
    longitude: String?,
    stateList: List<String>,
    selectedState: String?,
    onSelectState: (String) -> Unit,
    cityList: List<String>,
    selectedCity: String?,
    onSelectCity: (String) -> Unit,
    networkOptions: List<String>,
    selectedNetwork: String?,
    onNetworkOptionChange: (String) -> Unit,
    indoorOutdoorOptions: List<String>,
    selectedIndoorOutdoor: String?,
    onChangedIndoorOutdoorOption: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    // The outer column scrolls, so the button below the fields stays reachable when the form is
    // taller than the screen.
    Column(Modifier.fillMaxSize().background(Color.White).verticalScroll(rememberScrollState())) {
        Column(
            Modifier.padding(16.dp).padding(top = 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            if (showLocation) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Each box's colour comes from networkBoxColor with whether its field has a
                    // value, so it changes as the field is filled.
                    NetworkFormRow("Latitude", boxColor = networkBoxColor(!latitude.isNullOrBlank()), modifier = Modifier.weight(1f)) {
                        Text(latitude.orEmpty(), Modifier.padding(16.dp), fontSize = 13.sp)
                    }
                    NetworkFormRow("Longitude", boxColor = networkBoxColor(!longitude.isNullOrBlank()), modifier = Modifier.weight(1f)) {
                        Text(longitude.orEmpty(), Modifier.padding(16.dp), fontSize = 13.sp)
                    }
                }
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                NetworkFormRow("State/Division", boxColor = networkBoxColor(!selectedState.isNullOrBlank()), modifier = Modifier.weight(1f)) {
                    // The dropdowns take arrays, so each list is copied into a new array on every
                    // recomposition.
                    NetworkDropdown(stateList.toTypedArray(), selectedState, onValueChange = onSelectState)
                }
                NetworkFormRow("City", boxColor = networkBoxColor(!selectedCity.isNullOrBlank()), modifier = Modifier.weight(1f)) {
                    NetworkDropdown(cityList.toTypedArray(), selectedCity, onValueChange = onSelectCity)
                }
            }
            NetworkFormRadioGroup("Visible Network Sign 2G or 3G or 4G", networkOptions, selectedNetwork, onNetworkOptionChange)
            NetworkFormRadioGroup("Indoor or Outdoor Issue", indoorOutdoorOptions, selectedIndoorOutdoor, onChangedIndoorOutdoorOption)
        }
        val context = LocalContext.current
        // Own number: the complaint goes straight away (SUBMIT); another number: the one-time code
        // comes first (NEXT).
        val text = stringResource(if (showLocation) R.string.submit else R.string.next).uppercase()
        ActionButton(true, text) {
            // The network sign is checked first. A missing sign, a missing coordinate while the
            // location shows, or an empty state, city or indoor/outdoor choice all end in the same
            // toast. For another number the coordinates are not checked at all.
            if (!selectedNetwork.isNullOrBlank()) {
                if (showLocation && (latitude.isNullOrBlank() || longitude.isNullOrBlank())) {
                    Toast.makeText(context, R.string.fill_all_required_fields, Toast.LENGTH_SHORT).show()
                    return@ActionButton
                }
                if (!selectedState.isNullOrBlank() && !selectedCity.isNullOrBlank() && !selectedIndoorOutdoor.isNullOrBlank()) {
                    onSubmit()
                    return@ActionButton
                }
            }
            Toast.makeText(context, R.string.fill_all_required_fields, Toast.LENGTH_SHORT).show()
        }
    }
}

/** A titled group of options of which one is chosen; the box's colour says whether one is. */
@Composable
private fun NetworkFormRadioGroup(title: String, options: List<String>, selected: String?, onSelect: (String) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Text(title, fontSize = 13.sp)
        Column(
            Modifier.fillMaxWidth().padding(top = 6.dp)
                .background(networkBoxColor(!selected.isNullOrBlank()), RoundedCornerShape(4.dp))
        ) {
            // The whole row is selectable and the RadioButton's onClick is null, so one tap
            // anywhere on the row chooses the option.
            for (option in options) {
                Row(
                    Modifier.fillMaxWidth().selectable(option == selected) { onSelect(option) }.padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(option == selected, onClick = null)
                    Text(option, fontSize = 13.sp)
                }
            }
        }
    }
}

/**
 * The second form on NcForm2ViewModel. The own number ([msisdn] is the signed-in one) shows its
 * location and submits the complaint; another number goes on to the one-time code. The answer's
 * dialog ("complaint") takes the user back to a refreshed dashboard.
 */
@Composable
fun NetworkForm2Screen(
    viewModel: NcForm2ViewModel = hiltViewModel(),
    msisdn: String,
    onNavigate: (String) -> Unit = {},
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // remember has no key, so isSelf is fixed for this composition even if msisdn or the signed-in
    // number later changes.
    val isSelf = remember { AppSession.prefs().prefKey == msisdn }
    // Keyed on Unit, the effect runs once when the screen enters composition, and loads customer
    // info only for the own number.
    LaunchedEffect(Unit) {
        if (isSelf) viewModel.loadCustomerInfo(msisdn)
    }
    val formData = uiState.data
    // Coordinates are shown to four decimals; one that does not parse shows empty (and counts as
    // missing).
    val latitude = viewModel.customerName.toFloatOrNull()?.let { "%.4f".format(it) } ?: ""
    val longitude = viewModel.customerAddress.toFloatOrNull()?.let { "%.4f".format(it) } ?: ""
    NetworkForm2Content(
        isSelf,
        latitude,
        longitude,
        formData?.division?.mapNotNull { it.name } ?: emptyList(),
        viewModel.division,
        viewModel::selectDivision,
        formData?.township ?: emptyList(),
        viewModel.township,
        { viewModel.township = it },
        formData?.networkType ?: emptyList(),
        viewModel.category,
        { viewModel.category = it },
        formData?.locationEnv ?: emptyList(),
        viewModel.subcategory,
        { viewModel.subcategory = it },
    ) {
        // The draft is saved on both paths, before either submitting or moving on to the one-time
        // code.
        viewModel.saveDraft(msisdn)
        if (isSelf) {
            Analytics.logEvent("Complain_Self_Submit")
            viewModel.submitComplaint(msisdn)
        } else {
            // The route is "otp" followed by the number as a path segment.
            onNavigate(buildRoute("otp") { appendPath(msisdn) })
        }
    }
    val message = uiState.message
    // showDialog is set again each time message changes, so closing hides the current message and
    // a new message shows the dialog again.
    var showDialog by remember { mutableStateOf(false) }
    LaunchedEffect(message) { showDialog = message != null }
    if (message != null && showDialog) {
        val close = {
            showDialog = false
            if (message.type == "complaint") onNavigate("dashboard_refresh")
        }
        CommonMessageDialog(title = message.title, message = message.message, onOkClick = close, onDismissRequest = close)
    }
    // Drawn after the form, the progress indicator sits on top of it while loading.
    if (uiState.isLoading) CenterProgress()
}
