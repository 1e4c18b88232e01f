/*
 * Inflates the rewards screen, looks up its app bar, toolbar, tabs and pager, and links the pager
 * to the view model's tab selection. The two setters may be called in either order: each one
 * retries the link, which takes effect only once both values are present.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import mm.cws.telenor.app.game.goldenfarm.rewards.GoldenFarmRewardsViewModel

/**
 * Binding for fragment_game_golden_farm_rewards (the STAR game's rewards). Once both the view
 * model and the lifecycle owner are set, the pager shows the view model's selected tab.
 */
class GoldenFarmRewardsBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * The layout's root must be the CoordinatorLayout itself; any other root type throws
     * ClassCastException during construction.
     */
    val coordinatorLayout: CoordinatorLayout = rootView as CoordinatorLayout
    val appBarLayout: AppBarLayout = rootView.findViewById(R.id.app_bar_layout)
    val toolbar: MaterialToolbar = rootView.findViewById(R.id.toolbar)
    val tabLayout: TabLayout = rootView.findViewById(R.id.tabLayout)
    val viewPager: ViewPager2 = rootView.findViewById(R.id.viewPager)

    var viewModel: GoldenFarmRewardsViewModel? = null
        set(value) {
            field = value
            bindViewModel()
        }

    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
            bindViewModel()
        }

    override fun getRoot(): View = rootView

    /**
     * Returns quietly while either value is still null. Each call that finds both values adds one
     * more observer, tied to that owner's lifecycle.
     */
    private fun bindViewModel() {
        val model = viewModel ?: return
        val owner = lifecycleOwner ?: return
        // A null selection falls back to index 0. For example, a selection of 1 shows the second
        // tab's page.
        model.tabSelection.observe(owner) { viewPager.currentItem = it ?: 0 }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GoldenFarmRewardsBinding {
            val root = inflater.inflate(R.layout.fragment_game_golden_farm_rewards, parent, false)
            if (attachToParent) parent?.addView(root)
            return GoldenFarmRewardsBinding(root)
        }
    }
}
