/*
 * Mutable record for one stored notification. The DAO reads its getters to bind SQL parameters on
 * insert and update, and uses its setters to fill objects from query rows.
 */
package mm.cws.telenor.app.mvp.model.notifications;

public class Notification {

    private String banner;
    /**
     * This is boxed so that a missing timestamp stays null, and the DAO then writes SQL NULL
     * instead of zero.
     */
    private Long created_at;
    private String description;
    /**
     * This is the row key. The insert statement turns 0 into NULL, so an object left at the
     * default 0 gets a fresh key from the database.
     */
    private int id;
    private String link;
    private String notification_id;
    private String title;
    /**
     * This flag lives only in memory. The DAO neither writes nor reads it, so every object loaded
     * from the database starts with false.
     */
    private boolean isImageLoadedAndShown = false;
    /**
     * New objects start at 0, which is the only value the unseen-count query matches. A row
     * holding null or 1 is not counted.
     */
    private Integer isSeen = 0;

    public String getBanner() {
        return banner;
    }

    public Long getCreated_at() {
        return created_at;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getNotification_id() {
        return notification_id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isImageLoadedAndShown() {
        return isImageLoadedAndShown;
    }

    /**
     * Returns the boxed value, which the DAO sets to null when the column is NULL, so callers that
     * unbox it must check for null first.
     */
    public Integer isSeen() {
        return isSeen;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setCreated_at(Long created_at) {
        this.created_at = created_at;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageLoadedAndShown(boolean imageLoadedAndShown) {
        isImageLoadedAndShown = imageLoadedAndShown;
    }

    public void setIsSeen(Integer isSeen) {
        this.isSeen = isSeen;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setNotification_id(String notification_id) {
        this.notification_id = notification_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
