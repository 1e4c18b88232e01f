/*
 * Maps an int by returning whatever u22.a.b gives for it.
 */
package unnamed;

public abstract class ValueMapper {
    public static final int map(int input) {
        return u22.a.b(input);
    }
}
