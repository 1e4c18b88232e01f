/*
 * Wraps a single ChooseYourNumber object, which Gson binds to the JSON key chooseYourNumber
 * through the SerializedName annotation.
 */
package mm.cws.telenor.app.mvp.model.choose_number.cyn_history;

import com.google.gson.annotations.SerializedName;

public class Attribute {
    @SerializedName("chooseYourNumber")
    private ChooseYourNumber chooseYourNumber;

    public ChooseYourNumber getChooseYourNumber() {
        return chooseYourNumber;
    }

    public void setChooseYourNumber(ChooseYourNumber chooseYourNumber) {
        this.chooseYourNumber = chooseYourNumber;
    }
}
