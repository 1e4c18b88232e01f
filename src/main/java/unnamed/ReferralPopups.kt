/*
 * Composes the referral popup flow. It watches the activity-scoped referral view model for a
 * referred number and shows a progress indicator or an error dialog from the popup view model's
 * request state. Results from the contact picker, the permission request and the QR scanner all go
 * into one intent state. A LaunchedEffect keyed on that state hands each ReferralStatus or
 * ReferralDialog intent to ReferralDialogManager and then resets it to null. ReferralActions
 * bundles the contact, QR and request callbacks that the manager is built with.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.CenterProgress
import mm.cws.telenor.app.composeCommon.CommonMessageDialog
import mm.cws.telenor.app.composeCommon.currentActivity
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.homepage.dashboard.dashboardDialog.ReferrerPopupViewModel
import mm.cws.telenor.app.in_app_refer.ReferralViewModel
import mm.cws.telenor.app.mvp.view.QrCodeScannerActivity
import retrofit2.HttpException
import unnamed.ReferralState as State

/**
 * onReferralShown is called from several places: ReferMsisdnHandler on a non-null number, both
 * error dialog buttons, and whatever ReferralDialogManager does with it.
 */
@Composable
fun ShowReferralPopups(onReferralShown: () -> Unit) {

    // The referral view model belongs to the hosting activity; without it nothing is shown
    val referralViewModel: ReferralViewModel = currentActivity()?.let {
        // Only a ComponentActivity supplies the shared ReferralViewModel; any other host returns before
        // anything is composed.
        if (it is ComponentActivity) viewModel<ReferralViewModel>(viewModelStoreOwner = it) else null
    } ?: return

    val context = LocalContext.current
    val referralPopupViewModel: ReferrerPopupViewModel = hiltViewModel()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Collection pauses while the lifecycle is below STARTED, so state changes during that time
    // show up only after it resumes.
    val referralState by referralPopupViewModel.stateFlow.collectAsStateWithLifecycle()

    // Kept as a raw MutableState so ReferMsisdnHandler can write it from outside this composable;
    // the delegate below reads and writes the same state object.
    val referrerIntentState = remember { mutableStateOf<ReferrerPopupIntent?>(null) }
    var referrerIntent by referrerIntentState

    // Only an Error result sets this flag, and only the error dialog's two callbacks clear it.
    var showReferralDialog by remember {
        mutableStateOf(false)
    }

    // Keyed on Unit, so the referMsisdn observer is added once each time this composable enters
    // composition, bound to the current lifecycle owner, and removed when it leaves.
    DisposableEffect(key1 = Unit) {
        val observer = ObserverAdapter(ReferMsisdnHandler(onReferralShown, referralViewModel, lifecycleOwner, context, referrerIntentState))
        referralViewModel.referMsisdn.observe(lifecycleOwner, observer)
        onDispose { referralViewModel.referMsisdn.removeObserver(observer) }
    }

    // Runs again each time the request state changes. Success is forwarded as a ReferralStatus
    // intent, Error opens the error dialog below, and any other state, Loading included, does
    // nothing here.
    LaunchedEffect(key1 = referralState) {
        when (referralState) {
            is State.Success<*> -> {
                referrerIntent = ReferrerPopupIntent.ReferralStatus(
                    (referralState as State.Success<ReferralApiStatus>).data
                )
            }
            is State.Error -> {
                showReferralDialog = true
            }
            else -> {}
        }
    }

    // The picker returns null when the user cancels. In that case the empty dialog reopens;
    // otherwise it reopens with the looked-up number, which is an empty string if the lookup finds
    // nothing.
    val createContactLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.PickContact(),
            onResult = { uri ->
                if (uri == null) {
                    referrerIntent = ReferrerPopupIntent.ReferralDialog(null, null)
                } else
                    referrerIntent = ReferrerPopupIntent.ReferralDialog(getContactNumber(context, uri), null)
            })

    // A grant goes straight on to the contact picker. A denial reopens the empty dialog and shows
    // a short toast.
    val requestPermissionLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission(),
            onResult = { isGranted ->
                if (isGranted) {
                    createContactLauncher.launch(null)
                } else {
                    referrerIntent = ReferrerPopupIntent.ReferralDialog(null, null)
                    Toast.makeText(context,
                        ContextCompat.getString(context, R.string.str_no_permission_for_contacts_1),
                        Toast.LENGTH_SHORT).show()
                }
            }
        )

    // A cancelled scan or a missing result Intent reopens the empty dialog.
    val scanQRCodeLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        referrerIntent = if (result.resultCode != Activity.RESULT_OK || result.data == null) {
            ReferrerPopupIntent.ReferralDialog(null, null)
        } else {
            // Stays null if the QR_CODE extra is absent.
            val number = result.data?.getStringExtra("QR_CODE")?.let {
                AppLogger.logTaggedText("QR_CODE", result.data?.extras?.getString("QR_CODE"))
                val scannerNumber = result.data?.extras?.getString("QR_CODE")
                // Drops every non-digit character; for example, "+95 9-12 34" becomes "9591234".
                scannerNumber!!.replace("[^0-9]".toRegex(), "")
            }
            ReferrerPopupIntent.ReferralDialog(number, null)
        }
    }


    // remember has no keys, so these callbacks are built once and keep the context and launchers
    // from the first composition.
    val actions = remember() {
        ReferralActions(
            referralPopupViewModel.dataManager,
            {
                // The picker opens directly if the permission is already granted or the API level
                // is below M.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ) {
                    requestPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
                } else {
                    createContactLauncher.launch(null)
                }
            },
            {
                val intent = Intent(context, QrCodeScannerActivity::class.java)
                scanQRCodeLauncher.launch(intent)
            },
            referralPopupViewModel::requestReferral
        )
    }

    // Also built only once, so it keeps the same actions and data manager for as long as this
    // composable stays in composition.
    val actionUseCase = remember {
        ReferralDialogManager(context, actions, referralPopupViewModel.dataManager, onReferralShown)
    }

    // Resetting the intent to null at the end changes the key. The next intent, even one equal to
    // the last, then runs this effect again; the null pass itself falls into the else branch.
    LaunchedEffect(key1 = referrerIntent) {
        when (referrerIntent) {
            is ReferrerPopupIntent.ReferralStatus -> {
                val referrer = referrerIntent as ReferrerPopupIntent.ReferralStatus
                // The status fields (eligibility, message, popup flag and referral count) are
                // passed through to the manager, which decides what to show.
                actionUseCase.onReferralResponse(
                    referrer.status.eligible,
                    referrer.status.message,
                    referrer.status.showPopup,
                    referrer.status.referralCount,
                )
            }
            is ReferrerPopupIntent.ReferralDialog -> {
                // Either value may be null; for example, a cancelled picker gives a number and a
                // name that are both null.
                actionUseCase.showReferralDialog(
                    (referrerIntent as ReferrerPopupIntent.ReferralDialog).number,
                    (referrerIntent as ReferrerPopupIntent.ReferralDialog).name
                )
            }
            else -> {}
        }
        referrerIntent = null
    }

    // The spinner is drawn on top of the rest for as long as the request state stays Loading.
    if(referralState is State.Loading) {
        CenterProgress()
    }

    if(showReferralDialog) {
        // Computed once when the dialog first appears. Only an HttpException whose response parses
        // into an ApiError gives a title and message; any other error leaves both null.
        val errorObject:ApiError? = remember {
            if (referralState is State.Error) {
                val exception =
                    (referralState as State.Error).data
                if (exception is HttpException) {
                    exception.response()?.parseApiError()
                } else {
                    null
                }
            } else {
                null
            }
        }

        // Dismissing and pressing OK do the same thing: hide the dialog and report the referral as
        // shown.
        CommonMessageDialog(title = errorObject?.title,
            message = errorObject?.message,
            onDismissRequest = {
                showReferralDialog = false
                onReferralShown()
            },
            onOkClick = {
                showReferralDialog = false
                onReferralShown()
            })
    }
}

/**
 * Reads the picked contact's _ID and HAS_PHONE_NUMBER, then looks up the first phone row for that
 * ID and formats it with NumberUtils. It returns an empty string when any step finds nothing or
 * throws.
 */
private fun getContactNumber(context: Context, uri: Uri): String {
    // Starts as an empty string, so an early exit or a caught exception still returns "".
    var contactNumber:String? = ""
    val cursor = context.contentResolver?.query(uri, null, null, null, null)
    cursor?.run {
        try {
            // Guards against an empty cursor before reading any column.
            if (count > 0 && moveToFirst()) {
                val idIndex: Int = getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID)

                val hasPhoneNumberIndex: Int =
                    getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER)

                val id = getString(idIndex)
                val hasPhoneNumber = getString(hasPhoneNumberIndex)
                // Integer.valueOf throws on a null or non-numeric value; that exception is
                // swallowed by the catch below, leaving the empty result.
                if (Integer.valueOf(hasPhoneNumber) == 1) {
                    val phones = context.contentResolver?.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        arrayOf(id),
                        null
                    )
                    phones?.run {
                        try {
                            // Only the first matching phone row is used, even if the contact has
                            // several numbers.
                            if (moveToNext()) {
                                val number: String = getString(getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                contactNumber = NumberUtils.formatNumber(number)
                                AppLogger.logTaggedText("PICK_CONTACT", contactNumber)
                            }
                        } finally {
                            // The inner phone cursor is closed here, separately from the outer one
                            // closed further down.
                            close()
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Lookup failures return the number found so far
        } finally {
            close()
        }
    }

    // A null number maps to "", so callers always get a non-null string.
    return contactNumber ?: ""
}
