package mm.cws.telenor.app.mvp.model.dashboard;

import com.google.gson.annotations.SerializedName;

/**
 * getText and setText read and write the title field.
 */
public class HomeDashboardDataAttributesGetCards {

    private Integer featured;
    private Image image;
    private String link;
    private Integer link_in_app;
    private String title;

    public Integer getFeatured() {
        return featured;
    }

    public Image getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getText() {
        return title;
    }


    public void setFeatured(Integer featured) {
        this.featured = featured;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setText(String text) {
        this.title = text;
    }

    /**
     * Non-static inner class, so building one by hand needs an enclosing instance. The JSON keys
     * 2x and 3x are not valid Java names, hence the SerializedName mapping.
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
