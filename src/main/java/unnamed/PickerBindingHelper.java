/*
 * Static adapters between a MutableIntState and boxed values. Incoming objects are unboxed through
 * Number.intValue, so any numeric type is accepted, and a non-Number argument throws
 * ClassCastException.
 */
package unnamed;

public abstract class PickerBindingHelper {
    public static Object getValueAsObject(MutableIntState intState) {
        return intState.getValue();
    }

    public static void setValueFromObject(MutableIntState intState, Object value) {
        intState.setIntFromValue(((Number) value).intValue());
    }

    public static Integer getSelectedIndex(MutableIntState intState) {
        return intState.getIntValue();
    }

    public static void setSelectedIndex(MutableIntState intState, int value) {
        intState.setIntValue(value);
    }
}
