package mm.cws.telenor.app.mvp.model.account;

import java.io.Serializable;

public class AccountDataRelationshipsPacksAndExtra implements Serializable {

    private int plan;
    private String title;
    private String link;
    private Image image;
    private String icon;

    private static final long serialVersionUID = 3680837458186826569L;

    public String getIcon() {
        return icon;
    }

    /**
     * Holds icon strings for 2x and 3x scales. It is non-static, so each Image belongs to an
     * enclosing instance.
     */
    public class Image implements Serializable {
        private String icon2x;
        private String icon3x;

        public String getIcon_2x() {
            return icon2x;
        }

        public String getIcon_3x() {
            return icon3x;
        }

    }

    public Image getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    /**
     * Boxes the primitive plan, so the result is never null; it is 0 when never set.
     */
    public Integer getPlan() {
        return plan;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPlan(int plan) {
        this.plan = plan;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
