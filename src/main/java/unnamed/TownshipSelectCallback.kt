/*
 * Turns a township picked in the dropdown into its key string and passes it to onTownshipSelected.
 * The rest of the township entry is discarded.
 */
package unnamed

import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

// Township select callback
internal class TownshipSelectCallback(
    private val onTownshipSelected: (String) -> Unit,
) : (KycProfileEditConfigResponse.Fields.RegionTownship.RegionAndTownship.Township) -> Unit {
   // Handle township selection
   override fun invoke(
       township: KycProfileEditConfigResponse.Fields.RegionTownship.RegionAndTownship.Township
   ) {
       onTownshipSelected(township.key)
   }
}
