/*
 * Hosts the associate screens. On create it fetches the user's profile; if the profile is not
 * allowed, it shows a toast and closes. Otherwise it installs the associate navigation graph at
 * the join screen or the dashboard, depending on the profile state. Error emissions from the view
 * model open a dialog whose two buttons both go back. Activity results are forwarded to
 * tPayGateway.
 */
package mm.cws.telenor.app.associate

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import mm.cws.telenor.app.associate.data.AssociateViewModel
import mm.cws.telenor.app.associate.data.model.Profile
import mm.cws.telenor.app.utils.cleverTap.ClevertapEventTracker
import unnamed.ActivityAssociateBinding
import unnamed.NavigationIds
import unnamed.ResourceIds
import unnamed.StringResourceIds
import unnamed.TPayGateway
import unnamed.applyWindowInsetsPadding
import androidx.navigation.findNavController
import unnamed.navigateToDestination
import unnamed.showMessageDialog

class AssociateActivity : AssociateActivityBase() {

    private val TAG = "AssociateActivity"

    private var binding: ActivityAssociateBinding? = null
    private val viewModel by viewModels<AssociateViewModel>()

    /**
     * Both lateinit properties must be assigned before onCreate runs, since reading one while
     * unset throws UninitializedPropertyAccessException, and youngYinAnalytics is read straight
     * away in onCreate.
     */
    lateinit var tPayGateway: TPayGateway

    lateinit var youngYinAnalytics: ClevertapEventTracker

    /**
     * Holds the last profile state acted on; because it starts empty, the first non-empty state
     * always triggers navigation.
     */
    private var currentState: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAssociateBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding!!.root.applyWindowInsetsPadding()
        youngYinAnalytics.trackLandingPage()

        showLoading()

        observeApiError()

        viewModel.fetchProfile().observe(this) { profile ->
            hideLoading()

            if (profile != null) {
                // is_allowed is nullable: true goes on to navigation, false shows a toast and
                // finishes the activity, and null leaves the screen as it is.
                when (profile.is_allowed) {
                    true -> {
                        onProfileAllowed(profile)
                    }
                    false -> {
                        Toast.makeText(this@AssociateActivity,getString(StringResourceIds.not_allowed), Toast.LENGTH_SHORT).show()
                        finish()
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun onProfileAllowed(profile: Profile) {
        // we'll only navigate if we've a new state
        val navController = findNavController(ResourceIds.nav_host_fragment)
        val navInflater = navController.navInflater

        val graph = navInflater.inflate(NavigationIds.associate_navigation)

        // For example, a first emission with state "registration" differs from the initial "", so
        // the join screen is set on the freshly inflated graph and installed; a later emission
        // with the same state skips this block, so the back stack is left alone.
        if (currentState != profile.state) {
            // registration starts at the join screen, any other state at the dashboard
            if (profile.state == "registration") {
                navigateToDestination(graph, ResourceIds.joinAssociateFragment)
                navController.graph = graph
            } else {
                navigateToDestination(graph, ResourceIds.associateDashboardFragment)
                navController.graph = graph
            }
        }

        currentState = profile.state ?: ""
    }

    private fun observeApiError() {
        viewModel.apiError().observe(this) { errorModel ->
            if (errorModel == null) return@observe

            // A missing or blank title or message is replaced by a string resource before the
            // dialog is shown.
            val title = errorModel.title ?: ""

            showMessageDialog(
                title.ifBlank { getString(StringResourceIds.failed_exclamation) },
                (errorModel.message ?: "")
                    .ifBlank { getString(StringResourceIds.something_went_wrong) },
                positiveAction = {
                    onBackPressedDispatcher.onBackPressed()
                },
                negativeAction = {
                    onBackPressedDispatcher.onBackPressed()
                }
            )
        }
    }

    /**
     * Every result, whatever its request code, is passed on to tPayGateway after the superclass
     * has handled it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        tPayGateway.handleActivityResult(requestCode, resultCode, intent)
    }

    companion object
}
