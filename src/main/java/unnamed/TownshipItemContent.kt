/*
 * Lays out the region and township dropdowns side by side in one row, 34dp apart, each with equal
 * weight. Each is titled with its config field's label, or empty when that label is missing. Both
 * read the same formState, so once the caller updates regionKey after a region pick, the township
 * dropdown lists that region's townships.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import mm.cws.telenor.app.api.model.responsemodel.kyc.KycProfileEditConfigResponse

// Region + Township row
internal class TownshipItemContent(
    private val regionTownship: KycProfileEditConfigResponse.Fields.RegionTownship,
    private val onRegionSelected: (String) -> Unit,
    private val formState: KycEditFormState,
    private val onTownshipSelected: (String) -> Unit,
) {
    // Create content
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Horizontal arrangement
        Row(
            horizontalArrangement = Arrangement.spacedBy(34.dp)
        ) {
            // Both children get the same regionTownship config, so they resolve the selected
            // region from identical data.
            val r = regionTownship
            // Region field
            renderTitledItem(
                text = r.region?.label.orEmpty(),
                modifier = Modifier.weight(1f),
                content = {
                    RegionDropdownContent(r, onRegionSelected, formState)()
                })
            // Township field
            renderTitledItem(
                text = r.township?.label.orEmpty(),
                modifier = Modifier.weight(1f),
                content = {
                    TownshipDropdownContent(r, onTownshipSelected, formState)()
                })
        }
    }
}
