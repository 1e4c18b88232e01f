/*
 * A labelled search field that inflates its layout into itself, with a title text as child 0 and a
 * text input as child 1. A search is submitted either by tapping the input's end icon or by an
 * editor action from the keyboard, and both paths go through submitSearch. submitSearch ignores
 * blank input, passes the term to the registered OnSearchListener, and logs any exception the
 * listener throws. setText and text let callers write and read the query.
 */
package mm.cws.telenor.app.mytune.customview

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout

import unnamed.AppLogger
import unnamed.LayoutIds3
import unnamed.OnSearchListener
import unnamed.hideKeyboardForView

class MyTuneSearchView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs),
    TextView.OnEditorActionListener {

    private lateinit var titleView: TextView
    private lateinit var tilSearch: TextInputLayout
    private var searchListener: OnSearchListener? = null

    init {
        initView(context)
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
    }

    private fun initView(ctx: Context) {
        LayoutInflater.from(ctx)
            .inflate(LayoutIds3.search_my_tune, this, true)
        orientation = VERTICAL
        // The child casts depend on the inflated layout's order, and a different order throws
        // ClassCastException here.
        titleView = getChildAt(0) as TextView
        tilSearch = getChildAt(1) as TextInputLayout
        tilSearch.setEndIconOnClickListener {
            submitSearch()
        }
        tilSearch.editText?.setOnEditorActionListener(this)
    }


    private fun submitSearch() {
        val searchTerm = tilSearch.editText?.text.toString()
        // Input such as "   " is dropped without calling the listener.
        if (searchTerm.isNotBlank()) {
            try {
                searchListener?.onSearch(searchTerm, this)
            } catch (e: Exception) {
                AppLogger.logThrowable(e)
            }
        }
    }

    /**
     * Returns the field's live Editable, or null when the layout has no EditText.
     */
    val text: Editable?
        get() {
            return tilSearch.editText?.text
        }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        // IME_ACTION_UNSPECIFIED has the same value as IME_NULL, so an Enter key press also
        // submits.
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
            tilSearch.editText?.let {
                it.clearFocus()
                it.hideKeyboardForView()
            }
            submitSearch()
            // Other actions return false, so the default editor handling still runs for them.
            handled = true
        }
        return handled
    }

    fun setOnSearchListener(listener: OnSearchListener?) {
        this.searchListener = listener
    }

    fun setText(query: String) {
        // A blank query never clears the field, and an equal query is not written again, so the
        // current text and cursor are left as they are.
        if (query.isNotBlank() && query != text.toString()) {
            tilSearch.editText?.setText(query)
        }
    }


}
