/*
 * Null-tolerant helpers: tryGet turns a NullPointerException from a supplier into null, and a box
 * applies a function only to a non-null value.
 */
package unnamed;

public class NullableBox {

    private final Object value;

    private NullableBox(Object value) {
        this.value = value;
    }

    public static Object tryGet(Supplier supplier) {
        try {
            return supplier.apply();
        } catch (NullPointerException ignore) {
            return null;
        }
    }

    public static NullableBox of(Object value) {
        return new NullableBox(value);
    }

    public Object getOrMap(Function function) {
        return value == null ? null : function.apply(value);
    }

    public NullableBox map(Function function) {
        // A null value skips the function; map rewraps the result in a new box, while getOrMap
        // returns it bare.
        return of(value == null ? null : function.apply(value));
    }

    public interface Supplier {
         Object apply();
    }

    public interface Function {
         Object apply(Object value);
    }
}
