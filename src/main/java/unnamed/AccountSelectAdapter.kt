/*
 * Holds the picker's list and binds each row. updateItems writes contact details into that same
 * list in place, so they survive later rebinds until submitItems replaces the list. Both update
 * methods redraw every row instead of computing a diff.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mm.cws.telenor.app.R
import mm.cws.telenor.app.mvp.model.ContactsList
import mm.cws.telenor.app.mvp.model.multi_account.parent_mgt.LinkedAccountItemWrapper

/**
 * The account picker's rows (item_account_select): a number with its name and image; the contacts
 * found for a number give the name and photo it lacks. A tap hands the row to [onSelect].
 */
class AccountSelectAdapter(private val onSelect: (LinkedAccountItemWrapper) -> Unit) :
    RecyclerView.Adapter<AccountSelectAdapter.Holder>() {

    private var items: List<LinkedAccountItemWrapper> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(list: List<LinkedAccountItemWrapper>) {
        items = list
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(contacts: List<ContactsList>?) {
        // A null contacts list changes nothing but still redraws. Only a missing name or photo is
        // filled, so a row's own name is kept. When two contacts share a number, the first one
        // wins.
        contacts?.forEach { contact ->
            items.filter { it.msisdn == contact.number }.forEach { item ->
                if (item.name == null) item.name = contact.name
                if (item.photo == null) item.photo = contact.photo
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_account_select, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // A row with no name shows its number twice, as the title and again below it.
        holder.name.text = item.name ?: item.msisdn
        holder.msisdn.text = item.msisdn
        val context = holder.itemView.context
        when {
            // A contact photo comes before the named drawable. With neither, the image is cleared
            // so a recycled row shows no earlier image.
            item.photo != null -> holder.image.setImageBitmap(item.photo)
            item.image != null -> holder.image.setImageResource(
                context.resources.getIdentifier(item.image, "drawable", context.packageName)
            )
            else -> holder.image.setImageDrawable(null)
        }
        holder.itemView.setOnClickListener { onSelect(item) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
        val name: TextView = view.findViewById(R.id.name)
        val msisdn: TextView = view.findViewById(R.id.msisdn)
    }
}
