/*
 * Adapts a generic animation strategy to floats. animate unboxes offset and velocity as Numbers
 * and delegates to animateFloat. That method builds a vector holding the initial velocity and runs
 * a spring animation with the stored spec.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

final class FloatAnimationAdapter implements AnimationStrategy {

    private final MotionSpec spring;

    public FloatAnimationAdapter( final MotionSpec spring ) {
        super();
        this.spring = spring;
    }

    @Override
    public Object animate( final AnimationHost host, final Object offset, final Object velocity, final Function1 block, final Continuation continuation ) {
        return this.animateFloat(host, ( (Number)offset ).floatValue(), ( (Number)velocity ).floatValue(), block, continuation);
    }

    public Object animateFloat( final AnimationHost host, final float offset, final float velocity, final Function1 block, final Continuation continuation ) {
        int mask = 28;
        AnimationVector animate = AnimationVectors.createVector(0.0f, velocity, 0L, 0L, false, mask, null);
        Object obj = SpringAnimator.animate(host, offset, animate, this.spring, block, continuation);
        // The suspension marker is returned unchanged so the calling coroutine suspends; any other
        // result is cast to AnimationResult.
        if(obj == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
            return obj;
        }
        return ( (AnimationResult)obj );
    }
}
