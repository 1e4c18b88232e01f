/*
 * Serializable wrapper around one FaceBookProfileFb_data. The field starts as an empty instance,
 * so getFb_data is non-null unless setFb_data was given null.
 */
package mm.cws.telenor.app.mvp.model;

import java.io.Serializable;

public class FaceBookProfile implements Serializable {
    private static final long serialVersionUID = 7461689738088309977L;

    public FaceBookProfileFb_data getFb_data() {
        return fb_data;
    }

    public void setFb_data(final FaceBookProfileFb_data fb_data) {
        this.fb_data = fb_data;
    }

    private FaceBookProfileFb_data fb_data = new FaceBookProfileFb_data();
}
