package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Groups view property animators so they share a duration, interpolator and listener and start
 * together. The shared settings are applied to each animator in start, the only place that sets
 * the started flag. While started, add and the setters are ignored, while sequence still adds.
 * When a listener is set, one shared adapter reports the first start once and the end only after
 * every animator has ended. It then resets its counters and clears the started flag so the set can
 * run again.
 */
public class ViewPropertyAnimatorSet {

    final ArrayList<ViewPropertyAnimatorCompat> animators;
    private long duration;
    private final ViewAnimationListener listenerAdapter;
    private Interpolator interpolator;
    private boolean started;
    ViewStateListener2 listener;

    public ViewPropertyAnimatorSet() {
        super();
        this.listenerAdapter = new ViewAnimationListener() {

            private boolean startNotified = false;
            private int endedCount = 0;

            @Override
            public void onAnimationEnd(final View view) {
                ++this.endedCount;
                // Ends are counted against the animator count; with three animators the listener
                // hears on the third end.
                if(this.endedCount == ViewPropertyAnimatorSet.this.animators.size()) {
                    if(ViewPropertyAnimatorSet.this.listener != null) {
                        ViewPropertyAnimatorSet.this.listener.onViewDetached(null);
                    }

                    this.reset();
                }
            }

            @Override
            public void onAnimationStart(final View view) {
                // Only the first start in a run reaches the listener, however many animators
                // start.
                if(this.startNotified) {
                    return;
                }
                this.startNotified = true;
                if(ViewPropertyAnimatorSet.this.listener != null) {
                    ViewPropertyAnimatorSet.this.listener.onViewUpdated(null);
                }
            }

            void reset() {
                this.endedCount = 0;
                this.startNotified = false;
                ViewPropertyAnimatorSet.this.onAnimationsEnded();
            }
        };
        // -1 means no shared duration; start applies only non-negative values.
        this.duration = -1L;
        this.animators = new ArrayList<>();
    }

    public void cancel() {
        // Cancelling before start does nothing.
        if(!this.started) {
            return;
        }
        Iterator<ViewPropertyAnimatorCompat> iterator = this.animators.iterator();
        while(iterator.hasNext()) {
            iterator.next().cancel();
        }
        this.started = false;
    }

    void onAnimationsEnded() {
        this.started = false;
    }

    public ViewPropertyAnimatorSet add( final ViewPropertyAnimatorCompat animator ) {
        if(!this.started) {
            this.animators.add(animator);
        }
        return this;
    }

    public ViewPropertyAnimatorSet sequence( final ViewPropertyAnimatorCompat animator, final ViewPropertyAnimatorCompat animator1 ) {
        this.animators.add(animator);
        // The second animator is delayed by the first's current duration; with a 200 ms first, the
        // second begins at 200 ms unless a shared duration set at start changes the first.
        animator1.setStartDelay(animator.getDuration());
        this.animators.add(animator1);
        return this;
    }

    public ViewPropertyAnimatorSet setDuration( final long duration ) {
        if(!this.started) {
            this.duration = duration;
        }
        return this;
    }

    public ViewPropertyAnimatorSet setInterpolator( final Interpolator interpolator ) {
        if(!this.started) {
            this.interpolator = interpolator;
        }
        return this;
    }

    public ViewPropertyAnimatorSet setListener( final ViewStateListener2 listener ) {
        if(!this.started) {
            this.listener = listener;
        }
        return this;
    }

    public void start() {
        if(this.started) {
            return;
        }
        Iterator<ViewPropertyAnimatorCompat> iterator = this.animators.iterator();
        while(iterator.hasNext()) {
            ViewPropertyAnimatorCompat currentAnimation = iterator.next();
            ViewPropertyAnimatorCompat animator = currentAnimation;
            if(this.duration >= 0L) {
                animator.setDuration(this.duration);
            }
            if(this.interpolator != null) {
                animator.setInterpolator(this.interpolator);
            }
            // The adapter is attached only when a listener exists, so without one the started flag
            // is cleared only by cancel.
            if(this.listener != null) {
                animator.setListener(this.listenerAdapter);
            }
            animator.start();
        }
        this.started = true;
    }
}
