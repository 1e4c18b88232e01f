/*
 * Static list helpers for equality, first and last index search, and ArrayList creation. Equality
 * and searches use an index loop when the list is RandomAccess and iterators otherwise, so
 * sequential lists are not read through repeated get calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ListUtils {
    /**
     * Unchecked cast, so an iterable that is not a List fails with ClassCastException.
     */
    static List castToList(Iterable iterable) {
        return (List) iterable;
    }

    static boolean listEquals(List list, Object object) {
        // A reference match against what Checks.asList returns for the list short-cuts everything
        // else.
        if (object == Checks.asList(list)) {
            return true;
        } else if (!(object instanceof List)) {
            return false;
        } else {
            List list1 = (List) object;
            int size = list.size();
            // Different sizes end the check early. Equal sizes go on to pairwise comparison with
            // Equality.equal.
            if (size != list1.size()) {
                return false;
            } else if (list instanceof RandomAccess && list1 instanceof RandomAccess) {
                for (int i = 0; i < size; ++i) {
                    if (!Equality.equal(list.get(i), list1.get(i))) {
                        return false;
                    }
                }

                return true;
            } else {
                return Iterators.elementsEqual(list.iterator(), list1.iterator());
            }
        }
    }

    static int indexOfInList(List list, Object o) {
        if (list instanceof RandomAccess) {
            return indexOfInRandomAccess(list, o);
        } else {
            ListIterator listIterator = list.listIterator();

            do {
                if (!listIterator.hasNext()) {
                    return -1;
                }
            } while (!Equality.equal(o, listIterator.next()));

            // next() has already moved past the match, so previousIndex is the match's index. For
            // [a, b, a] and a, this returns 0.
            return listIterator.previousIndex();
        }
    }

    private static int indexOfInRandomAccess(List list, Object o) {
        int size = list.size();
        int i;
        // Null is handled apart so equals is never called on a null target. A null element matches
        // only by == null.
        if (o == null) {
            for (i = 0; i < size; ++i) {
                if (list.get(i) == null) {
                    return i;
                }
            }
        } else {
            for (i = 0; i < size; ++i) {
                if (o.equals(list.get(i))) {
                    return i;
                }
            }
        }

        return -1;
    }

    static int lastIndexOfInList(List list, Object o) {
        if (list instanceof RandomAccess) {
            return lastIndexOfInRandomAccess(list, o);
        } else {
            // The cursor starts past the last element so previous() walks backwards.
            ListIterator listIterator = list.listIterator(list.size());

            do {
                if (!listIterator.hasPrevious()) {
                    return -1;
                }
            } while (!Equality.equal(o, listIterator.previous()));

            // previous() leaves the cursor just before the match, so nextIndex is its index. For
            // [a, b, a] and a, this returns 2.
            return listIterator.nextIndex();
        }
    }

    private static int lastIndexOfInRandomAccess(List list, Object o) {
        int i;
        if (o == null) {
            for (i = list.size() - 1; i >= 0; --i) {
                if (list.get(i) == null) {
                    return i;
                }
            }
        } else {
            for (i = list.size() - 1; i >= 0; --i) {
                if (o.equals(list.get(i))) {
                    return i;
                }
            }
        }

        return -1;
    }

    public static ArrayList newArrayList() {
        return new ArrayList();
    }

    public static ArrayList newArrayList(Iterator elements) {
        ArrayList list = newArrayList();
        Iterators.addAll(list, elements);
        return list;
    }
}
