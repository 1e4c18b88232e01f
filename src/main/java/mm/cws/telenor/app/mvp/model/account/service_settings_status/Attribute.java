/*
 * Holds the attribute object of a service-settings status response, reached through
 * ServiceSettingStatus.getData().getAttribute(). Gson fills each field from the key named in its
 * annotation.
 */
package mm.cws.telenor.app.mvp.model.account.service_settings_status;

import com.google.gson.annotations.SerializedName;

public class Attribute {

    /**
     * This is a boxed Integer, so getEnabled() returns null when the key is absent, and unboxing
     * that null to int throws NullPointerException.
     */
    @SerializedName("enabled")
    private Integer mEnabled;
    /**
     * message and title have getters but no setters, so code building an Attribute by hand cannot
     * set them.
     */
    @SerializedName("message")
    private String message;
    @SerializedName("serviceName")
    private String mServiceName;
    @SerializedName("title")
    private String title;

    /**
     * @return The Enabled
     */
    public Integer getEnabled() {
        return mEnabled;
    }

    /**
     * @return The Message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @return The ServiceName
     */
    public String getServiceName() {
        return mServiceName;
    }

    /**
     * @return The Title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param enabled The enabled
     */
    public void setEnabled(Integer enabled) {
        this.mEnabled = enabled;
    }

    /**
     * @param serviceName The serviceName
     */
    public void setServiceName(String serviceName) {
        this.mServiceName = serviceName;
    }

}
