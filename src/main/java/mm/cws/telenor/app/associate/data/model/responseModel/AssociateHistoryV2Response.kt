package mm.cws.telenor.app.associate.data.model.responseModel

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import mm.cws.telenor.app.composeCommon.TabbedData

import unnamed.JsonName

@Parcelize
data class AssociateHistoryV2Response(
    @JsonName("history") val history: TabbedData< AssociateHistoryV2ListItem>?,
    @JsonName("my_income") val myIncome: IncomeResponseModel?
) : Parcelable
