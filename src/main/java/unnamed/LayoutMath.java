/*
 * Returns layoutPosition minus the measurer's result as a float. childSize is passed second to
 * measure, ahead of parentSizeMax.
 */
package unnamed;

public abstract class LayoutMath {
    public static final float computeRemainder(int parentWrapMax, int parentSizeMax, int remaining, int childSize, int layoutPosition, int parentWrapNeeded, Measurer layoutInfos, int decor) {
        return (float) layoutPosition - layoutInfos.measure(parentWrapMax, childSize, parentSizeMax, remaining, parentWrapNeeded, decor);
    }
}
