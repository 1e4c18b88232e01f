/*
 * Resumes the held continuation at most once from an Android OutcomeReceiver callback. The
 * inherited AtomicBoolean starts false, and onResult and onError both flip it with compareAndSet,
 * so only the first callback resumes and any later one is dropped. Errors pass through wa7.a
 * before ta7.b, while results go straight to ta7.b.
 */
package unnamed;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

final class ContinuationOutcomeReceiver extends AtomicBoolean implements OutcomeReceiver {
    @NotNull
    private final dd1<Object> continuation;

    public ContinuationOutcomeReceiver(dd1 continuation) {
        super(false);
        this.continuation = continuation;
    }

    public void onError(Throwable error) {
        if (compareAndSet(false, true)) {
            dd1<Object> continuation = this.continuation;
            ta7.a companion = ta7.b;
            continuation.resumeWith(ta7.b(wa7.a(error)));
        }
    }

    public void onResult(Object result) {
        if (compareAndSet(false, true)) {
            this.continuation.resumeWith(ta7.b(result));
        }
    }

    @Override
    public String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }
}
