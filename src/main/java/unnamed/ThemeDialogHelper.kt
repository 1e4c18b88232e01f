/*
 * Applies either the golden farm look (theme type 2) or the default look to screens and dialogs,
 * reading and writing the theme type in the shared common API settings. updateThemeBackground and
 * showHeaderLogo change views inside a binding. createDialog picks either a themed alert dialog or
 * the default one. The private click handlers pass button presses on to the callbacks held in the
 * DialogData.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide

import mm.cws.telenor.app.api.model.responsemodel.HeaderLogo
import mm.cws.telenor.app.data.model.DialogData
import mm.cws.telenor.app.data.model.DismissType

class ThemeDialogHelper {

    fun updateThemeBackground (binding: ThemeBinding) {
        binding.root.context ?: return
        val context = binding.root.context
        binding.btTerms.let {
            val constraintLayout = (it.layoutParams as ConstraintLayout.LayoutParams)
            // Theme type 2 gets the golden farm background, a 0.96 vertical bias for the terms
            // button and a visible extra image. Any other value gets the default background, a
            // 0.92 bias and the image hidden.
            if (themeType == 2) {
                binding.backgroundView.background = (androidx.core.content.ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_golden_farm_thingyan_theme_background
                ))
                constraintLayout.verticalBias = 0.96f
                // Setting layoutParams again makes the button apply the changed bias. The cast
                // above throws if the button's parent is not a ConstraintLayout.
                it.layoutParams = constraintLayout
                binding.imageView6.visibility = View.VISIBLE
            } else {
                binding.backgroundView.background = (androidx.core.content.ContextCompat.getDrawable(context, R.drawable.star_game_bg))
                constraintLayout.verticalBias = 0.92f
                it.layoutParams = constraintLayout
                binding.imageView6.visibility = View.GONE
            }
        }
    }

    val isGoldenFarmTheme: Boolean
        get() = themeType == 2

    /**
     * Golden farm theme type kept in the common API settings, 1 when none is set
     */
    var themeType: Int
        get() = AccountSessionManager.getDataManager().getCommonApiSettings()?.goldenFarmThemeType ?: 1
        set(value) {
            // When the settings are null the assignment is skipped, so the getter keeps returning
            // 1.
            AccountSessionManager.getDataManager().getCommonApiSettings()?.goldenFarmThemeType = value
        }

    /**
     * show header logo according to theme type
     */
    fun showHeaderLogo(binding: ThemeBinding, headerLogo: List<HeaderLogo>) {
        // Maps each logo's theme type to its image, so with duplicate theme types the last one
        // wins. If none matches the current theme, the method returns without touching the view.
        val headerLogos = headerLogo.associate {
            it.themeType to it.image
        }[themeType] ?: return
        // Screens narrower than 750 use the 2x image and wider ones the 3x image. A null URL hides
        // the view but still reaches Glide.
        binding.ivShalshake.apply {
            (if(DisplayUtil.screenWidth < 750)
                headerLogos.jsonMember2x
            else
                headerLogos.jsonMember3x).let { url ->
                visibility = if (url == null)
                    View.GONE
                else
                    View.VISIBLE
                val activity = context as? Activity
                // Loading is skipped only when the context is an Activity that is destroyed or
                // finishing. A non-Activity context always loads.
                if (activity?.isDestroyed != true && activity?.isFinishing != true) {
                    // Glide uses the application context. If building the request throws, the
                    // error is logged, the result becomes null and into is not called.
                    try {
                        Glide.with(context.applicationContext).load(url)
                    } catch (e: Exception) {
                        AppLogger.logThrowable(e)
                        null
                    }?.into(this)
                }
            }

        }
    }


    /**
     * Shows the golden farm themed dialog when that theme is active,
     * otherwise the default dialog built from the data.
     */
    fun createDialog(context: Context, data: DialogData): Dialog {
        if(isGoldenFarmTheme) {
            // golden farm dialog
            val dialogBinding = CServiceDialogBinding.inflate(LayoutInflater.from(context), null, false).apply {
                this.data = data
            }
            // show() creates and displays the dialog at once, so the listeners below are attached
            // after it is already visible.
            val dialog = AlertDialog.Builder(context, R.style.AlertDialogTransparent)
                .setView(dialogBinding.root)
                .setCancelable(data.isCancelable)
                .show()

            dialogBinding.okButton.setOnClickListener { onOkClick(dialog, data, it) }
            dialogBinding.closeButton.setOnClickListener { onCloseClick(data, dialog, it) }
            dialogBinding.cancelButton.setOnClickListener { onCancelClick(data, dialog, it) }
            // dialog.cancel() from the close and cancel buttons also fires this listener, so
            // cancelCallBack runs after dismissCallback in those paths.
            dialog.setOnCancelListener { onDialogCancel(data, it) }

            return dialog
        }
        return context.showDialogFromData(data)
    }

    private fun onDialogCancel(data: DialogData, di: DialogInterface) {
        data.cancelCallBack?.let { it() }
    }

    private fun onCancelClick(data: DialogData, dialog: AlertDialog, it: View?) {
        // Reports Cancel first, then cancels, which triggers onDialogCancel.
        data.dismissCallback?.invoke(DismissType.Cancel)
        dialog.cancel()
    }

    private fun onCloseClick(data: DialogData, dialog: AlertDialog, it: View?) {
        data.dismissCallback?.invoke(DismissType.Close)
        dialog.cancel()
    }

    private fun onOkClick(dialog: AlertDialog, data: DialogData, it: View?) {
        // Dismissing rather than cancelling keeps onDialogCancel from running. okCallBack is
        // called only after the dialog is gone.
        dialog.dismiss()
        data.okCallBack?.let { it() }
    }

}
