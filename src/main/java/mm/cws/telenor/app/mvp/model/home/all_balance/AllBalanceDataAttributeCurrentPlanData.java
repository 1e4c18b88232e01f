/*
 * Splits the current plan into three parts, one each for data, voice and SMS, each a separate
 * object that stays null if never set.
 */
package mm.cws.telenor.app.mvp.model.home.all_balance;

import java.io.Serializable;

public class AllBalanceDataAttributeCurrentPlanData implements Serializable {


    private static final long serialVersionUID = 7376098492125079526L;
    /**
     * Named data but typed as the plan's data part, so getData here returns that part rather than
     * a wrapper like the one AllBalanceDataAttributeCurrentPlan.getData returns.
     */
    private AllBalanceDataAttributeCurrentPlanDataData data;
    private AllBalanceDataAttributeCurrentPlanDataVoice voice;
    private AllBalanceDataAttributeCurrentPlanDataSms sms;

    public AllBalanceDataAttributeCurrentPlanDataData getData() {
        return data;
    }

    public AllBalanceDataAttributeCurrentPlanDataSms getSms() {
        return sms;
    }

    public AllBalanceDataAttributeCurrentPlanDataVoice getVoice() {
        return voice;
    }

    public void setData(AllBalanceDataAttributeCurrentPlanDataData data) {
        this.data = data;
    }

    public void setSms(AllBalanceDataAttributeCurrentPlanDataSms sms) {
        this.sms = sms;
    }

    public void setVoice(AllBalanceDataAttributeCurrentPlanDataVoice voice) {
        this.voice = voice;
    }
}
