/*
 * Loads one dashboard card, picked by the cardId navigation argument, through a view model shared
 * with the hosting activity, and then acts on the link of the card's first entry. The observer is
 * registered before loadCard is called, so the result reaches onGetDashboardCard. A link to the
 * store host is saved on the session data manager, and the dashboard is restarted in a fresh task.
 * Any other link first goes through a charging consent pop-up and then opens either in the
 * external browser or in the in-app web view.
 */
package mm.cws.telenor.app.card

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.card.data.model.CardData
import unnamed.BaseBindingFragment
import unnamed.CardFragmentArgs
import unnamed.CardViewModel
import unnamed.FragmentCardBinding
import androidx.navigation.NavArgsLazy
import unnamed.AccountSessionManager
import unnamed.StringResourceIds
import androidx.fragment.app.createViewModelLazy
import unnamed.openInBrowser

class CardFragment : BaseBindingFragment<FragmentCardBinding>() {
    /**
     * Built from the arguments bundle on first access; if the fragment has no arguments, this
     * throws IllegalStateException.
     */
    private val args by NavArgsLazy(CardFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    // Shared with the hosting activity
    private val viewModel by createViewModelLazy(
        CardViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    override fun inflateBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): FragmentCardBinding {
        return FragmentCardBinding.inflate(inflater, viewGroup, false)
    }

    override fun getBaseViewModel(): AppApiViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // Observing with viewLifecycleOwner stops delivery once this fragment's view is
            // destroyed.
            cardData.observe(viewLifecycleOwner, this@CardFragment::onGetDashboardCard)
            loadCard(args.cardId)
        }
    }

    /**
     * Nothing happens for null data, a null or empty entry list, or an entry with no link; only
     * the first entry is ever used.
     */
    private fun onGetDashboardCard(data: CardData?) {
        if (data == null) {
            return
        }

        with(data.data?.firstOrNull() ?: return) {
            // Uri.parse does not validate the text, so a malformed or relative link gives a null
            // host and falls through to the consent branch.
            val uri = link?.let { Uri.parse(it) } ?: return

            if (uri.host == "store.atom.com.mm") {
                val dataManager = AccountSessionManager.getDataManager()
                dataManager.photoUri = uri

                // If the fragment is detached, no activity starts, but the method still returns
                // without showing the consent pop-up.
                activity?.let {
                    val intent = Intent(it, AtomDashboardHostActivity::class.java).apply {
                        // The dashboard replaces everything in a new task
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    it.startActivity(intent)
                }

                return
            }

            showConsentPopUp(consentPopUpForCharging) {
                // A nonzero linkInApp opens the external browser and posts an update; zero keeps
                // the user in the app.
                if (linkInApp != 0) {
                    context?.openInBrowser(link)
                    viewModel.postUpdate(6)
                } else {
                    // Inside with, the parameter data takes precedence over the entry, so this is
                    // the card's title, and the app name is used when it is null.
                    navigate(WebViewActions.actionToWebView(data.title ?: getString(StringResourceIds.app_name), link))
                }
            }
        }
    }
}
