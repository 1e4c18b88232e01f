/*
 * Packs message characters into 6-bit values, four at a time, and writes each group as three
 * codewords through EncoderContext. encode consumes full groups until the look-ahead stops
 * reporting four. It then appends 0x1F and lets encodeRemaining write the partial group or hand
 * the leftover characters back to mode 0. encodeRemaining always ends by signalling encoder change
 * 0.
 */
package unnamed;

final class EdifactEncoder implements Encoder {

    private static void appendEncoded(char c, StringBuilder sb) {
        // ' ' to '?' keep their codes 32 to 63, while '@' to '^' drop by 64 (e.g. 'A' becomes 1).
        // Every accepted value therefore fits in 6 bits.
        if (c >= ' ' && c <= '?') {
            sb.append(c);
        } else if (c >= '@' && c <= '^') {
            sb.append((char) (c - 64));
        } else {
            EncoderUtils.illegalCharacter(c);
        }
    }

    // Packs up to four 6-bit values starting at start into up to three bytes
    private static String encodeChunk(CharSequence sequence, int start) {
        int count = sequence.length() - start;
        if (count == 0) {
            throw new IllegalStateException("StringBuilder must not be empty");
        } else {
            char first = sequence.charAt(start);
            char second;
            if (count >= 2) {
                second = sequence.charAt(start + 1);
            } else {
                second = 0;
            }

            char third;
            if (count >= 3) {
                third = sequence.charAt(start + 2);
            } else {
                third = 0;
            }

            char fourth;
            if (count >= 4) {
                fourth = sequence.charAt(start + 3);
            } else {
                fourth = 0;
            }

            // Example: values 1, 2, 3 and 4 give 270532, split into bytes 4, 32 and 196. Missing
            // values count as 0, so 1 value yields 1 byte, 2 yield 2, and 3 or 4 yield 3.
            int value = (first << 18) + (second << 12) + (third << 6) + fourth;
            char byte1 = (char) (value >> 16 & 255);
            char byte2 = (char) (value >> 8 & 255);
            char byte3 = (char) (value & 255);
            StringBuilder result = new StringBuilder(3);
            result.append(byte1);
            if (count >= 2) {
                result.append(byte2);
            }

            if (count >= 3) {
                result.append(byte3);
            }

            return result.toString();
        }
    }

    private static void encodeRemaining(EncoderContext context, CharSequence buffer) {
        try {
            int count = buffer.length();
            if (count == 0) {
                return;
            }

            boolean restInAscii = true;
            // A lone 0x1F means no group is pending. If the rest of the message fits into at most
            // two free codewords, nothing is written.
            if (count == 1) {
                context.updateSymbolInfo();
                int available = context.getSymbolInfo().getDataCapacity() - context.getCodewordCount();
                int remaining = context.getRemainingCharacters();
                if (remaining > available) {
                    context.updateSymbolInfoFor(context.getCodewordCount() + 1);
                    available = context.getSymbolInfo().getDataCapacity() - context.getCodewordCount();
                }

                if (remaining <= available && available <= 2) {
                    return;
                }
            }

            if (count > 4) {
                throw new IllegalStateException("Count must not exceed 4");
            }

            // restChars leaves out the appended 0x1F.
            int restChars = count - 1;
            String encoded = encodeChunk(buffer, 0);
            if (context.hasMoreCharacters() || restChars > 2) {
                restInAscii = false;
            }

            if (restChars <= 2) {
                context.updateSymbolInfoFor(context.getCodewordCount() + restChars);
                if (context.getSymbolInfo().getDataCapacity() - context.getCodewordCount() >= 3) {
                    context.updateSymbolInfoFor(context.getCodewordCount() + encoded.length());
                    restInAscii = false;
                }
            }

            // This branch runs when the message is finished and, after the symbol size is updated,
            // fewer than 3 codewords remain free. The partial group is then dropped and pos steps
            // back by restChars, so those characters are encoded again in mode 0.
            if (restInAscii) {
                context.resetSymbolInfo();
                context.pos -= restChars;
            } else {
                context.writeCodewords(encoded);
            }
        } finally {
            context.signalEncoderChange(0);
        }

    }

    @Override
    public void encode(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();

        while (context.hasMoreCharacters()) {
            appendEncoded(context.getCurrentChar(), buffer);
            context.pos++;
            if (buffer.length() < 4) {
                continue;
            }

            context.writeCodewords(encodeChunk(buffer, 0));
            buffer.delete(0, 4);
            // After each full group, the next four characters are checked. Any result other than 4
            // ends this mode with an empty buffer, so encodeRemaining sees only 0x1F.
            if (EncoderUtils.lookAhead(context.getMessage(), context.pos, this.getChunkSize()) != this.getChunkSize()) {
                context.signalEncoderChange(0);
                break;
            }
        }

        encodeRemaining(context, buffer.append('\u001f'));
    }

    public int getChunkSize() {
        return 4;
    }
}
