/*
 * Lists the pack offers held by dataManager and opens a details screen for the tapped one. The
 * adapter reports taps through onItemClick, which casts the item and pushes FnfPackDetailsFragment
 * onto the parent fragment manager. Header and login flags are reset on every resume, and the list
 * is filled from getFnfAttribute each time the view is created.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import mm.cws.telenor.app.mvp.model.fnf.FnfOffer

class FnfPackListFragment : MvpBaseFragment(), ClassroomClickHandler {
    /**
     * Created with the fragment itself as click handler, so one adapter survives view recreation
     * and is reattached in onViewCreated.
     */
    private var adapter: FnfPackAdapter = FnfPackAdapter(this)
    private var binding: FragmentFnfPackListBinding by viewBinding()

    fun showPackDetails(fnfOffer: FnfOffer) {
        parentFragmentManager.commit {
            // add keeps this list beneath the details screen, and the back stack entry lets Back
            // remove the details and show the list again.
            add(ResourceIds.container, FnfPackDetailsFragment.newInstance(fnfOffer.fnfType ?: ""), "FragmentFnfPackDetails")
            addToBackStack(null)
        }
    }

    override fun onItemClick(item: Any) {
        showPackDetails((item as FnfOffer))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            binding = FragmentFnfPackListBinding.bind(it)
        }
    }

    override fun onResume() {
        super.onResume()
        needLoginAuth = true
        showHeader = true
        invisibleHeader = true
        headerCustomTitle = getString(StringResourceIds.f_f_pack)
        showScreenTitle = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvPackList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvPackList.adapter = adapter

        val offerResponse = dataManager.getFnfAttribute()
        // Offers reach the adapter only when a response exists and its list is non-empty;
        // otherwise the adapter keeps whatever it already holds.
        if(offerResponse != null && offerResponse.fnfOfferList!!.isNotEmpty()) {
            adapter.setOffers(offerResponse.fnfOfferList)
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds3.fragment_fnf_pack_list
    }

    companion object {
        fun newInstance(): FnfPackListFragment {
            return FnfPackListFragment()
        }
    }
}
