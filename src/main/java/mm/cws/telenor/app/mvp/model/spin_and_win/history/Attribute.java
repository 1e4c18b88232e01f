/*
 * Wraps the spinWin object of a history response, which holds the list of past wins.
 */
package mm.cws.telenor.app.mvp.model.spin_and_win.history;

import com.google.gson.annotations.SerializedName;

public class Attribute {
    @SerializedName("spinWin")
    private SpinWin mSpinWin;

    public SpinWin getSpinWin() {
        return mSpinWin;
    }

    public void setSpinWin(SpinWin spinWin) {
        mSpinWin = spinWin;
    }
}
