/*
 * Wraps a char array by passing it unchanged to the superclass constructor.
 */
package unnamed;

public class CharArrayElement extends androidx.constraintlayout.core.parser.a {
    public CharArrayElement(char[] content) {
        super(content);
    }
}
