package unnamed;

import mm.cws.telenor.app.mvp.model.turbo_speed.TurboSpeedSubscriptionResponse;
import mm.cws.telenor.app.mvp.model.voicePlan.VoicePlan;

/** Screen contract of DataOptionsFragment: the plans, the Speed+ answer, an error or a dialog. */
public interface DataOptionsView extends ViewContract {
    void showVoicePlan(VoicePlan dataPlan);

    void showTurboSpeedResponse(TurboSpeedSubscriptionResponse turboResponse);

    void showError(String error);

    void showDialog(String title, String error);
}
