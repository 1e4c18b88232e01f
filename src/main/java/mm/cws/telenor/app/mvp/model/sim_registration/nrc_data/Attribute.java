package mm.cws.telenor.app.mvp.model.sim_registration.nrc_data;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Field names carry an m prefix that the SerializedName keys lack; a field rename leaves the key as it
 * is.
 */
public class Attribute {

    @SerializedName("statecode")
    private String mStatecode;
    @SerializedName("townShipCode")
    private ArrayList<String> mTownShipCode;

    public String getStatecode() {
        return mStatecode;
    }

    /**
     * Returns the stored list itself, so changes by a caller show up here; may be null.
     */
    public ArrayList<String> getTownShipCode() {
        return mTownShipCode;
    }

    public void setStatecode(String mStatecode) {
        this.mStatecode = mStatecode;
    }

    public void setTownShipCode(ArrayList<String> mTownShipCode) {
        this.mTownShipCode = mTownShipCode;
    }
}
