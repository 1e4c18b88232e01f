/*
 * Title and message pair with getters only; no method in this class assigns either field.
 */
package mm.cws.telenor.app.mvp.model.call_me_back;

import java.io.Serializable;

public class CallMeBackRequestDataAttribute implements Serializable {
	private static final long serialVersionUID = 4937477592123225804L;

	private String message;

	private String title;

	public String getMessage() {
		return message;
	}

	public String getTitle() {
		return title;
	}
}
