/*
 * Shows InstantWinHistory entries in a RecyclerView, each row with a title, a description and a
 * time. ListAdapter compares submitted lists with InstantWinHistoryDiffCallback, so only changed
 * rows are rebound. The lang value given at construction is private and read-only, and every row
 * passes it to getTitle and getDesc. Showing another language therefore takes a new adapter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mm.cws.telenor.app.api.model.responsemodel.InstantWinHistory
import mm.cws.telenor.app.api.model.responsemodel.InstantWinHistory.Companion.InstantWinHistoryDiffCallback

/** A game's instant wins (item_game_instant_history): each win's title and text in [lang], and its time. */
class GameInstantHistoryAdapter(private val lang: String?) :
    ListAdapter<InstantWinHistory, GameInstantHistoryAdapter.Holder>(InstantWinHistoryDiffCallback) {

    /**
     * Finds the three TextViews once when the row is created, so binding a reused row does no
     * lookups.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText: TextView = view.findViewById(R.id.title_text)
        val descText: TextView = view.findViewById(R.id.desc_text)
        val timeText: TextView = view.findViewById(R.id.time_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_game_instant_history, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val win = getItem(position)
        holder.titleText.text = win.getTitle(lang)
        holder.descText.text = win.getDesc(lang)
        // winTime is shown as it is, with no formatting applied here.
        holder.timeText.text = win.winTime
    }
}
