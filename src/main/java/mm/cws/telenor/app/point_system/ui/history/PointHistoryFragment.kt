/*
 * Shows the point history as a tab bar over a ViewPager2 with one page per PointHistoryTab value.
 * The adapter builds a PointHistoryTabFragment from each page position. TabLayoutMediator labels
 * each tab with the title of the enum value at that same position, so pages and titles both follow
 * enum declaration order.
 */
package mm.cws.telenor.app.point_system.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.HiltBindingFragment
import unnamed.LayoutIds3
import unnamed.PointHistoryBinding
import unnamed.PointHistoryTab

class PointHistoryFragment : HiltBindingFragment<PointHistoryBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = PointHistoryBinding.inflate(
        inflater,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tabs = PointHistoryTab.values()

        binding.apply{

            // Swiping is turned off, so pages change only when a tab is selected through the
            // mediator.
            viewPager.isUserInputEnabled = false
            viewPager.adapter = object : androidx.viewpager2.adapter.FragmentStateAdapter(this@PointHistoryFragment) {
                override fun createFragment(position: Int): Fragment =
                    PointHistoryTabFragment.newInstance(position)
                override fun getItemCount(): Int = tabs.size
            }

            TabLayoutMediator(tabLayout,viewPager,true,true) { tab, position ->
                tab.apply {
                    setCustomView(LayoutIds3.custom_tab_layout_deep_blue)
                    text = tabs[position].title
                }
            }.attach()
        }
    }
}
