/*
 * Plain holder for one chosen plan combination and an upsell variant beside it, filled through
 * setters because no field carries a Gson name. Several values come in pairs: combination, data,
 * type and bonous each have an Upsaling counterpart, and every tv-prefixed string has one too. The
 * DetailsData and FlexiShakeBonus references also come as base and upsell pairs. Nothing links a
 * field to its pair, so a caller must set both sides itself. Reading a side that was never set
 * yields null, or false for isUpsalingAvailable.
 */
package mm.cws.telenor.app.mvp.model.flexiplan;

public class DetailsCombination {

    /**
     * combination, sms, service, voice, validity and the other plain strings keep whatever text
     * the caller passes, and nothing here parses or checks them, so an empty or null value is
     * stored as is.
     */
    private String combination;
    private String data;

    public String getBonous() {
        return bonous;
    }

    public void setBonous(String bonous) {
        this.bonous = bonous;
    }

    private String bonous;

    public String getBonousUpsaling() {
        return bonousUpsaling;
    }

    public void setBonousUpsaling(String bonousUpsaling) {
        this.bonousUpsaling = bonousUpsaling;
    }

    private String bonousUpsaling;

    public DetailsData getDetailsData() {
        return detailsData;
    }

    public void setDetailsData(DetailsData detailsData) {
        this.detailsData = detailsData;
    }

    /**
     * Holds the base DetailsData for the combination; the upsell one is kept separately in
     * upSalingDetailsData, and neither setter touches the other's field.
     */
    private DetailsData detailsData;



    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;
    private String sms;
    private String service;
    private String voice;

    public String getDataUpsaling() {
        return dataUpsaling;
    }

    public void setDataUpsaling(String dataUpsaling) {
        this.dataUpsaling = dataUpsaling;
    }

    private String dataUpsaling;

    public String getTypeUpsaling() {
        return typeUpsaling;
    }

    public void setTypeUpsaling(String typeUpsaling) {
        this.typeUpsaling = typeUpsaling;
    }

    /**
     * Writes only upSalingDetailsData, whose getter and field are declared further down.
     */
    public void setUpSalingDetailsData(DetailsData upSalingDetailsData) {
        this.upSalingDetailsData = upSalingDetailsData;
    }

    private String typeUpsaling;

    public String getUpsalingCombination() {
        return upsalingCombination;
    }

    /**
     * Returns false until setUpsalingAvailable(true) is called, because a boolean field defaults
     * to false; the value is not derived from whether upsalingCombination or upSalingDetailsData
     * are set.
     */
    public boolean isUpsalingAvailable() {
        return isUpsalingAvailable;
    }

    public void setUpsalingAvailable(boolean upsalingAvailable) {
        // No "this." qualifier is needed here, since the parameter name upsalingAvailable differs
        // from the field isUpsalingAvailable.
        isUpsalingAvailable = upsalingAvailable;
    }

    private boolean isUpsalingAvailable;

    public void setUpsalingCombination(String upsalingCombination) {
        this.upsalingCombination = upsalingCombination;
    }

    private String upsalingCombination;

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    private String validity;

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getSms() {
        return sms;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getCombination() {
        return combination;
    }

    public void setCombination(String combination) {
        this.combination = combination;
    }

    /**
     * Each tv-prefixed string pairs with a tv...Upsaling string declared below, and like the other
     * fields they all start null.
     */
    private String tvData;

    public String getTvData() {
        return tvData;
    }

    public void setTvData(String tvData) {
        this.tvData = tvData;
    }

    public String getTvDataUpsaling() {
        return tvDataUpsaling;
    }

    public void setTvDataUpsaling(String tvDataUpsaling) {
        this.tvDataUpsaling = tvDataUpsaling;
    }

    public String getTvService() {
        return tvService;
    }

    public void setTvService(String tvService) {
        this.tvService = tvService;
    }

    public String getTvServiceUpsaling() {
        return tvServiceUpsaling;
    }

    public void setTvServiceUpsaling(String tvServiceUpsaling) {
        this.tvServiceUpsaling = tvServiceUpsaling;
    }

    public String getTvSms() {
        return tvSms;
    }

    public void setTvSms(String tvSms) {
        this.tvSms = tvSms;
    }

    public String getTvSmsUpsaling() {
        return tvSmsUpsaling;
    }

    public void setTvSmsUpsaling(String tvSmsUpsaling) {
        this.tvSmsUpsaling = tvSmsUpsaling;
    }

    public String getTvValidity() {
        return tvValidity;
    }

    public void setTvValidity(String tvValidity) {
        this.tvValidity = tvValidity;
    }

    public String getTvValidityUpsaling() {
        return tvValidityUpsaling;
    }

    public void setTvValidityUpsaling(String tvValidityUpsaling) {
        this.tvValidityUpsaling = tvValidityUpsaling;
    }

    public String getTvVoice() {
        return tvVoice;
    }

    public void setTvVoice(String tvVoice) {
        this.tvVoice = tvVoice;
    }

    public String getTvVoiceUpsaling() {
        return tvVoiceUpsaling;
    }

    public void setTvVoiceUpsaling(String tvVoiceUpsaling) {
        this.tvVoiceUpsaling = tvVoiceUpsaling;
    }

    private String tvDataUpsaling;
    private String tvService;
    private String tvServiceUpsaling;
    private String tvSms;
    private String tvSmsUpsaling;
    private String tvValidity;
    private String tvValidityUpsaling;
    private String tvVoice;
    private String tvVoiceUpsaling;

    public DetailsData getUpSalingDetailsData() {
        return upSalingDetailsData;
    }

    private DetailsData upSalingDetailsData;



    public FlexiShakeBonus getFlexiShakeBonusUpsaling() {
        return flexiShakeBonusUpsaling;
    }

    public void setFlexiShakeBonusUpsaling(FlexiShakeBonus flexiShakeBonusUpsaling) {
        this.flexiShakeBonusUpsaling = flexiShakeBonusUpsaling;
    }

    /**
     * These are single FlexiShakeBonus entries for the base and upsell sides, unlike the list that
     * Attribute holds; both start null.
     */
    private FlexiShakeBonus flexiShakeBonusUpsaling;

    public FlexiShakeBonus getFlexiShakeBonus() {
        return flexiShakeBonus;
    }

    public void setFlexiShakeBonus(FlexiShakeBonus flexiShakeBonus) {
        this.flexiShakeBonus = flexiShakeBonus;
    }

    private FlexiShakeBonus flexiShakeBonus;

}
