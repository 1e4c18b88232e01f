/*
 * A stateless static entry point that forwards every argument, unchanged and in the same order, to
 * ScreenRenderer.render, adding no checks or defaults of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ScreenLauncher {

    public static final void launchScreen(
            Function0 onBackClick,
            ci5 modifier,
            ScreenConfig screenConfig,
            Function2 onScreenShown,
            Function2 onScreenHidden,
            Function0 onScreenReady,
            PaymentHandler paymentHandler,
            ActionHandler actionHandler,
            Function1 requestHandler,
            int screenType,
            FourArgFunction userInfoProvider,
            StateHolder stateHolder,
            FourArgFunction navigationHandler,
            ItemSource itemSource,
            int modifierBitmask,
            int renderFlags,
            int stateFlags
    ) {
        // The three trailing ints are passed through unread, so callers must supply them, and keep
        // the argument order, exactly as ScreenRenderer.render expects.
        ScreenRenderer.render(onBackClick, modifier, screenConfig, onScreenShown, onScreenHidden, onScreenReady, paymentHandler, actionHandler, requestHandler, screenType, userInfoProvider, stateHolder, navigationHandler, itemSource, modifierBitmask, renderFlags, stateFlags);
    }
}
