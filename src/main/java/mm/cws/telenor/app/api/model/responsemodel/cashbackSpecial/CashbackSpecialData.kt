package mm.cws.telenor.app.api.model.responsemodel.cashbackSpecial

import mm.cws.telenor.app.mvp.model.dashboardv2.Section
import unnamed.JsonName

/**
 * Each property is bound to its JSON key by name, and all may be null.
 */
data class CashbackSpecialData(
    @JsonName("sections")
    val sections: List<Section>?,
    @JsonName("tabs")
    val tabs: List<Tab>?,
    @JsonName("title")
    val title: String?
)
