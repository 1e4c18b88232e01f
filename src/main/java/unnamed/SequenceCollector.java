/*
 * Collects a Kotlin Sequence by handing its iterator to the subclass's consumeIterator. collect
 * returns the fc4.e() value unchanged when consumeIterator returns it, and returns Unit in every
 * other case.
 */
package unnamed;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.sequences.Sequence;

public abstract class SequenceCollector {
	public abstract Object emit(Object p, dd1 continuation);

	public abstract Object consumeIterator(Iterator<?> it, dd1 continuation);

	public final Object collect(Sequence<?> sequence, dd1 continuation) {
		Object result = consumeIterator(sequence.iterator(), continuation);
		if (result == fc4.e()) {
			return result;
		}
		return Unit.INSTANCE;
	}
}
