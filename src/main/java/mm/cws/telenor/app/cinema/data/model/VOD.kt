package mm.cws.telenor.app.cinema.data.model

import unnamed.JsonName

/**
 * Keys match TabNames values. mahar and big9 hold item lists, while viu and shwestream hold plain
 * strings.
 */
data class VOD(
    @JsonName("mahar") var mahar: List<CinemaParentListItem>? = null,
    @JsonName("big9") var big9: List<CinemaParentListItem>? = null,
    @JsonName("viu") var viu: String? = null,
    @JsonName("shwestream") var shwestream: String? = null,
)
