/*
 * Shows the saved favourite songs by passing the view model's favorites list to a child song-list
 * fragment and toggling an empty placeholder to match.
 */
package mm.cws.telenor.app.mytune.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.mytune.songlist.MyTuneSongListFragment
import unnamed.HiltFragmentBase
import unnamed.MyTuneFavoriteBinding

class MyTuneFavoriteFragment : HiltFragmentBase<MyTuneFavoriteBinding>() {
	private val favoriteViewModel: MyTuneFavoriteViewModel by viewModels()

	override val viewModel: AppApiViewModel
		get() = favoriteViewModel

	override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = MyTuneFavoriteBinding.inflate(inflater, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The child is looked up inside songListContainer each time the view is created; if it is
		// missing or of another type, the cast gives null and only the empty layout is updated.
		val songListFragment = childFragmentManager.findFragmentById(binding.songListContainer.id) as? MyTuneSongListFragment
		favoriteViewModel.favorites.observe(viewLifecycleOwner) { songs ->
			val isEmpty = songs.isNullOrEmpty()
			binding.emptyLayout.root.isVisible = isEmpty
			songListFragment?.submitList(songs)
		}
	}
}
