/*
 * Loads search results page by page for Paging. Each load writes the requested page into the
 * shared request model. Gson then turns the model into a string map of query parameters for the
 * search call. A successful response becomes a page of tunes, with the next key taken from the
 * page number the server reports. Any other status becomes a load error.
 */
package mm.cws.telenor.app.mytune.data

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import mm.cws.telenor.app.api.apiservice.MyTuneApiService
import mm.cws.telenor.app.api.model.Status
import mm.cws.telenor.app.api.model.requestmodel.mytune.SearchReqModel
import mm.cws.telenor.app.mytune.data.model.MyTuneSearch

class SearchPagedDataSource(
    private val apiService: MyTuneApiService, private val searchReqModel: SearchReqModel
) : PagingSource<Int, Any>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // The initial load, and a refresh with a null key, start at page 1.
        val pageIndex = params.key ?: 1
        searchReqModel.page = pageIndex
        // Round-trip the request model through JSON to get it as a query map
        val body = Gson().run {
            val json = toJson(searchReqModel)
            val typeAdapter = object : TypeToken<Map<String, String>>() {}.type

            // Gson's String adapter also reads JSON numbers, so a page of 2 becomes "2". Null
            // fields are left out by default.
            fromJson<Map<String, String>>(json, typeAdapter)
        }

        val response = apiService.search(body).toResource()
        return when (response.status) {
            Status.SUCCESS -> {
                // Missing tunes give an empty page. For example, a server page of 2 gives nextKey
                // 3, while a missing page gives null and ends appending. prevKey is always null,
                // so pages are only loaded forward.
                val tune = response.data?.data?.attribute as MyTuneSearch?
                LoadResult.Page(
                    data = tune?.tunes ?: emptyList(),
                    prevKey = null,
                    nextKey = (response.data?.data?.attribute as MyTuneSearch?)?.page?.inc()
                )
            }

            else -> LoadResult.Error(Throwable(response.msg))
        }
    }

    /**
     * With no anchor position this returns null, and load then falls back to page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // For example, an anchor page whose nextKey is 3 refreshes from key 2.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                if (anchorPage.nextKey != null) anchorPage.nextKey!! - 1
                else if (anchorPage.prevKey != null) anchorPage.prevKey!! + 1 else null
            }
        }
    }
}
