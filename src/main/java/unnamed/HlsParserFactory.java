/*
 * Implements rx3 by creating ExoPlayer HLS playlist parsers: a() returns a default parser, and b()
 * returns one seeded with the given playlists. Each call returns a new parser.
 */
package unnamed;

import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

public final class HlsParserFactory implements rx3 {
	@Override
	public ParsingLoadable.Parser a() {
		return new HlsPlaylistParser();
	}

	@Override
	public ParsingLoadable.Parser b(com.google.android.exoplayer2.source.hls.playlist.d masterPlaylist,
			com.google.android.exoplayer2.source.hls.playlist.c mediaPlaylist) {
		return new HlsPlaylistParser(masterPlaylist, mediaPlaylist);
	}
}
