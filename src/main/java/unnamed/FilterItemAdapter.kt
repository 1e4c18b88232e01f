/*
 * Adapts a list of filter items for an adapter view with a drop-down list, and shows each item's
 * name both in the selected view and in every drop-down row.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import mm.cws.telenor.app.transaction_history.data.model.FilterItem

class FilterItemAdapter(context: Context, resource: Int, objects: List<FilterItem>) : ArrayAdapter<FilterItem>(context, resource, objects) {
    /**
     * Replaces every item instead of merging, so an empty list leaves the adapter empty.
     */
    fun replaceItems(filteredList: List<FilterItem>) {
        clear()
        addAll(filteredList)
        notifyDataSetChanged()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast requires the row layout resource to be a bare TextView. The item's name then
        // replaces the text the base class set, and a null item leaves the text null.
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.text = getItem(position)?.name
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        view.text = getItem(position)?.name
        return view
    }
}
