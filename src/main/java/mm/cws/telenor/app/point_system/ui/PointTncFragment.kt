/*
 * Loads the point system's terms and conditions into a web view once the view is created. Unlike
 * the earn-points screen, this view model comes from viewModels, so it is scoped to this fragment
 * rather than shared with the activity.
 */
package mm.cws.telenor.app.point_system.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import mm.cws.telenor.app.point_system.PointSystemViewModel
import unnamed.HiltBindingFragment
import unnamed.FragmentPointTncBinding
import unnamed.loadWebContent

class PointTncFragment : HiltBindingFragment<FragmentPointTncBinding>() {

    private val pointSystemViewModel by viewModels<PointSystemViewModel>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPointTncBinding =
        FragmentPointTncBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nothing loads when the dashboard or its tnc is null. Each non-null emission reloads the
        // web view.
        pointSystemViewModel.loadDashboard().observe(viewLifecycleOwner) { dashboard ->
            dashboard?.tnc?.let { binding.webView.loadWebContent(it) }
        }
    }
}
