/*
 * Top-level settings payload combining delete button, profile progress, sections and winPoint.
 */
package mm.cws.telenor.app.api.model.responsemodel.settings

data class SettingsData(
    val deleteButton: DeleteButton?,
    val profileProgress: ProfileProgress?,
    val sections: List<Section>?,
    val winPoint: Int?
)
