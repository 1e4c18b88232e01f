/*
 * Names the five landing screens the game can open on.
 */
package mm.cws.telenor.app.game.united.data.model

enum class UnitedLandingState {
    Onboarding,
    Tutorial,
    Name,
    Shop,
    Dashboard
}
