/*
 * Holds the two views of the account selection screen as typed fields. bind is the only way to
 * build one: it looks both up by id under the given root and keeps that root for getRoot.
 */
package unnamed

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import mm.cws.telenor.app.R

/** View handles of fragment_account_select: the accounts list and the Manage accounts button. */
class FragmentAccountSelectBinding private constructor(
    private val rootView: View,
    val recyclerView: RecyclerView,
    val manageButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View) = FragmentAccountSelectBinding(
            root,
            root.findViewById(R.id.recyclerView),
            root.findViewById(R.id.manageButton),
        )
    }
}
