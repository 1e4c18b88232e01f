/*
 * Decodes the two-digit extension that follows a UPC/EAN barcode on one row. decodeRow clears the
 * shared builder, then decodeIssueNumber reads two digits from extensionStartRange[1] onward and
 * checks their parity. The result gets ISSUE_NUMBER metadata and two points, one in the middle of
 * the start range and one at the end of the digits. counts and resultBuilder are reused by every
 * call on the instance.
 */
package unnamed;

import com.google.zxing.NotFoundException;

import java.util.EnumMap;
import java.util.Map;

final class UpcEanExtension2Support {

  private final int[] counts = new int[4];
  private final StringBuilder resultBuilder = new StringBuilder();

  private int decodeIssueNumber(BitWriter row, int[] extensionStartRange, StringBuilder resultString)
      throws NotFoundException {
    int[] counters = counts;
      counters[0] = 0;
      counters[1] = 0;
      counters[2] = 0;
      counters[3] = 0;
    int end = row.getSize();
    int rowOffset = extensionStartRange[1];

    int checkParity = 0;

    // decodeDigit returns 0 to 9 for one pattern set and 10 to 19 for the other. % 10 gives the
    // digit, and a value of 10 or more sets bit 1 for the first digit and bit 0 for the second,
    // since 1 << 1 - x means 1 << (1 - x).
    for (int x = 0; x < 2 && rowOffset < end; x++) {
      int bestMatch =
          UPCEANReader.decodeDigit(
              row, counters, rowOffset, UPCEANReader.L_AND_G_PATTERNS);
      resultString.append((char) ('0' + bestMatch % 10));
      for (int counter : counters) {
        rowOffset += counter;
      }
      if (bestMatch >= 10) {
        checkParity |= 1 << 1 - x;
      }
      if (x != 1) {
        // Skip the separator before the next digit
        rowOffset = row.getNextUnset(row.getNextSet(rowOffset));
      }
    }

    // Fewer than two digits means the row ended before the extension did.
    if (resultString.length() != 2) {

      throw NotFoundException.getNotFoundInstance();
    }

    // The value mod 4 must equal the parity bits. For "13", 13 % 4 = 1, so only the second digit
    // may come from the upper set.
    if (Integer.parseInt(resultString.toString()) % 4 != checkParity) {
      throw NotFoundException.getNotFoundInstance();
    }

    return rowOffset;
  }

  /**
   * Returns null unless there are exactly two characters. Integer.valueOf("05") stores 5, so a
   * leading zero is dropped.
   */
  private static Map buildMetadata(String resultString) {
    if (resultString.length() != 2) {
      return null;
    }

    Map result = new EnumMap<>(ResultMetadataType.class);
    result.put(ResultMetadataType.ISSUE_NUMBER, Integer.valueOf(resultString));

    return result;
  }

  Result decodeRow(
      int rowNumber, BitWriter row, int[] extensionStartRange)
      throws NotFoundException {
    StringBuilder resultString = resultBuilder;
    resultString.setLength(0);

    int end = decodeIssueNumber(row, extensionStartRange, resultString);

    String resultString2 = resultString.toString();
    Map extensionData = buildMetadata(resultString2);

    // For a start range of [100, 112], the first point is at x = 106 and the second at the offset
    // just past the last digit.
    ResultPoint[] resultPoints = {
      new ResultPoint((extensionStartRange[0] + extensionStartRange[1]) / 2.0f, rowNumber),
      new ResultPoint(end, rowNumber)
    };
    BarcodeFormat format = BarcodeFormat.UPC_EAN_EXTENSION;
    Result result =
        new Result(resultString2, null, resultPoints, format);
    if (extensionData != null) {
      result.putAllMetadata(extensionData);
    }
    return result;
  }
}
