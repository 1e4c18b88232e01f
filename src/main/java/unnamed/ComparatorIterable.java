/*
 * An Iterable whose implementations also supply a Comparator for their element type.
 */
package unnamed;

import java.util.Comparator;

interface ComparatorIterable<E> extends Iterable<E> {
    Comparator<? super E> comparator();
}
