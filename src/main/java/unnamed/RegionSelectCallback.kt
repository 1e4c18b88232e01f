/*
 * Turns a picked region-and-township item into a call to onSelect by passing only its key; nothing
 * else of the item is forwarded.
 */
package unnamed

import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

internal class RegionSelectCallback(
    private val onSelect: (String?) -> Unit,
) : Function1<KycProfileEditConfigResponse.Fields.RegionTownship.RegionAndTownship, Unit> {
    override fun invoke(regionItem: KycProfileEditConfigResponse.Fields.RegionTownship.RegionAndTownship) {
        onSelect(regionItem.key)
    }
}
