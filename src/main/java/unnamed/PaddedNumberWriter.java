/*
 * Writes one decoded field as a label followed by a six-digit, zero-padded code: the number comes
 * from the field decoder, and subclasses decide the label text and how the number maps to a code.
 */
package unnamed;

abstract class PaddedNumberWriter extends Gs1ElementEncoder {

    PaddedNumberWriter(BitWriter bitWriter) {
        super(bitWriter);
    }

    protected abstract void appendLabel(StringBuilder buf, int number);

    final void appendFormatted(StringBuilder buf, int firstCodeword, int numCodewords) {
        int number = getFieldDecoder().extractNumber(firstCodeword, numCodewords);
        appendLabel(buf, number);

        int currentPos = computeCode(number);
        // zero-pad the code to six digits
        int divisor = 100000;
        // Each pass adds a zero when the code has no digit at that place, so 42 gets four zeros
        // (at 100000 down to 100) and becomes 000042, 0 becomes 000000, and a code of a million or
        // more gets no padding.
        for (int i = 0; i < 5; i++) {
            if (currentPos / divisor == 0) {
                buf.append('0');
            }
            divisor /= 10;
        }
        buf.append(currentPos);
    }

    protected abstract int computeCode(int  i);
}
