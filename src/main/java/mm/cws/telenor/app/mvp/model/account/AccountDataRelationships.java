package mm.cws.telenor.app.mvp.model.account;

import java.util.ArrayList;

/**
 * Lists tied to an account; each list, and starStatus, is null rather than empty when never set.
 */
public class AccountDataRelationships {

    private ArrayList<AccountDataRelationshipsSubscriptions> subscriptions;
    private ArrayList<AccountDataRelationshipsPacksAndExtra> packsAndExtra;
    /**
     * Separate from the starStatus in AccountDataAttribute; nothing here keeps them in sync.
     */
    private String starStatus;

    public ArrayList<AccountDataRelationshipsPacksAndExtra> getPacksAndExtra() {
        return packsAndExtra;
    }

    public String getStarStatus() {
        return starStatus;
    }

    public ArrayList<AccountDataRelationshipsSubscriptions> getSubscriptions() {
        return subscriptions;
    }

    public void setPacksAndExtra(ArrayList<AccountDataRelationshipsPacksAndExtra> packsAndExtra) {
        this.packsAndExtra = packsAndExtra;
    }

    public void setStarStatus(String starStatus) {
        this.starStatus = starStatus;
    }

    public void setSubscriptions(ArrayList<AccountDataRelationshipsSubscriptions> subscriptions) {
        this.subscriptions = subscriptions;
    }

}
