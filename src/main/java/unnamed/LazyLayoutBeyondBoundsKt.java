/*
 * Builds the modifier that lets a lazy layout handle beyond-bounds layout requests, and supplies a
 * helper that fails for unsupported directions. When user scrolling is off, the incoming modifier
 * is returned unchanged. Otherwise a BeyondBoundsModifierLocal is remembered in the itemSource
 * slot and chained on. Each branch runs inside its own replaceable group under a distinct key, so
 * the slots of the two paths stay apart.
 */
package unnamed;

public abstract class LazyLayoutBeyondBoundsKt {
    private static final Void throwUnsupportedBeyondBounds() {
        throw new IllegalStateException("Lazy list does not support beyond bounds layout for the specified direction");
    }

    /**
     * Declared to return Void so it can stand where an expression is needed, but it always throws
     * IllegalStateException.
     */
    public static final Void unsupportedBeyondBounds() {
        return throwUnsupportedBeyondBounds();
    }

    public static final Modifier lazyLayoutBeyondBoundsModifier(Modifier $this$lazyLayoutBeyondBoundsModifier, BeyondBoundsState state, BeyondBoundsInfo beyondBoundsInfo, boolean reverseLayout, LayoutDirection layoutDirection, Orientation orientation, boolean userScrollEnabled, ItemSource itemSource, int $changed) {
        Modifier then;
        // Trace start and trace end are each guarded by isTraceInProgress, so nothing is recorded
        // when tracing is off.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1331498025, $changed, -1, "androidx.compose.foundation.lazy.layout.lazyLayoutBeyondBoundsModifier (LazyLayoutBeyondBoundsModifierLocal.kt:51)");
        }
        // With scrolling disabled, no modifier local is added, but a group is still opened and
        // closed under its own key.
        if (!userScrollEnabled) {
            itemSource.startReplaceableGroup(-1890658823);
            then = $this$lazyLayoutBeyondBoundsModifier;
            itemSource.endReplaceableGroup();
        } else {
            itemSource.startReplaceableGroup(-1890632411);
            // An argument counts as changed when its $changed bits say so, or when they are undecided and the composer reports a change
            boolean invalid$iv = (((($changed & 0x70) ^ 0x30) > 32 && itemSource.changed(state)) || ($changed & 0x30) == 32)
                    | (((($changed & 0x380) ^ 0x180) > 256 && itemSource.changed(beyondBoundsInfo)) || ($changed & 0x180) == 256)
                    | (((($changed & 0x1c00) ^ 0xc00) > 2048 && itemSource.changed(reverseLayout)) || ($changed & 0xc00) == 2048)
                    | (((($changed & 0xe000) ^ 0x6000) > 16384 && itemSource.changed(layoutDirection)) || ($changed & 0x6000) == 16384)
                    | (((($changed & 0x70000) ^ 0x30000) > 131072 && itemSource.changed(orientation)) || ($changed & 0x30000) == 131072);
            // The local is rebuilt only when an input changed or the slot is still empty;
            // otherwise the instance from the previous composition is reused, so the returned
            // modifier stays the same object.
            Object it$iv = itemSource.rememberedValue();
            if (invalid$iv || it$iv == ItemSource.EMPTY.getValue()) {
                it$iv = new BeyondBoundsModifierLocal(state, beyondBoundsInfo, reverseLayout, layoutDirection, orientation);
                itemSource.updateRememberedValue(it$iv);
            }
            then = $this$lazyLayoutBeyondBoundsModifier.then((BeyondBoundsModifierLocal) it$iv);
            itemSource.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return then;
    }
}
