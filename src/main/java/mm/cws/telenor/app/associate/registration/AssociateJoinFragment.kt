/*
 * Runs the associate join screen, which shows terms text and a banner from settings and, on
 * continue, sends the user on according to their profile. The view model is scoped to the
 * activity, so settings and profile come from an instance shared with that activity's other
 * fragments. The binding exists only between onCreateView and onDestroyView. A continue click logs
 * analytics, shows loading and waits for the profile. It then either reroots the associate
 * navigation graph or shows a toast and goes back.
 */
package mm.cws.telenor.app.associate.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import mm.cws.telenor.app.associate.data.AssociateViewModel
import mm.cws.telenor.app.associate.data.model.Profile
import mm.cws.telenor.app.associate.data.model.Settings
import mm.cws.telenor.app.utils.cleverTap.ClevertapEventTracker
import unnamed.Analytics
import unnamed.BaseFragment
import unnamed.FragmentAssocJoinBinding
import unnamed.NavigationIds
import unnamed.ResourceIds
import unnamed.StringResourceIds
import unnamed.navigateToDestination

class AssociateJoinFragment: BaseFragment() {
    private var binding: FragmentAssocJoinBinding? = null
    override val viewModel by activityViewModels<AssociateViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAssocJoinBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding once the view is destroyed means a later binding?.let in
        // onViewCreated skips its work instead of touching a dead view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tracker = ClevertapEventTracker.create(requireActivity())
        binding?.let { mBinding ->
            mBinding.appBarLayout.toolbar.let {toolbar ->
                backToNavigate(toolbar)
                toolbar.setTitle(getString(StringResourceIds.telenor_associate))
            }
            // The tracker is created once per view and handed to the click handler, so each click
            // reuses it.
            mBinding.btnContinue.setOnClickListener { onJoinClicked(tracker, it) }
            observeData(viewModel.getSettings()){settings ->
                bindSettings(mBinding, settings)
            }
        }
    }

    private fun onJoinClicked(tracker: ClevertapEventTracker, view: View) {
        Analytics.logEvent("YY_StartJoin")
        tracker.trackRegisterClick()
        showLoading()
        // Loading stays visible until the profile emits; if the profile or its is_allowed is null,
        // loading is hidden but nothing else happens.
        viewModel.getProfile().observe(viewLifecycleOwner){ profile ->
            hideLoading()
            val isAllowed: Boolean? = profile?.is_allowed
            if (isAllowed == true){
                // is_allowed can only be true when the profile is non-null, so the !! follows from
                // the check above.
                navigateByProfile(profile!!)
            } else if (isAllowed == false){
                Toast.makeText(requireContext(), getString(StringResourceIds.not_allowed), Toast.LENGTH_SHORT).show()
                navigateBack()
            }
        }
    }

    private fun bindSettings(joinBinding: FragmentAssocJoinBinding, settings: Settings?) {
        // Any settings emission, even null, hides loading and binds text and image from whatever
        // fields are present.
        hideLoading()
        joinBinding.tvTerms.text = settings?.join_message
        Glide.with(joinBinding.ivBanner)
            .load(settings?.join_image)
            .into(joinBinding.ivBanner)
    }

    // Restarts the associate graph at registration or at the dashboard, by the profile's state
    private fun navigateByProfile(profile: Profile) {
        findNavController().let { navController ->
            val graph = navController.navInflater.inflate(NavigationIds.associate_navigation)
            // A state of "registration" opens registrationFragment; any other value, including
            // null, opens associateDashboardFragment.
            val nav_action = if (profile.state == "registration")
                ResourceIds.registrationFragment
            else
                ResourceIds.associateDashboardFragment
            navController.apply {
                // The destination is applied to the new graph before setGraph installs it, so the
                // screen starts there with the old back stack replaced.
                graph.navigateToDestination(nav_action)
                setGraph(graph, null)
            }
        }
    }

}
