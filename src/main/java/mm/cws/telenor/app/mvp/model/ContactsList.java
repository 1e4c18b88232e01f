/*
 * A plain mutable holder with no validation. Every field stays null until its setter runs, and
 * each getter returns the stored reference as it is, so the photo Bitmap is shared with whoever
 * set it.
 */
package mm.cws.telenor.app.mvp.model;

import android.graphics.Bitmap;

/**
 * One phone-book entry: the contact's id, display name, phone number as stored and photo.
 */
public class ContactsList {

    private String id;
    private String name;
    private String number;
    private Bitmap photo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Bitmap getPhoto() {
        return photo;
    }

    public void setPhoto(Bitmap photo) {
        this.photo = photo;
    }
}
