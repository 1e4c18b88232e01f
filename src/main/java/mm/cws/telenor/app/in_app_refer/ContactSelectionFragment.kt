/*
 * Shows a contact picker for sending referral invites by SMS. It checks or requests contact-read
 * permission, has the fragment-scoped view model load contacts, and renders a Compose page from
 * that view model's state. Checkbox changes are capped by the SMS limit in the activity-scoped
 * referral view model's share data. Sending waits for share-link data, strips non-digits from the
 * chosen contacts' numbers and passes a message and numbers to the referral view model. A
 * successful invite shows a popup whose action goes back.
 */
package mm.cws.telenor.app.in_app_refer

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.R
import mm.cws.telenor.app.card.WebViewActivity
import mm.cws.telenor.app.composeCommon.toComposable
import mm.cws.telenor.app.data.model.Message
import mm.cws.telenor.app.mvp.model.ContactsList
import unnamed.FacebookFirebaseTracker
import unnamed.BindingBaseFragment
import unnamed.CommonPopup
import unnamed.ContactSelectionPage
import unnamed.FragmentPointDetailsBinding
import unnamed.Progress
import unnamed.buildFaqUrl
import unnamed.getFaqUrl
import unnamed.removeNonDigits
import java.util.HashSet

class ContactSelectionFragment : BindingBaseFragment<FragmentPointDetailsBinding>() {

    /**
     * Scoped to this fragment; holds the loaded contacts, the selected positions and the page
     * state.
     */
    private val contactSelectionViewModel: ContactSelectionViewModel by viewModels()
    /**
     * Shared with the activity, so its share data, progress and invite call are the same as on the
     * other referral screens.
     */
    private val referralViewModel: ReferralViewModel by activityViewModels()
    /**
     * The base fragment receives the shared referral view model rather than the contact one.
     */
    override fun getBaseViewModel(): AppApiViewModel {
        return referralViewModel
    }

    /**
     * Registered as a field so registration happens before the fragment starts, as the Activity
     * Result API requires. A denial only shows a toast, unlike the rationale branch, which also
     * calls showError.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            contactSelectionViewModel.loadContacts()
        } else {
            showToast("Contact permission is denied")
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPointDetailsBinding {
        return FragmentPointDetailsBinding.inflate(inflater, container, false).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it ends with the
            // fragment's view rather than the fragment.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Runs on every binding creation, so contacts are checked and loaded again each time
            // the view is rebuilt.
            requestContactPermission()
            // Each progress value is passed on as a new copied object.
            val progressLiveData = referralViewModel.getProgress().map { it.copy() }
            composeView.setContent {

                // Stays null until the view model emits, and nothing is drawn before then.
                val composable by contactSelectionViewModel.state.observeAsState()
                // The error branch draws the same page with an empty list and a fixed not-loading
                // progress, so back and FAQ still work.
                composable?.let { request ->
                    request.toComposable(
                        errorContentComposable = {
                            ContactSelectionPage(
                                ::onBackClicked,
                                ::onFaqClicked,
                                ::onSendSmsRequested,
                                contactSelectionViewModel.selectedNumbersLiveData,
                                ::onItemCheckChanged,
                                MutableLiveData(Progress(false)),
                                emptyList()
                            )
                        },
                    ) { list ->
                        ContactSelectionPage(
                            ::onBackClicked,
                            ::onFaqClicked,
                            ::onSendSmsRequested,
                            contactSelectionViewModel.selectedNumbersLiveData,
                            ::onItemCheckChanged,
                            progressLiveData,
                            list.orEmpty()
                        )

                    }
                }

            }
        }

    }

    /**
     * A granted permission loads at once. If a rationale is due, it shows a toast and an error
     * without asking again. Otherwise it asks through the launcher.
     */
    private fun requestContactPermission() {
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED -> contactSelectionViewModel.loadContacts()

            shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS) -> {
                showToast("Contact permission is not granted")
                contactSelectionViewModel.showError()
            }

            else -> permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    private fun onBackClicked() {
        findNavController().popBackStack()
    }

    private fun onFaqClicked() {
        // Example: with no share data, the category is empty and the URL ends with "category=".
        val baseUrl = buildFaqUrl() ?: requireContext().getFaqUrl()
        val data = referralViewModel.shareDataLive.value
        val category = data?.faqCategoryName.orEmpty()
        val faqUrl = baseUrl.toUri()
            .buildUpon()
            .appendQueryParameter("category", category)
            .build()
            .toString()
        WebViewActivity.start(
            requireContext(),
            faqUrl,
            getString(R.string.faqs)
        )
    }


    private fun onItemCheckChanged(position: Int, isChecked: Boolean) {
        // The limit falls to 0 when no share data is loaded, so every check is refused. Example:
        // with a limit of 5 and 5 selected, checking a sixth shows the toast and returns.
        // Unchecking is never blocked.
        val maxAllowed = referralViewModel.shareDataLive.value?.smsMaxLimit ?: 0

        if (isChecked && contactSelectionViewModel.selectedCount >= maxAllowed) {
            showToast(
                getString(
                    R.string.you_can_select_only,
                    maxAllowed.toString()
                )
            )
            return
        }

        if (isChecked) contactSelectionViewModel.selectContact(position)
        else contactSelectionViewModel.deselectContact(position)
    }

    private fun onReferSuccess(message: Message) {
        // Defers the popup until the fragment is resumed, because the invite callback can arrive
        // while it is in the background.
        lifecycleScope.launchWhenResumed {
            val title = (message.title)
            val body = message.message

            CommonPopup.show(
                this@ContactSelectionFragment,
                title,
                body,
                onActionClick = { dialog, _ ->
                    dialog.dismiss()
                    findNavController().popBackStack()
                }
            )
        }
    }

    private fun onSendSmsRequested(
        allContact: List<ContactsList>,
        selectedIds: HashSet<Int>?
    ) {
        FacebookFirebaseTracker.logEvent("Share_Via_SMS_Contact")
        // The send runs on each emission of the share data, off the main thread.
        val shareAtomObserver =
            Observer<String?> { shareAtomAppURl ->
                lifecycleScope.launch(Dispatchers.Default) {
                    // A null selection sends nothing.
                    selectedIds?.let { selected ->
                        val numbersToSend = selected.map {
                            // Selected ids are indexes into allContact; an id outside it throws
                            // IndexOutOfBoundsException.
                            val contact = allContact[it]
                            contact.number.removeNonDigits()
                        }
                        // Path of the share URL without its first two segments
                        val message = Uri.parse(shareAtomAppURl).pathSegments.drop(2)
                            .joinToString("/")
                            .ifEmpty { "" }
                        // Example: a share URL with path /a/b/c/d gives the message "c/d". On
                        // success, the returned message goes to onReferSuccess.
                        referralViewModel.sendReferralInvite(message, numbersToSend) { message ->
                            onReferSuccess(message)
                        }
                    }
                }
            }
        // Observed with the view's lifecycle owner, so the observer is removed when the view is
        // destroyed.
        referralViewModel.observeShareAtomData().observe(viewLifecycleOwner, shareAtomObserver)
    }
}
