/*
 * Rebuilds the onboarding dialog's arguments from a navigation Bundle, reading the "level" int and
 * the "listener" serializable; a missing level reads as 0 and a missing listener as null.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import mm.cws.telenor.app.game.topia.level.TopiaOnBoardingListener

/** The onboarding dialog's navigation arguments (TopiaLevelDirections.openOnBoarding). */
data class TopiaOnboardingViewModel(val level: Int, val listener: TopiaOnBoardingListener?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopiaOnboardingViewModel = TopiaOnboardingViewModel(
            bundle.getInt("level"), bundle.getSerializable("listener") as TopiaOnBoardingListener?)
    }
}
