/*
 * A RecyclerView holder that fills one share-history row from a ShareHistoryAttribute: the amount
 * with an " MB" suffix, the transfer date, number and name, and an avatar loaded through Glide.
 * createViewHolder inflates the row layout for a given parent.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import mm.cws.telenor.app.R
import mm.cws.telenor.app.mvp.model.fnf.ShareHistoryAttribute

class ShareHistoryViewHolder(private val containerView: View) :
    RecyclerView.ViewHolder(containerView) {

    private val binding = HistoryItemBinding.bind(itemView)

    fun bind(model: ShareHistoryAttribute) {
        binding.apply {
            tvAmount.text = "${model.amount} MB"
            tvDate.text = model.transferAt
            tvNumber.text = model.transferee
            tvName.text = model.name
            // A null image falls back to the bundled circular logo; both branches apply the same
            // request options to imgItem.
            if (model.image != null) {
                Glide.with(itemView.context)
                    .load(model.image)
                    .apply(d97.n0())
                    .into(imgItem)
            } else {
                Glide.with(itemView.context)
                    .load(R.drawable.circular_atom_logo)
                    .apply(d97.n0())
                    .into(imgItem)
            }

        }
    }

    companion object {
        fun createViewHolder(parent: ViewGroup): ShareHistoryViewHolder {
            val itemView =
                parent.layoutInflater()
                    .inflate(R.layout.item_data_share_history, parent, false)
            return ShareHistoryViewHolder(itemView!!)
        }
    }
}
