/*
 * Holds the chosen values read by Gson: Integer internet, day, voice, sms, service and voiceType,
 * plus a sortOrder string. Its key names overlap those of EnabledData, which holds string lists
 * where this class holds single Integers.
 */
package mm.cws.telenor.app.mvp.model.flexiplan;

import com.google.gson.annotations.SerializedName;

public class Selected {

    /**
     * Every Integer here is null when its key is absent, so unboxing one without a check throws a
     * NullPointerException.
     */
    @SerializedName("internet")
    private Integer mInternet;

    @SerializedName("day")
    private Integer mDay;

    @SerializedName("voice")
    private Integer mVoice;

    /**
     * sortOrder is kept as the raw string from the JSON, and nothing in this class parses or
     * validates it.
     */
    @SerializedName("sortOrder")
    private String sortOrder;

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }



    @SerializedName("sms")
    private Integer mSms;

    public Integer getService() {
        return service;
    }

    public void setService(Integer service) {
        this.service = service;
    }

    @SerializedName("service")
    private Integer service;

    public Integer getmVoiceType() {
        return mVoiceType;
    }

    public void setmVoiceType(Integer mVoiceType) {
        this.mVoiceType = mVoiceType;
    }

    @SerializedName("voiceType")
    private Integer mVoiceType;

    public Integer getDay() {
        return mDay;
    }

    public Integer getInternet() {
        return mInternet;
    }

    public Integer getSms() {
        return mSms;
    }

    public Integer getVoice() {
        return mVoice;
    }

    public void setDay(Integer mDay) {
        this.mDay = mDay;
    }

    public void setInternet(Integer mInternet) {
        this.mInternet = mInternet;
    }

    public void setSms(Integer mSms) {
        this.mSms = mSms;
    }

    public void setVoice(Integer mVoice) {
        this.mVoice = mVoice;
    }





}
