package unnamed

import androidx.compose.foundation.LocalIndication

/**
 * A [MaterialTheme] can be configured using the [colors], [typography] and [shapes] parameters.
 *
 * @param colors A complete definition of the Material Design color scheme for this theme
 * @param typography A set of text styles to be used as this theme's typography system
 * @param shapes A set of shapes to be used by the components in this theme
 * @param content The composable content for this theme
 */
@Composable
fun MaterialTheme(
    colors: Colors = MaterialTheme.colors,
    typography: Typography = MaterialTheme.typography,
    shapes: Shapes = MaterialTheme.shapes,
    content: @Composable () -> Unit
) {
    // Memoize the stable colors as they change.
    val rememberedColors = remember {
        // Explicitly creating a new object here so we don't mutate the initial [colors]
        // provided, and overwrite the values set in it.
        colors.copy()
    }.apply { updateColorsFrom(colors) }

    // Ripple indication is provided as LocalIndication for the whole subtree.
    val indication = rememberRipple()
    val rippleTheme = MaterialRippleTheme
    // Derived from rememberedColors, so selection colors follow color updates.
    val selectionColors = rememberTextSelectionColors(rememberedColors)
    CompositionLocalProvider(
        LocalColors provides rememberedColors,
        LocalContentAlpha provides ContentAlpha.high,
        LocalIndication provides indication,
        LocalRippleTheme provides rippleTheme,
        LocalShapes provides shapes,
        LocalTextSelectionColors provides selectionColors,
        LocalTypography provides typography
    ) {
        // Inside the providers, body1 becomes the default text style, and the platform wrapper
        // sees all the locals above.
        ProvideTextStyle(typography.body1) {
            PlatformMaterialTheme(content)
        }
    }
}
