/*
 * Builds the live-stream screen's views from fragment_cinema_live_stream and gives the player,
 * banner and channel list as fields, each looked up by id once, when the binding is made.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import mm.cws.telenor.app.common.TmVideoPlayerView

/** Binding for fragment_cinema_live_stream: the player, the live TV banner and the channels. */
class CinemaLiveStreamBinding private constructor(private val rootView: View) : ViewBinding {
    val videoPlayerView: TmVideoPlayerView = rootView.findViewById(R.id.videoPlayerView)
    val ivLiveBanner: ImageView = rootView.findViewById(R.id.ivLiveBanner)
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The layout is always inflated unattached, so the layout's own root comes back. It is
         * added to the parent only when asked and a parent is given; with a null parent nothing is
         * attached.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            CinemaLiveStreamBinding(inflater.inflate(R.layout.fragment_cinema_live_stream, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
