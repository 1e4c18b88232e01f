/*
 * Encoder for mode 0 that advances a shared EncoderContext. Each encode call either consumes one
 * or two message characters, or writes a latch codeword and hands control to the encoder for the
 * mode chosen by lookahead.
 */
package unnamed;

/**
 * Encodes two consecutive digits as a single codeword (130 + their value);
 * otherwise latches to another mode or writes a single character.
 */
final class DigitPairEncoder implements Encoder {

  public int getMode() {
    return 0;
  }

  private static char packDigitPair(char digit1, char digit2) {
    if (EncodationUtil.isDigit(digit1) && EncodationUtil.isDigit(digit2)) {
      // E.g. '4' and '7' give 10 * 4 + 7 + 130 = 177.
      return (char) (10 * (digit1 - '0') + digit2 - '0' + 130);
    } else {
      throw new IllegalArgumentException("not digits: " + digit1 + digit2);
    }
  }

  @Override
  public void encode(EncoderContext context) {
    // At least two digits from pos must be present, so charAt(pos + 1) is in range.
    if (EncodationUtil.countConsecutiveDigits(context.getMessage(), context.pos) >= 2) {
      char c = packDigitPair(context.getMessage().charAt(context.pos), context.getMessage().charAt(context.pos + 1));
      context.writeCodeword(c);

      context.pos += 2;
    } else {
      int c = context.getCurrentChar();
      int newMode = EncodationUtil.lookAheadMode(context.getMessage(), context.pos, getMode());
      if (newMode != getMode()) {
        // A latch writes one codeword and signals the change but leaves pos unchanged, so the next
        // encoder starts on the same character.
        switch (newMode) {
        case 1:
          context.writeCodeword('\u00e6');
          context.signalEncoderChange(1);
          break;
        case 2:
          context.writeCodeword('\u00ef');
          context.signalEncoderChange(2);
          break;
        case 3:
          context.writeCodeword('\u00ee');
          context.signalEncoderChange(3);
          break;
        case 4:
          context.writeCodeword('\u00f0');
          context.signalEncoderChange(4);
          break;
        case 5:
          context.writeCodeword('\u00e7');
          context.signalEncoderChange(5);
          break;
        default:
          throw new IllegalStateException("Illegal mode: " + newMode);
        }
      } else if (EncodationUtil.isExtendedAscii((char) c)) {
        // Extended characters take a shift codeword followed by c - 127; e.g. c = 200 writes the
        // shift, then 73.
        context.writeCodeword('\u00eb');
        context.writeCodeword((char) (c - 128 + 1));
        context.pos++;
      } else {
        // Other characters are written as c + 1; e.g. 'A' (65) becomes 66.
        context.writeCodeword((char) (c + 1));
        context.pos++;
      }

    }
  }
}
