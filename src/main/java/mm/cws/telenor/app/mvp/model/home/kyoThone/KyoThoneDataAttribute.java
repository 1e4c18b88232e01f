/*
 * Holds kyoThoneCredit and kyoThoneServiceCharge as boxed integers, each with a getter and a
 * setter.
 */
package mm.cws.telenor.app.mvp.model.home.kyoThone;

import java.io.Serializable;

public class KyoThoneDataAttribute implements Serializable {

    private static final long serialVersionUID = -2524585437361790637L;

    /**
     * Both fields are boxed Integer, so either one is null until it is set. Unboxing a null value
     * into an int throws a NullPointerException.
     */
    private Integer kyoThoneCredit;
    private Integer kyoThoneServiceCharge;

    public Integer getKyoThoneCredit() {
        return kyoThoneCredit;
    }

    public Integer getKyoThoneServiceCharge() {
        return kyoThoneServiceCharge;
    }

    public void setKyoThoneCredit(Integer kyoThoneCredit) {
        this.kyoThoneCredit = kyoThoneCredit;
    }

    public void setKyoThoneServiceCharge(Integer kyoThoneServiceCharge) {
        this.kyoThoneServiceCharge = kyoThoneServiceCharge;
    }
}
