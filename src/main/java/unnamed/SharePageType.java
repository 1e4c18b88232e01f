/*
 * Enum of three share pages, each carrying a readable label returned by getLabel. entries wraps
 * values() via yf2.a.
 */
package unnamed;

public enum SharePageType {
    Balance("Balance Transfer Page"),
    Data("Suboo Share Page"),
    Voice("Voice Share Page");

    private static final xf2 entries = yf2.a(values());

    private final String label;

    SharePageType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
