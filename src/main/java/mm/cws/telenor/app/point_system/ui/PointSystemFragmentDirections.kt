/*
 * Builds the navigation action to point details, carrying an optional tab name in the argument
 * bundle under the key selectedTab.
 */
package mm.cws.telenor.app.point_system.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import unnamed.ResourceIds

abstract class PointSystemFragmentDirections private constructor() {
  public companion object {
    public fun actionToPointDetails(selectedTab: String?): NavDirections =
        ActionToPointDetailsFragment(selectedTab)

    private data class ActionToPointDetailsFragment(
      private val selectedTab: String?,
    ) : NavDirections {
      public override val actionId: Int = ResourceIds.action_to_pointDetailsFragment

      public override val arguments: Bundle
        get() {
          val result = Bundle()
          // A null tab is still written under the key, holding null.
          result.putString("selectedTab", this.selectedTab)
          return result
        }
    }
  }
}
