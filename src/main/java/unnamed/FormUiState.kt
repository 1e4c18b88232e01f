package unnamed

import mm.cws.telenor.app.networkComplain.data.model.NcDivision

/**
 * The complaint's second form's choices from the dashboard: the states/divisions, the cities
 * (townships) of the chosen one, the network signs and indoor/outdoor.
 */
data class FormUiState(
    val division: List<NcDivision>,
    val township: List<String>,
    val networkType: List<String>,
    val locationEnv: List<String>,
)

/** The second form's state: submitting, the answer's or error's message, the choices. */
data class NcForm2UiState(
    val isLoading: Boolean = false,
    val message: AlertMessage? = null,
    val data: FormUiState? = null,
)
