/*
 * Shows the tune-for-you screen. onCreate starts one load per fragment creation and records the
 * screen view, and onViewCreated observes the view model's tunes. Each emission toggles the
 * progress indicator, then unwraps the response down to a list of MyTuneSong. That list is handed
 * to the child song-list fragment, and the empty view is shown when the list is empty.
 */
package mm.cws.telenor.app.mytune.tuneforyou

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mm.cws.telenor.app.api.model.Status
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.mytune.songlist.MyTuneSongListFragment
import unnamed.AnalyticsEvents
import unnamed.FtueTuneForYouBinding
import unnamed.Progress
import unnamed.TunesForYouHiltFragment

@AndroidEntryPoint
class TunesForYouFragment : TunesForYouHiltFragment<FtueTuneForYouBinding>() {

    override val viewModel: TuneForYouViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FtueTuneForYouBinding {
        return FtueTuneForYouBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed in onCreate, so recreating only the view observes the last result again instead
        // of refetching.
        viewModel.reload()
        AnalyticsEvents.trackScreen("MyTune_TuneforYouPage")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so observers do not pile up when the view is recreated.
        viewModel.tunes.observe(viewLifecycleOwner) result@{
            if (it == null) return@result
            onDisplayProgress(Progress(it.status == Status.LOADING))
            // A null at any level ends the update here, leaving the list and empty view unchanged.
            val response = (it.data as ApiResponse<*>?) ?: return@result
            val body = response.data ?: return@result
            val tunes = (body.attribute as List<MyTuneSong>?) ?: return@result
            val fragment =
                childFragmentManager.findFragmentById(binding.songListContainer.id) as? MyTuneSongListFragment
            fragment?.submitList(tunes)
            binding.emptyView.root.visibility = if (tunes.isNotEmpty()) View.GONE else View.VISIBLE

        }
    }
}
