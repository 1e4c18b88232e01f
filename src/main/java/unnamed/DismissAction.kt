/*
 * Wraps the view model in a click callback that calls syncGame.
 */
package unnamed

import mm.cws.telenor.app.game.united.UnitedGameViewModel

internal class DismissAction(private val model: UnitedGameViewModel) : () -> Unit {
    override fun invoke() {
        model.syncGame()
    }
}
