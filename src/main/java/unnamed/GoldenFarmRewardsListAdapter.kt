/*
 * Shows rewards through ListAdapter, which diffs each submitted list against the previous one in
 * the background and redraws only the rows that changed. Items are typed as Any? and cast to
 * AllRewardsAttribute only when a row is bound.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mm.cws.telenor.app.api.model.responsemodel.AllRewardsAttribute

/** The STAR game's rewards (AllRewardsAttribute), each as its name and details (item_golden_farm_all_rewards). */
class GoldenFarmRewardsListAdapter : ListAdapter<Any?, GoldenFarmRewardsListAdapter.Holder>(Diff) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById(R.id.name_text)
        val detailsText: TextView = view.findViewById(R.id.details_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_golden_farm_all_rewards, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The cast is nullable, so a null item clears both texts. An item of any other type throws
        // ClassCastException here.
        val reward = getItem(position) as AllRewardsAttribute?
        holder.nameText.text = reward?.name
        holder.detailsText.text = reward?.details
    }

    private object Diff : DiffUtil.ItemCallback<Any?>() {
        /**
         * Identity and contents both use equals, so an item that is no longer equal to its old
         * value counts as one row removed and another inserted.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
}
