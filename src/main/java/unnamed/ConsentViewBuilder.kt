/*
 * Inflates the consent layout into a dialog that cannot be cancelled, so the back key or a tap
 * outside cannot close it. Only its two buttons close it; each dismisses first, then passes true
 * for allow or false to onResult.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import mm.cws.telenor.app.R

/** The location consent dialog: Allow or Not allow closes it and reports the choice. */
object ConsentViewBuilder {
    fun show(context: Context, inflater: LayoutInflater, onResult: (Boolean) -> Unit) {
        val view = inflater.inflate(R.layout.dialog_location_consent, null)
        val dialog = AlertDialog.Builder(context).setView(view).setCancelable(false).create()
        view.findViewById<View>(R.id.btnAllow).setOnClickListener {
            dialog.dismiss()
            onResult(true)
        }
        view.findViewById<View>(R.id.btnNotNow).setOnClickListener {
            dialog.dismiss()
            onResult(false)
        }
        dialog.show()
    }
}
