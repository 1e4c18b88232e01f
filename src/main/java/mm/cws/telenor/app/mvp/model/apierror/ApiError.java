/*
 * Models an error response: errors and status come from JSON, plus an int code that is set through
 * setCode.
 */
package mm.cws.telenor.app.mvp.model.apierror;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import mm.cws.telenor.app.data.model.Errors;

public class ApiError {

    @Expose
    @SerializedName("errors")
    private Errors errors;
    /**
     * With a Gson built using excludeFieldsWithoutExposeAnnotation, this field is never read from
     * or written to JSON, so code stays 0 until setCode is called.
     */
    @Expose(deserialize = false, serialize = false)
    private int code;
    @Expose
    @SerializedName("status")
    private String status;

    public int getCode() {
        return code;
    }

    /**
     * @return The Errors
     */
    public Errors getErrors() {
        return errors;
    }

    public String getStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * @param errors The errors
     */
    public void setErrors(Errors errors) {
        this.errors = errors;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
