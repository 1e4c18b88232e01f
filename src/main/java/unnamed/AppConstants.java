package unnamed;

import okhttp3.MediaType;

/** Constants of the multipart forms. */
public final class AppConstants {
    private AppConstants() {
    }

    /** The media type of a multipart form's text parts. */
    public static final MediaType PART_MEDIA_TYPE = MediaType.parse("multipart/form-data");
}
