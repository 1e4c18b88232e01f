/*
 * Holds six lists of strings for one entry of FlexiplanResponse's enabled map, which Gson reads
 * from the sms, day, voice_on, internet, service and voice_off keys. Each accessor returns or
 * stores the list reference itself, so a change made through one reference shows through the
 * other.
 */
package mm.cws.telenor.app.mvp.model.flexiplan;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class EnabledData {

    /**
     * A list is null, not empty, when its key is absent from the JSON, so a caller that iterates
     * one must check for null; an empty JSON array gives an empty list.
     */
    @SerializedName("sms")
    private ArrayList<String> mSms;

    @SerializedName("day")
    private ArrayList<String> mDay;

    @SerializedName("voice_on")
    private ArrayList<String> mVoiceOn;

    @SerializedName("internet")
    private ArrayList<String> mInternet;

    @SerializedName("service")
    private ArrayList<String> service;

    @SerializedName("voice_off")
    private ArrayList<String> mVoiceOff;

    public ArrayList<String> getDay() {
        return mDay;
    }

    public ArrayList<String> getInternet() {
        return mInternet;
    }

    public ArrayList<String> getService() {
        return service;
    }

    public ArrayList<String> getSms() {
        return mSms;
    }

    public ArrayList<String> getVoiceOn() {
        return mVoiceOn;
    }

    public ArrayList<String> getmVoiceOff() {
        return mVoiceOff;
    }

    public void setDay(ArrayList<String> mDay) {
        this.mDay = mDay;
    }

    public void setInternet(ArrayList<String> mInternet) {
        this.mInternet = mInternet;
    }

    public void setService(ArrayList<String> service) {
        this.service = service;
    }

    public void setSms(ArrayList<String> mSms) {
        this.mSms = mSms;
    }

    public void setVoiceOn(ArrayList<String> mVoiceOn) {
        this.mVoiceOn = mVoiceOn;
    }

    public void setmVoiceOff(ArrayList<String> mVoiceOff) {
        this.mVoiceOff = mVoiceOff;
    }
}
