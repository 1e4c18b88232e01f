/*
 * Buffer created with eight separate EmptySlot instances, one per slot, so no slot starts out
 * null.
 */
package unnamed;

public final class EightSlotBuffer extends BufferBase {

    public EightSlotBuffer(SlotOwner owner) {
        super(owner, createSlots());
    }

    private static Slot[] createSlots() {
        Slot[] result = new Slot[8];
        for (int i = 0; i < 8; i++) {
            result[i] = new EmptySlot();
        }
        return result;
    }
}
