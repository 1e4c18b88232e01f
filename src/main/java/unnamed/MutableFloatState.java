/*
 * Float state that can be read and written as primitive or boxed.
 */
package unnamed;

public interface MutableFloatState extends FloatState, MutableState {
    @Override
    float getFloatValue();

    Float getValue();

    void setFloatValue(float value);

    void setValue(float value);
}
