/*
 * Supplies the single navigation action from the history screen to point details, carrying the tab
 * to select.
 */
package mm.cws.telenor.app.point_system.ui.history

import android.os.Bundle
import androidx.navigation.NavDirections
import unnamed.ResourceIds

abstract class PointHistoryDirections{

    companion object {

        fun toPointDetails(
            selectedTab:String?
        ):NavDirections = ActionToPointDetailsFragment(selectedTab)
    }


    private data class ActionToPointDetailsFragment(
        val selectedTab: String?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_to_pointDetailsFragment
        /**
         * A new Bundle is built on each read, and a null selectedTab is still put under the key as
         * a null string.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("selectedTab", selectedTab)
                return result
            }
    }
}
