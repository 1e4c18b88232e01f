/*
 * Response relationships model. If no tab list is passed, it defaults to one MAHAR tab with value
 * 0. insuranceAbout has no SerializedName, so Gson keys it by its field name, which @JvmField
 * exposes publicly.
 */
package mm.cws.telenor.app.data.model

import mm.cws.telenor.app.cinema.data.model.TabData
import mm.cws.telenor.app.cinema.data.model.TabNames
import com.google.gson.annotations.SerializedName

data class Relationships(
    @SerializedName("vodTabs") val tabDatas:List<TabData>?= listOf(TabData(TabNames.MAHAR.value,0,TabNames.MAHAR)),
    @SerializedName("additionalRequestsInterval") val additionalRequestsInterval:Int?=null,
    @JvmField val insuranceAbout: String?=null
)
