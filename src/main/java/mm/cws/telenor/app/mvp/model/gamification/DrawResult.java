/*
 * Draw outcome nested as status, data and attribute; the attribute holds the texts, the images and
 * the drawWin flag.
 */
package mm.cws.telenor.app.mvp.model.gamification;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

public class DrawResult {
    public String status;
    public Data data;

    public class Data {
        public String type;
        public Attribute attribute;

        public class Attribute {
            public String message;
            public String title;
            public String pageTitle;
            public String description;
            public Boolean drawWin = false;

            @SerializedName("image2x")
            public String image_2x = "";

            @SerializedName("image3x")
            public String image_3x = "";

            public String name;
            public String btnFbLink = "";

            /**
             * Serializes with a fresh Gson, so keys follow the annotations: image_2x is written as
             * "image2x", and null fields such as an unset title are left out.
             */
            public String toJson() {
                return new Gson().toJson(this);
            }
        }
    }
}
