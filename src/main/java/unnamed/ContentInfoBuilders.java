/*
 * Static factory that returns a new android.view.ContentInfo.Builder for the given clip data and
 * source constant.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public abstract class ContentInfoBuilders {

    public static ContentInfo.Builder newContentInfoBuilder(
            ClipData clip,
            int source
    ) {
        return new ContentInfo.Builder(clip, source);
    }
}
