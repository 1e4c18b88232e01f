/*
 * Callback for the onboarding dialog's close, made Serializable so it can be placed in a Bundle.
 */
package mm.cws.telenor.app.game.topia.level

import java.io.Serializable

interface TopiaOnBoardingListener : Serializable {
    fun onDismissed()
}
