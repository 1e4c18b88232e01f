/*
 * Holds the current search query and turns each change into two results: a paged stream and a
 * LiveData that emits loading, then the repository result. Only search() writes the query, and
 * both results restart from it.
 */
package mm.cws.telenor.app.mytune.search

import androidx.lifecycle.asLiveData
import java.util.Locale
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.api.model.Resource
import mm.cws.telenor.app.api.model.requestmodel.mytune.SearchReqModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import unnamed.MyTuneRepository

class SearchViewModel(private val repository: MyTuneRepository) : AppApiViewModel() {

    private val queryState = MutableStateFlow("")
    val queryFlow: StateFlow<String> = queryState

    /**
     * transformLatest drops the previous query's paged stream as soon as a new query arrives.
     */
    private val searchFlow = queryFlow.transformLatest { query ->
        emitAll(repository.searchPaged(SearchReqModel(this@SearchViewModel.query, query)))
    }

    val resultsFlow = searchFlow
        .map { response ->
            response.map { song ->
                // On category pages the song's category follows the language named in the query
                if (query == "categories") {
                    // For example, the query "Myanma" lowercases to "myanma" and gives "Myanmar",
                    // while any unlisted language gives "Other".
                    song.category = when (queryFlow.value.lowercase(Locale.ROOT)) {
                        "english" -> "English"
                        "myanmar" -> "Myanmar"
                        "myanma" -> "Myanmar"
                        else -> "Other"
                    }
                }
                song
            }
        }
        .cachedIn(viewModelScope)

    val resultsLiveData = queryFlow
        .asLiveData()
        .switchMap { query ->
            liveData {
                emit(Resource.loading())
                val result = repository.search(query)
                    .toResource()
                emit(result)
            }
        }

    /**
     * This mode is sent with each paged request and tested for "categories" above. It is read when
     * a query's stream starts, so set it before calling search.
     */
    var query: String = "search"

    fun search(query: String) {
        // StateFlow ignores an equal value, so resubmitting the same query restarts neither
        // search.
        this.queryState.value = query
    }

    companion object {
        const val PAGE_SIZE = 8
    }
}
