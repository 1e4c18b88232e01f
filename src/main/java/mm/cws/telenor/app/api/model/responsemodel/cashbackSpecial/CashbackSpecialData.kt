/*
 * Top-level response holding sections, tabs and a title; Gson fills each field from the JSON key
 * named in its SerializedName annotation.
 */
package mm.cws.telenor.app.api.model.responsemodel.cashbackSpecial

import mm.cws.telenor.app.mvp.model.dashboardv2.Section
import com.google.gson.annotations.SerializedName

data class CashbackSpecialData(
    @SerializedName("sections")
    val sections: List<Section>?,
    @SerializedName("tabs")
    val tabs: List<Tab>?,
    @SerializedName("title")
    val title: String?
)
