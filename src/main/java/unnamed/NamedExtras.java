/*
 * Named item carrying an opaque byte array of extras.
 */
package unnamed;

public interface NamedExtras {
    byte[] getExtras();

    String getName();
}
