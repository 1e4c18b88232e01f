/*
 * Paging footer that shows a bare ProgressBar for the list's load state.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

/** The song list's footer: a progress bar while more songs load. */
class SongListItemDelegate : LoadStateAdapter<SongListItemDelegate.FooterHolder>() {
    class FooterHolder(val progressBar: ProgressBar) : RecyclerView.ViewHolder(progressBar)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterHolder =
        FooterHolder(ProgressBar(parent.context))

    override fun onBindViewHolder(holder: FooterHolder, loadState: LoadState) {
        /**
         * LoadStateAdapter shows the footer for Loading and Error by default, so this holder is
         * also bound on an error, where isIndeterminate is set to false.
         */
        holder.progressBar.isIndeterminate = loadState is LoadState.Loading
    }
}
