/*
 * Shows the region dropdown. Its label is the value of the entry whose key equals
 * formState.regionKey. Selections go through a remembered RegionSelectCallback that forwards only
 * non-null keys to onRegionSelected.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

// Region dropdown
internal class RegionDropdownContent(
    private val regionTownship: KycProfileEditConfigResponse.Fields.RegionTownship,
    private val onRegionSelected: (String) -> Unit,
    private val formState: KycEditFormState,
) {
    // Create content
    @Composable
    operator fun invoke() {
        // Get selected region value
        var selected =
            regionTownship.regionAndTownship?.d0()?.firstOrNull {
                it.key == formState.regionKey
            }?.value
        // A regionKey with no matching entry, or a null regionAndTownship, gives an empty label
        // instead of null.
        if (selected == null) {
            selected = ""
        }
        // All regions
        val all = regionTownship.regionAndTownship.orEmpty().d0()
        val fn =
            remember(onRegionSelected) {
                // A null key is dropped, so onRegionSelected only ever receives a string.
                RegionSelectCallback { key: String? -> key?.let(onRegionSelected) }
            }
        dropDownWithKeyRegion(
            value = selected,
            options = all,
            onOptionSelected = fn
        )
    }
}
