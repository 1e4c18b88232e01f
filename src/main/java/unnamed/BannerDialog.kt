package unnamed

import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide

/**
 * The game's info picture (view_game_voucher_info) over the game / voucher page. The picture's
 * URL travels in the arguments, so Android restores it when the dialog is re-created.
 */
class BannerDialog() : DialogFragment() {
    constructor(imageUrl: String) : this() {
        arguments = bundleOf("imageUrl" to imageUrl)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.view_game_voucher_info, null, false)
        Glide.with(requireContext()).load(requireArguments().getString("imageUrl")).into(view.findViewById<ImageView>(R.id.imgInfo))
        view.findViewById<android.view.View>(R.id.imgDismissDialog).setOnClickListener { dismiss() }
        return AlertDialog.Builder(requireContext()).setView(view).create()
    }
}
