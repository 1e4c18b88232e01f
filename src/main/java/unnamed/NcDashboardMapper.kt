/*
 * Converts an NcDashboard into a FormUiState, copying three fields and leaving township as an
 * empty list.
 */
package unnamed

import mm.cws.telenor.app.networkComplain.data.model.NcDashboard

fun NcDashboard.toSummary(): FormUiState = FormUiState(
    division          = this.division,
    township          = emptyList(),
    networkType       = this.visibleNetworkSign,
    locationEnv       = this.indoorOrOutdoor
)
