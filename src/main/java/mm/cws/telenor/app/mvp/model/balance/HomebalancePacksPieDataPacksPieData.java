/*
 * Groups seven pie-data sections of one shared type: data, ett, rate, shareValue, sms, voice and
 * autoRenew. HomeBalanceDataAttribute uses it for both packsPieData and planBenefits. With getters
 * only, each section is null when its key is missing.
 */
package mm.cws.telenor.app.mvp.model.balance;

import java.io.Serializable;

public class HomebalancePacksPieDataPacksPieData implements Serializable {
    /**
     * The fixed id keeps serialized forms loadable, and the shared section type must be
     * serializable for non-null sections to serialize.
     */
    private static final long serialVersionUID = -5160768593189955060L;

    private HomebalancePacksPieDataPacksPieDataData data;
    private HomebalancePacksPieDataPacksPieDataData ett;
    private HomebalancePacksPieDataPacksPieDataData rate;
    private HomebalancePacksPieDataPacksPieDataData shareValue;
    private HomebalancePacksPieDataPacksPieDataData sms;
    private HomebalancePacksPieDataPacksPieDataData voice;
    /** The auto-renewing packs (the all-balance screen's AutoRenew group). */
    private HomebalancePacksPieDataPacksPieDataData autoRenew;

    public HomebalancePacksPieDataPacksPieDataData getAutoRenew() {
        return autoRenew;
    }

    public HomebalancePacksPieDataPacksPieDataData getData() {
        return data;
    }

    public HomebalancePacksPieDataPacksPieDataData getEtt() {
        return ett;
    }

    public HomebalancePacksPieDataPacksPieDataData getRate() {
        return rate;
    }

    public HomebalancePacksPieDataPacksPieDataData getShareValue() {
        return shareValue;
    }

    public HomebalancePacksPieDataPacksPieDataData getSms() {
        return sms;
    }

    public HomebalancePacksPieDataPacksPieDataData getVoice() {
        return voice;
    }

}
