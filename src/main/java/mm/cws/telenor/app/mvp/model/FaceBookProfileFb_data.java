/*
 * Serializable pair of profile email and picture strings, both null until set. The fixed
 * serialVersionUID keeps serialized instances compatible as long as the fields stay compatible.
 */
package mm.cws.telenor.app.mvp.model;

import java.io.Serializable;

public class FaceBookProfileFb_data implements Serializable {
    private static final long serialVersionUID = 8246256554775754536L;

    public String getFb_email() {
        return fb_email;
    }

    public String getFb_profile_picture() {
        return fb_profile_picture;
    }

    public void setFb_email(final String fb_email) {
        this.fb_email = fb_email;
    }

    public void setFb_profile_picture(final String fb_profile_picture) {
        this.fb_profile_picture = fb_profile_picture;
    }

    private String fb_email, fb_profile_picture;

}
