/*
 * Single-method callback that receives one result value of any type.
 */
package unnamed;

public interface ResultConsumer {
    void accept(Object value);
}
