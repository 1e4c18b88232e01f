/*
 * Shows the video-on-demand area of the cinema screen, loading either a list or a web page into
 * one container based on the tab picked in the activity's tab host. Tab data from the
 * activity-scoped list view model chooses the first tab. The host's pick callback then loads
 * content and logs analytics. Attribute updates reload the web URL for the current tab, and
 * selectedTab passes each pick on to category tracking. The refreshing flag is set when the view
 * is created and cleared when it is destroyed, both only when the data manager reports no pair.
 */
package mm.cws.telenor.app.cinema.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.cinema.data.model.TabData
import mm.cws.telenor.app.cinema.data.model.TabNames
import mm.cws.telenor.app.cinema.view.CinemaActivity
import mm.cws.telenor.app.cinema.viewModel.CinemaListViewModel
import mm.cws.telenor.app.utils.cleverTap.YaThaAnalytics
import unnamed.FacebookFirebaseTracker
import unnamed.StatefulBindingFragment
import unnamed.CinemaSharedViewModel
import unnamed.CinemaTabHost
import unnamed.CinemaVodBinding
import unnamed.MediaUtils
import androidx.lifecycle.MutableLiveData
import unnamed.AccountSessionManager
import unnamed.TabIdentifier
import unnamed.getTabData
import unnamed.trackEvent

class CinemaVodFragment : StatefulBindingFragment<CinemaVodBinding>() {

    /**
     * Only its tabName is read, as the tab requested on entry.
     */
    private val sharedViewModel: CinemaSharedViewModel by navArgs()

    /**
     * Shared with the activity and its other fragments, and also exposed as the base class's
     * viewModel.
     */
    private val cinemaViewModel: CinemaListViewModel by activityViewModels()
    override val viewModel: AppApiViewModel
        get() = cinemaViewModel

    private val selectedTab = MutableLiveData("")
    /**
     * Lazy because requireActivity only works once the fragment is attached.
     */
    private val cleverTap by lazy { YaThaAnalytics.create(requireActivity().application) }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CinemaVodBinding {
        return CinemaVodBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens for each new view, so the observer is attached to the current
        // viewLifecycleOwner.
        viewLifecycleOwnerLiveData.observe(this) { owner ->
            val tabLive = cinemaViewModel.tabsLive
            // A null owner means the view is gone, so no observer is added then.
            owner?.let { viewOwner ->
                tabLive.observe(viewOwner) {
                    // Every new tab list runs the selection again, so a refreshed list reselects a
                    // tab.
                    selectDefaultTab(it)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the refreshing flag set at the end of onViewCreated under the same check.
        if (!AccountSessionManager.getDataManager().hasPair()) {
            cinemaViewModel.refreshing = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the second callback argument, the picked tab identifier, is used.
        findTabHost()?.setOnTabPicked { _, c ->
            onTabPicked(c)
        }
        selectedTab.observe(viewLifecycleOwner) {
            // Maps tab values to analytics category labels, and tabs with no label are not
            // tracked.
            val channelsBanner = when (it) {
                TabNames.VIU.value -> "VIU"
                TabNames.BIG9.value -> {
                    "Sone Lin"
                }

                TabNames.MAHAR.value -> {
                    "Mahar"
                }

                TabNames.ShewStream.value -> "Shewstream"
                else -> null
            }
            channelsBanner?.let {
                cleverTap.trackVodCategory(it)
            }
        }

        // The ready value itself is ignored, and any emission reports the current navigation
        // destination to the hosting activity.
        cinemaViewModel.readyLive.observe(viewLifecycleOwner) { ready ->
            val activity = activity
            if (activity is CinemaActivity) {
                val id = findNavController().currentDestination?.id
                activity.onPageVisible(viewLifecycleOwner, id)
            }
        }

        cinemaViewModel.attributeLive.observe(viewLifecycleOwner) {
            // The URL comes from the host's current tab, not selectedTab, and only VIU and
            // ShewStream have one. For example, with VIU current and vOD.viu set, that URL is
            // loaded, while with MAHAR current nothing is loaded.
            val url = it?.let { attr ->
                val vod = attr.vOD
                vod?.let { vod ->
                    val tabHost = findTabHost()
                    val tab = tabHost?.getCurrentTab()
                    val color = tab?.getTabData()
                    color?.let {
                        when (it.value) {
                            TabNames.VIU.value -> vod.viu
                            TabNames.ShewStream.value -> vod.shwestream
                            else -> null
                        }
                    }
                }
            }
            url?.let {
                // Waits until the lifecycle is at least CREATED before touching the container.
                lifecycleScope.launchWhenCreated {
                    WebViewFragment.addToContainer(childFragmentManager, binding.containerVod, it)
                }
            }
        }


        if (!AccountSessionManager.getDataManager().hasPair()) {
            cinemaViewModel.refreshing = true
        }
    }


    private fun findTabHost(): CinemaTabHost? = (activity as? CinemaActivity)?.getTabHost()

    /**
     * Returns the launched Job, and its body is paused while the lifecycle is below CREATED.
     */
    private fun onTabPicked(tab: TabIdentifier) = lifecycleScope.launchWhenCreated {
        selectedTab.value = tab.value
        // List tabs always load their list. Web tabs load only when a URL is already known, and
        // otherwise the attribute observer loads it when attributes arrive.
        if (tab.value in listOf(TabNames.MAHAR.value, TabNames.BIG9.value)) {
            CinemaListFragment.addToContainer(childFragmentManager, binding.containerVod, tab.value)
        }
        when (tab.value) {
            TabNames.VIU.value -> {
                //check for value if present set url in web view
                cinemaViewModel.attributeLive.value?.let {
                    it.vOD?.let { vod ->
                        vod.viu?.let { url ->
                            WebViewFragment.addToContainer(childFragmentManager, binding.containerVod, url)
                        }
                    }
                }
                MediaUtils.trackViu()
                FacebookFirebaseTracker.logEvent("YaTha_VIU")
            }

            TabNames.MAHAR.value -> {
                MediaUtils.trackMahar()
            }

            TabNames.BIG9.value -> {
                MediaUtils.trackBig9()
            }

            TabNames.ShewStream.value -> {
                cinemaViewModel.attributeLive.value?.let {
                    it.vOD?.let { vod ->
                        vod.shwestream?.let { url ->
                            WebViewFragment.addToContainer(childFragmentManager, binding.containerVod, url)
                        }
                    }
                }
                trackEvent("YaTha_ShweStream_click")

            }

            else -> Unit

        }
    }

    /**
     * Picks the requested tab name first, then the first tab with isDefault equal to 1, and
     * otherwise index 0. For example, with [A, B(default), C], a request for "C" gives 2, a
     * request for "X" gives 1, and with no default it gives 0.
     */
    private fun selectDefaultTab(list: List<TabData>?) {
        // A null list leaves the selection unchanged.
        list ?: return
        val requested = sharedViewModel.tabName
        var index = 0
        var found = false

        //check if any tab name was requested
        if (requested != null) {
            val i = list.indexOfFirst { it.tab.value == requested }
            if (i >= 0) {
                index = i
                found = true
            }
        }

        //Select the default tab
        if (!found) {
            val i = list.indexOfFirst { it.isDefault == 1 }
            if (i >= 0) {
                index = i
            }
        }
        findTabHost()?.selectTab(index)
    }


}
