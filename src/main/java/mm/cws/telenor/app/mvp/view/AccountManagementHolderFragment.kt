/*
 * Hosts two tabs, a MultiAcLinkFragment page and an FnfManagementFragment page, and swaps a child
 * fragment into childContainer whenever the selected tab changes. onCreate reads the starting tab
 * from the int argument that newInstance sets. onViewCreated wires up the tab clicks and a back
 * handler. onResume redraws the tab and configures the host activity's toolbar. selectedTab is the
 * only state these paths share, and every change to it is followed by showSelectedTab.
 */
package mm.cws.telenor.app.mvp.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.R
import mm.cws.telenor.app.databinding.FragmentAccountManagementHolderBinding
import unnamed.FnfManagementFragment
import unnamed.MultiAcLinkFragment
import unnamed.ScreenTracker
import unnamed.AccountSessionManager
import unnamed.TabType
import unnamed.viewBindings

class AccountManagementHolderFragment : BaseFragment() {
    private var binding by viewBindings<FragmentAccountManagementHolderBinding>()

    override val layoutId: Int?
        get() = R.layout.fragment_account_management_holder

    /**
     * Returning null means BaseFragment subscribes to none of the view-model streams for this
     * screen.
     */
    override val callback: AppApiViewModel?
        get() = null


    private var selectedTab = TabType.TAB_MULTI_AC

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenTracker.track()

        // The stored int is used as an index into TabType.values(), so the argument must be a
        // TabType ordinal. A fragment with no arguments, such as one made by the plain
        // constructor, falls back to TAB_MULTI_AC.
        selectedTab =
            arguments?.run {
                TabType.values()[getInt("MOVE_TO_TAB_KEY", TabType.TAB_MULTI_AC.ordinal)]
            } ?: TabType.TAB_MULTI_AC
        // The session is cleared only when the screen opens on TAB_MULTI_AC. Opening straight on
        // TAB_FNF_PACK keeps it.
        if (selectedTab == TabType.TAB_MULTI_AC) {
            AccountSessionManager.getDataManager().clearSession()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            // binding is set from the view that BaseFragment inflated, so it can be used from
            // onViewCreated onward.
            binding = FragmentAccountManagementHolderBinding.bind(this)
        }
    }


    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen replaces the child with a new
        // fragment instance.
        showSelectedTab()

        hostActivity?.run {
            setBackVisible(true)
            setDrawerEnabled(true)
            setToolbarVisible(true)
            setToolbarTitle(getString(R.string.multi_ac_link_mgt_toolbar_title))
            setNavigationEnabled(true)
            setFabVisible(false)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The FnF tab is shown only when the setting equals 1. Null settings hide it.
            tabFnfPack.isVisible =
                AccountSessionManager.getDataManager().commonApiSettings?.isFnfFeatureEnable == 1
            // No-op click listener on the root view
            view.setOnClickListener { }
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // On TAB_MULTI_AC the callback disables itself before re-dispatching, so the
                // dispatcher skips it and hands the back press to the next handler instead of
                // calling it again. On the other tab, back returns to TAB_MULTI_AC and stays on
                // this screen.
                if (selectedTab == TabType.TAB_MULTI_AC) {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                } else {
                    selectedTab = TabType.TAB_MULTI_AC
                    showSelectedTab()
                }
            }
        })
        binding.apply {
            tabMultiAc.setOnClickListener(::onMultiAcTabClick)
            tabFnfPack.setOnClickListener(::onFnfTabClick)
        }

    }

    private fun onMultiAcTabClick(view: View) {
        selectedTab = TabType.TAB_MULTI_AC
        showSelectedTab()
    }

    private fun onFnfTabClick(view: View) {
        selectedTab = TabType.TAB_FNF_PACK
        showSelectedTab()
        // The analytics event is sent after the tab has switched.
        sendEvent("FNF_Tab")
    }

    private fun showSelectedTab() {
        binding.apply {
            tabMultiAc.isSelected = selectedTab == TabType.TAB_MULTI_AC
            tabFnfPack.isSelected = selectedTab == TabType.TAB_FNF_PACK
        }
        // Both branches build a fresh fragment. replace drops whatever child was in
        // childContainer, and commit applies the change asynchronously.
        val tabFragment: Fragment = when (selectedTab) {
            TabType.TAB_MULTI_AC -> MultiAcLinkFragment.create();
            TabType.TAB_FNF_PACK -> FnfManagementFragment.create()
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.childContainer, tabFragment)
            .commit()
    }

    companion object {
        /**
         * move_to_tab_key should be a TabType ordinal, for example TabType.TAB_FNF_PACK.ordinal,
         * because onCreate indexes values() with it.
         */
        fun newInstance(move_to_tab_key: Int) = AccountManagementHolderFragment().apply {
            arguments = Bundle().apply {
                putInt("MOVE_TO_TAB_KEY", move_to_tab_key)
            }
        }
    }
}
