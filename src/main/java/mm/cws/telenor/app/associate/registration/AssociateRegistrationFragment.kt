/*
 * Shows the registration start screen. Settings from the activity-scoped view model supply an
 * image that Glide loads, and the register button records an analytics event and navigates to the
 * form fragment. Because both fragments take the view model from the activity, they share the same
 * instance.
 */
package mm.cws.telenor.app.associate.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import androidx.navigation.fragment.findNavController
import mm.cws.telenor.app.associate.data.AssociateViewModel
import mm.cws.telenor.app.associate.data.model.Settings
import unnamed.Analytics
import unnamed.BaseFragment
import unnamed.DrawableResources
import unnamed.FragmentAssocRegBinding

class AssociateRegistrationFragment : BaseFragment() {
    private var binding: FragmentAssocRegBinding? = null
    override val viewModel by activityViewModels<AssociateViewModel>()

    /**
     * Null settings or a destroyed view leave the image untouched.
     */
    private fun loadRegistrationImage(s: Settings?) {
        s?.let { settings ->
            binding?.let {
                Glide.with(requireContext()).load(settings.registration_image).into(it.ivIcon)
            }
        }
    }

    /**
     * The view argument is unused. The signature matches a click listener, so the method can be
     * passed as a method reference.
     */
    private fun startRegistration(view: View) {
        Analytics.trackEvent("YY_StartRegister")
        val action = AssociateFormNavigation.toForm()
        findNavController().navigate(action)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return FragmentAssocRegBinding.inflate(inflater, container, false).also { binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed view be released while the fragment instance
        // lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData(viewModel.loadSettings(), ::loadRegistrationImage)
        binding?.let { binding ->
            setNavIcon(binding.toolbar, DrawableResources.ic_arrow_blue_24)
            binding.btnRegister.setOnClickListener(::startRegistration)
        }
    }
}
