package mm.cws.telenor.app.cinema.data.model

import unnamed.JsonName

/**
 * Each constant's value repeats its JsonName string. Keep both equal when adding a tab.
 */
enum class TabNames (val value: String) {
    @JsonName("big9")BIG9("big9"),
    @JsonName("mahar")MAHAR("mahar"),
    @JsonName("viu")VIU("viu"),
    @JsonName("shwestream")ShewStream("shwestream")
}
