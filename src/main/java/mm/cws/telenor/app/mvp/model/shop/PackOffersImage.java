/*
 * Holds two icon references for an offer, named for 2x and 3x scale variants, each a plain string
 * with a getter and a setter.
 */
package mm.cws.telenor.app.mvp.model.shop;

import java.io.Serializable;

public class PackOffersImage implements Serializable {

    private static final long serialVersionUID = -5462642357010715127L;

    private String icon2x;

    private String icon3x;

    public String getIcon2x() {
        return icon2x;
    }

    public String getIcon3x() {
        return icon3x;
    }

    public void setIcon2x(String icon2x) {
        this.icon2x = icon2x;
    }

    public void setIcon3x(String icon3x) {
        this.icon3x = icon3x;
    }

}
