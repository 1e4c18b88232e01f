/*
 * Single-method lookup returning a DataSource for an int id.
 */
package unnamed;

public interface ResourceProvider {
    DataSource provideResource(int id);
}
