/*
 * Remembers a PageNavigator for a PagerState and an int. The composer rebuilds it when either
 * argument changed or when nothing has been stored yet.
 */
package unnamed;

public abstract class PagerBeyondBoundsKt {
    public static final BeyondBoundsState rememberPagerBeyondBoundsState(PagerState pagerState, int i, Composer2 composer2, int i2) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(373558254, i2, -1, "androidx.compose.foundation.pager.rememberPagerBeyondBoundsState (PagerBeyondBoundsModifier.kt:25)");
        }
        // Bits of i2 can settle whether pagerState changed: (i2 & 6) == 4 counts as changed.
        // composer2.changed is consulted only when (i2 & 14) ^ 6 exceeds 4, for example when those
        // bits are 0. The int argument follows the same scheme with masks 112 and 48.
        boolean pagerStateChanged = ((i2 & 14 ^ 6) > 4 && composer2.changed(pagerState)) || (i2 & 6) == 4;
        boolean z = pagerStateChanged | (((i2 & 112 ^ 48) > 32 && composer2.changed(i)) || (i2 & 48) == 32);
        Object value = composer2.rememberedValue();
        if (z || value == Composer2.Companion.getEMPTY()) {
            value = new PageNavigator(pagerState, i);
            composer2.updateRememberedValue(value);
        }
        PageNavigator pageNavigator = (PageNavigator) value;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return pageNavigator;
    }
}
