/*
 * Holds the views of the star rewards layout, each looked up once from the inflated root, and
 * creates the layout through inflate. The status card gets its own nested binding.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** Binding for fragment_star_rewards: the star list's status card, cards, hot deals, tabs and pager. */
class StarBinding private constructor(private val rootView: View) : ViewBinding {
    val nestedScrollView: NestedScrollView = rootView.findViewById(R.id.nestedScrollView)
    val headerLayout: LinearLayout = rootView.findViewById(R.id.headerLayout)
    /**
     * The included status card is bound as its own binding, so its inner views are reached through
     * cardLayout and not looked up here.
     */
    val cardLayout = LayoutTelenorStarStatusBinding.bind(rootView.findViewById(R.id.cardLayout))
    val cardsFragmentContainer: FragmentContainerView = rootView.findViewById(R.id.cardsFragmentContainer)
    val hotDeals: RecyclerView = rootView.findViewById(R.id.hotDeals)
    val tabLayout: TabLayout = rootView.findViewById(R.id.tabLayout)
    val viewPager: ViewPager2 = rootView.findViewById(R.id.viewPager)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): StarBinding {
            // The layout is inflated with attachToParent false and added by hand afterwards, so
            // parent only supplies layout params. When parent is null, attachToParent true adds
            // nothing.
            val root = inflater.inflate(R.layout.fragment_star_rewards, parent, false)
            if (attachToParent) parent?.addView(root)
            return StarBinding(root)
        }
    }
}
