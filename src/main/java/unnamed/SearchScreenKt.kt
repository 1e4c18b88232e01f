/*
 * Builds a Compose search screen. A top bar owns the query text and sends each edit to
 * SearchViewModel.search. The body lists suggested searches, and recent searches while the query
 * is empty. Both composables call hiltViewModel under the same ViewModelStoreOwner, so they share
 * one view model instance. The screen loads SearchData once it is still null and uses its settings
 * to cap how many items each section shows.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mm.cws.telenor.app.R
import mm.cws.telenor.app.api.model.responsemodel.search.SearchData
import mm.cws.telenor.app.api.model.responsemodel.search.Searchable
import mm.cws.telenor.app.composeCommon.atomVisCfBoldFontFamily
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_pale_bright_slate
import mm.cws.telenor.app.composeCommon.color_pure_white
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.search.SearchViewModel

@Composable
fun SearchScreen(onBackPressed: () -> Unit) {
    val searchViewModel = hiltViewModel<SearchViewModel>()
    // Holds the loaded SearchData; it stays null until the view model has fetched it.
    val searchData = searchViewModel.getSuggestionsStateFlow().collectAsStateWithLifecycle()
    searchViewModel.getErrorFlow().collectAsStateWithLifecycle()
    // The empty-list initial value is what the sections render until the first emission arrives.
    val recentSearches =
        searchViewModel.getRecentSearchesFlow().collectAsStateWithLifecycle(initialValue = listOf<Searchable?>())
    val suggestedSearchItems =
        searchViewModel.getSuggestionsFlow().collectAsStateWithLifecycle(initialValue = listOf<Searchable?>())
    val queryText = searchViewModel.getQueryFlow().collectAsStateWithLifecycle()
    // The effect is keyed on the SearchData value, so it relaunches whenever that value changes,
    // and fetches only while it is null. A fetch that leaves it null does not relaunch the effect,
    // because the key has not changed.
    LaunchedEffect(key1 = readSearchData(searchData), block = {
        if (readSearchData(searchData) == null) {
            searchViewModel.fetchSearchData()
        }
    })
    Scaffold(
        modifier = Modifier.fillMaxHeight(),
        topBar = { SearchTopAppBar(onBackPressed = onBackPressed) },
        backgroundColor = color_pure_white,
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Top
            ) {
                // Always shown. Its limit reuses showTotalRecentSearch, and that limit is null
                // until SearchData has loaded.
                SearchResultSection(
                    modifier = Modifier,
                    showClear = false,
                    title = stringResource(id = R.string.suggested_search),
                    searchData = extractSuggestions(suggestedSearchItems),
                    limit = readSearchData(searchData)?.searchSettings?.showTotalRecentSearch
                )
                // Recent searches appear only for an empty query; typing "a" hides the section
                // until the field is cleared again.
                if (extractQueryText(queryText).isEmpty()) {
                    SearchResultSection(
                        modifier = Modifier,
                        showClear = true,
                        title = stringResource(id = R.string.recent_search),
                        searchData = extractRecentSearches(recentSearches),
                        limit = readSearchData(searchData)?.searchSettings?.showTotalRecentSearch
                    )
                }
            }

        }
    )
}

@Composable
fun SearchTopAppBar(onBackPressed: () -> Unit) {
    // The query lives here rather than in the view model. remember keeps it across recompositions
    // but not across activity recreation, and it starts as "".
    val queryTextState: MutableState<String> = remember { mutableStateOf("") }
    val searchQueryViewModel = hiltViewModel<SearchViewModel>()
    val searchViewState =
        searchQueryViewModel.getSuggestionsFlow().collectAsStateWithLifecycle()
    // Each change of the text relaunches this effect and cancels the previous run. search is
    // therefore called once per edit, and with "" on first composition: typing "ab" calls
    // search(""), then search("a"), then search("ab").
    LaunchedEffect(key1 = extractQueryState(queryTextState), block = {
        searchQueryViewModel.search(
            extractQueryState(queryTextState)
        )
    })
    Column {
        TopAppBar(
            title = {
                Column {
                    // Clip comes before background so the pale fill takes the 30.dp rounded shape;
                    // all border colours are transparent, so that fill is the only visible
                    // outline.
                    OutlinedTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(30.dp))
                            .background(color_pale_bright_slate),
                        value = extractQueryState(queryTextState),
                        onValueChange = {
                            assignQueryState(queryTextState, it)
                        },
                        singleLine = true,
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            textColor = color_deep_blue,
                            backgroundColor = Color.Transparent,
                            focusedBorderColor = Color.Transparent,
                            unfocusedBorderColor = Color.Transparent,
                            disabledBorderColor = Color.Transparent,
                        ),
                    )
                }
            },
            modifier = Modifier.padding(top = 16.dp),
            navigationIcon = {
                IconButton(onClick = onBackPressed) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = stringResource(R.string.content_description_back_icon)
                    )
                }
            },
            actions = {},
            backgroundColor = color_pure_white,
            elevation = 0.dp,
        )
        // The "no item found" message needs both a non-empty query and an empty suggestion list
        // from the shared view model. A query of "xyz" with no suggestions shows it, while an
        // empty query never does.
        if (extractQueryState(queryTextState).isNotEmpty() && extractSuggestionItems(
                searchViewState
            ).isEmpty()
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.str_no_item_found),
                    modifier = Modifier
                        .padding(16.dp),
                    style = TextStyle(
                        color = color_social_blue,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = atomVisCfBoldFontFamily
                    ),
                )
            }
        }
    }
}

/**
 * These helpers only read or write a State. A read during composition subscribes the caller to
 * recomposition when the value changes.
 */
private fun readSearchData(state: State<SearchData?>): SearchData? {
    return state.value
}

private fun extractRecentSearches(state: State<List<Searchable?>>): List<Searchable?> {
    return state.value
}

private fun extractSuggestions(state: State<List<Searchable?>>): List<Searchable?> {
    return state.value
}

private fun extractQueryText(state: State<String>): String {
    return state.value
}

private fun extractQueryState(queryState: MutableState<String>): String {
    return queryState.value
}

/**
 * Writing here recomposes every reader of the query and changes the key of the search effect
 * above.
 */
private fun assignQueryState(queryState: MutableState<String>, text: String) {
    queryState.value = text
}

private fun extractSuggestionItems(state: State<List<Searchable?>>): List<Searchable?> {
    return state.value
}
