/*
 * Shows add-on packs as rows with a name, a price and a checkbox, holding at most one selection.
 * setItems replaces the list, and a tap updates the selection, redraws every row and reports the
 * new value. The listener set by setOnPackSelected receives that value, which may be null.
 * selectedPack reads the current choice at any time.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mm.com.atom.store.R
import mm.cws.telenor.app.mvp.model.shop.Pack

/**
 * The add-on packs offered with a pack, one of which may be chosen; tapping the chosen one again
 * drops it.
 */
class AddOnPackAdapter : RecyclerView.Adapter<AddOnPackAdapter.Holder>() {

    private var items: List<Pack?> = emptyList()
    private var selected: Pack? = null
    private var onPackSelected: ((Pack?) -> Unit)? = null

    fun selectedPack(): Pack? = selected

    fun setOnPackSelected(listener: (Pack?) -> Unit) {
        onPackSelected = listener
    }

    fun setItems(list: List<Pack?>) {
        // Nulls are filtered out here, and only setItems assigns items, so the list never holds
        // null despite its declared type.
        items = list.filterNotNull()
        // Membership uses equals, so an equal pack in the new list keeps the selection. A cleared
        // selection is not reported to the listener.
        if (selected !in items) selected = null
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_add_on_pack, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val pack = items[position]
        holder.name.text = pack?.offerName
        // If formatAmount returns null, the amount part is empty and the text starts with the
        // space before the currency.
        holder.price.text = "${formatAmount(pack?.offerPrice).orEmpty()} ${pack?.offerCurrency.orEmpty()}"
        holder.check.isChecked = pack != null && pack == selected
        holder.itemView.setOnClickListener {
            // pack is captured when the row is bound, but selected is read at tap time. A second
            // tap on the chosen row therefore compares equal and clears it.
            selected = if (pack == selected) null else pack
            // A full refresh unchecks the previously chosen row as well as checking the new one.
            notifyDataSetChanged()
            onPackSelected?.invoke(selected)
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val check: CheckBox = view.findViewById(R.id.cb_add_on)
        val name: TextView = view.findViewById(R.id.tv_add_on_name)
        val price: TextView = view.findViewById(R.id.tv_add_on_price)
    }
}
