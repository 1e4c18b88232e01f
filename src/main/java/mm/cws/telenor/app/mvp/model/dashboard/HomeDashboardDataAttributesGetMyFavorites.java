/*
 * One favourite entry for the dashboard, holding a link, a title, a description and a two-size
 * image. The description and the image have getters only.
 */
package mm.cws.telenor.app.mvp.model.dashboard;

import com.google.gson.annotations.SerializedName;

public class HomeDashboardDataAttributesGetMyFavorites {

    private String link;
    private Image image;
    private String title;
    private String description;

    public String getDescription() {
        return description;
    }

    public Image getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }


    /**
     * getText and setText both work on the title field.
     */
    public String getText() {
        return title;
    }


    public void setLink(String link) {
        this.link = link;
    }

    public void setText(String text) {
        this.title = text;
    }

    /**
     * This inner class is not static. Its annotations bind the keys 2x and 3x to img2x and img3x.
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
