/*
 * Binds the associate history layout, whose root must be a LinearLayout: the app bar include, the
 * date range text, the download area and the history list. inflate is the only way in, and every
 * property is looked up once, as the binding is constructed.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import mm.cws.telenor.app.R

/** The view binding of `res/layout/fragment_associate_history.xml`. */
class FragmentAssociateHistoryBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * The included app bar is found by its include id and wrapped in its own binding.
     */
    val appBar: AppBarLayoutBinding = AppBarLayoutBinding.bind(rootView.findViewById(R.id.appBarLayout))
    val tvDateRange: TextView = rootView.findViewById(R.id.tvDateRange)
    val downloadContainer: LinearLayout = rootView.findViewById(R.id.downloadContainer)
    val btnDownload: Button = rootView.findViewById(R.id.btnDownload)
    val rvHistory: RecyclerView = rootView.findViewById(R.id.rvHistory)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * A null parent is allowed. The root is then returned unattached even when attachToParent
         * is true, because addView is skipped.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentAssociateHistoryBinding(
                inflater.inflate(R.layout.fragment_associate_history, parent, false) as LinearLayout
            ).also { if (attachToParent) parent?.addView(it.root) }
    }
}
