/*
 * Contract for scroll motion: friction, duration, and the position and velocity at a DensityValue.
 */
package unnamed;

public interface ScrollSpec {
    float getFriction();

    float getDuration();

    float getPositionAt(DensityValue dv);

    float getVelocityAt(DensityValue dv);
}
