package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import mm.cws.telenor.app.star.viewModel.StarViewModel

/**
 * Binding for fragment_star_telenor_rewards (StarFragment): the rewards list. Written as a view
 * binding (the build has no data-binding mapper); the owner and view model it is given are kept.
 */
class ViewBindingBase private constructor(private val rootView: View) : ViewBinding {
    val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerView)
    private var owner: LifecycleOwner? = null
    private var model: StarViewModel? = null

    override fun getRoot(): View = rootView

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        owner = lifecycleOwner
    }

    fun setViewModel(viewModel: StarViewModel?) {
        model = viewModel
    }

    fun executePendingBindings() {}

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBindingBase {
            val root = inflater.inflate(R.layout.fragment_star_telenor_rewards, parent, false)
            if (attachToParent) parent?.addView(root)
            return ViewBindingBase(root)
        }
    }
}
