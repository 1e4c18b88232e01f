/*
 * Lays the bits of a character sequence into a width by height grid of modules. placeAllData walks
 * the grid in alternating diagonal sweeps, putting each character's eight bits into an L-shaped
 * block through placeDataByte and placeDataBit, with four special corner layouts for certain
 * sizes, and wraps cells falling off the top or left edge. isDark reads the result, so
 * placeAllData must run first; untouched cells read as light.
 */
package unnamed;

import java.util.Arrays;

public class QrMatrixBuilder {
    private final CharSequence data;
    private final int width;
    private final int height;
    /**
     * One byte per cell at index row * width + column: -1 unset, 0 light, 1 dark.
     */
    private final byte[] modules;

    public QrMatrixBuilder(CharSequence data, int i, int i2) {
        this.data = data;
        this.width = i;
        this.height = i2;
        byte[] bArr = new byte[(i * i2)];
        Arrays.fill(bArr, (byte) -1);
        this.modules = bArr;
    }

    public final boolean isDark(int i, int i2) {
        return this.modules[(i2 * this.width) + i] == 1;
    }

    public final void placeAllData() {
        // i is the row, i2 the column and i3 the index of the next character to place.
        int i = 4;
        int i2 = 0;
        int i3 = 0;
        while (true) {
            if (i == this.height && i2 == 0) {
                placeCorner1(i3);
                i3++;
            }
            // width % 8 == 4 implies width % 4 == 0, so this case and the next never both fire.
            if (i == this.height - 2 && i2 == 0 && this.width % 4 != 0) {
                placeCorner2(i3);
                i3++;
            }
            if (i == this.height - 2 && i2 == 0 && this.width % 8 == 4) {
                placeCorner3(i3);
                i3++;
            }
            if (i == this.height + 4 && i2 == 2 && this.width % 8 == 0) {
                placeCorner4(i3);
                i3++;
            }
            // Sweep diagonally up and to the right
            while (true) {
                // Cells outside the grid or already filled are skipped without using up a
                // character.
                if (i < this.height && i2 >= 0 && !isModuleSet(i2, i)) {
                    placeDataByte(i, i2, i3);
                    i3++;
                }
                if (i - 2 < 0 || i2 + 2 >= this.width) {
                    break;
                }
                i -= 2;
                i2 += 2;
            }
            // Moves from the last up-right position to the start of the down-left sweep: one row
            // up and five columns right.
            i--;
            i2 += 5;
            // Sweep diagonally down and to the left
            while (true) {
                if (i >= 0 && i2 < this.width && !isModuleSet(i2, i)) {
                    placeDataByte(i, i2, i3);
                    i3++;
                }
                if (i + 2 >= this.height || i2 - 2 < 0) {
                    break;
                }
                i += 2;
                i2 -= 2;
            }
            i += 5;
            i2--;
            if (i >= this.height && i2 >= this.width) {
                // If the bottom-right cell was never filled, it and the cell diagonally up-left of
                // it are set dark.
                if (!isModuleSet(this.width - 1, this.height - 1)) {
                    setModule(this.width - 1, this.height - 1, true);
                    setModule(this.width - 2, this.height - 2, true);
                }
                return;
            }
        }
    }

    private boolean isModuleSet(int i, int i2) {
        return this.modules[(i2 * this.width) + i] >= 0;
    }

    private void setModule(int i, int i2, boolean z) {
        this.modules[(i2 * this.width) + i] = (byte) (z ? 1 : 0);
    }

    private void placeDataBit(int i, int i2, int i3, int i4) {
        // Wraps a negative row to the bottom and shifts the column; with height 10, row -1 becomes
        // 9 and the column moves by 4 - 14 % 8 = -2.
        if (i < 0) {
            int i5 = this.height;
            i += i5;
            i2 += 4 - ((i5 + 4) % 8);
        }
        // Likewise for columns: width 8 turns column -2 into 6 and shifts the row by 4 - 12 % 8 =
        // 0.
        if (i2 < 0) {
            int i6 = this.width;
            i2 += i6;
            i += 4 - ((i6 + 4) % 8);
        }
        // Bit 1 is the most significant of the low eight bits (mask 128) and bit 8 the least (mask
        // 1); data must hold a character at index i3.
        setModule(i2, i, (this.data.charAt(i3) & (1 << (8 - i4))) != 0);
    }

    private void placeDataByte(int i, int i2, int i3) {
        // Bits 1-2 go to row i-2, columns i2-2 and i2-1; bits 3-5 to row i-1 and bits 6-8 to row
        // i, columns i2-2 through i2.
        int i4 = i - 2;
        int i5 = i2 - 2;
        placeDataBit(i4, i5, i3, 1);
        int i6 = i2 - 1;
        placeDataBit(i4, i6, i3, 2);
        int i7 = i - 1;
        placeDataBit(i7, i5, i3, 3);
        placeDataBit(i7, i6, i3, 4);
        placeDataBit(i7, i2, i3, 5);
        placeDataBit(i, i5, i3, 6);
        placeDataBit(i, i6, i3, 7);
        placeDataBit(i, i2, i3, 8);
    }

    private void placeCorner1(int i) {
        placeDataBit(this.height - 1, 0, i, 1);
        placeDataBit(this.height - 1, 1, i, 2);
        placeDataBit(this.height - 1, 2, i, 3);
        placeDataBit(0, this.width - 2, i, 4);
        placeDataBit(0, this.width - 1, i, 5);
        placeDataBit(1, this.width - 1, i, 6);
        placeDataBit(2, this.width - 1, i, 7);
        placeDataBit(3, this.width - 1, i, 8);
    }

    private void placeCorner2(int i) {
        placeDataBit(this.height - 3, 0, i, 1);
        placeDataBit(this.height - 2, 0, i, 2);
        placeDataBit(this.height - 1, 0, i, 3);
        placeDataBit(0, this.width - 4, i, 4);
        placeDataBit(0, this.width - 3, i, 5);
        placeDataBit(0, this.width - 2, i, 6);
        placeDataBit(0, this.width - 1, i, 7);
        placeDataBit(1, this.width - 1, i, 8);
    }

    private void placeCorner3(int i) {
        placeDataBit(this.height - 3, 0, i, 1);
        placeDataBit(this.height - 2, 0, i, 2);
        placeDataBit(this.height - 1, 0, i, 3);
        placeDataBit(0, this.width - 2, i, 4);
        placeDataBit(0, this.width - 1, i, 5);
        placeDataBit(1, this.width - 1, i, 6);
        placeDataBit(2, this.width - 1, i, 7);
        placeDataBit(3, this.width - 1, i, 8);
    }

    private void placeCorner4(int i) {
        placeDataBit(this.height - 1, 0, i, 1);
        placeDataBit(this.height - 1, this.width - 1, i, 2);
        placeDataBit(0, this.width - 3, i, 3);
        placeDataBit(0, this.width - 2, i, 4);
        placeDataBit(0, this.width - 1, i, 5);
        placeDataBit(1, this.width - 3, i, 6);
        placeDataBit(1, this.width - 2, i, 7);
        placeDataBit(1, this.width - 1, i, 8);
    }
}
