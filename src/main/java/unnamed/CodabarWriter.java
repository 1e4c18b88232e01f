package unnamed;

public final class CodabarWriter extends OneDimensionalCodeWriter {

  private static final char[] START_END_CHARS =
      {'A', 'B', 'C', 'D'};
  private static final char[] ALT_START_END_CHARS =
      {'T', 'N', '*', 'E'};
  private static final char[] CHARS_WHICH_ARE_TEN_LENGTH_EACH_AFTER_DECODED =
      {'/', ':', '+', '.'};
  private static final char DEFAULT_GUARD = START_END_CHARS[0];

  @Override
  public boolean[] encode(String contents) {
    int length = contents.length();
    // Empty or one-character input is wrapped in 'A' guards, so "" becomes "AA" and "5" becomes
    // "A5A".
    if (length < 2) {
      // Can't have a start/end guard, so tentatively add default guards
      contents = DEFAULT_GUARD + contents + DEFAULT_GUARD;
    } else {
      // Verify the start/end guards.
      char firstChar = Character.toUpperCase(contents.charAt(0));
      char lastChar = Character.toUpperCase(contents.charAt(length - 1));
      boolean startsNormal = CodabarUtil.contains(START_END_CHARS, firstChar);
      boolean endsNormal = CodabarUtil.contains(START_END_CHARS, lastChar);
      boolean startsAlt = CodabarUtil.contains(ALT_START_END_CHARS, firstChar);
      boolean endsAlt = CodabarUtil.contains(ALT_START_END_CHARS, lastChar);
      // Guards must come from the same set. A normal start needs a normal end, so "A12T" is
      // rejected.
      if (startsNormal) {
        if (!endsNormal) {
          throw new IllegalArgumentException("Invalid start/end guards: " + contents);
        }
        // else already has valid start/end
      } else if (startsAlt) {
        if (!endsAlt) {
          throw new IllegalArgumentException("Invalid start/end guards: " + contents);
        }
        // else already has valid start/end
      } else {
        // Doesn't start with a guard or alt, add default guards
        if (endsNormal || endsAlt) {
          throw new IllegalArgumentException("Invalid start/end guards: " + contents);
        }
        contents = DEFAULT_GUARD + contents + DEFAULT_GUARD;
      }
    }

    // The start character and the end character are decoded to 10 length each.
    int resultLength = 20;
    // Only interior characters are sized here; the two guards are already in the 20. "A12B" gives
    // 20 + 9 + 9 + 3 gaps = 41.
    for (int i = 1; i < contents.length() - 1; i++) {
      if (Character.isDigit(contents.charAt(i)) || contents.charAt(i) == '-' ||
          contents.charAt(i) == '$') {
        resultLength += 9;
      } else if (CodabarUtil.contains(CHARS_WHICH_ARE_TEN_LENGTH_EACH_AFTER_DECODED, contents.charAt(i))) {
        resultLength += 10;
      } else {
        throw new IllegalArgumentException("Cannot encode : '" + contents.charAt(i) + '\'');
      }
    }
    // A blank is placed between each character.
    resultLength += contents.length() - 1;

    boolean[] result = new boolean[resultLength];
    int position = 0;
    for (int index = 0; index < contents.length(); index++) {
      char c = Character.toUpperCase(contents.charAt(index));
      // Guards are upper-cased first, so lowercase "t...t" maps like "T...T".
      if (index == 0 || index == contents.length() - 1) {
        // Map the alternative start/end chars to their standard equivalents.
        switch (c) {
          case 'T':
            c = 'A';
            break;
          case 'N':
            c = 'B';
            break;
          case '*':
            c = 'C';
            break;
          case 'E':
            c = 'D';
            break;
        }
      }
      int code = 0;
      for (int i = 0; i < CodabarUtil.CHARACTERS.length; i++) {
        // Found any, because the characters were checked above.
        if (c == CodabarUtil.CHARACTERS[i]) {
          code = CodabarUtil.ENCODINGS[i];
          break;
        }
      }
      boolean color = true;
      int counter = 0;
      int bit = 0;
      while (bit < 7) { // A character consists of 7 digit.
        result[position] = color;
        position++;
        // A 1 bit holds the current colour for two modules, which counter allows once. A 0 bit, or
        // the second module, flips the colour.
        if (((code >> (6 - bit)) & 1) == 0 || counter == 1) {
          color = !color; // Flip the color.
          bit++;
          counter = 0;
        } else {
          counter++;
        }
      }
      // No gap after the last character, which matches the length - 1 gaps counted above.
      if (index < contents.length() - 1) {
        result[position] = false;
        position++;
      }
    }
    return result;
  }

}
