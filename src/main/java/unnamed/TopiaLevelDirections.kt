/*
 * Builds the navigation action from the level map to the onboarding screen, with the level number
 * and an optional listener as arguments.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import mm.cws.telenor.app.game.topia.level.TopiaOnBoardingListener

/** The level map's navigation: the level's onboarding dialog (level, listener). */
object TopiaLevelDirections {
    /**
     * As a data class, two directions with the same level and listener are equal.
     */
    private data class OpenOnBoarding(val level: Int, val listener: TopiaOnBoardingListener?) : NavDirections {
        override val actionId: Int get() = ResourceIds.topiaOnBoardingFragment
        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("level", level)
                // putSerializable needs a Serializable value, so TopiaOnBoardingListener must be
                // Serializable for this to compile. A null listener is stored as null.
                putSerializable("listener", listener)
            }
    }

    fun openOnBoarding(level: Int, listener: TopiaOnBoardingListener?): NavDirections = OpenOnBoarding(level, listener)
}
