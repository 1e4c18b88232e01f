/*
 * Nested status, data and attribute levels carrying a coupon balance, a validity message, campaign
 * status, top texts, terms, button texts and three banners.
 */
package mm.cws.telenor.app.mvp.model.gamification;

public class CouponBalance {
    public String status;
    public Data data;

    public class Data {
        public String type;
        public Attribute attribute;

        public class Attribute {
            public String couponValidityMessage;
            /**
             * Boxed, so it is null when the response omits it; compare or unbox it only after a
             * null check.
             */
            public Integer couponBalance;
            public CampaignStatus campaignStatus;
            public TopBanner topBanner;
            public String megaDrawTopText;
            public String instantWinTopText;
            /**
             * middleBanner and bottomBanner reuse the TopBanner shape, so all three banners are
             * read through image2x and image3x in the same way.
             */
            public TopBanner middleBanner;
            public TermsCon tnc;
            public TopBtn topBtn;
            public TopBanner bottomBanner;
        }

        public class TopBtn {
            public String megaDrawText;
            public String instantWinText;
        }

        public class BottomBanner {
            public String image2x;
            public String image3x;
        }

        public class TermsCon {
            public String title;
            public String details;
        }

        public class TopBanner {
            public String image2x;
            public String image3x;
        }
    }
}
