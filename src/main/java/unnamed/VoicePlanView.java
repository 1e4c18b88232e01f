/*
 * View contract for showing a voice plan, a titled dialog message, or an error message.
 */
package unnamed;

import mm.cws.telenor.app.mvp.model.voicePlan.VoicePlan;

public interface VoicePlanView extends ViewContract {
    void showVoicePlan(VoicePlan voicePlan);

    void showDialog(String title, String message);

    void showError(String message);
}
