/*
 * Presents a LazyStringList as a read-only list. Every read goes to the wrapped list at call time,
 * so later changes to that list show through. add and the iterators' add, set and remove throw
 * UnsupportedOperationException, as do AbstractList's default set, add(int, element) and remove.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * <p>An implementation of {@link LazyStringList} that cannot be modified, wrapping an
 * existing LazyStringList.
 */
public class ReadOnlyStringList extends AbstractList implements LazyStringList, RandomAccess {
  private final LazyStringList delegate;

  public ReadOnlyStringList(LazyStringList delegate) {
    this.delegate = delegate;
  }

  @Override
  public String get(int index) {
    // Elements are cast to String, so an element that is not a String throws ClassCastException
    // here; getRaw returns the element without the cast.
    return (String) delegate.get(index);
  }

  @Override
  
  public List asJavaList() {
    return delegate.asJavaList();
  }

  @Override
  public LazyStringList asUnmodifiable() {
    // The list is already read-only, so it is returned as is rather than wrapped again.
    return this;
  }

  @Override
  
  public Iterator iterator() {
    return new Iterator() {
      Iterator delegateIterator = delegate.iterator();

      public boolean hasNext() {
        return delegateIterator.hasNext();
      }

      public String next() {
        return (String) delegateIterator.next();
      }

      public void remove() {
        throw new UnsupportedOperationException();
      }
    };
  }

  @Override
  public ListIterator listIterator(final int index) {
    // Starts the delegate's list iterator at index, so nextIndex and previousIndex report
    // positions in the delegate.
    return new ListIterator<String>() {
      ListIterator delegateIterator = delegate.listIterator(index);

      @Override
      public void add(String s) {
        throw new UnsupportedOperationException();
      }

      public boolean hasNext() {
        return delegateIterator.hasNext();
      }

      public boolean hasPrevious() {
        return delegateIterator.hasPrevious();
      }

      public String next() {
        return (String) delegateIterator.next();
      }

      public int nextIndex() {
        return delegateIterator.nextIndex();
      }

      @Override
      
      public String previous() {
        return (String) delegateIterator.previous();
      }

      public int previousIndex() {
        return delegateIterator.previousIndex();
      }

      public void remove() {
        throw new UnsupportedOperationException();
      }

      @Override
      public void set(String s) {
        throw new UnsupportedOperationException();
      }
    };
  }

  @Override
  public int size() {
    return delegate.size();
  }

  /**
   * Adding a raw element is refused as well.
   */
  @Override
  public void add(com.google.protobuf.g value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Object getRaw(int index) {
    return delegate.getRaw(index);
  }
}
