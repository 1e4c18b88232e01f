/*
 * Gson-mapped holder for the attribute part of a reserve response: a message, a status code and a
 * title, each read from the JSON key named in its SerializedName annotation.
 */
package mm.cws.telenor.app.mvp.model.choose_number.cyn_reserve;

import com.google.gson.annotations.SerializedName;

public class Attribute {



    @SerializedName("message")
    private String mMessage;
    /**
     * This is a boxed Long, so it stays null when the key is absent, and unboxing it to a long
     * would then throw.
     */
    @SerializedName("statusCode")
    private Long mStatusCode;
    @SerializedName("title")
    private String mTitle;


    public String getMessage() {
        return mMessage;
    }


    public Long getStatusCode() {
        return mStatusCode;
    }


    public String getTitle() {
        return mTitle;
    }


    public void setMessage(String message) {
        mMessage = message;
    }


    public void setStatusCode(Long statusCode) {
        mStatusCode = statusCode;
    }


    public void setTitle(String title) {
        mTitle = title;
    }

}
