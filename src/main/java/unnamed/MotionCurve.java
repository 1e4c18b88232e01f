/*
 * Animation curve that computes duration, value and velocity over time from start value, end value
 * and start velocity, and builds a MotionAnimation.
 */
package unnamed;

public interface MotionCurve extends AnimationSpec2 {
    MotionAnimation createAnimation(CallbackProvider provider);

    long durationFor(float startValue, float endValue, float startVelocity);

    float velocityAtTime(long playTime, float startValue, float endValue, float startVelocity);

    float interpolate(float startValue, float endValue, float startVelocity);

    float valueAtTime(long playTime, float startValue, float endValue, float startVelocity);
}
