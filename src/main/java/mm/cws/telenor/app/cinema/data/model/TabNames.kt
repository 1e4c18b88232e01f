package mm.cws.telenor.app.cinema.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each constant's value repeats its SerializedName string. Keep both equal when adding a tab.
 */
enum class TabNames (val value: String) {
    @SerializedName("big9")BIG9("big9"),
    @SerializedName("mahar")MAHAR("mahar"),
    @SerializedName("viu")VIU("viu"),
    @SerializedName("shwestream")ShewStream("shwestream")
}
