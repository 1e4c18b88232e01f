/*
 * Splits the current plan into data, SMS and voice parts, each of its own type. It sits under
 * HomeBalanceDataAttributeCurrentPlan.data, so the data part is reached as
 * getCurrentPlan().getData().getData().
 */
package mm.cws.telenor.app.mvp.model.balance;

import java.io.Serializable;

public class BalancePrepaidDataAttributeCurrentPlanData implements Serializable {
    /**
     * Java serialization needs each non-null part type to be serializable. The fixed id keeps
     * stored forms readable across compatible changes.
     */
    private static final long serialVersionUID = 2454646695406615597L;

    private BalancePrepaidDataAttributeCurrentPlanDataData data;
    private BalancePrepaidDataAttributeCurrentPlanDataSms sms;
    private BalancePrepaidDataAttributeCurrentPlanDataVoice voice;

    public BalancePrepaidDataAttributeCurrentPlanDataData getData() {
        return data;
    }

    public BalancePrepaidDataAttributeCurrentPlanDataSms getSms() {
        return sms;
    }

    public BalancePrepaidDataAttributeCurrentPlanDataVoice getVoice() {
        return voice;
    }

    public void setData(BalancePrepaidDataAttributeCurrentPlanDataData data) {
        this.data = data;
    }

    public void setSms(BalancePrepaidDataAttributeCurrentPlanDataSms sms) {
        this.sms = sms;
    }

    public void setVoice(BalancePrepaidDataAttributeCurrentPlanDataVoice voice) {
        this.voice = voice;
    }

}
