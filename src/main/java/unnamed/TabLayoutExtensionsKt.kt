/*
 * Gives the tab's tag as a TabIdentifier, or null if it is anything else.
 */
package unnamed

import com.google.android.material.tabs.TabLayout

fun TabLayout.Tab.getTabData(): TabIdentifier? {
    return tag as? TabIdentifier
}
