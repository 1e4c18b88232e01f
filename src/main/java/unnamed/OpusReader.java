/*
 * Reads Opus streams packet by packet for a packet-based reader. A packet starting with
 * opusHeadBytes sets the output audio format. The first packet starting with opusTagsBytes adds
 * parsed comment metadata to that format. Any other packet ends header reading. tagsSeen keeps
 * later tag packets from being parsed again until a full reset clears it.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.Arrays;
import java.util.List;

final class OpusReader extends PacketReader {

	private static final byte[] opusHeadBytes = {
		79,
		112,
		117,
		115,
		72,
		101,
		97,
		100
	};
	private static final byte[] opusTagsBytes = {
		79,
		112,
		117,
		115,
		84,
		97,
		103,
		115
	};
	private boolean tagsSeen;

	// Checks the prefix without moving the read position.
	private static boolean matchesPrefix(ParsableBytes packet, byte[] prefix) {
		if (packet.bytesLeft() < prefix.length) {
			return false;
		}
		int position = packet.getPosition();
		byte[] header = new byte[prefix.length];
		packet.readBytes(header, 0, prefix.length);
		packet.setPosition(position);
		return Arrays.equals(header, prefix);
	}

	public static boolean isOpusHead(ParsableBytes obj) {
		return matchesPrefix(obj, opusHeadBytes);
	}

	@Override
	protected long getPacketDurationUs(ParsableBytes packet) {
		// Passes the whole backing array rather than the read position, then converts the duration
		// to granule units.
		return convertTimeToGranule(OpusUtil.getPacketDurationUs(packet.getData()));
	}

	@Override
	protected boolean readHeaders(ParsableBytes packet, long previousGranule, PacketReader.Setup setup)
			throws ParserException {
		if (matchesPrefix(packet, opusHeadBytes)) {
			// Copies only up to limit(), so bytes past the end of the packet stay out of the
			// header data.
			byte[] headerData = Arrays.copyOf(packet.getData(), packet.limit());
			int channelCount = OpusUtil.getChannelCount(headerData);
			List initializationData = OpusUtil.buildInitializationData(headerData);
			// A repeated head packet keeps the format that was already built.
			if (setup.format != null) {
				return true;
			}
			setup.format = new com.google.android.exoplayer2.y0.b().g0("audio/opus").J(channelCount)
						  .h0(48000).V(initializationData).G();
			return true;
		} else if (matchesPrefix(packet, opusTagsBytes)) {
			Assertions.checkStateNotNull(setup.format);
			if (tagsSeen) {
				return true;
			}
			tagsSeen = true;
			// Moves past the prefix so the comment header is read from the byte right after it.
			packet.skipBytes(opusTagsBytes.length);
			Metadata tracksMetadata = VorbisUtil.parseVorbisComments(
					ImmutableList.copyOf(VorbisUtil.readVorbisCommentHeader(packet, false, false).comments));
			if (tracksMetadata != null) {
				setup.format = setup.format.b().Z(tracksMetadata.b(setup.format.j)).G();
			}
			return true;
		} else {
			Assertions.checkStateNotNull(setup.format);
			// Any other packet is not a header; matchesPrefix restored the position, so the packet
			// is left unread here.
			return false;
		}
	}

	@Override
	protected void resetState(boolean z) {
		super.resetState(z);
		// Only a full reset, with z true, forgets that the tags packet was seen.
		if (z) {
			tagsSeen = false;
		}
	}

}
