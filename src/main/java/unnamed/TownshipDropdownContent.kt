/*
 * Shows the township dropdown for the region whose key matches formState.regionKey. The options
 * are that region's townships, and the list is empty when no region matches. The label is the
 * option keyed by formState.townshipKey, or empty if none matches.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

// Township dropdown
internal class TownshipDropdownContent(
    private val regionTownship: KycProfileEditConfigResponse.Fields.RegionTownship,
    private val onTownshipSelected: (String) -> Unit,
    private val formState: KycEditFormState,
) {
    // Create content
    @Composable
    operator fun invoke() {
        // Find selected region
        val region =
            regionTownship.regionAndTownship?.d0()?.firstOrNull { it.key == formState.regionKey }
        // Get townships
        val townships = region?.township.orEmpty()
        // Township list
        val allTownships = townships.d0()
        // Get selected township value
        val selected =
            allTownships.firstOrNull { it.key == formState.townshipKey }?.value ?: ""
        // Remembered per onTownshipSelected, so recompositions reuse one TownshipSelectCallback,
        // which passes only the chosen township's key on.
        val fn =
            remember(onTownshipSelected) {
                TownshipSelectCallback(onTownshipSelected)
            }
        dropDownWithKeyTownship(
            value = selected,
            options = allTownships,
            onOptionSelected = fn
        )
    }
}
