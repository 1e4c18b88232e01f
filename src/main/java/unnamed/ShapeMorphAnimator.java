/*
 * Animates a shape's width, height and corner radius with ValueAnimators and reports each step to
 * the listener held by the base class. animateTo builds an AnimatorSet only when its five
 * arguments differ from the previous call. Width runs for the full duration, while height and
 * radius go there and back in two halves. Every child writes into the one ShapeState and then
 * notifies the listener, and setProgress scrubs the set to a fraction of the duration instead of
 * playing it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class ShapeMorphAnimator extends BaseAnimator {


    /**
     * A single mutable shape shared by all child animators; each update changes one property and
     * passes this same object to the listener.
     */
    private ShapeState shape = new ShapeState();

    private enum AnimatedProperty{
        Width,
        Height,
        Radius
    }

    private int widthFrom;
    private int widthTo;
    private int heightFrom;
    private int heightTo;
    private int radius;

    public ShapeMorphAnimator(ShapeHost.Listener justShape) {
        super(justShape);
    }

    /**
     * Each child gets its own AccelerateDecelerateInterpolator and routes every frame to
     * applyAnimatedValue for its one property.
     */
    private ValueAnimator createAnimator(int from, int to, long duration, final AnimatedProperty property){
        ValueAnimator animator = ValueAnimator.ofInt(from,to);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyAnimatedValue(animation, property);
            }
        });
        return animator;
    }

    /**
     * Only these five values are compared, not the duration, so changing the duration alone does
     * not make animateTo rebuild the set.
     */
    private boolean hasChanged(int widthFrom, int widthTo, int heightFrom, int heightTo, int radius) {
        if (this.widthFrom != widthFrom) return true;
        if (this.widthTo != widthTo) return true;
        if (this.heightFrom != heightFrom) return true;
        if (this.heightTo != heightTo) return true;
        if (this.radius != radius) return true;
        return false;
    }

    private void applyAnimatedValue(ValueAnimator animation, AnimatedProperty property) {
        // ofInt animators produce Integer values, so the cast unboxes an Integer.
        int value = (int) animation.getAnimatedValue();
        switch (property){
            case Width:
                shape.setWidth(value);
                break;
            case Height:
                shape.setHeight(value);
                break;
            case Radius:
                shape.setRadius(value);
                break;
        }
        if(shapeListener != null) shapeListener.onShapeChanged(shape);
    }

    @Override
    public AnimatorSet createAnimatorSet() {
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        return set;
    }

    public ShapeMorphAnimator setDuration(long durationMillis){
        super.updateDuration(durationMillis);
        return this;
    }

    @Override
    public ShapeMorphAnimator setProgress(float normalizedProgress){
        if(currentAnimator != null) {
            // Example: a duration of 400 and progress 0.75 give 300 ms. Until a child lasting at
            // least the full duration is visited, each child gets that time clamped to its own
            // length, so a 200 ms child gets 200. After it, a child gets the time minus its own
            // duration (300 - 200 = 100), and a negative result skips that child.
            long playedPlayTime = (long) (normalizedProgress * animationDuration);
            boolean playing = false;
            for (Animator animator: ((AnimatorSet) currentAnimator).getChildAnimations()) {
                ValueAnimator animator1 = (ValueAnimator) animator;
                long duration = animator1.getDuration();
                long playTime = playing ? playedPlayTime - duration : playedPlayTime;
                if (playTime < 0)
                    continue;
                playTime = playTime >= duration ? duration : playTime;
                // Only animators that have values are moved to the computed play time.
                if (animator1.getValues() != null && animator1.getValues().length > 0)
                    animator1.setCurrentPlayTime(playTime);
                if (!playing && duration >= animationDuration){
                    playing = true;
                }
            }
        }
        return this;
    }

    public ShapeMorphAnimator animateTo(int widthFrom, int widthTo, int heightFrom, int heightTo, int radius) {
        // When nothing changed, the existing currentAnimator is kept. The fields start at zero, so
        // a first call with all zeros builds nothing.
        if(hasChanged(widthFrom, widthTo, heightFrom, heightTo, radius)){
            currentAnimator = createAnimatorSet();
            this.widthFrom = widthFrom;
            this.widthTo = widthTo;
            this.heightFrom = heightFrom;
            this.heightTo = heightTo;
            this.radius = radius;
            // The radius dips to two thirds of its value at the midpoint; for example, 30 gives
            // 20, truncated by the int cast.
            int peakRadius = (int) (radius / 1.5);
            // Integer division, so an odd duration of 401 gives halves of 200.
            long halfDuration = this.animationDuration / 2;
            // Height from-to, radius down and width start together; height back to-from and radius
            // back up start when the first height animator ends.
            ValueAnimator widthAnim = createAnimator(widthFrom, widthTo, this.animationDuration, AnimatedProperty.Width);
            ValueAnimator toRectAnimator = createAnimator(heightFrom, heightTo, halfDuration, AnimatedProperty.Height);
            ValueAnimator toCircleRadiusAnimator = createAnimator(radius, peakRadius, halfDuration, AnimatedProperty.Radius);
            ValueAnimator toCircleHeightAnimator = createAnimator(heightTo, heightFrom, halfDuration, AnimatedProperty.Height);
            ValueAnimator toRectRadiusAnimator = createAnimator(peakRadius, radius, halfDuration, AnimatedProperty.Radius);
            ((AnimatorSet) currentAnimator).play(toRectAnimator).with(toCircleRadiusAnimator).with(widthAnim).before(toCircleHeightAnimator).before(toRectRadiusAnimator);
        }
        return this;
    }
}
