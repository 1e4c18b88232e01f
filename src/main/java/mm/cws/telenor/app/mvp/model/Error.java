/*
 * Holds one error message that Gson maps from the JSON key "message".
 */
package mm.cws.telenor.app.mvp.model;

import com.google.gson.annotations.SerializedName;

public class Error {

    @SerializedName("message")
    public String message;


    public String getMessage() {
        return message;
    }

}
