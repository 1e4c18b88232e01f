/*
 * Gson target for an error response whose nested "message" object wraps the text.
 */
package mm.cws.telenor.app.mvp.model.error_body;

import com.google.gson.annotations.SerializedName;

public class ErrorBody {
    @SerializedName("message")
    private ErrorMessage message;

    public ErrorMessage getMessage() {
        return message;
    }
}
