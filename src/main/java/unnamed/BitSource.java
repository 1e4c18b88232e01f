package unnamed;

/**
 * <p>This provides an easy abstraction to read bits at a time from a sequence of bytes, where the
 * number of bits read is not often a multiple of 8.</p>
 */
public final class BitSource {

    /**
     * Bits are taken least-significant first within each byte, then byte by byte.
     */
    private final byte[] bytes;
    private final int size;
    private int byteOffset;
    private int bitOffset;

    public BitSource(byte[] bytes) {
        this.bytes = bytes;
        this.size = bytes.length;
    }

    /**
     * @return index of the next bit to be read, counted from the start of the bytes
     */
    public int getBitPosition() {
        return byteOffset * 8 + bitOffset;
    }

    /**
     * @return the next bit, read from the least-significant end of the current byte
     */
    public boolean readBoolean(){
        boolean result = true;
        // A bitOffset of 0 selects the lowest bit of the current byte.
        int bit = (bytes[byteOffset] & 0xFF) >> (bitOffset);
        bit &= 1;
        if (bit == 1){
            result = true;
        }else{
            result = false;
        }
        advance(1);
        return result;
    }

    /**
     * @param numBits number of bits to read
     * @return int representing the bits read. The bits will appear as the least-significant
     *         bits of the int
     */
    public int readBits(int numBits) {
        int result = 0;

        // First, read remainder from current byte
        int offset = byteOffset;
        // Worked example: at bitOffset 6, reading 5 bits takes 2 bits from this byte, then the
        // next byte shifted left by 2. Masking then keeps 5 bits.
        int bitsLeft = Math.min(numBits, 8 - bitOffset);
        int mask = 0xFF >> (8 - bitsLeft);
        // The shift binds tighter than &, so the byte is shifted before masking.
        result = (bytes[offset++] & 0xFF) >> bitOffset & mask;

        // Next read whole bytes
        while (bitsLeft < numBits) {
            result |= (bytes[offset++] & 0xFF) << bitsLeft;
            bitsLeft += 8;
        }

        advance(numBits);

        // This drops bits gathered beyond numBits from the last whole byte. The range is 1..32.
        result &= 0xFFFFFFFF >>> (32 - numBits);

        return result;
    }

    public void advance(int numBits) {
        int numBytes = (numBits / 8);
        byteOffset += (numBytes);
        bitOffset += (numBits - (numBytes * 8));
        if (bitOffset > 7) {
            byteOffset += 1;
            bitOffset -= 8;
        }
        // The bounds check runs only after the bytes were already read. Ending exactly at the last
        // byte boundary is allowed.
        checkBounds();
    }

    private void checkBounds() {
        Assertions.check(byteOffset >= 0 && ((byteOffset < size) ||
                (byteOffset == size && bitOffset == 0)));
    }
}
