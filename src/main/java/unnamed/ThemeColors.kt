/*
 * Holds a full color palette plus a light flag as Compose snapshot state, so composables that read
 * a color recompose when it is reassigned. Each constructor argument seeds a private MutableState,
 * and the matching public property reads and writes that state's value. copy builds a new instance
 * seeded from the current values, with any named argument replacing one entry. toString lists
 * every value under the label Colors.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

/**
 * The constructor parameters are plain arguments, not properties; they only seed the state holders
 * below.
 */
class ThemeColors(
    primary: Color,
    primaryVariant: Color,
    secondary: Color,
    secondaryVariant: Color,
    background: Color,
    surface: Color,
    error: Color,
    onPrimary: Color,
    onSecondary: Color,
    onBackground: Color,
    onSurface: Color,
    onError: Color,
    isLight: Boolean
) {
    /**
     * Under structural equality, assigning a Color equal to the current one is not a change, so
     * readers are not invalidated; setting primary to the same value twice notifies once.
     */
    private val primaryState = mutableStateOf(primary, structuralEqualityPolicy())
    private val primaryVariantState = mutableStateOf(primaryVariant, structuralEqualityPolicy())
    private val secondaryState = mutableStateOf(secondary, structuralEqualityPolicy())
    private val secondaryVariantState = mutableStateOf(secondaryVariant, structuralEqualityPolicy())
    private val backgroundState = mutableStateOf(background, structuralEqualityPolicy())
    private val surfaceState = mutableStateOf(surface, structuralEqualityPolicy())
    private val errorState = mutableStateOf(error, structuralEqualityPolicy())
    private val onPrimaryState = mutableStateOf(onPrimary, structuralEqualityPolicy())
    private val onSecondaryState = mutableStateOf(onSecondary, structuralEqualityPolicy())
    private val onBackgroundState = mutableStateOf(onBackground, structuralEqualityPolicy())
    private val onSurfaceState = mutableStateOf(onSurface, structuralEqualityPolicy())

    private val onErrorState = mutableStateOf(onError, structuralEqualityPolicy())

    /**
     * isLight is observable state too, so switching it at runtime updates readers the same way the
     * colors do.
     */
    private val isLightState = mutableStateOf(isLight, structuralEqualityPolicy())

    /**
     * Reading this in a composable subscribes it to primaryState; each property below follows the
     * same pattern with its own state.
     */
    var primary: Color
        get() = primaryState.value
        set(value) {
            primaryState.value = value
        }

    var primaryVariant: Color
        get() = primaryVariantState.value
        set(value) {
            primaryVariantState.value = value
        }

    var secondary: Color
        get() = secondaryState.value
        set(value) {
            secondaryState.value = value
        }

    var secondaryVariant: Color
        get() = secondaryVariantState.value
        set(value) {
            secondaryVariantState.value = value
        }

    var background: Color
        get() = backgroundState.value
        set(value) {
            backgroundState.value = value
        }

    var surface: Color
        get() = surfaceState.value
        set(value) {
            surfaceState.value = value
        }

    var error: Color
        get() = errorState.value
        set(value) {
            errorState.value = value
        }

    var onPrimary: Color
        get() = onPrimaryState.value
        set(value) {
            onPrimaryState.value = value
        }

    var onSecondary: Color
        get() = onSecondaryState.value
        set(value) {
            onSecondaryState.value = value
        }

    var onBackground: Color
        get() = onBackgroundState.value
        set(value) {
            onBackgroundState.value = value
        }

    var onSurface: Color
        get() = onSurfaceState.value
        set(value) {
            onSurfaceState.value = value
        }

    var onError: Color
        get() = onErrorState.value
        set(value) {
            onErrorState.value = value
        }

    var isLight: Boolean
        get() = isLightState.value
        set(value) {
            isLightState.value = value
        }

    /**
     * The defaults read the current property values at call time, so copy() with no arguments
     * snapshots the palette into new, separate states, and later changes to either object leave
     * the other untouched.
     */
    fun copy(
        primary: Color = this.primary,
        primaryVariant: Color = this.primaryVariant,
        secondary: Color = this.secondary,
        secondaryVariant: Color = this.secondaryVariant,
        background: Color = this.background,
        surface: Color = this.surface,
        error: Color = this.error,
        onPrimary: Color = this.onPrimary,
        onSecondary: Color = this.onSecondary,
        onBackground: Color = this.onBackground,
        onSurface: Color = this.onSurface,
        onError: Color = this.onError,
        isLight: Boolean = this.isLight
    ) : ThemeColors = ThemeColors(
        primary,
        primaryVariant,
        secondary,
        secondaryVariant,
        background,
        surface,
        error,
        onPrimary,
        onSecondary,
        onBackground,
        onSurface,
        onError,
        isLight,
    )

    /**
     * The empty templates only split the raw string across source lines without adding characters,
     * so the output is one line, such as Colors(primary=..., isLight=true).
     */
    override fun toString() = """Colors(${
        ""}primary=$primary, ${
        ""}primaryVariant=$primaryVariant, ${
        ""}secondary=$secondary, ${
        ""}secondaryVariant=$secondaryVariant, ${
        ""}background=$background, ${
        ""}surface=$surface, ${
        ""}error=$error, ${
        ""}onPrimary=$onPrimary, ${
        ""}onSecondary=$onSecondary, ${
        ""}onBackground=$onBackground, ${
        ""}onSurface=$onSurface, ${
        ""}onError=$onError, ${
        ""}isLight=$isLight)"""

}
