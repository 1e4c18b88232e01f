package unnamed;

/**
 * A Density that also answers a laid-out flag and a DensityValue direction.
 */
public interface LayoutScope extends Density {
    boolean isLaidOut();

    DensityValue getLayoutDirection();
}
