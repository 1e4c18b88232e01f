/*
 * Gathers every section of the home balance payload: account and pay type, main and all balances,
 * inactive packs, the current plan, both bills, favourites, a balance widget and two pie-data
 * groups. Apart from setMainBalance, every field has a getter only, so each holds its parsed value
 * or null when its key is absent.
 */
package mm.cws.telenor.app.mvp.model.balance;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.BalanceWidgetData;

public class HomeBalanceDataAttribute implements Serializable {

    private String accountType;
    private BalancePrepaidDataAttributeAllBalance allBalance;
    /**
     * The getter is getBalanceWidgetData, but the JSON key follows the field name, balanceWidget.
     */
    private BalanceWidgetData balanceWidget;
    private HomeBalanceDataAttributeCurrentMonthBill currentMonthBill;
    private HomeBalanceDataAttributeCurrentPlan currentPlan;
    private ArrayList<BalancePrepaidDataAttributeInactivePacks> inactivePacks;
    private HomeBalanceDataAttributeLastMonthBill lastMonthBill;
    private BalancePrepaidDataAttributeMainBalance mainBalance;
    private HomeBalanceMyFavourite myFavourite;
    /**
     * This is a boxed Integer, so getOldBalanceCall() can return null, and unboxing that null
     * throws NullPointerException.
     */
    private Integer oldBalanceCall;
    private HomebalancePacksPieDataPacksPieData packsPieData;
    private String payType;
    /**
     * planBenefits has the same pie-data type as packsPieData, not
     * BalancePrepaidDataAttributePlanBenifits, so its JSON must match that seven-section shape.
     */
    private HomebalancePacksPieDataPacksPieData planBenefits;

    public String getAccountType() {
        return accountType;
    }

    public BalancePrepaidDataAttributeAllBalance getAllBalance() {
        return allBalance;
    }

    public BalanceWidgetData getBalanceWidgetData() {
        return balanceWidget;
    }

    public HomeBalanceDataAttributeCurrentMonthBill getCurrentMonthBill() {
        return currentMonthBill;
    }

    public HomeBalanceDataAttributeCurrentPlan getCurrentPlan() {
        return currentPlan;
    }

    public ArrayList<BalancePrepaidDataAttributeInactivePacks> getInactivePacks() {
        return inactivePacks;
    }

    public HomeBalanceDataAttributeLastMonthBill getLastMonthBill() {
        return lastMonthBill;
    }

    public BalancePrepaidDataAttributeMainBalance getMainBalance() {
        return mainBalance;
    }

    public HomeBalanceMyFavourite getMyFavourite() {
        return myFavourite;
    }

    public Integer getOldBalanceCall() {
        return oldBalanceCall;
    }

    public HomebalancePacksPieDataPacksPieData getPacksPieData() {
        return packsPieData;
    }

    public String getPayType() {
        return payType;
    }

    public HomebalancePacksPieDataPacksPieData getPlanBenefits() {
        return planBenefits;
    }

    /**
     * This is the one setter, so code can replace the main balance after parsing without touching
     * the other sections.
     */
    public void setMainBalance(BalancePrepaidDataAttributeMainBalance mainBalance) {
        this.mainBalance = mainBalance;
    }

}
