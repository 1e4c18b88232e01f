/*
 * One discover-feature entry for the dashboard. It holds a link, a title, an external flag, a
 * two-size image and a charging-consent popup. The image and the popup can only be read.
 */
package mm.cws.telenor.app.mvp.model.dashboard;

import mm.cws.telenor.app.mvp.model.ConsentPopUpForCharging;

import com.google.gson.annotations.SerializedName;

public class HomeDashboardDataAttributesGetDiscoverFeatures {

    /**
     * Starts at 0, so getIsExternal returns 0 until this value is set.
     */
    private Integer is_external = 0;
    private String link;
    private String title;
    private Image image;
    private ConsentPopUpForCharging consentPopUpForCharging;

    public ConsentPopUpForCharging getConsentPopUpForCharging() {
        return consentPopUpForCharging;
    }

    public Image getImage() {
        return image;
    }

    public Integer getIsExternal() {
        return is_external;
    }

    public String getLink() {
        return link;
    }


    /**
     * Returns the title field; setText writes the same field, so "text" and "title" mean one value
     * here.
     */
    public String getText() {
        return title;
    }


    public void setIsExternal(Integer is_external) {
        this.is_external = is_external;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setText(String text) {
        this.title = text;
    }

    /**
     * This is a non-static inner class, so creating one in code needs an enclosing instance. The
     * JSON keys 2x and 3x are mapped to img2x and img3x.
     */
    public class Image {

        @SerializedName("2x")
        private String img2x;
        @SerializedName("3x")
        private String img3x;


        public String getImg2x() {
            return img2x;
        }

        public String getImg3x() {
            return img3x;
        }

    }

}
