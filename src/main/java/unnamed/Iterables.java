/*
 * Static helpers over Iterable that take a faster path when the argument is a List, Collection or
 * RandomAccess list. Otherwise they fall back to iterator-based helpers in Iterators. The in-place
 * removeIf for random-access lists compacts kept elements toward the front and then clears the
 * tail. It switches to element-by-element removal if the list refuses to be overwritten.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.RandomAccess;

public abstract class Iterables {
    public static boolean all(Iterable iterable, Predicate predicate) {
        for (Object object : iterable) {
            if (!predicate.apply(object)) {
                return false;
            }
        }
        return true;
    }

    private static Collection toCollection(Iterable iterable) {
        // Non-collection iterables are first copied into a new ArrayList so that toArray2 can use
        // Collection.toArray.
        return iterable instanceof Collection ? (Collection) iterable : ListUtils.newArrayList(iterable.iterator());
    }

    public static Object getNext(Iterable iterable, Object obj) {
        return Iterators.getNextOrDefault(iterable.iterator(), obj);
    }

    public static Object getLast(Iterable iterable) {
        // Lists are answered by index; an empty list throws NoSuchElementException rather than
        // reaching get(-1).
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (list.isEmpty()) {
                throw new NoSuchElementException();
            }
            return getLastOfList(list);
        }
        return Iterators.getLast(iterable.iterator());
    }

    public static Object getLastOrDefault(Iterable iterable, Object def) {
        if (iterable instanceof Collection) {
            if (((Collection) iterable).isEmpty()) {
                return def;
            }
            // Only non-empty collections get here, so size() - 1 is at least 0.
            if (iterable instanceof List) {
                return getLastOfList(ListUtils.castToList(iterable));
            }
        }
        return Iterators.getLastOrDefault(iterable.iterator(), def);
    }

    private static Object getLastOfList(List list) {
        return list.get(list.size() - 1);
    }

    public static boolean removeIf(Iterable iterable, Predicate predicate) {
        // Only a List that is also RandomAccess gets index-based compaction, and only on that path
        // is the predicate checked for null up front.
        if ((iterable instanceof RandomAccess) && (iterable instanceof List)) {
            return removeIfFromRandomAccessList((List) iterable, (Predicate) Checks.checkNotNull(predicate));
        }
        return Iterators.removeIf(iterable.iterator(), predicate);
    }

    /**
     * readIndex scans every element, and writeIndex is where the next kept element goes. Example:
     * removing even numbers from [1,2,3,4] keeps 1 at index 0 and moves 3 to index 1. The tail
     * from index 2 is then cleared, leaving [1,3].
     */
    private static boolean removeIfFromRandomAccessList(List list, Predicate predicate) {
        boolean found = false;
        int writeIndex = 0;
        int readIndex = 0;
        while (readIndex < list.size()) {
            Object object = list.get(readIndex);
            if (!predicate.apply(object)) {
                try {
                    // Writes only after something was skipped, so an unchanged prefix is never
                    // rewritten.
                    if (readIndex > writeIndex) {
                        list.set(writeIndex, object);
                    }
                    writeIndex++;
                } catch (UnsupportedOperationException | IllegalArgumentException ignored) {
                    // the list can't be overwritten in place, so remove element by element
                    removeOutsideRange(list, predicate, writeIndex, readIndex);
                    // set is only attempted when readIndex > writeIndex, so reaching here means an
                    // element has already been removed.
                    return true;
                }
            }
            readIndex++;
        }
        // Drops the stale tail left by compaction; when nothing was removed this sublist is empty.
        list.subList(writeIndex, list.size()).clear();
        // The two indexes differ exactly when at least one element was removed.
        if (readIndex != writeIndex) {
            found = true;
        }
        return found;
    }

    /**
     * Fallback for lists that reject set: from and to are writeIndex and readIndex when the set
     * failed. First it tests the elements after to, removing matches from the end so earlier
     * indexes stay valid. Then it removes every slot from to - 1 down to from. Those slots held
     * removed or already-moved elements, and the kept element at to stays in place.
     */
    private static void removeOutsideRange(List list, Predicate predicate, int from, int to) {
        for (int size = list.size() - 1; size > to; size--) {
            if (predicate.apply(list.get(size))) {
                list.remove(size);
            }
        }
        for (int size2 = to - 1; size2 >= from; size2--) {
            list.remove(size2);
        }
    }

    static Object[] toArray2(Iterable iterable) {
        return toCollection(iterable).toArray();
    }
}
