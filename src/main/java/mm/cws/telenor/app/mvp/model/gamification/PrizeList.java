/*
 * Response whose attribute splits Prize entries into "instantWin" and "megaDraw" groups, each a
 * Type holding a list and a total, next to a CampaignStatus.
 */
package mm.cws.telenor.app.mvp.model.gamification;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PrizeList {
    public String status;
    public Data data;

    public class Data {
        public String type;
        public Attribute attribute;

        public class Attribute {
            public CampaignStatus campaignStatus;

            /**
             * Mapped from camel-case keys; a group is null when its key is absent, so check it
             * before reading data or total.
             */
            @SerializedName("instantWin")
            public Type instantwin;

            @SerializedName("megaDraw")
            public Type megadraw;

            public class Type {
                public List<Prize> data = new ArrayList<>();
                public Integer total = 0;
            }
        }
    }
}
