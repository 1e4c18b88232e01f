/*
 * Shows the terms and conditions in a web view, using settings from an AssociateViewModel scoped
 * to the hosting activity. Once the view exists, it observes the settings and hides the loading
 * indicator each time the observer fires. It fills the toolbar and web view only when the settings
 * are not null. The binding exists only from onCreateView to onDestroyView, so the code reaches
 * views through binding?.
 */
package mm.cws.telenor.app.associate.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import mm.cws.telenor.app.associate.data.AssociateViewModel
import mm.cws.telenor.app.associate.data.model.Settings
import unnamed.AssociateTermsBinding
import unnamed.BaseFragment
import unnamed.StringResourceIds
import unnamed.loadWebContent

class AssociateTermsFragment : BaseFragment() {
    private var binding: AssociateTermsBinding? = null
    override val viewModel by activityViewModels<AssociateViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?
    ): View {
        binding = AssociateTermsBinding.inflate(inflater, group, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so clearing the binding lets the old view hierarchy
        // be released and makes later showTerms calls do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        observeData(viewModel.getSettings()) { settings ->
            hideLoading()
            // When settings are null the loading indicator is still hidden, and the screen stays
            // empty.
            if (settings != null) {
                showTerms(settings)
            }
        }
    }

    private fun showTerms(settings: Settings) {
        binding?.apply {
            with(layoutToolbar) {
                setupToolbar(toolbar)
                toolbar.title = getString(StringResourceIds.terms_and_conditions)
            }
            webView.loadWebContent(settings.terms)
        }
    }
}
