/*
 * Shows the user's MyTune song collection inside a child MyTuneSongListFragment, fed by a
 * MyAccountViewModel shared through the nav_mytune back stack entry. When the view is created it
 * logs a tracking event, gives the child a delete callback and observes the view model's songs.
 * Each non-null list is pushed to the child, and the empty layout is toggled. Deleting a song goes
 * through a confirmation dialog whose OK action asks the view model to delete it.
 */
package mm.cws.telenor.app.mytune.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong
import mm.cws.telenor.app.data.model.DialogData
import mm.cws.telenor.app.mytune.songlist.MyTuneSongListFragment
import unnamed.FacebookFirebaseTracker
import unnamed.StatefulBindingFragment
import unnamed.R
import unnamed.SongCollectionBinding
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import unnamed.showFragmentDialogFromData

class SongCollectionFragment : StatefulBindingFragment<SongCollectionBinding>() {

    /**
     * Lazy because findNavController needs the fragment to be attached; it is first resolved when
     * the view model is first used.
     */
    private val navBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.nav_mytune)
    }

    // Scoped to the nav_mytune graph's back stack entry
    private val myAccountViewModel by createViewModelLazy(
        MyAccountViewModel::class,
        storeProducer = { navBackStackEntry.viewModelStore },
        extrasProducer = { navBackStackEntry.defaultViewModelCreationExtras },
        factoryProducer = {
            HiltViewModelFactory.createInternal(requireActivity(), navBackStackEntry.defaultViewModelProviderFactory)
        }
    )

    companion object {
        fun newInstance(): SongCollectionFragment = SongCollectionFragment()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SongCollectionBinding.inflate(inflater, container, false)

    /**
     * Null when the container holds no fragment or a fragment of another type, so callers must
     * tolerate a missing child.
     */
    private fun findSongListFragment(): MyTuneSongListFragment? =
        childFragmentManager.findFragmentById(binding.fragmentContainer.id) as? MyTuneSongListFragment

    private fun onSongDelete(position: Int, song: MyTuneSong) {
        // Nothing is deleted until the user confirms; only the OK callback reaches the view model.
        showFragmentDialogFromData(
            data = DialogData(
                title = getString(R.string.are_you_sure),
                descriptionTop = getString(R.string.are_you_sure_delete_tune),
                okTitle = getString(R.string.delete_caps),
                okCallBack = { myAccountViewModel.deleteSong(song) }
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FacebookFirebaseTracker.logEvent("MyTune_MyAccount_SongCollectionPage")

        val songList = findSongListFragment()

        // Runs once per view creation; if the child is not yet in the container, no delete
        // callback is registered.
        songList?.setDeleteCallBack(::onSongDelete)

        myAccountViewModel.songs.observe(viewLifecycleOwner) { resource ->
            if (resource == null) return@observe
            val data = resource.data ?: return@observe
            // Both the inner data and attribute may be null; a null list skips submission but
            // still reaches the visibility check below.
            val songs: List<MyTuneSong>? = data.data?.attribute
            if (songs != null) {
                findSongListFragment()?.submitList(songs)
            }

            // For example, null or an empty list shows the empty layout, while two songs hide it.
            binding.layoutEmpty.root.isVisible = songs.isNullOrEmpty()
        }
    }

}
