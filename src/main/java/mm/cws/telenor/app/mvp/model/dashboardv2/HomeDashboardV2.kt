package mm.cws.telenor.app.mvp.model.dashboardv2

import mm.cws.telenor.app.mvp.model.home.StarInfo
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable. Only spinWinStatus has a default, so it alone can be left out when
 * constructing.
 */
data class HomeDashboardV2(
    val gamePopup: Any?,
    val getMyFavorites: List<Any>?,
    val packTags: List<PackTag?>?,
    val sections: List<Section>?,
    val starInfo: StarInfo?,
    val waRegionConfig: List<String?>?,
    @SerializedName("spinWinStatus")
    val spinWinStatus: Int? = null
) {
    /**
     * Checks if particular section exists in the current home dashboard.
     *
     * @param sectionName The type of the section, compared ignoring case.
     *
     * @return Returns true if a particular section exists, false if otherwise.
     */
    fun hasSection(sectionName: String): Boolean {
        // A null or empty sections list gives false. The scan stops at the first match.
        return sections?.any { it.type.equals(sectionName, true) } ?: false
    }
}
