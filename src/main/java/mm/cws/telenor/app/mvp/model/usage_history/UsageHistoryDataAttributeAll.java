package mm.cws.telenor.app.mvp.model.usage_history;

import java.io.Serializable;

/**
 * One usage record: its type (which picks the icon), title, description, volume with unit, and color (1 or 0 picks the row background).
 */
public class UsageHistoryDataAttributeAll implements Serializable {
    private String type;
    private String title;
    private String desc;
    private Double volume;
    private String volumeUnit;
    private int color;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public Double getVolume() {
        return volume;
    }

    public String getVolumeUnit() {
        return volumeUnit;
    }

    public int getColor() {
        return color;
    }
}
