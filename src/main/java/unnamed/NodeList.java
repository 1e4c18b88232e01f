/*
 * Ordered list of LevelData children that is itself a LevelData. add stores the shared
 * NullLevelData.INSTANCE in place of null, so iteration never yields null. The scalar getters work
 * only when exactly one child is present, and equality and hash follow the children in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class NodeList extends LevelData implements Iterable {
    private final ArrayList children = new ArrayList();

    // Single-value accessors only work on a list holding exactly one element.
    private LevelData single() {
        int size = children.size();
        if (size != 1) {
            // For example, an empty list or a list of two children fails here instead of returning
            // a default.
            throw new IllegalStateException("Array must have size 1, but has size " + size);
        }
        return (LevelData) children.get(0);
    }

    @Override
    public int getAsInt() {
        return single().getAsInt();
    }

    @Override
    public boolean equals(Object anObject) {
        if (anObject == this) {
            return true;
        }
        // Two lists are equal when their children are equal element by element, which matches
        // hashCode.
        return anObject instanceof NodeList && ((NodeList) anObject).children.equals(children);
    }

    @Override
    public int hashCode() {
        return children.hashCode();
    }

    @Override
    public Iterator iterator() {
        // The iterator comes straight from the backing ArrayList, so its remove changes this list.
        return children.iterator();
    }

    @Override
    public String getAsString() {
        return single().getAsString();
    }

    public void add(LevelData jsonElement) {
        if (jsonElement == null) {
            jsonElement = NullLevelData.INSTANCE;
        }
        children.add(jsonElement);
    }
}
