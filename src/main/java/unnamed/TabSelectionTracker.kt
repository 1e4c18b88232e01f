package unnamed

import mm.cws.telenor.app.composeCommon.TabItem

// Logs an event for the selected tab
object TabSelectionTracker : (TabItem<*>) -> Unit {
  override fun invoke(tab: TabItem<*>) {
    // Tabs without an id are not logged.
    tab.tabId?.let { tabId ->
      Analytics.logEvent("YY_${tabId}")
    }
  }
}
