/*
 * Looks up the star status card's four views when it is constructed. Once it holds both a view
 * model and a lifecycle owner, it observes the view model's details2 LiveData to fill in the tier
 * icon, label and point balance. setViewModel and setLifecycleOwner may be called in either order,
 * since each one retries observe.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import mm.cws.telenor.app.star.viewModel.StarStatusViewModel

/**
 * Binding for layout_telenor_star_status, the star list's status card: once it has the view model
 * and a lifecycle owner it shows the details' tier (icon and label) and points.
 */
class LayoutTelenorStarStatusBinding private constructor(private val rootView: View) : ViewBinding {
    val ivProfile: ImageView = rootView.findViewById(R.id.ivProfile)
    val tvProfile: TextView = rootView.findViewById(R.id.tvProfile)
    val tvPointBalance: TextView = rootView.findViewById(R.id.tvPointBalance)
    val tvSeeAll: TextView = rootView.findViewById(R.id.tvSeeAll)
    private var viewModel: StarStatusViewModel? = null
    private var lifecycleOwner: LifecycleOwner? = null

    override fun getRoot(): View = rootView

    fun setViewModel(viewModel: StarStatusViewModel) {
        this.viewModel = viewModel
        observe()
    }

    fun setLifecycleOwner(owner: LifecycleOwner) {
        lifecycleOwner = owner
        observe()
    }

    /**
     * Every call with both present adds another observer to details2. Earlier observers stay
     * registered until the owner's lifecycle is destroyed.
     */
    private fun observe() {
        // Without an owner nothing is observed yet, and a view model set alone is only stored.
        val owner = lifecycleOwner ?: return
        viewModel?.details2?.observe(owner) { details ->
            ivProfile.setImageResource(details.starIcon)
            // When starDetails is null the text is set to null, which a TextView shows as empty.
            tvProfile.text = details.starDetails?.starLabel
            tvPointBalance.text = details.starDetails?.pointBalanceSummary
        }
    }

    companion object {
        @JvmStatic
        fun bind(rootView: View) = LayoutTelenorStarStatusBinding(rootView)
    }
}
