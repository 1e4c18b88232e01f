/*
 * A package-private interface that adds no members to ValueConverter3.
 */
package unnamed;

interface SchedulerMarker extends ValueConverter3{
}
