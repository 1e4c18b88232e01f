/*
 * Gson target for the inner "message" string, reached through ErrorBody.getMessage().
 */
package mm.cws.telenor.app.mvp.model.error_body;

import com.google.gson.annotations.SerializedName;

public class ErrorMessage {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
