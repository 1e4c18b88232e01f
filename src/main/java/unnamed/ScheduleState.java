/*
 * Enumerates four scheduling states, which carry no fields or behavior of their own.
 */
package unnamed;

public enum ScheduleState {
    IGNORED,
    SCHEDULED,
    DEFERRED,
    IMMINENT
  }
