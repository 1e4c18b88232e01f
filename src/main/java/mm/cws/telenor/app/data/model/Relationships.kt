package mm.cws.telenor.app.data.model

import mm.cws.telenor.app.cinema.data.model.TabData
import mm.cws.telenor.app.cinema.data.model.TabNames
import unnamed.JsonName

data class Relationships(
    @JsonName("vodTabs") val tabDatas:List<TabData>?= listOf(TabData(TabNames.MAHAR.value,0,TabNames.MAHAR)),
    @JsonName("additionalRequestsInterval") val additionalRequestsInterval:Int?=null,
    @JvmField val insuranceAbout: String?=null
)
