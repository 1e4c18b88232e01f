/*
 * Serializable pair of image strings for the 2x and 3x variants of an offer; the favourites
 * repository stores only the 3x one.
 */
package mm.cws.telenor.app.mvp.model.loyalty.offers;

public class ImageWrapper implements java.io.Serializable {
    private String image2x;

    public String getImage2x() {
        return image2x;
    }

    public String getImage3x() {
        return image3x;
    }

    public void setImage2x(String image2x) {
        this.image2x = image2x;
    }

    public void setImage3x(String image3x) {
        this.image3x = image3x;
    }

    private String image3x;
}
