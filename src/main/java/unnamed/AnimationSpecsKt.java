package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class AnimationSpecsKt {

    /** Converts value to [Node]; a null value gives null. */
    public static final Node toValue(CallbackProvider typeConverter, Object value) {
        return convertValue(typeConverter, value);
    }

    private static final Node convertValue(CallbackProvider typeConverter, Object value) {
        if (value == null) {
            return null;
        }
        // Null never reaches the callback. Its result is cast, so it must be a Node.
        return (Node)typeConverter.getPrimaryCallback().invoke(value);
    }

    /**
     * Returns an [AnimationSpec2] that plays with a [delay] before starting.
     *
     * @param delay amount of time that the animation should wait before starting
     */
    public static final AnimationSpec2 withDelay(AnimationSpec2 $this$withDelay, long delay) {
        // delay is passed unchanged. The cast only widens to the declared return type.
        return (AnimationSpec2)(new DelayedAnimationSpec($this$withDelay, delay));
    }


    /**
     * Returns a [RepeatableSpec] which plays the given [animation].
     *
     * @param animation animation that will be repeated
     * @param repeatMode how the animation repeats
     * @param initialStartOffset offsets the start of the animation
     */
    public static final RepeatableSpec createRepeatable(DurationSpec animation,
                                             RepeatMode repeatMode, long initialStartOffset) {
        return new RepeatableSpec(animation, repeatMode, initialStartOffset, null);
    }

    /**
     * Same as [createRepeatable]; bits of [mask] select defaults: 2 for [RepeatMode.Restart],
     * 4 for a default start offset.
     */
    public static RepeatableSpec createRepeatableWithDefaults(DurationSpec animation,
                                                   RepeatMode repeatMode, long initialStartOffset, int mask, Object marker) {
        // Set mask bits replace the passed values with defaults, and marker is ignored. For
        // example, mask 6 replaces both repeatMode and initialStartOffset.
        if ((mask & 2) != 0) {
            repeatMode = RepeatMode.Restart;
        }

        if ((mask & 4) != 0) {
            // Built with mask 2, so its second argument takes that function's own default.
            initialStartOffset = StartOffsets.createWithDefaults(0, 0, 2, (Object)null);
        }

        return createRepeatable(animation, repeatMode, initialStartOffset);
    }

    /**
     * Builds a {@link MapSnapshotter} from a builder configured by the given block.
     */

    public static final MapSnapshotter buildFromBlock
            (Function1 options) {
        MapSnapshotter.MapBuilder builder = new MapSnapshotter.MapBuilder();

        // The block fills the builder before the snapshotter is created from it.
        options.invoke(builder);
        return new MapSnapshotter(builder);
    }

        /**
         * Creates a [FixedSpec].
         *
         * @param duration value passed to the spec
         */
        public static final FixedSpec createFixed(int duration) {
            return new FixedSpec(duration);
        }

    public static FixedSpec createFixedWithDefaults(int duration, int mask, Object marker) {
        // Bit 1 marks an omitted duration, which then becomes 0.
        if ((mask & 1) != 0) {
            duration = 0;
        }

        return createFixed(duration);
    }

    /**
     * Creates a [SpringAnimationSpec].
     *
     * @param dampingRatio damping ratio of the spring
     * @param stiffness stiffness of the spring
     * @param visibilityThreshold the visibility threshold
     */
    public static final SpringAnimationSpec createSpec(float dampingRatio,
                                       float stiffness, Object visibilityThreshold) {
        return new SpringAnimationSpec(dampingRatio, stiffness, visibilityThreshold);
    }

    public static SpringAnimationSpec createSpecWithDefaults(float dampingRatio,
                                             float stiffness, Object visibilityThreshold,
                                             int mask, Object marker) {
        // Omitted values are damping 1.0, stiffness 1500 and no threshold. For example, mask 3
        // sets both numbers and keeps the given threshold.
        if ((mask & 1) != 0) {
            dampingRatio = 1.0F;
        }

        if ((mask & 2) != 0) {
            stiffness = 1500.0F;
        }

        if ((mask & 4) != 0) {
            visibilityThreshold = null;
        }

        return createSpec(dampingRatio, stiffness, visibilityThreshold);
    }

    /**
     * Creates a [TweenAnimationSpec].
     *
     * @param durationMillis duration of the animation spec, in milliseconds
     * @param delayMillis amount of time that the animation should wait before it starts
     * @param easing easing curve that will be used to interpolate between start and end
     */
    public static final TweenAnimationSpec createTween(int durationMillis,
                                        int delayMillis, EasingCurve easing) {
        return new TweenAnimationSpec(durationMillis, delayMillis, easing);
    }

    /**
     * Same as [createTween]; bits of [mask] select defaults: 1 for 300 ms, 2 for no delay,
     * 4 for the default easing.
     */
    public static TweenAnimationSpec createTweenWithDefaults(int durationMillis,
                                              int delayMillis, EasingCurve easing, int mask, Object marker) {
        // For example, mask 5 gives 300 ms with the passed delay and the default easing.
        if ((mask & 1) != 0) {
            durationMillis = 300;
        }

        if ((mask & 2) != 0) {
            delayMillis = 0;
        }

        if ((mask & 4) != 0) {
            easing = EasingProvider.getDefault();
        }

        return createTween(durationMillis, delayMillis, easing);
    }

}
