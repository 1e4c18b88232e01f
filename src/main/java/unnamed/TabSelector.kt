/*
 * Fills a TabLayout with tabs built from TabIdentifier values and tells every registered listener
 * which tab became selected. setTabs replaces all the tabs, using either a custom TextView or the
 * tab's own text. selectTab finds a tab by its value and selects it, calling the listeners
 * directly when that tab is already selected.
 */
package unnamed

import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * Fills a TabLayout with [TabIdentifier] tabs (each tab's tag is its identifier, its text the
 * title, drawn in [tabLayoutRes] when [customView] is set) and reports the selected one.
 */
class TabSelector(
    private val tabLayout: TabLayout,
    private val customView: Boolean,
    private val tabLayoutRes: Int
) {
    /**
     * Listeners are called in the order they were added. Tabs without tab data reach none of them.
     */
    private val listeners = mutableListOf<(TabLayout.Tab, TabIdentifier) -> Unit>()

    init {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val identifier = tab.getTabData() ?: return
                listeners.forEach { it(tab, identifier) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    fun addListener(listener: (TabLayout.Tab, TabIdentifier) -> Unit) {
        listeners += listener
    }

    fun setTabs(tabs: List<TabIdentifier>) {
        // Old tabs are removed first, so repeated calls replace the list instead of appending to
        // it.
        tabLayout.removeAllTabs()
        for (identifier in tabs) {
            val tab = tabLayout.newTab().setTag(identifier)
            if (customView) {
                val view = LayoutInflater.from(tabLayout.context).inflate(tabLayoutRes, tabLayout, false) as TextView
                view.text = identifier.title
                tab.customView = view
            } else {
                tab.text = identifier.title
            }
            // In TabLayout, the first tab added to an empty layout is selected, so the listeners
            // fire for it.
            tabLayout.addTab(tab)
        }
    }

    fun selectTab(value: String) {
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i) ?: continue
            if (tab.getTabData()?.value == value) {
                // Reselecting a tab does not trigger onTabSelected, so the listeners are called
                // here instead. An unknown value does nothing.
                if (tab.isSelected) listeners.forEach { it(tab, tab.getTabData()!!) } else tab.select()
                return
            }
        }
    }
}
