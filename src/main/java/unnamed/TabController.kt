package unnamed

import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/** The cinema's VOD tab strip as its screens use it: the picked tab, the shown tab, a tab by index. */
interface CinemaTabHost {
    fun setOnTabPicked(listener: (TabLayout.Tab, TabIdentifier) -> Unit)

    fun getCurrentTab(): TabLayout.Tab?

    fun selectTab(index: Int)
}

/**
 * Fills CinemaActivity's tab strip: each tab's tag is its [TabIdentifier] (value and title), its
 * view [tabLayoutRes] shows the title; a picked tab is reported to the listener set last.
 */
class TabController(
    private val tabLayout: TabLayout,
    private val tabLayoutRes: Int
) : CinemaTabHost {
    private var listener: ((TabLayout.Tab, TabIdentifier) -> Unit)? = null

    init {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val identifier = tab.getTabData() ?: return
                listener?.invoke(tab, identifier)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /** Adds a tab for (value, title). */
    fun addTab(tab: Pair<String, String>) {
        val identifier = TabIdentifier(tab.first, tab.second)
        val view = LayoutInflater.from(tabLayout.context).inflate(tabLayoutRes, tabLayout, false) as TextView
        view.text = identifier.title
        tabLayout.addTab(tabLayout.newTab().setTag(identifier).setCustomView(view), false)
    }

    /** Adds these tabs and selects the first. */
    fun setTabs(tabs: MutableList<TabIdentifier>) {
        tabs.forEach { addTab(it.value to it.title) }
        selectTab(0)
    }

    fun findTab(value: String): TabLayout.Tab? =
        (0 until tabLayout.tabCount).mapNotNull { tabLayout.getTabAt(it) }.firstOrNull { it.getTabData()?.value == value }

    /** Selects the tab a link names (its "source" parameter); an unknown name selects nothing. */
    fun setSource(source: String) {
        findTab(source)?.let { selectTabAt(it) }
    }

    override fun setOnTabPicked(listener: (TabLayout.Tab, TabIdentifier) -> Unit) {
        this.listener = listener
    }

    override fun getCurrentTab(): TabLayout.Tab? = tabLayout.getTabAt(tabLayout.selectedTabPosition)

    override fun selectTab(index: Int) {
        tabLayout.getTabAt(index)?.let { selectTabAt(it) }
    }

    /** A tab selected again is reported again, so its list is shown after the screen is rebuilt. */
    private fun selectTabAt(tab: TabLayout.Tab) {
        if (tab.isSelected) tab.getTabData()?.let { listener?.invoke(tab, it) } else tab.select()
    }
}
