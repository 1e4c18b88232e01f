/*
 * No-op back action used as AtomToolbar's default. A single shared INSTANCE returns Unit and does
 * nothing, so a toolbar built without a handler ignores taps on its icon.
 */
package mm.cws.telenor.app.composeCommon;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class EmptyOnBackPress extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyOnBackPress INSTANCE = new EmptyOnBackPress();

    EmptyOnBackPress() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
