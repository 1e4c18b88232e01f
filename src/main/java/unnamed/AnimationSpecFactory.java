/*
 * Declares factory methods that each build a State for an enter or exit animation of an ItemSource
 * over a duration in milliseconds, with a right-to-left flag. The slide methods, scale-out and
 * shared-element-in also take a SlideDirection and a flag for resolving by direction.
 */
package unnamed;

public interface AnimationSpecFactory {
    State createFadeIn(boolean rtl, ItemSource source, int durationMills);

    State createFadeOut(boolean rtl, ItemSource source, int durationMills);

    State createSlideIn(boolean rtl, boolean resolveByDirection, SlideDirection direction, ItemSource source, int durationMills);

    State createSlideOut(boolean rtl, boolean resolveByDirection, SlideDirection direction, ItemSource source, int durationMills);

    State createScaleIn(boolean rtl, ItemSource source, int durationMills);

    State createScaleOut(boolean rtl, boolean resolveByDirection, SlideDirection direction, ItemSource source, int durationMills);

    State createSharedElementIn(boolean rtl, boolean resolveByDirection, SlideDirection direction, ItemSource source, int durationMills);

    State createSharedElementOut(boolean rtl, ItemSource source, int durationMills);
}
