/*
 * Groups three price-point lists, for balance, data and voice, each a list of PricePointItem
 * entries parsed from the matching JSON keys.
 */
package mm.cws.telenor.app.mvp.model.balance_trasnfer_settings;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PointAndException implements Serializable {

    /**
     * SerializedName fixes the JSON key, so the field can be renamed without changing what is
     * read.
     */
    @SerializedName("balance")
    private List<PricePointItem> balance;

    @SerializedName("data")
    private List<PricePointItem> data;

    @SerializedName("voice")
    private List<PricePointItem> voice;

    public List<PricePointItem> getBalance() {
        return balance;
    }

    public List<PricePointItem> getData() {
        return data;
    }

    public List<PricePointItem> getVoice() {
        return voice;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints voice, data and balance in that order, each through List.toString; a missing list
        // prints as null, e.g. data = 'null'.
        return
                "PointAndException{" +
                        "voice = '" + voice + '\'' +
                        ",data = '" + data + '\'' +
                        ",balance = '" + balance + '\'' +
                        "}";
    }
}
