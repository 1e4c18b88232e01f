/*
 * Holds a grid of bytes, indexed by column and then row, with one byte array per row. Cells are
 * read and written through (x, y) accessors, filled in bulk, printed as text, or reached directly,
 * since getArray returns the backing array itself and not a copy.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;

public final class ByteMatrix {
    private final byte[][] bits;
    private final int height;
    private final int width;

    public ByteMatrix(int i, int i2) {
        // The first argument is the row length and the second is the row count, so a 3-by-2 call
        // makes two rows of three zero bytes.
        this.bits = (byte[][]) Array.newInstance(byte.class, i2, i);
        this.width = i;
        this.height = i2;
    }

    public void fill(byte b) {
        for (byte[] bArr2 : this.bits) {
            Arrays.fill(bArr2, b);
        }
    }

    public byte get(int i, int i2) {
        return this.bits[i2][i];
    }

    public byte[][] getArray() {
        return this.bits;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public void set(int i, int i2, int i3) {
        // The int is narrowed to a byte and keeps only its low eight bits, so 257 is stored as 1.
        this.bits[i2][i] = (byte) i3;
    }

    public void setBoolean(int i, int i2, boolean z) {
        this.bits[i2][i] = (byte) (z ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder((this.width * 2 * this.height) + 2);
        for (int i = 0; i < this.height; i++) {
            byte[] bArr = this.bits[i];
            for (int i2 = 0; i2 < this.width; i2++) {
                byte b = bArr[i2];
                // A cell of 0 prints " 0", a cell of 1 prints " 1", and any other value prints two
                // spaces, so every cell takes two characters.
                if (b == 0) {
                    sb.append(" 0");
                } else if (b != 1) {
                    sb.append("  ");
                } else {
                    sb.append(" 1");
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
