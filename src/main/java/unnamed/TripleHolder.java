/*
 * Keeps the first three elements of the given array; extra elements are ignored, and a shorter
 * array throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

public final class TripleHolder {
    private final ItemSlot first;
    private final ItemSlot second;
    private final ItemSlot third;

    public TripleHolder(ItemSlot[] items) {
        this.first = items[0];
        this.second = items[1];
        this.third = items[2];
    }

    public ItemSlot getFirst() {
        return this.first;
    }

    public ItemSlot getSecond() {
        return this.second;
    }

    public ItemSlot getThird() {
        return this.third;
    }
}
