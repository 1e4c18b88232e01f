/*
 * Static helpers and abstract view classes for building Map implementations. The helpers handle
 * sizing, lookups that swallow ClassCastException and NullPointerException, equality through entry
 * sets, and string formatting. The nested classes provide key, value and entry collections that
 * read and write through a backing map. Where a superclass bulk operation throws
 * UnsupportedOperationException, they fall back to walking the entries and changing the map by
 * key. ViewCachingMap creates its entry set and values views once and then reuses them.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class Maps {

	/**
	 * Returns a hash table capacity for an expected entry count, dividing by 0.75 so the capacity
	 * stays above the count. Sizes below 3 get size + 1 after a nonnegative check. For example, 12
	 * gives (int)(12 / 0.75 + 1) = 17. From 2^30 upward the result is Integer.MAX_VALUE. Every
	 * negative size takes the first branch, so it always reaches the check.
	 */
	static int capacityFor(int size) {
		if (size < 3) {
			ChecksUtil.checkNonnegative(size, "expectedSize");
			return size + 1;
		}
		if (size < 1073741824) {
			return (int) ((float) size / 0.75f + 1.0f);
		}
		return Integer.MAX_VALUE;
	}

	/**
	 * Walks the values one entry at a time, so the cost grows with map size rather than being a
	 * single hashed lookup.
	 */
	static boolean containsValue2(Map map, Object value) {
		return Iterators.contains(valueIterator(map.entrySet().iterator()), value);
	}

	/**
	 * Two maps are equal when their entry sets are equal, so map class and iteration order play no
	 * part; any non-Map argument, including null, gives false.
	 */
	static boolean equalsMap(Map map, Object o) {
		if (map == o) {
			return true;
		}

		if (o instanceof Map) {
			Map m = (Map) o;
			return map.entrySet().equals(m.entrySet());
		}
		return false;
	}

	public static Map.Entry entryOf(Object key, Object value) {
		return new ImmutableEntry(key, value);
	}

	static ValueExtractor keyFunction() {
		return EntryFunction.KEY;
	}

	public static IdentityHashMap newIdentityHashMap() {
		return new IdentityHashMap();
	}

	/**
	 * Some maps reject keys of the wrong type, or null keys, by throwing. These three wrappers
	 * turn those two exceptions into a plain miss: false or null. A null result from safeGet or
	 * safeRemove can therefore mean an absent key, a null value or a rejected key.
	 */
	static boolean safeContainsKey(Map map, Object key) {
		Checks.checkNotNull(map);
		try {
			return map.containsKey(key);
		} catch (ClassCastException | NullPointerException e1) {
			return false;
		}
	}

	static Object safeGet(Map map, Object key) {
		Checks.checkNotNull(map);
		try {
			return map.get(key);
		} catch (ClassCastException | NullPointerException e1) {
			return null;
		}
	}

	static Object safeRemove(Map map, Object key) {
		Checks.checkNotNull(map);
		try {
			return map.remove(key);
		} catch (ClassCastException | NullPointerException e1) {
			return null;
		}
	}

	/**
	 * Sizes the builder from the entry count, then writes entries in the entry set's iteration
	 * order as {k1=v1, k2=v2}. The first flag puts a separator only between entries, so an empty
	 * map gives {}.
	 */
	static String mapToString(Map map) {
		StringBuilder sb = CollectionPredicates.newStringBuilderForCollection(map.size()).append('{');
		boolean first = true;
		for (Map.Entry entry: (Set<Map.Entry>) map.entrySet()) {
			if (!first) {
				sb.append(", ");
			}
			sb.append(entry.getKey()).append('=').append(entry.getValue());
			first = false;
		}
		return sb.append('}').toString();
	}

	static ValueExtractor valueFunction() {
		return EntryFunction.VALUE;
	}

	/**
	 * Lazy view over the entry iterator: each next() takes the following entry and returns its
	 * value, so values come out in the map's entry order.
	 */
	static Iterator valueIterator(Iterator entryIterator) {
		return new TransformedIterator(entryIterator) {

			@Override
			Object transform(Object from) {
				return getValue((Map.Entry) from);
			}

			Object getValue(Map.Entry entry) {
				return entry.getValue();
			}

		};
	}

	/**
	 * KEY and VALUE are enum singletons, so keyFunction() and valueFunction() hand out shared
	 * instances; an input that is not a Map.Entry throws ClassCastException.
	 */
	private enum EntryFunction implements ValueExtractor {

		KEY {

			@Override
			public Object apply(Object input) {
				return extract((Map.Entry) input);
			}

			public Object extract(Map.Entry entry) {
				return entry.getKey();
			}

		}
		,
		VALUE {

			@Override
			public Object apply(Object input) {
				return extract((Map.Entry) input);
			}

			public Object extract(Map.Entry entry) {
				return entry.getValue();
			}

		};

	}

	/**
	 * Entry set view whose size, emptiness and clear delegate to backingMap(); subclasses supply
	 * the map and decide which entries count as contained.
	 */
	abstract static class MapEntrySet extends Sets.BaseSet {

		@Override
		public void clear() {
			backingMap().clear();
		}

		@Override
		public boolean isEmpty() {
			return backingMap().isEmpty();
		}

		/**
		 * If the superclass removal is unsupported, falls back to Sets.removeAllImpl over the
		 * argument's elements.
		 */
		@Override
		public boolean removeAll(Collection c) {
			try {
				return super.removeAll((Collection) Checks.checkNotNull(c));
			} catch (UnsupportedOperationException e) {
				return Sets.removeAllImpl(this, c.iterator());
			}
		}

		@Override
		public boolean retainAll(Collection c) {
			try {
				return super.retainAll((Collection) Checks.checkNotNull(c));
			} catch (UnsupportedOperationException e) {
				// Fallback collects the keys of argument entries that this set contains, matching
				// key and value, then keeps only those keys in the backing map. With {a=1, b=2}
				// and c = [a=1, b=3], only a=1 passes contains, so b is dropped.
				Set keys = Sets.newHashSetWithExpectedSize(c.size());
				for (Object o: c) {
					if (contains(o) && (o instanceof Map.Entry)) {
						keys.add(((Map.Entry) o).getKey());
					}
				}
				return backingMap().keySet().retainAll(keys);
			}
		}

		@Override
		public int size() {
			return backingMap().size();
		}

		abstract Map backingMap();

		@Override
		public abstract boolean contains(Object obj);

	}

	/**
	 * Values view that holds a reference to the map and reads and writes through it, so changes on
	 * either side show in the other.
	 */
	static class MapValues extends AbstractCollection {

		final Map map;

		MapValues(Map map) {
			this.map = (Map) Checks.checkNotNull(map);
		}

		final Map backingMap() {
			return map;
		}

		@Override
		public void clear() {
			backingMap().clear();
		}

		@Override
		public boolean contains(Object o) {
			return backingMap().containsValue(o);
		}

		@Override
		public boolean isEmpty() {
			return backingMap().isEmpty();
		}

		@Override
		public Iterator iterator() {
			return Maps.valueIterator(backingMap().entrySet().iterator());
		}

		/**
		 * Fallback removes only the first entry, in iteration order, whose value matches o, by
		 * removing that entry's key.
		 */
		@Override
		public boolean remove(Object o) {
			try {
				return super.remove(o);
			} catch (UnsupportedOperationException e) {
				for (Map.Entry entry: (Set<Map.Entry>) backingMap().entrySet()) {
					if (Equality.equal(o, entry.getValue())) {
						backingMap().remove(entry.getKey());
						return true;
					}
				}
				return false;
			}
		}

		@Override
		public boolean removeAll(Collection collection) {
			try {
				return super.removeAll((Collection) Checks.checkNotNull(collection));
			} catch (UnsupportedOperationException e1) {
				// Fallback collects keys whose values appear in the argument, then removes them
				// through the key set; {a=1, b=2, c=1} with [1] removes a and c.
				Set toRemove = Sets.newHashSet();
				for (Map.Entry entry: (Set<Map.Entry>) backingMap().entrySet()) {
					if (collection.contains(entry.getValue())) {
						toRemove.add(entry.getKey());
					}
				}
				return backingMap().keySet().removeAll(toRemove);
			}
		}

		@Override
		public boolean retainAll(Collection collection) {
			try {
				return super.retainAll((Collection) Checks.checkNotNull(collection));
			} catch (UnsupportedOperationException e) {
				// Same collection step as removeAll, but the keys are kept instead; {a=1, b=2}
				// with [2] keeps only b.
				Set toRetain = Sets.newHashSet();
				for (Map.Entry entry: (Set<Map.Entry>) backingMap().entrySet()) {
					if (collection.contains(entry.getValue())) {
						toRetain.add(entry.getKey());
					}
				}
				return backingMap().keySet().retainAll(toRetain);
			}
		}

		@Override
		public int size() {
			return backingMap().size();
		}

	}

	/**
	 * Key set view whose membership, size and emptiness come directly from the wrapped map.
	 */
	abstract static class KeySetView extends Sets.BaseSet {

		final Map map;

		KeySetView(Map map) {
			this.map = (Map) Checks.checkNotNull(map);
		}

		Map backingMap() {
			return map;
		}

		@Override
		public boolean contains(Object obj) {
			return backingMap().containsKey(obj);
		}

		@Override
		public boolean isEmpty() {
			return backingMap().isEmpty();
		}

		@Override
		public int size() {
			return backingMap().size();
		}

	}

	/**
	 * Builds the entrySet() and values() views on first call and returns the same instances
	 * afterwards; the transient caches are left out of Java serialization.
	 */
	abstract static class ViewCachingMap extends AbstractMap {

		private transient Set entrySetCache;
		private transient Collection valuesCache;

		/**
		 * Default values view backed by this map; subclasses may override it to supply their own.
		 */
		Collection createValues() {
			return new MapValues(this);
		}

		@Override
		public Set entrySet() {
			Set result = entrySetCache;
			if (result != null) {
				return result;
			} else {
				Set r = createEntrySet();
				entrySetCache = r;
				return r;
			}
		}

		abstract Set createEntrySet();

		@Override
		public Collection values() {
			Collection result = valuesCache;
			if (result != null) {
				return result;
			} else {
				Collection r = createValues();
				valuesCache = r;
				return r;
			}
		}

	}
}
