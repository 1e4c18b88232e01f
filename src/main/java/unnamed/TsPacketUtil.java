/*
 * Scans byte buffers for the byte value 71 and reads a 33-bit value out of a packet header.
 * findSyncByte finds the next such byte, and hasSyncBytes checks whether it recurs at a 188-byte
 * stride around a position. readPcrUs checks one packet's header against a given pid and, when its
 * flags allow, decodes six bytes with parsePcrBase.
 */
package unnamed;

public abstract class TsPacketUtil {
   /**
    * Returns the first index from startPosition up to limitPosition - 1 that holds 71, or
    * limitPosition when none does.
    */
   public static int findSyncByte(byte[] data, int startPosition, int limitPosition) {
      while (startPosition < limitPosition && data[startPosition] != 71) {
         ++startPosition;
      }

      return startPosition;
   }

   public static boolean hasSyncBytes(byte[] data, int start, int limit, int searchPosition) {
      int matches = 0;

      // Nine probes at -4 to +4 strides of 188 around searchPosition; a probe outside start to
      // limit, or without 71, resets the run, and five consecutive hits return true. Example:
      // searchPosition 400 with start 0 puts the first two probes at -352 and -164, leaving seven
      // in range.
      for (int offset = -4; offset <= 4; ++offset) {
         int position = offset * 188 + searchPosition;
         if (position >= start && position < limit && data[position] == 71) {
            ++matches;
            if (matches == 5) {
               return true;
            }
         } else {
            matches = 0;
         }
      }

      return false;
   }

   public static long readPcrUs(ParsableBytes packet, int startOfPacket, int pcrPid) {
      packet.setPosition(startOfPacket);
      // Fewer than five bytes left cannot hold the four-byte header plus one more byte; every
      // rejection path returns the same sentinel.
      if (packet.bytesLeft() < 5) {
         return -9223372036854775807L;
      } else {
         int header = packet.readInt();
         if ((header & 8388608) != 0) {
            return -9223372036854775807L;
         } else if ((header & 2096896) >> 8 != pcrPid) {
            return -9223372036854775807L;
         } else if ((header & 32) != 0 && packet.readUnsignedByte() >= 7 && packet.bytesLeft() >= 7 && (packet.readUnsignedByte() & 16) == 16) {
            byte[] pcrBytes = new byte[6];
            packet.readBytes(pcrBytes, 0, 6);
            return parsePcrBase(pcrBytes);
         } else {
            return -9223372036854775807L;
         }
      }
   }

   /**
    * Joins all 32 bits of bytes 0 to 3, shifted up by one, with the top bit of byte 4 into a
    * 33-bit value; byte 5 is ignored. Example: bytes 0, 0, 0, 1, 128 give 2 | 1 = 3.
    */
   private static long parsePcrBase(byte[] pcrBytes) {
      return ((long)pcrBytes[0] & 255L) << 25
         | ((long)pcrBytes[1] & 255L) << 17
         | ((long)pcrBytes[2] & 255L) << 9
         | ((long)pcrBytes[3] & 255L) << 1
         | ((long)pcrBytes[4] & 255L) >> 7;
   }
}
