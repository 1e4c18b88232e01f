/*
 * Range interface that re-declares isEmpty from ru0 and adds a comparison against two Comparable
 * bounds.
 */
package unnamed;

public interface ComparableRange extends ru0 {
    @Override
    public boolean isEmpty();

    public boolean isLessThan(Comparable startIndex, Comparable lastIndex);
}
