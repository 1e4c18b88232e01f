/*
 * Function object with two arguments that emits no UI content; every path only makes calls on the
 * composer it is given or on q51.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal object DialogComposableLambda :
    Lambda<Unit>(2), Function2<m51, Int, Unit> {
    override fun invoke(composer: m51, changed: Int) {
        // The body branch is skipped only when the low two bits of changed equal 0b10 and
        // composer.i() is true; for example, changed = 2 goes to composer.K() in that case.
        if ((changed and 0b0011) != 0b0010 || !composer.i()) {
            if (q51.H()) {
                q51.Q(
                    210148896, changed, -1,
                    "androidx.compose.ui.window.ComposableSingletons\$AndroidDialog_androidKt.lambda-1.<anonymous> (AndroidDialog.android.kt:227)"
                )
            }
            if (q51.H()) {
                q51.P()
            }
        } else composer.K()
    }
}
