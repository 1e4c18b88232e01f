/*
 * Converts remote network-complaint DTOs into the app's model classes, with one extension function
 * per type. Missing strings become "" and the mappers are composed, so mapping a dashboard also
 * maps its history, divisions, types and their sub-options. Division fields, sub-areas, and the
 * dashboard's FAQ category and warning pass through unchanged. Only the OTP mapper requires fields
 * to be present.
 */
package unnamed

import mm.cws.telenor.app.networkComplain.data.model.NcComplain
import mm.cws.telenor.app.networkComplain.data.model.NcComplaintType
import mm.cws.telenor.app.networkComplain.data.model.NcDashboard
import mm.cws.telenor.app.networkComplain.data.model.NcDivision
import mm.cws.telenor.app.networkComplain.data.model.NcOtp
import mm.cws.telenor.app.networkComplain.data.model.NcSubOption
import mm.cws.telenor.app.networkComplain.data.remote.RemoteDivision
import mm.cws.telenor.app.networkComplain.data.remote.RemoteHistory
import mm.cws.telenor.app.networkComplain.data.remote.RemoteNcDashboard
import mm.cws.telenor.app.networkComplain.data.remote.RemoteNcOtp
import mm.cws.telenor.app.networkComplain.data.remote.RemoteSubOption
import mm.cws.telenor.app.networkComplain.data.remote.RemoteType

internal fun RemoteHistory.toNcComplain(): NcComplain {
    // Every field falls back to "", so a history entry whose fields are all null still maps; the
    // remote type field becomes complainType.
    return NcComplain(
        closeDate = closeDate ?: "",
        incidentDate = incidentDate ?: "",
        description = description ?: "",
        msisdn = msisdn.orEmpty(),
        name = name ?: "",
        openDate = openDate ?: "",
        status = status ?: "",
        ticketStatus = ticketStatus ?: "",
        complainType = type ?: ""
    )
}

internal fun RemoteType.toNcComplaintType(): NcComplaintType {
    return NcComplaintType(
        name = name ?: "",
        subOption = subOption.map { it.toNcSubOption() }
    )
}

/**
 * A null limit flag maps to false. Null lists become empty lists and null elements are dropped, so
 * the dashboard lists are never null. The FAQ category and the announcement (the ISP warning) stay
 * null when absent.
 */
internal fun RemoteNcDashboard.toNcDashboard(): NcDashboard {
    return NcDashboard(
        limitText = limitText ?: "",
        limitExceeded = limitExceeded == true,
        faqCategory = faqCategory,
        tnc = termsAndConditions ?: "",
        announcementMessage = ispWarning,
        complainHistory = complainHistory?.history?.mapNotNull { it?.toNcComplain() }
            ?: emptyList(),
        division = division?.mapNotNull { it?.toNcDivision() } ?: emptyList(),
        type = type?.mapNotNull { it?.toNcComplaintType() } ?: emptyList(),
        visibleNetworkSign = visibleNetworkSign?.filterNotNull() ?: emptyList(),
        indoorOrOutdoor = indoorOrOutdoor?.filterNotNull() ?: emptyList(),
    )
}

internal fun RemoteDivision.toNcDivision(): NcDivision {
    // areas and name are copied as they are, with no defaults.
    return NcDivision(
        areas = areas,
        name = name
    )
}

internal fun RemoteSubOption.toNcSubOption(): NcSubOption {
    return NcSubOption(
        name = name ?: "",
        subArea = subArea
    )
}

internal fun RemoteNcOtp.toNcOtp(): NcOtp {
    return NcOtp(
        message = response?.message ?: "",
        resendInterval = resendInterval!!,
        requestId = requestId!!
    )
}
