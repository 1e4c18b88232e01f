/*
 * Draws the app's top bar in Compose. AtomToolbar builds a title composable and a navigation icon
 * button, remembers both as composable lambdas, and passes them to the app bar call together with
 * the deep blue from AtomThemeKt. Change flags in $changed and $default decide whether the whole
 * body may be skipped, and the restart scope re-invokes AtomToolbar with the same title and
 * resolved back action. AtomToolbarPreview renders the bar with a fixed title and the defaulted
 * back action.
 */
package mm.cws.telenor.app.composeCommon;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import unnamed.AppBarKt;
import unnamed.Color;
import unnamed.ComposableLambdaKt;
import unnamed.Composer;
import unnamed.ComposerKt;
import unnamed.Dp;
import unnamed.Function0;
import unnamed.Function2;
import unnamed.IconButtonKt;
import unnamed.Intrinsics;
import unnamed.Modifier;
import unnamed.RecomposeScopeImplKt;
import unnamed.ScopeUpdateScope;
import unnamed.TextAlign;
import unnamed.TextKt;
import unnamed.Unit;

public final class BaseComposeActivityKt {
    public static final void AtomToolbar(
            String title,
            Function0<Unit> onBackPress,
            Composer $composer,
            int $changed,
            int $default
    ) {
        Intrinsics.checkNotNullParameter(title, "title");

        Composer $composer2 = $composer.startRestartGroup(-156691583);

        // Each parameter has a three-bit slot in the flags, masked by 14 for title. A defaulted
        // title gets 6; otherwise, when the caller's slot is empty, the title is compared, and 4
        // means changed while 2 means the same.
        int $dirty = $changed;
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else {
            if (($changed & 14) == 0) {
                $dirty |= $composer2.changed(title) ? 4 : 2;
            }
        }

        Function0<Unit> onBackPressAction = onBackPress;

        // The onBackPress slot is the title slot shifted left by three, masked by 112. Here 48
        // marks a default, 32 a changed instance and 16 an unchanged one.
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else {
            if (($changed & 112) == 0) {
                $dirty |= $composer2.changedInstance(onBackPress) ? 32 : 16;
            }
        }

        // Mask 91 keeps the force bit plus the "same" and "static" bits of both slots. A result of
        // 18 (2 | 16) means both arguments are only marked unchanged and nothing is forced, so the
        // body may be skipped. For example, title same (2), action same (16) and bit 0 clear give
        // 18.
        if ((($dirty & 91) == 18) && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {

            // The default is applied only when the body runs. A null onBackPress passed with bit 2
            // of $default set becomes EmptyOnBackPress, so the preview's null never reaches the
            // icon button.
            if (($default & 2) != 0) {
                onBackPressAction = EmptyOnBackPress.INSTANCE;
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-156691583, $dirty, -1,
                        "mm.cws.telenor.app.composeCommon.AtomToolbar (BaseComposeActivity.kt:29)");
            }

            // The title lambda captures title and skips its own body when its flags, masked by 11,
            // equal 2 and the composer allows skipping.
            Function2<Composer, Integer, Unit> titleContent = new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer $composer, Integer $changed) {

                    if (($changed & 0x0b) == 0x02 && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                    } else {

                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1354440635, $changed, -1,
                                    "mm.cws.telenor.app.composeCommon.AtomToolbar.<anonymous> (BaseComposeActivity.kt:32)");
                        }

                        TextKt.b(
                                title,
                                PaddingKt.m(
                                        SizeKt.h(Modifier.Companion, 0.0f, 1, null),
                                        0.0f,
                                        0.0f,
                                        Dp.l(24),
                                        0.0f,
                                        11,
                                        null
                                ),
                                0, 0, null, null, null, 0,
                                null,
                                TextAlign.h(TextAlign.Companion.a()),
                                0,
                                0,
                                false,
                                0,
                                0,
                                null,
                                null,
                                $composer,
                                48,
                                0,
                                130556
                        );

                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            };


            // Remembering with a fixed key and tracking enabled keeps the same lambda object
            // across recompositions while still picking up a changed title.
            Function2 titleLambda = ComposableLambdaKt.rememberComposableLambda(-1354440635, true, titleContent, $composer2, 54);

            // Copied into a final local so the icon lambda captures the resolved action, including
            // the default.
            final Function0<Unit> navigationAction = onBackPressAction;
            Function2 navigationIcon = ComposableLambdaKt.rememberComposableLambda(1658354375, true, new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer $composer, Integer $changed) {

                    if (($changed & 0x0b) == 0x02 && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                    } else {

                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1658354375, $changed, -1,
                                    "mm.cws.telenor.app.composeCommon.AtomToolbar.<anonymous> (BaseComposeActivity.kt:42)");
                        }

                        // The icon button runs navigationAction on click and shows the icon lambda
                        // held by ComposableSingletons$BaseComposeActivityKt.
                        IconButtonKt.IconButton(
                                navigationAction,
                                null,
                                false,
                                null,
                                ComposableSingletons$BaseComposeActivityKt.INSTANCE.getLambda_1$app_liveRelease(),
                                $composer,
                                24576,
                                14
                        );

                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            }, $composer2, 54);

            // The title and navigation lambdas and the deep blue from AtomThemeKt are passed here,
            // along with a colour taken from Color.Companion.
            AppBarKt.d(
                    titleLambda,
                    null,
                    navigationIcon,
                    null,
                    Color.Companion.h(),
                    AtomThemeKt.getColor_deep_blue(),
                    0.0f,
                    $composer2,
                    221574,
                    74
            );

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // The restart lambda passes the resolved action, so a default chosen above is kept on
        // restart. $changed | 1 marks the call as forced.
        ScopeUpdateScope updateScope = $composer2.endRestartGroup();
        if (updateScope != null) {
            final Function0<Unit> restartOnBackPress = onBackPressAction;
            updateScope.updateScope(


                    new Function2<Composer, Integer, Unit>() {
                        @Override
                        public Unit invoke(Composer composer, Integer changed) {
                            AtomToolbar(title, restartOnBackPress, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                            return Unit.INSTANCE;
                        }
                    }
            );
        }
    }

    /**
     * Previews the bar with the title "Test Screen". The title flag 6 marks the title static, and
     * $default 2 requests the default back action, so the null passed for it is replaced by
     * EmptyOnBackPress.
     */
    public static final void AtomToolbarPreview(Composer $composer, int $changed) {

        Composer $composer2 = $composer.startRestartGroup(-1445857644);

        // When $changed is zero and the composer allows skipping, nothing needs redrawing, so the
        // group is skipped.
        if ($changed != 0 || !$composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1445857644, $changed, -1,
                        "mm.cws.telenor.app.composeCommon.AtomToolbarPreview (BaseComposeActivity.kt:57)");
            }

            AtomToolbar("Test Screen", null, $composer2, 6, 2);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }

        ScopeUpdateScope updateScope = $composer2.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(

                    new Function2<Composer, Integer, Unit>() {
                        @Override
                        public Unit invoke(Composer composer, Integer changed) {
                            AtomToolbarPreview(composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                            return Unit.INSTANCE;
                        }
                    }
            );
        }
    }
}
