/*
 * Token request result holding a status string, an Error and nested Data. The Data's Attribute
 * carries the token, msisdn, user id, deleted-user flag and referral popup value, all nullable.
 */
package mm.cws.telenor.app.mvp.model;

public class TokenResponse {
    private String status;
    private Data data;
    private Error errors;

    public Error getErrors() {
        return errors;
    }

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing TokenResponse instance;
     * the same holds for Attribute.
     */
    public class Data{
        private Attribute attribute;

        public Attribute getAttribute() {
            return attribute;
        }
    }

    public class Attribute{
        private String token,
                       msisdn;

        private Integer user_id,
                        deleted_user,
                        referralPopup;

        /**
         * Reads the field deleted_user. setDeletedUser is the only setter in this file.
         */
        public Integer getDeletedUser() { return deleted_user; }

        public String getMsisdn() {
            return msisdn;
        }

        public Integer getReferralPopup() {
            return referralPopup;
        }

        public String getToken() {
            return token;
        }

        public Integer getUser_id() {
            return user_id;
        }

        public void setDeletedUser(Integer deleted_user) {
            this.deleted_user = deleted_user;
        }
    }

}
