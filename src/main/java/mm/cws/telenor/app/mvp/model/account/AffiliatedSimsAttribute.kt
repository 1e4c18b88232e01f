package mm.cws.telenor.app.mvp.model.account

import unnamed.JsonName

/**
 * isListView is an Int, not a Boolean; a null list is distinct from an empty one.
 */
data class AffiliatedSimsAttribute(@JsonName("list") var list: List<RegsteredSim>? = null,
                                   @JsonName("more") var more: More? = null,
                                   @JsonName("isListView") var isListView: Int? = null,
                                   @JsonName("emptyMessage") var emptyMessage: String? = null,
                                   @JsonName("title") var title: Title? = null)
