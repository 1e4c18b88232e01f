/*
 * Gates an action on the associate balance, shows a shared custom alert dialog, formats amounts as
 * text and gets an MPIN through navigation. checkAssociateBalanceLow reads the balance state from
 * the activity-scoped AssociateViewModel and passes each observed value to checkBalanceOrProceed.
 * That function either runs the success callback or shows a dialog from showAssociateDialog that
 * routes back to the dashboard. showMpinEntry starts listening for a "mpin" navigation result
 * before it navigates to the entry screen.
 */
package unnamed

import android.app.AlertDialog
import androidx.annotation.DrawableRes
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import mm.cws.telenor.app.AppNavigator
import mm.cws.telenor.app.associate.data.AssociateViewModel
import mm.cws.telenor.app.associate.data.model.Balance

fun StatefulFragment.checkAssociateBalanceLow(estimatedBalance: Int?, onHasSufficientBalance: () -> Unit) {
    // activityViewModels shares the ViewModel instance with the host activity, so this reads the
    // same balance state as other fragments of that activity.
    val viewModel: AssociateViewModel by activityViewModels()

    // The check runs inside the observer callback, so it repeats for every balance value the
    // observer delivers, not just once.
    viewModel.balanceState().observeValue(this) { balance ->
        checkBalanceOrProceed(estimatedBalance, onHasSufficientBalance, balance)
    }
}

private fun StatefulFragment.checkBalanceOrProceed(
    estimatedBalance: Int?,
    onHasSufficientBalance: () -> Unit,
    balance: Balance?
) {
    // Only a balance strictly below the estimate counts as low. Example: balance 500 with estimate
    // 1000 is low, while 1000 with 1000 proceeds.
    val isBalanceLow = balance?.balance.orZero() < estimatedBalance.orZero()

    if (isBalanceLow) {
        val title = getString(R.string.sorry_caps_exclaim)
        val message = getString(R.string.associate_balance_low)

        // The button pops the back stack up to and including the dashboard and then opens it
        // again, so the user lands on a new dashboard instead of a second copy on top of the old
        // one.
        showAssociateDialog(title, message, onButtonClick = {
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.associateDashboardFragment, inclusive = true)
                .build()
            with(AppNavigator) {
                navigateWithOptions(R.id.associateDashboardFragment, navOptions = navOptions)
            }
        })
    } else {
        launchInLifecycle { onHasSufficientBalance() }
    }
}

/**
 * Only Double, Float and Int are formatted; null and any other Number type, such as Long, give
 * null.
 */
fun formatAmount(value: Number?): String? = when (value) {
    is Double -> value.toDecimalText()
    is Float -> value.toDouble().toDecimalText()
    is Int -> value.toIntegerText()
    else -> null
}

/**
 * A null result from formatAmount, for example for a Long, becomes an empty string rather than a
 * bare " Kyats" label.
 */
fun formatKyats(amount: Number?): String = formatAmount(amount)?.let { "$it Kyats" } ?: ""

fun StatefulFragment.showMpinEntry(onMPin: (String) -> Unit) {
    lifecycleScope.launch {
        val launchScope = this
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            getNavigationResult<String>("mpin")?.observeValue(viewLifecycleOwner) { mPin ->
                removeNavigationResult("mpin")
                // The result is removed before onMPin runs, so the same PIN is not handed over
                // again when the lifecycle restarts.
                onMPin(mPin)
                // Stop listening once the PIN has been delivered
                launchScope.cancel()
            }
        }
    }
    // Navigation comes after the listener coroutine is launched, so the PIN screen's result is
    // picked up once this fragment is started again.
    with(AppNavigator) { navigateWithOptions(R.id.enterMpinFragment) }
}

fun Fragment.showAssociateDialog(
    title: String?,
    text: String,
    buttonText: String = getString(R.string.okay_caps),
    @DrawableRes iconRes: Int? = null,
    cancelable: Boolean = false,
    onClose: (() -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
): AlertDialog {
    val dialogBinding = DialogCommonBinding.inflate(layoutInflater, null, false)

    dialogBinding.tvText.text = text
    dialogBinding.tvTitle.text = title
    // Only a null title hides the title view; an empty string still shows it.
    dialogBinding.tvTitle.isGone = title == null
    dialogBinding.btnOk.text = buttonText

    // The icon view is shown only when a drawable id is given.
    iconRes?.let(dialogBinding.img::setImageResource)
    dialogBinding.img.isGone = iconRes == null

    val dialog = AlertDialog
        .Builder(requireContext(), R.style.AlertDialogTransparent)
        .setView(dialogBinding.root)
        .setCancelable(cancelable)
        .setOnDismissListener { onDismiss?.invoke() }
        .show()

    dialogBinding.imgDismissDialog.setOnClickListener {
        // Clicks that arrive after the fragment's view is gone are ignored, so the dialog stays
        // open and no callback runs. The button handler below does the same.
        if (view == null) return@setOnClickListener
        dialog.dismiss()
        onClose?.invoke()
    }
    dialogBinding.btnOk.setOnClickListener {
        if (view == null) return@setOnClickListener
        dialog.dismiss()
        onButtonClick?.invoke()
    }
    return dialog
}
