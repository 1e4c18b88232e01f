/*
 * Adds no fields or methods to BaseEntity and cannot itself be subclassed.
 */
package unnamed;

public final class BaseEntityHolder extends BaseEntity {
}
