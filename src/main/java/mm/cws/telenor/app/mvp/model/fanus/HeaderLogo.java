/*
 * Gson model for a logo given as two strings under the JSON keys "2x" and "3x"; the @Expose marks
 * let Gson include both fields when exposure filtering is turned on.
 */
package mm.cws.telenor.app.mvp.model.fanus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HeaderLogo {
    @Expose
    @SerializedName("2x")
    private String _2x;
    @Expose
    @SerializedName("3x")
    private String _3x;

    public String get2x() {
        return _2x;
    }

    public String get3x() {
        return _3x;
    }

    public void set2x(String _2x) {
        this._2x = _2x;
    }

    public void set3x(String _3x) {
        this._3x = _3x;
    }
}
