/*
 * Same layout as PrizeList, except that each instantWin or megaDraw Type also carries a title and
 * a description next to its Prize list and total.
 */
package mm.cws.telenor.app.mvp.model.gamification;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class WinList {
    public String status;
    public Data data;

    public class Data {
        public String type;
        public Attribute attribute;

        public class Attribute {
            public CampaignStatus campaignStatus;

            /**
             * Keys are the camel-case "instantWin" and "megaDraw"; a group whose key is absent is
             * null, so check it before use.
             */
            @SerializedName("instantWin")
            public Type instantwin;

            @SerializedName("megaDraw")
            public Type megadraw;

            public class Type {
                public String title;
                public String description;
                public List<Prize> data = new ArrayList<>();
                public Integer total = 0;
            }
        }
    }
}
