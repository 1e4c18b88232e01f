/*
 * Groups the balance sections of one payload: overall balance groups, current plan, main balance,
 * pie chart pack data, yesterday's usage, a list of inactive packs, and an account type. Each
 * field starts as null and stays null until its setter runs, and the getters hand back the stored
 * references unchanged.
 */
package mm.cws.telenor.app.mvp.model.home.all_balance;

import java.io.Serializable;
import java.util.ArrayList;

import mm.cws.telenor.app.mvp.model.balance.HomebalancePacksPieDataPacksPieData;

public class AllBalanceDataAttribute implements Serializable {


    private static final long serialVersionUID = -8636336320582085814L;
    private AllBalanceDataAttributeAllBalance allBalance;
    private AllBalanceDataAttributeCurrentPlan currentPlan;
    private AllBalanceDataAttributeMainBalance mainBalance;
    private HomebalancePacksPieDataPacksPieData packsPieData;
    private AllBalanceDataAttributeYesterdayUsage yesterdayUsage;
    /**
     * The setter stores the caller's ArrayList itself, not a copy, so later edits to that list
     * show through getInactivePacks.
     */
    private ArrayList<AllBalanceDataAttributeInactivePacks> inactivePacks;
    /**
     * Declared as Object, so callers must check the runtime type before casting; the pack classes
     * in this package hold their account type as int or String instead.
     */
    private Object accountType;


    public Object getAccountType() {
        return accountType;
    }

    public AllBalanceDataAttributeAllBalance getAllBalance() {
        return allBalance;
    }

    public AllBalanceDataAttributeCurrentPlan getCurrentPlan() {
        return currentPlan;
    }

    public ArrayList<AllBalanceDataAttributeInactivePacks> getInactivePacks() {
        return inactivePacks;
    }

    public AllBalanceDataAttributeMainBalance getMainBalance() {
        return mainBalance;
    }

    public HomebalancePacksPieDataPacksPieData getPacksPieData() {
        return packsPieData;
    }

    public AllBalanceDataAttributeYesterdayUsage getYesterdayUsage() {
        return yesterdayUsage;
    }

    public void setAccountType(Object accountType) {
        this.accountType = accountType;
    }

    public void setAllBalance(AllBalanceDataAttributeAllBalance allBalance) {
        this.allBalance = allBalance;
    }

    public void setCurrentPlan(AllBalanceDataAttributeCurrentPlan currentPlan) {
        this.currentPlan = currentPlan;
    }

    public void setInactivePacks(ArrayList<AllBalanceDataAttributeInactivePacks> inactivePacks) {
        this.inactivePacks = inactivePacks;
    }

    public void setMainBalance(AllBalanceDataAttributeMainBalance mainBalance) {
        this.mainBalance = mainBalance;
    }

    public void setYesterdayUsage(AllBalanceDataAttributeYesterdayUsage yesterdayUsage) {
        this.yesterdayUsage = yesterdayUsage;
    }
}
