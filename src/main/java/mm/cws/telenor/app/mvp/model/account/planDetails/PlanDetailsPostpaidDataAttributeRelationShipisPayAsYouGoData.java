package mm.cws.telenor.app.mvp.model.account.planDetails;

import java.io.Serializable;

/**
 * One pay-as-you-go line. value is a String, so any numeric use needs parsing by the caller.
 */
public class PlanDetailsPostpaidDataAttributeRelationShipisPayAsYouGoData implements Serializable {

    private String value;
    private String title_desc;
    private String title_summary;
    private String type;

    private static final long serialVersionUID = -2191277429145879608L;

    /**
     * Returns title_summary, not title_desc; setTitle writes the same field.
     */
    public String getTitle() {
        return title_summary;
    }

    public String getTitle_desc() {
        return title_desc;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setTitle(String title_summary) {
        this.title_summary = title_summary;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
