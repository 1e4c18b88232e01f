/*
 * Seeks in an MPEG transport stream by binary search on PCR timestamps, with the base
 * BinarySearchSeeker driving the search. For each probe, TsTimestampSearcher peeks up to
 * searchBytes from the current position into a reused buffer and walks whole 188-byte packets. It
 * reports whether the PCRs of the chosen PID lie before, near or after the target time. Each raw
 * PCR goes through the TimestampAdjuster's adjustWrappedTimestamp before any comparison.
 */
package unnamed;

import java.io.IOException;

final class TsBinarySearchSeeker extends BinarySearchSeeker {
    public TsBinarySearchSeeker(TimestampAdjuster timestampAdjuster, long j, long j2, int i, int i2) {
        // 188 is the transport packet size, and 940 equals five packets.
        super(new BinarySearchSeeker.IdentityTimeMapping(), new TsTimestampSearcher(i, timestampAdjuster, i2), j, 0L, j + 1, 0L, j2, 188L, 940);
    }

    private static final class TsTimestampSearcher implements BinarySearchSeeker.SeekOperation {
        private final TimestampAdjuster timestampAdjuster;
        private final int searchBytes;
        /**
         * Reused across reads and grown only when a probe needs more bytes than it holds. cleanup
         * swaps in an empty array to release it.
         */
        private final ParsableBytes packetBuffer = new ParsableBytes();
        private final int pid;

        @Override // unnamed.BinarySearchSeeker.SeekOperation
        public void cleanup() {
            this.packetBuffer.reset(ArrayUtils.EMPTY_BYTE_ARRAY);
        }

        public TsTimestampSearcher(int i, TimestampAdjuster timestampAdjuster, int i2) {
            this.pid = i;
            this.timestampAdjuster = timestampAdjuster;
            this.searchBytes = i2;
        }

        @Override // unnamed.BinarySearchSeeker.SeekOperation
        public BinarySearchSeeker.SeekResult read(ExtractorInput extractorInput, long j) throws IOException {
            long position = extractorInput.getPosition();
            // Limits the probe to the bytes left in the input, so near the end fewer than
            // searchBytes are read.
            int min = (int) Math.min(this.searchBytes, extractorInput.getLength() - position);
            if (this.packetBuffer.getData().length < min) {
                this.packetBuffer.reset(new byte[min]);
            }
            this.packetBuffer.setPosition(0);
            this.packetBuffer.setLimit(min);
            // peekFully leaves the input position unchanged, so the position read above is still
            // the window start.
            extractorInput.peekFully(this.packetBuffer.getData(), 0, min);
            return findTimestampInPackets(this.packetBuffer, j, position);
        }

        private BinarySearchSeeker.SeekResult findTimestampInPackets(ParsableBytes parsableBytes, long j, long j2) {
            int limit = parsableBytes.getLimit();
            long lastPacketEnd = -1L;
            long lastPcrPacketStart = -1L;
            // The same sentinel that readPcrUs returns for a packet without a PCR. Here it marks
            // that no earlier PCR has been seen.
            long lastPcrTimeUs = -9223372036854775807L;
            while (parsableBytes.bytesLeft() >= 188) {
                byte[] data = parsableBytes.getData();
                int position = parsableBytes.getPosition();
                int findSyncByte = TsPacketUtil.findSyncByte(data, position, limit);
                int i = findSyncByte + 188;
                // A packet whose sync byte lies too close to the end is not parsed.
                if (i > limit) {
                    break;
                }
                long readPcrUs = TsPacketUtil.readPcrUs(parsableBytes, findSyncByte, this.pid);
                if (readPcrUs != -9223372036854775807L) {
                    long adjustWrappedTimestamp = this.timestampAdjuster.adjustWrappedTimestamp(readPcrUs);
                    // If the first PCR in the window is already past the target, the target lies
                    // before this window, and the result carries that time and the window start.
                    // If an earlier PCR was seen, the target falls between two PCRs, and the
                    // earlier PCR's packet is the answer.
                    if (adjustWrappedTimestamp > j) {
                        if (lastPcrTimeUs == -9223372036854775807L) {
                            return BinarySearchSeeker.SeekResult.positionAt(adjustWrappedTimestamp, j2);
                        }
                        return BinarySearchSeeker.SeekResult.found(j2 + lastPcrPacketStart);
                    }
                    // Close enough to the target time: seek straight to this packet.
                    if (100000L + adjustWrappedTimestamp > j) {
                        return BinarySearchSeeker.SeekResult.found(j2 + findSyncByte);
                    }
                    lastPcrPacketStart = findSyncByte;
                    lastPcrTimeUs = adjustWrappedTimestamp;
                }
                parsableBytes.setPosition(i);
                lastPacketEnd = i;
            }
            // Every PCR seen was before the target. The result carries the last PCR's time and the
            // byte after the last whole packet, as an offset from the window start.
            if (lastPcrTimeUs != -9223372036854775807L) {
                return BinarySearchSeeker.SeekResult.target(lastPcrTimeUs, j2 + lastPacketEnd);
            }
            // No PCR for this PID was found in the window.
            return BinarySearchSeeker.SeekResult.UNSET;
        }
    }
}
