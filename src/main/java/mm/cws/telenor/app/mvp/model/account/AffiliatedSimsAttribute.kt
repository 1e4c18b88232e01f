/*
 * Gson model of the listing payload: registered SIM rows, a More link, a Title and an empty-state
 * message.
 */
package mm.cws.telenor.app.mvp.model.account

import com.google.gson.annotations.SerializedName

/**
 * isListView arrives as an integer, not a Boolean.
 */
data class AffiliatedSimsAttribute(@SerializedName("list") var list: List<RegsteredSim>? = null,
                                   @SerializedName("more") var more: More? = null,
                                   @SerializedName("isListView") var isListView: Int? = null,
                                   @SerializedName("emptyMessage") var emptyMessage: String? = null,
                                   @SerializedName("title") var title: Title? = null)
