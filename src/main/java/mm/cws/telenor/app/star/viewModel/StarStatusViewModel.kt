/*
 * Caches star status details in LiveData and turns them into a list of StarPointActivityItem for
 * the selected tab. selectTab stores the tab and calls fetchDetails; tabItems reacts to both the
 * tab and new details.
 */
package mm.cws.telenor.app.star.viewModel

import androidx.lifecycle.LiveData
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.star.data.StarApiService
import mm.cws.telenor.app.star.data.model.StarPointActivityItem
import mm.cws.telenor.app.star.data.model.StarStatusDetails
import androidx.lifecycle.MutableLiveData
import unnamed.isNull
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

class StarStatusViewModel(private val starApi: StarApiService) : AppApiViewModel() {
    private val details = MutableLiveData<StarStatusDetails>()
    var  fetchStarted: Boolean = false
    val details2: LiveData<StarStatusDetails> = details
    private val tabSelection = MutableLiveData<String>()

    /**
     * Skips the request when not forced, details exist, tag is non-blank and the progress bar is
     * not null; for example, tag = null always fetches and uses the overload without page.
     */
    fun fetchDetails(force: Boolean = false, tag: String? = "account") {
        // Set before the early return, so it becomes true even when no request is made.
        fetchStarted = true
        val existing = details2.value
        if (!force && existing != null && !tag.isNullOrBlank() && !existing.starDetails?.progressBar.isNull) return
        getResponseBody(starApi.let {
            if (tag == null) it.getStarStatus(
                lang = getLanguage(),
                token = getBearerToken(),
            )
            else it.getStarStatus(
                lang = getLanguage(),
                token = getBearerToken(),
                page = tag
            )
        }) {
            // A null body is dropped, so earlier details stay; postValue allows delivery from a
            // background thread.
            when (it) {
                null -> {}
                else -> details.postValue(it)
            }
        }
    }

    /**
     * The fetch uses the default "account" tag; the selected tag only changes how tabItems maps
     * the data.
     */
    fun selectTab(tag: String) {
        tabSelection.value = tag
        fetchDetails()
    }

    /**
     * "details" maps validity entries and "history" maps transactions; other tags or missing data
     * give an empty list. A "reward" of 50 shows "+50", a "redeem" of 50 shows "-50", and a null
     * type gives blank text with action "details".
     */
    val tabItems = tabSelection.switchMap { tag ->
        details2.map {
            it.starDetails?.starPointActivity?.run {
                when (tag) {
                    "details" -> {
                        details?.map {
                            // Subtitle is the message, then a space, then the validity; id joins
                            // validity and point.
                            StarPointActivityItem("${it.validity}${it.point}", it.point.orEmpty(), "${it.validityMsg} ${it.validity}")
                        }
                    }
                    "history" -> {
                        history?.map {
                            StarPointActivityItem(
                                id = "${it.title}${it.transactionPoints}${it.validity}${it.transactionType}",
                                pointTitle = it.title.orEmpty(),
                                subTitle = it.validity.orEmpty(),
                                iconText = when (it.transactionType) {
                                    "reward" -> "+${it.transactionPoints}"
                                    "redeem" -> "-${it.transactionPoints}"
                                    else -> ""
                                },
                                action = it.transactionType ?: "details",
                            )
                        }
                    }
                    else -> null
                }
            }.orEmpty()
        }
    }
}
