package mm.cws.telenor.app.mvp.model.account;

import java.io.Serializable;

/**
 * One subscription plan entry; planId and image have no setters here.
 */
public class AccountDataRelationshipsSubscriptions implements Serializable {

    private String planTitle;
    private String planDesc;
    private String planType;
    private Integer planId;
    private Image image;

    private static final long serialVersionUID = 8640068764972205814L;

    /**
     * Same shape as the Image in AccountDataRelationshipsPacksAndExtra, but a separate type; the
     * two are not interchangeable.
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

    public String getPlanDesc() {
        return planDesc;
    }

    /**
     * Integer, so it is null when unset; unboxing a missing id throws NullPointerException.
     */
    public Integer getPlanId() {
        return planId;
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanDesc(String planDesc) {
        this.planDesc = planDesc;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }
}
