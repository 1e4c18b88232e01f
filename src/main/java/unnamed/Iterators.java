/*
 * Static helpers that walk an Iterator to add, search, compare, remove or filter elements, plus
 * shared empty and single-element iterators. The searching and removing methods advance the
 * iterator they are given, stopping at a match or running to its end, so it cannot be read again
 * from the start. The removal methods rely on the iterator's own remove support.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class Iterators {

  /**
   * Both empty list helpers hand out the single shared ArrayItr.EMPTY, which has length 0.
   */
  static AbstractIteratorBase emptyUnmodifiableIterator() {

    return Iterators.<Object>emptyListIterator();
  }

  static UnmodifiableListIterator emptyListIterator() {

    return ArrayItr.EMPTY;
  }

  static Iterator emptyIterator() {
    return EmptyModifiableIterator.INSTANCE;
  }


  /**
   * There is one shared instance; hasNext is always false and next always throws
   * NoSuchElementException.
   */
  private enum EmptyModifiableIterator implements Iterator {
    INSTANCE;

    @Override
    public boolean hasNext() {
      return false;
    }

    @Override
    public Object next() {
      throw new NoSuchElementException();
    }

    @Override
    public void remove() {
      ChecksUtil.checkState(false);
    }
  }

  /**
   * Returns true when at least one add changed addTo, so adding only duplicates to a set gives
   * false.
   */
  public static boolean addAll(Collection addTo, Iterator iterator) {
    Checks.checkNotNull(addTo);
    Checks.checkNotNull(iterator);
    boolean wasModified = false;
    while (iterator.hasNext()) {
      wasModified |= addTo.add(iterator.next());
    }
    return wasModified;
  }

  /**
   * The position counts from zero. For a, b, c with a predicate matching b the result is 1, and
   * the iterator is left just after b; no match gives -1 with the iterator exhausted.
   */
  public static int indexOf(Iterator iterator, Predicate predicate) {
    Checks.checkNotNullWithMessage(predicate, "predicate");
    int i = 0;
    while (iterator.hasNext()) {
      Object current = iterator.next();
      if (predicate.apply(current)) {
        return i;
      }
      i++;
    }
    return -1;
  }

  /**
   * remove is called right after each matching next, as the Iterator contract requires, so the
   * source must support remove.
   */
  public static boolean removeIf(Iterator removeFrom, Predicate predicate) {
    Checks.checkNotNull(predicate);
    boolean modified = false;
    while (removeFrom.hasNext()) {
      if (predicate.apply(removeFrom.next())) {
        removeFrom.remove();
        modified = true;
      }
    }
    return modified;
  }

  public static boolean removeAll(Iterator removeFrom, Collection elementsToRemove) {
    Checks.checkNotNull(elementsToRemove);
    boolean modified = false;
    while (removeFrom.hasNext()) {
      if (elementsToRemove.contains(removeFrom.next())) {
        removeFrom.remove();
        modified = true;
      }
    }
    return modified;
  }

  /**
   * A null element is matched by ==, so equals is never called on null; otherwise element.equals
   * is called on each item.
   */
  public static boolean contains(Iterator iterator, Object element) {
    if (element == null) {
      while (iterator.hasNext()) {
        if (iterator.next() == null) {
          return true;
        }
      }
    } else {
      while (iterator.hasNext()) {
        if (element.equals(iterator.next())) {
          return true;
        }
      }
    }
    return false;
  }

  static void clear(Iterator iterator) {
    Checks.checkNotNull(iterator);
    while (iterator.hasNext()) {
      iterator.next();
      iterator.remove();
    }
  }

  public static Object getNextOrDefault(Iterator iterator, Object defaultValue) {
    return iterator.hasNext() ? iterator.next() : defaultValue;
  }

  public static Object getLastOrDefault(Iterator iterator, Object defaultValue) {
    return iterator.hasNext() ? getLast(iterator) : defaultValue;
  }

  /**
   * Reads until hasNext turns false and returns the last item read; an empty iterator fails at the
   * first next.
   */
  public static Object getLast(Iterator iterator) {
    while (true) {
      Object current = iterator.next();
      if (!iterator.hasNext()) {
        return current;
      }
    }
  }

  /**
   * Elements are compared pairwise with Equality.equal, and lengths must match too: [1, 2] against
   * [1, 2, 3] ends the loop with 3 still pending and returns false.
   */
  public static boolean elementsEqual(Iterator iterator1, Iterator iterator2) {
    while (iterator1.hasNext()) {
      if (!iterator2.hasNext()) {
        return false;
      }
      Object o1 = iterator1.next();
      Object o2 = iterator2.next();
      if (!Equality.equal(o1, o2)) {
        return false;
      }
    }
    return !iterator2.hasNext();
  }


  /**
   * Nothing is read until the returned iterator is advanced. computeNext skips non-matching
   * elements and calls endOfData when the source runs out.
   */
  public static AbstractIteratorBase filter(
      Iterator unfiltered, final Predicate predicate) {
    Checks.checkNotNull(unfiltered);
    Checks.checkNotNull(predicate);
    return new LookaheadIterator() {
      @Override
      protected Object computeNext() {
        while (unfiltered.hasNext()) {
          Object element = unfiltered.next();
          if (predicate.apply(element)) {
            return element;
          }
        }
        return endOfData();
      }
    };
  }


  /**
   * done flips on the first next, so the value is returned once and a second next throws.
   */
  public static AbstractIteratorBase singletonIterator(final Object value) {
    return new AbstractIteratorBase() {
      boolean done;

      @Override
      public boolean hasNext() {
        return !done;
      }

      @Override
      public Object next() {
        if (done) {
          throw new NoSuchElementException();
        }
        done = true;
        return value;
      }
    };
  }

  /**
   * get maps a position to array[offset + position]; EMPTY uses a zero-length array.
   */
  private static final class ArrayItr extends AbstractIndexedIterator {
    static final UnmodifiableListIterator EMPTY = new ArrayItr(new Object[0], 0, 0, 0);

    private final Object[] array;
    private final int offset;

    ArrayItr(Object[] array, int offset, int length, int index) {
      super(length, index);
      this.array = array;
      this.offset = offset;
    }

    @Override
    protected Object get(int index) {
      return array[offset + index];
    }
  }


  /**
   * Unlike getNextOrDefault, no match throws NoSuchElementException instead of returning a
   * default.
   */
  public static Object find(Iterator iterator, Predicate predicate) {
    Checks.checkNotNull(iterator);
    Checks.checkNotNull(predicate);
    while (iterator.hasNext()) {
      Object t = iterator.next();
      if (predicate.apply(t)) {
        return t;
      }
    }
    throw new NoSuchElementException();
  }

  public static boolean any(Iterator iterator, Predicate predicate) {
    return indexOf(iterator, predicate) != -1;
  }


  /**
   * Removes the returned element from the source. An empty iterator gives null, as does a null
   * element, so the two cannot be told apart.
   */
  static Object pollNext(Iterator iterator) {
    if (iterator.hasNext()) {
      Object result = iterator.next();
      iterator.remove();
      return result;
    }
    return null;
  }
}
