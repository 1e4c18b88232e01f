package unnamed

import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide

/** The game's info picture (view_game_voucher_info) over the game / voucher page. */
class BannerDialog(private val imageUrl: String) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = layoutInflater.inflate(R.layout.view_game_voucher_info, null, false)
        Glide.with(requireContext()).load(imageUrl).into(view.findViewById<ImageView>(R.id.imgInfo))
        view.findViewById<android.view.View>(R.id.imgDismissDialog).setOnClickListener { dismiss() }
        return AlertDialog.Builder(requireContext()).setView(view).create()
    }
}
