/*
 * Reads bits from a byte range of a NAL unit, most significant bit first. Whenever the cursor
 * moves into a new byte, it skips any 0x03 byte that follows two zero bytes. bytePosition and
 * bitPosition form the shared cursor: readBit, readBits, skipBit and skipBits advance it, while
 * canReadBits tests ahead without moving it and isMoreRbspData moves it and then restores it. The
 * Exp-Golomb readers are built on readBit and readBits. Every advance through reset, readBits,
 * skipBit or skipBits is checked, so the cursor stays below limit or sits exactly at limit on a
 * byte boundary.
 */
package unnamed;

/** Reads bits from a NAL unit, skipping emulation prevention bytes. */
public final class NalUnitBitReader {

  private byte[] buffer;
  private int limit;
  private int bitPosition;
  private int bytePosition;

  public NalUnitBitReader(byte[] buffer, int offset, int limit) {
    reset(buffer, offset, limit);
  }

  private void assertValidPosition() {

    gr.g(bytePosition >= 0
                        && (bytePosition < limit
                        || (bytePosition == limit && bitPosition == 0)));
  }

  private int readExpGolombUnsigned() {
    int leadingZeros = 0;
    while (!readBit()) {
      ++leadingZeros;
    }
    // For example, the bits 00101 give two leading zeros before the 1, then readBits(2) returns
    // 01, so the result is (4 - 1) + 1 = 4.
    return ((1 << leadingZeros) - 1) + (leadingZeros > 0 ? readBits(leadingZeros) : 0);
  }

  private boolean isEmulationPreventionByte(int offset) {
    // Requiring offset >= 2 keeps offset - 2 inside the array.
    return 2 <= offset && offset < limit
        && buffer[offset] == 3
        && buffer[offset - 2] == 0
        && buffer[offset - 1] == 0;
  }

  public boolean canReadBits(int numBits) {
    int oldByteOffset = bytePosition;
    int numFullBytes = numBits / 8;
    int newByteOffset = oldByteOffset + numFullBytes;
    int newBitOffset = bitPosition + numBits - numFullBytes * 8;
    if (newBitOffset > 7) {
      newByteOffset++;
      newBitOffset -= 8;
    }
    // Each escape byte inside the span pushes the end one byte further. i then jumps three
    // positions, because another escape needs two fresh zero bytes in front of it.
    for (int i = oldByteOffset + 1; i <= newByteOffset && newByteOffset < limit; i++) {
      if (isEmulationPreventionByte(i)) {
        newByteOffset++;
        i += 2;
      }
    }
    // Ending exactly at limit is allowed only when no partial byte is left.
    return newByteOffset < limit || (newByteOffset == limit && newBitOffset == 0);
  }

  public boolean isMoreRbspData() {
    int tmpByteOffset = bytePosition;
    int tmpBitOffset = bitPosition;

    int tmpPrefixCount = 0;
    while (bytePosition < limit && !readBit()) {
      tmpPrefixCount++;
    }
    // The loop stops at the first 1 bit or at limit, and reaching limit means only zero bits
    // remain. The cursor is then restored, so only the answer is kept.
    boolean hasMoreData = !(bytePosition == limit);
    bytePosition = tmpByteOffset;
    bitPosition = tmpBitOffset;

    // Reports more data only if an Exp-Golomb code with that many leading zeros, which takes 2n+1
    // bits, fits from the restored position.
    return hasMoreData && canReadBits(tmpPrefixCount * 2 + 1);
  }

  public boolean readBit() {
    // 0x80 >> bitPosition picks bits from the most significant end. For example, bitPosition 2
    // tests the mask 0x20.
    boolean returnValue = (buffer[bytePosition] & (0x80 >> bitPosition)) != 0;
    skipBit();
    return returnValue;
  }

  public int readBits(int numBits) {
    int returnValue = 0;

    bitPosition += numBits;
    // Each byte crossed is shifted into place above the bits still to come. For example, with
    // bitPosition 6 and numBits 5 the sum is 11, so the current byte is shifted left by 3, and
    // then the top 3 bits of the next byte are added.
    while (bitPosition > 8) {
      bitPosition -= 8;
      returnValue |= (buffer[bytePosition] & 0xFF) << bitPosition;
      bytePosition += isEmulationPreventionByte(bytePosition + 1) ? 2 : 1;
    }

    returnValue |= (buffer[bytePosition] & 0xFF) >> (8 - bitPosition);
    // Keeps only the low numBits bits, which drops bits of the first byte that were read before
    // this call.
    returnValue &= 0xFFFFFFFF >>> (32 - numBits);
    // Ending exactly on a byte boundary moves to the next byte, skipping an escape byte if one is
    // there.
    if (bitPosition == 8) {
      bitPosition = 0;
      bytePosition += isEmulationPreventionByte(bytePosition + 1) ? 2 : 1;
    }

    assertValidPosition();
    return returnValue;
  }

  public int readSignedExpGolombCode() {
    int codeNum = readExpGolombUnsigned();
    // Maps codes 0, 1, 2, 3, 4 to 0, 1, -1, 2, -2.
    return ((codeNum % 2 == 0) ? -1 : 1) * ((codeNum + 1) / 2);
  }

  public int readUnsignedExpGolombCode() {
    return readExpGolombUnsigned();
  }

  public void reset(byte[] buffer, int offset, int limit) {
    this.buffer = buffer;
    this.bytePosition = offset;
    this.limit = limit;
    bitPosition = 0;
    // The offset must be below limit. An offset equal to limit is accepted as an empty range.
    assertValidPosition();
  }

  public void skipBit() {
    bitPosition++;
    if (bitPosition == 8) {
      bitPosition = 0;
      bytePosition += isEmulationPreventionByte(bytePosition + 1) ? 2 : 1;
    }

    assertValidPosition();
  }

  public void skipBits(int numBits) {
    int oldBytePosition = bytePosition;
    int numFullBytes = numBits / 8;
    bytePosition += numFullBytes;
    bitPosition += numBits - numFullBytes * 8;
    if (bitPosition > 7) {
      bytePosition++;
      bitPosition -= 8;
    }
    // After the raw advance, each offset passed over is checked for an escape byte, and each one
    // found adds one more byte.
    for (int i = oldBytePosition + 1; i <= bytePosition; i++) {
      if (isEmulationPreventionByte(i)) {
        bytePosition++;
        i += 2;
      }
    }

    assertValidPosition();
  }
}
