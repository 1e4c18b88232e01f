/*
 * Base callback for update-service replies. onRequestInfo and onCompleteUpdate each pass the
 * shared TaskCompletionSource to the manager's serviceConnection.finishTask and then log the event
 * name. Other callbacks are left to subclasses.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

abstract class InstallStateTask extends InstallStateCallback {

  final UpdateManager manager;
  final UpdateLogger logger;
  /**
   * The same completion source is handed to finishTask by both callbacks.
   */
  final TaskCompletionSource taskSource;

  InstallStateTask(UpdateManager manager, UpdateLogger logger, TaskCompletionSource taskSource) {
    this.manager = manager;
    this.logger = logger;
    this.taskSource = taskSource;
  }

  @Override
  public void onRequestInfo(Bundle bundle) {
    manager.serviceConnection.finishTask(taskSource);
    logger.d("onRequestInfo");
  }

  @Override
  public void onCompleteUpdate(Bundle bundle) {
    manager.serviceConnection.finishTask(taskSource);
    logger.d("onCompleteUpdate");
  }

}
