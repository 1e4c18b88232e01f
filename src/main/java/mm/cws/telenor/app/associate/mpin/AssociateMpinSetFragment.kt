/*
 * Collects a new MPIN with the same blank and four-character check as the enter screen, then
 * submits it through the activity-scoped view model. A loading indicator is shown before the
 * request and hidden when a result arrives, and then one of two dialogs is shown.
 */
package mm.cws.telenor.app.associate.mpin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import mm.cws.telenor.app.associate.data.AssociateViewModel
import unnamed.AssociateMpinSetBinding
import unnamed.BaseFragment
import unnamed.StringResourceIds
import unnamed.setOnDebouncedClick

class AssociateMpinSetFragment : BaseFragment(){
    private var binding: AssociateMpinSetBinding? = null
    /**
     * Scoped to the activity, so fragments of the same activity share this instance and its state.
     */
    override val viewModel:AssociateViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AssociateMpinSetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            setupToolbar(appBar.toolbar)
            appBar.toolbar.setTitle(getString(StringResourceIds.enter_mpin))

            btnContinue.setOnDebouncedClick {
                val mpin = binding?.mpinInput?.text?.toString()
                if (mpin.isNullOrBlank() || mpin.length < 4) {
                    Toast
                        .makeText(context, getString(StringResourceIds.please_enter_current_mpin), Toast.LENGTH_SHORT)
                        .show()
                    return@setOnDebouncedClick
                }

                showLoading()
                // Each accepted tap calls setMpin again and adds a new observer, bound to the view
                // lifecycle so it stops once the view is destroyed.
                viewModel.setMpin(mpin).observe(viewLifecycleOwner){
                    hideLoading()
                    // Null is the only failure case; any non-null value, whatever it holds, shows
                    // the success dialog.
                    if (it == null){
                        showErrorDialog(
                            primaryAction = {
                            },
                            negativeAction = {
                            }
                        )
                    }
                    else {
                        showSuccessDialog(
                            primaryAction = {
                            },
                            negativeAction = {
                            }
                        )
                    }
                }
            }
        }
    }
}
