/*
 * Provides collection helpers and a filtered view. FilteredCollection wraps a backing collection
 * and a predicate, and shows only the elements the predicate accepts, while reads and writes go
 * through to the backing collection. Its contains relies on safeContains, its containsAll on
 * containsAllElements, and its iteration on Iterators.filter. size, isEmpty and toArray are
 * derived from that iteration or from a full scan, so no count is cached and changes to the
 * backing collection show up at once.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public abstract class CollectionPredicates {
	/**
	 * Returns true only if c contains every element of collection; an empty collection yields
	 * true, and the scan stops at the first element c lacks.
	 */
	static boolean containsAllElements(Collection c, Collection collection) {
		Iterator iterator = collection.iterator();
		while(iterator.hasNext()) {
			Object e = iterator.next();
			if(!c.contains(e)) {
				return false;
			}
		}
		return true;
	}

	static StringBuilder newSizedStringBuilder(int size) {
		CollectionChecks.checkNonnegative(size, "size");
		// Reserves eight chars per element, computed in long so that a large size cannot overflow
		// int, and caps the result at 2^30: size 10 gives 80, while size 200,000,000 gives
		// 1,073,741,824 instead of 1.6 billion.
		return new StringBuilder(((int)Math.min(((long)size) * 8L, 1073741824L)));
	}

	/**
	 * A ClassCastException or NullPointerException from contains is treated as absent, so an
	 * element whose type or null value the collection rejects gives false instead of throwing.
	 */
	static boolean safeContains(Collection collection, Object o) {
		Checks.checkNotNull(collection);
		try {
			return collection.contains(o);
		}
		catch(ClassCastException | NullPointerException exception) {
			return false;
		}
	}

	/**
	 * Live view: the elements are stored in unfiltered, predicate decides which of them the view
	 * exposes, and nothing is copied.
	 */
	abstract static class FilteredCollection extends AbstractCollection {
		final Collection unfiltered;
		final Predicate predicate;

		FilteredCollection(Collection all, Predicate predicate) {
			this.unfiltered = all;
			this.predicate = predicate;
		}

		@Override  // java.util.AbstractCollection
		public boolean add(Object element) {
			// The predicate is checked before the element reaches the backing collection, so the
			// view cannot add elements it would then hide.
			Checks.checkArgument(this.predicate.apply(element));
			return this.unfiltered.add(element);
		}

		@Override  // java.util.AbstractCollection
		public boolean addAll(Collection element) {
			// All elements are checked in this loop before any of them is handed to the backing
			// addAll.
			Iterator iterator = element.iterator();
			while(iterator.hasNext()) {
				Object item = iterator.next();
				Checks.checkArgument(this.predicate.apply(item));
			}
			return this.unfiltered.addAll(element);
		}

		@Override  // java.util.AbstractCollection
		public void clear() {
			// Clearing the view passes the predicate to Iterables.removeIf on the backing
			// collection, so removal targets only the elements the predicate matches.
			Iterables.removeIf(this.unfiltered, this.predicate);
		}

		@Override  // java.util.AbstractCollection
		public boolean contains(Object element) {
			// Membership in the backing collection is checked first, so the predicate is applied
			// only to elements present there, and type mismatches yield false.
			if(CollectionPredicates.safeContains(this.unfiltered, element)) {
				return this.predicate.apply(element);
			}
			return false;
		}

		@Override  // java.util.AbstractCollection
		public boolean containsAll(Collection element) {
			return CollectionPredicates.containsAllElements(this, element);
		}

		@Override  // java.util.AbstractCollection
		public boolean isEmpty() {
			// Looks for a first matching element through the iterator instead of calling size(),
			// which would scan the whole backing collection.
			return !this.iterator().hasNext();
		}

		@Override  // java.util.AbstractCollection
		public Iterator iterator() {
			return Iterators.filter(this.unfiltered.iterator(), this.predicate);
		}

		@Override  // java.util.AbstractCollection
		public boolean remove(Object element) {
			// The contains guard keeps remove from deleting a backing element that the predicate
			// hides from the view.
			return this.contains(element) && this.unfiltered.remove(element);
		}

		@Override  // java.util.AbstractCollection
		public boolean removeAll(Collection element) {
			boolean changed = false;
			// Walks the backing collection and deletes through its iterator, touching only
			// elements the predicate accepts that are also in the argument.
			Iterator iterator = this.unfiltered.iterator();
			while(iterator.hasNext()) {
				Object item = iterator.next();
				if(this.predicate.apply(item) && element.contains(item)) {
					iterator.remove();
					changed = true;
				}
			}
			return changed;
		}

		@Override  // java.util.AbstractCollection
		public boolean retainAll(Collection element) {
			boolean changed = false;
			// Example: with backing [1, 2, 3, 4] and a predicate accepting evens, retainAll([2])
			// removes only 4; 1 and 3 are outside the view and stay.
			Iterator iterator = this.unfiltered.iterator();
			while(iterator.hasNext()) {
				Object item = iterator.next();
				if(this.predicate.apply(item) && !element.contains(item)) {
					iterator.remove();
					changed = true;
				}
			}
			return changed;
		}

		@Override  // java.util.AbstractCollection
		public int size() {
			int count = 0;
			// Counts by scanning the whole backing collection on every call, so the cost grows
			// with the backing size, not the view size.
			Iterator iterator = this.unfiltered.iterator();
			while(iterator.hasNext()) {
				Object item = iterator.next();
				if(this.predicate.apply(item)) {
					++count;
				}
			}
			return count;
		}

		@Override  // java.util.AbstractCollection
		public Object[] toArray() {
			// Both toArray forms first copy the filtered iteration into a list, then use that
			// list's toArray.
			return ListUtils.newArrayList(this.iterator()).toArray();
		}

		@Override  // java.util.AbstractCollection
		public Object[] toArray(Object[] array) {
			return ListUtils.newArrayList(this.iterator()).toArray(array);
		}
	}

}
