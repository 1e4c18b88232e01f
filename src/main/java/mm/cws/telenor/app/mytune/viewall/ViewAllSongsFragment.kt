/*
 * Shows a song list passed in through navigation arguments: it hands the songs to a child
 * MyTuneSongListFragment in the container and shows the empty view when there are none.
 */
package mm.cws.telenor.app.mytune.viewall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import mm.cws.telenor.app.mytune.songlist.MyTuneSongListFragment
import unnamed.BaseBindingFragment
import unnamed.ViewAllSongsBinding
import unnamed.ViewAllSongsViewModel

class ViewAllSongsFragment : BaseBindingFragment<ViewAllSongsBinding>() {
    /**
     * Read lazily from the fragment's navigation arguments on first access.
     */
    private val viewModel by navArgs<ViewAllSongsViewModel>()

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewAllSongsBinding {
        return ViewAllSongsBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fragment =
            childFragmentManager.findFragmentById(binding.fragmentContainer.id) as? MyTuneSongListFragment
        // If the container holds no fragment, or one of another type, the safe cast gives null and
        // the list is skipped, but the empty-view check below still runs.
        fragment?.submitList(viewModel.songs.toList())

        binding.emptyView.root.isVisible = viewModel.songs.isNullOrEmpty()
    }
}
