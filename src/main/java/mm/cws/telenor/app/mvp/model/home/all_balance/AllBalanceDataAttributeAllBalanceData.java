/*
 * Describes one balance group: a name, an icon type, a pack count and the pack items in that
 * group.
 */
package mm.cws.telenor.app.mvp.model.home.all_balance;

import java.io.Serializable;
import java.util.ArrayList;

public class AllBalanceDataAttributeAllBalanceData implements Serializable {

    private static final long serialVersionUID = -5876497990017669405L;
    private String iconType;
    private String name;
    /**
     * Integer rather than int, so it is null until set, and unboxing it directly then throws
     * NullPointerException; nothing here ties its value to the size of packItems.
     */
    private Integer packCount;
    private ArrayList<AllBalanceDataAttributeAllBalanceDataPackItems> packItems;

    public String getIconType() {
        return iconType;
    }

    public String getName() {
        return name;
    }

    public Integer getPackCount() {
        return packCount;
    }

    public ArrayList<AllBalanceDataAttributeAllBalanceDataPackItems> getPackItems() {
        return packItems;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackCount(Integer packCount) {
        this.packCount = packCount;
    }

    public void setPackItems(ArrayList<AllBalanceDataAttributeAllBalanceDataPackItems> packItems) {
        this.packItems = packItems;
    }
}
