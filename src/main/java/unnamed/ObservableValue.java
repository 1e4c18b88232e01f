/*
 * A readable and writable value that also supplies its own equality test.
 */
package unnamed;

public interface ObservableValue extends SharedFlow, AnimationStateHolder {
    @Override
    Object getValue();

    void setValue(Object value);

    boolean isValueEqual(Object first, Object second);
}
