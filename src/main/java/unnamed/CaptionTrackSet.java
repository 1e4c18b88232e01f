/*
 * Creates one output track per caption format passed in and routes caption sample data to them.
 * The track array starts empty and is filled only by initTracks, so initTracks must run before
 * writeSample hands the timestamp, data and array to CaptionSeiUtil.consume. Each format must
 * carry a CEA-608 or CEA-708 MIME type, otherwise checkArgument rejects it.
 */
package unnamed;

import java.util.List;

public final class CaptionTrackSet
{

    public CaptionTrackSet(List list)
    {
        formats = list;
        tracks = new SampleQueue[list.size()];
    }

    public void writeSample(long timeUs, ParsableBytes data)
    {
        CaptionSeiUtil.consume(timeUs, data, tracks);
    }

    public void initTracks(ExtractorOutput output, PayloadReader.TrackIdGenerator generator)
    {
        for (int i = 0; i < tracks.length; i++)
        {
            generator.generateNewId2();
            SampleQueue track = output.track(generator.getIntId(), 3);
            com.google.android.exoplayer2.y0 format = (com.google.android.exoplayer2.y0)formats.get(i);
            String mimeType = format.l;
            boolean s;
            if ("application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType))
                s = true;
            else
                s = false;
            Assertions.checkArgument(s, (new StringBuilder("Invalid closed caption MIME type provided: ")).append(mimeType).toString());
            String language = format.a;
            String id = language;
            // Without a language value, the generator's current id becomes the track id instead.
            if (language == null)
                id = generator.getId();
            track.format(new com.google.android.exoplayer2.y0.b().U(id).g0(mimeType).i0(format.d).X(format.c).H(format.R).V(format.n).G());
            tracks[i] = track;
        }

    }

    private final List formats;
    private final SampleQueue tracks[];
}
