/*
 * Describes one postpaid plan: its id, name, header message, a list of
 * ShopPostpaidDataAttributePlanDetail entries and two Integer markers named for being recommended
 * and being requested. Every field has a getter and a setter, and the boxed Integers may be null,
 * so a comparison such as getIsRequested() == 1 throws NullPointerException when the value is
 * absent.
 */
package mm.cws.telenor.app.mvp.model.shop.postpaid;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopPostpaidDataAttribute implements Serializable {

    private static final long serialVersionUID = 2461321314628282630L;

    private String headerMessage;
    private Integer id;
    private Integer isRecomended;
    private Integer isRequested;
    private ArrayList<ShopPostpaidDataAttributePlanDetail> planDetail;
    private String planName;

    public String getHeaderMessage() {
        return headerMessage;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsRecomended() {
        return isRecomended;
    }

    public Integer getIsRequested() {
        return isRequested;
    }

    public ArrayList<ShopPostpaidDataAttributePlanDetail> getPlanDetail() {
        return planDetail;
    }

    public String getPlanName() {
        return planName;
    }

    public void setHeaderMessage(String headerMessage) {
        this.headerMessage = headerMessage;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsRecomended(Integer isRecomended) {
        this.isRecomended = isRecomended;
    }

    public void setIsRequested(Integer isRequested) {
        this.isRequested = isRequested;
    }

    public void setPlanDetail(ArrayList<ShopPostpaidDataAttributePlanDetail> planDetail) {
        this.planDetail = planDetail;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }
}
