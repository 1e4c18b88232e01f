/*
 * Yields a value directly, or from a ScheduleEntry with or without a Continuation.
 */
package unnamed;

public interface ValueResolver {
    Object getValue();

    Object resolveWithContext(ScheduleEntry entry, Continuation continuation);

    Object resolveWith(ScheduleEntry entry);
}
