/*
 * Buffer source that passes its owner and eight slots to BufferBase, each slot a separate new
 * SlotImpl.
 */
package unnamed;

public final class EightBufferSource extends BufferBase {

    public EightBufferSource(SlotOwner slotOwner) {
        super(slotOwner, create(8));
    }

    private static BufferSlot[] create(int count) {
        BufferSlot[] slots = new BufferSlot[count];
        for (int i = 0; i < count; i++) {
            slots[i] = new SlotImpl();
        }
        return slots;
    }
}
