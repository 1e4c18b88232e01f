/*
 * Shows a dialog for buying a song for the user or sending it as a gift to another number. For a
 * purchase, it waits for the activity-wide service status. If crbt status is 0 it treats the
 * purchase as a local activation, which adds the crbt price. It then checks the cached main
 * balance against the price before showing the dialog. For a gift, it checks the song price alone
 * and enables the buy button only while the entered recipient number matches the number pattern. A
 * buy click calls buySongViewModel.buySong, whose result drives progress, analytics, a message or
 * error dialog, opening the dashboard and dismissal. Every dismissal also pops the navigation back
 * stack.
 */
package mm.cws.telenor.app.mytune.buy

import android.Manifest
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import mm.cws.telenor.app.api.model.Status
import mm.cws.telenor.app.composeCommon.LowBalanceDialogFragment
import mm.cws.telenor.app.composeCommon.LowBalancePopupType
import mm.cws.telenor.app.data.model.Message
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import mm.cws.telenor.app.mytune.ServiceStatusViewModel
import mm.cws.telenor.app.mytune.data.model.MyTuneServiceStatus
import unnamed.AlertMyTuneBuySongBinding
import unnamed.FacebookFirebaseTracker
import unnamed.AppForegroundTracker
import unnamed.AppLogger
import unnamed.BuySongFragmentArgs
import unnamed.MyTunesAnalytics as CleverTapAnalytics
import unnamed.HomeSessionManager
import unnamed.Progress
import unnamed.ProgressHost
import unnamed.StyleIds
import unnamed.openDashboard
import unnamed.removeNonDigits
import unnamed.showView
import unnamed.showFragmentApiErrorDialog
import unnamed.showFragmentDialog

class BuySongDialogFragment : BaseBuySongDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; mBinding throws if read outside that
     * window.
     */
    private var binding: AlertMyTuneBuySongBinding? = null
    private val args: BuySongFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so a status already loaded or refreshed elsewhere is delivered here
     * as well.
     */
    private val serviceStatusViewModel: ServiceStatusViewModel by activityViewModels()
    private val buySongViewModel: BuySongViewModel by viewModels()
    /**
     * Both launchers are registered as fields, so registration happens while the fragment is being
     * constructed, before it is created.
     */
    private val contactPickerLauncher = registerForActivityResult(ActivityResultContracts.PickContact()) {
        handleContactPicked(it)
    }
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        handlePermissionResult(it)
    }

    @Inject
    lateinit var dataManager: HomeSessionManager

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    @Inject
    lateinit var cleverTapAnalytics: CleverTapAnalytics

    private val mBinding get() = checkNotNull(binding)


    /**
     * The contact picker opens only when READ_CONTACTS is granted; a denial does nothing.
     */
    private fun handlePermissionResult(isGranted: Boolean) {
        if (isGranted) {
            contactPickerLauncher.launch(null)
        }
    }

    /**
     * Returns false for input shorter than 4 characters, otherwise strips spaces and matches the
     * pattern. For example, "09751234567" has prefix 0, then 97, then 5 and seven digits, so it
     * matches. A match also caps the field at its current length so no further digits can be
     * typed. A mismatch restores the cap of 14.
     */
    private fun validateNumber(number: String): Boolean {
        if (number.isEmpty() || number.length < 4) {
            return false
        }
        val sourceNumber = number.trim().replace(" ".toRegex(), "")
        // Optional 95 / 0 / 00 prefix followed by a 97[4-9] mobile number
        val match = sourceNumber.matches("^((?:(\\+?|00)?95)|0|00)?97[4-9]\\d{7}$".toRegex())
        return if (match) {
            mBinding.etUserNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(mBinding.etUserNumber.text.length))
            true
        } else {
            mBinding.etUserNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(14))
            false
        }
    }

    /**
     * A missing cached balance dismisses the dialog without a message. A null price counts as 0,
     * so the check passes.
     */
    private fun checkBalance(localActivation: Boolean) {
        val mainBalance = dataManager.getHomeBalance()?.data?.attribute?.mainBalance?.availableTotalBalance
        if (mainBalance == null) {
            dismiss()
            return
        }

        val balance = mainBalance

        // For a local activation the crbt price is added. For example, a price of 500 plus a crbt
        // price of 300 gives 800. If the song price itself is null, the sum is null too.
        val price: Double? = if (localActivation) {
            args.song.price?.amount?.plus(args.song.crbtPrice?.amount ?: 0.0)
        } else {
            args.song.price?.amount
        }
        if (balance < (price ?: 0.0)) {
            showLowBalance()
            dismiss()
        } else {
            // Stores the local-activation choice for the layout and only then makes the dialog
            // visible.
            buySongViewModel.enabledState.value = localActivation
            showView(mBinding.root)
        }
    }

    /**
     * Gifts skip the service-status check and go straight to the balance check at the song price.
     */
    private fun observeServiceStatus() {
        if (!args.isGift) {
            serviceStatusViewModel.serviceStatus.observe(viewLifecycleOwner) { status ->
                if (status != null) {
                    when (status.status) {
                        Status.SUCCESS -> {
                            setLoading(false)
                            // After the first SUCCESS or ERROR the flag stays true. So only an
                            // ERROR arriving before any result triggers one refreshServiceStatus2
                            // retry. Later errors show the API error and dismiss.
                            buySongViewModel.loading = true
                            // The as-cast throws if the attribute is a non-null value of another
                            // type; a null attribute gives null.
                            val serviceStatus = status.data?.data?.attribute as MyTuneServiceStatus?
                            val localActivation = serviceStatus?.crbt?.status == 0
                            checkBalance(localActivation)
                        }

                        Status.ERROR -> {
                            setLoading(false)
                            if (buySongViewModel.loading) {
                                status.apiError?.let { apiError ->
                                    showFragmentApiErrorDialog(apiError)
                                }
                                dismiss()
                            } else {
                                serviceStatusViewModel.refreshServiceStatus2()
                            }
                            buySongViewModel.loading = true
                        }

                        Status.LOADING -> {
                            setLoading(true)
                        }

                        else -> {}
                    }
                }
            }
        } else {
            checkBalance(false)
        }
    }

    /**
     * First reads the picked contact's ID and HAS_PHONE_NUMBER flag, then queries the phone table
     * for that contact ID and uses only its first row. Each cursor is closed in its own finally
     * block. Exceptions are logged and not rethrown.
     */
    private fun handleContactPicked(uri: Uri?) {
        if (uri == null) {
            return
        }
        val cursor = context?.contentResolver?.query(uri, null, null, null, null)
        try {
            if ((cursor != null) && cursor.moveToFirst()) {
                val id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                val hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))

                // A flag that is not numeric throws here and is caught by the outer handler.
                if (hasPhone.toInt() == 1) {
                    val phone = activity?.contentResolver?.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(id), null)

                    try {
                        if ((phone != null) && phone.moveToNext()) {
                            val phoneNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).removeNonDigits()

                            // Setting the text triggers the TextWatcher, which re-validates the
                            // number. The filter is reset to 14 first so a cap left by an earlier
                            // valid number cannot cut the new number short.
                            lifecycleScope.launchWhenStarted {
                                mBinding.etUserNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(14))
                                mBinding.etUserNumber.setText(phoneNumber)
                            }
                        }
                    } catch (exception: Exception) {
                        AppLogger.logThrowable(exception)
                    } finally {
                        phone?.close()
                    }
                }
            }
        } catch (exception: Exception) {
            AppLogger.logThrowable(exception)
        } finally {
            cursor?.close()
        }
    }

    /**
     * The popup is shown on the parent fragment manager, so it stays up after this dialog is
     * dismissed.
     */
    private fun showLowBalance() {
        FacebookFirebaseTracker.logEvent("MyTune_LowBalance_Popup")
        dismiss()
        LowBalanceDialogFragment.show(parentFragmentManager, LowBalancePopupType.MyTunes)
    }

    /**
     * Nothing is tracked when the price is null. The category is lowercased, so "Myanma" or
     * "MYANMAR" both become "Myanmar". A null category stays null, and anything other than English
     * becomes "Other".
     */
    private fun trackBuyEvent(success: Boolean) {
        args.song.price?.amount?.let { price ->
            val songName = args.song.songTitle.orEmpty()
            val category = when (args.song.category?.lowercase()) {
                null -> null

                "myanma",
                "myanmar",
                -> "Myanmar"

                "english" -> "English"
                else -> "Other"
            }
            if (args.isGift) {
                cleverTapAnalytics.trackGiftPurchase(
                    songName,
                    price.toFloat(),
                    category,
                    success,
                )
            } else {
                cleverTapAnalytics.trackBuyPurchase(
                    songName,
                    price.toFloat(),
                    category,
                    success,
                )
            }
        }
    }

    private fun submitPurchase() {
        FacebookFirebaseTracker.logEvent(if (args.isGift) "MyTune_Gift_It" else "MyTune_Confirm_BuyNow")
        val recipientNumber = mBinding.etUserNumber.text.toString()
        // Only a gift sends the typed recipient number; a purchase for the user passes null.
        buySongViewModel.buySong(args.song, if (args.isGift) recipientNumber else null)
    }

    private fun onBuyClick(view: View) {
        submitPurchase()
    }

    /**
     * Records a gift-close or buy-close event before dismissing.
     */
    private fun onCloseClick(view: View) {
        if (args.isGift) {
            cleverTapAnalytics.trackGiftClose()
        } else {
            cleverTapAnalytics.trackBuyClose()
        }
        dismiss()
    }

    private fun onPickContactClick(view: View) {
        // Requested on every click; if permission is already granted, the result comes back true
        // and the picker opens.
        permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
    }

    /**
     * Progress appears only when the host activity implements ProgressHost.
     */
    private fun setLoading(isLoading: Boolean) {
        (activity as? ProgressHost)?.showProgress(Progress(isLoading))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, StyleIds.RoundedCorneredDialog)
        // Seeds the view model, which the layout binds to, with the song and the gift flag.
        buySongViewModel.message.value = args.song
        buySongViewModel.loadingState.value = args.isGift
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = AlertMyTuneBuySongBinding.inflate(inflater, container, false)
        binding.viewModel = buySongViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Removes this destination from the back stack on every dismissal, including each
        // dismiss() call in this class.
        findNavController().popBackStack()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // The dialog can only be closed through its own controls, and it spans the full screen
        // width.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeServiceStatus()

        // For a gift, the buy button starts enabled only if the prefilled text is already a valid
        // number; a purchase is always enabled.
        mBinding.cancelButton.isEnabled = if (args.isGift) {
            validateNumber(mBinding.etUserNumber.text.toString())
        } else {
            true
        }

        mBinding.cancelButton.setOnClickListener(::onBuyClick)
        mBinding.coverImage.setOnClickListener(::onCloseClick)
        mBinding.submitButton.setOnClickListener(::onPickContactClick)

        mBinding.etUserNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Blank text disables the button without calling validateNumber, so the length cap
                // is left unchanged.
                mBinding.cancelButton.isEnabled = if (s.isNullOrBlank()) {
                    false
                } else {
                    validateNumber(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Once a SUCCESS or ERROR has been handled, showDialog stays true. Any later delivery,
        // such as the last value redelivered to a new observer, is then ignored.
        buySongViewModel.result.observe(this) { result ->
            if (!buySongViewModel.showDialog && result != null) {
                when (result.status) {
                    Status.LOADING -> {
                        // The dialog is hidden rather than dismissed, so the fragment survives the
                        // request and can still handle its result.
                        dialog?.hide()
                        setLoading(true)
                    }

                    Status.SUCCESS -> {
                        setLoading(false)
                        trackBuyEvent(true)
                        buySongViewModel.showDialog = true
                        val message = result.data?.data?.attribute as Message?
                        if (message != null) {
                            // When there is a message, the dashboard opens and this dialog is
                            // dismissed only after the user closes the message dialog.
                            AppForegroundTracker.refresh()
                            showFragmentDialog(message.title, message.message).setOnDismissListener {
                                activity?.openDashboard(true)
                                dismiss()
                            }
                        } else {
                            activity?.openDashboard(true)
                            dismiss()
                        }
                    }

                    Status.ERROR -> {
                        setLoading(false)
                        trackBuyEvent(false)
                        buySongViewModel.showDialog = true
                        result.apiError?.let { apiError ->
                            showFragmentApiErrorDialog(apiError)
                        }
                        dismiss()
                    }

                    else -> {}
                }
            }
        }
    }
}
