/*
 * Writes a GTIN read from a bit stream as text. appendGtinPrefix writes the (01) marker and a
 * leading 9. appendNumericGroups then reads four 10-bit groups as three-digit numbers, and
 * appendCheckDigit computes the final digit over the thirteen digits that start at the 9.
 */
package unnamed;

abstract class Gs1ElementEncoder extends AbstractExpandedDecoder {
  Gs1ElementEncoder(BitWriter bitWriter) {
    super(bitWriter);
  }

  private static void appendCheckDigit(StringBuilder builder, int start) {
    int sum = 0;

    int checkDigit;
    for(int i = 0; i < 13; ++i) {
      // Subtracting 48 turns an ASCII digit into its value. Even offsets from start are weighted
      // 3, odd offsets 1.
      int digit = builder.charAt(i + start) - 48;
      if ((i & 1) == 0) {
        digit *= 3;
      }

      sum += digit;
    }

    // Example: a sum of 57 gives 10 - 7 = 3. A sum ending in 0 gives 10, which becomes 0 below.
    sum = 10 - sum % 10;
    checkDigit = sum;
    if (sum == 10) {
      checkDigit = 0;
    }

    builder.append(checkDigit);
  }

  final void appendGtinPrefix(StringBuilder builder, int position) {
    builder.append("(01)");
    int checkStart = builder.length();
    builder.append('9');
    // checkStart points at the 9, so the 9 plus the twelve group digits make up the thirteen
    // digits the check digit covers.
    this.appendNumericGroups(builder, position, checkStart);
  }

  final void appendNumericGroups(StringBuilder builder, int position, int checkStart) {
    int group;
    int value;
    for(group = 0; group < 4; ++group) {
      value = this.getBitWriter().getBits(group * 10 + position, 10);
      // pad each group to three digits
      if (value / 100 == 0) {
        builder.append('0');
      }

      if (value / 10 == 0) {
        builder.append('0');
      }

      builder.append(value);
    }

    appendCheckDigit(builder, checkStart);
  }
}
