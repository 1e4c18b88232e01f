/*
 * Serializable root of a mega-draw response: a status string and a MegaDrawResponseData.
 */
package mm.cws.telenor.app.mvp.model.gamification.mega_draw;

import java.io.Serializable;

public class MegaDrawResponse implements Serializable {

    /**
     * Pinned so that Java serialization still reads instances written before compatible field
     * changes; changing it makes those streams fail.
     */
    private static final long serialVersionUID = 4552486074360257909L;
    private MegaDrawResponseData data;
    private String status;

    public MegaDrawResponse() {
    }

    public MegaDrawResponseData getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(MegaDrawResponseData data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
