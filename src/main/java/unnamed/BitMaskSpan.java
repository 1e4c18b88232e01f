package unnamed;

final class BitMaskSpan extends ChainedWriter {
    private final short value;
    private final short length;

    BitMaskSpan(ChainedWriter n, int v, int l) {
        super(n);
        // Both arguments are narrowed to short, so values outside the short range wrap.
        this.value = (short) v;
        this.length = (short) l;
    }

    @Override
    void write(BitWriter w, byte[] v) {
        w.appendBits(value, length);
    }

    // Binary digits of the value, padded with leading zeros to the bit length
    @Override
    public String toString() {
        // Example: value 5, length 4 gives 10101 with the marker bit; dropping that bit leaves
        // <0101>.
        return '<' + Integer.toBinaryString((1 << length) - 1 & value | 1 << length | 1 << this.length)
                .substring(1) + '>';
    }
}
