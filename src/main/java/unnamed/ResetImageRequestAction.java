/*
 * Pending task that, when executed, releases the holder's manager, then clears its handle and
 * marks it inactive, in that order.
 */
package unnamed;

final class ResetImageRequestAction extends PendingTask {

  final ManagerCallback holder;

  ResetImageRequestAction(ManagerCallback holder) {
    this.holder = holder;
  }

  @Override
  public final void execute() {
    TaskManager.release(holder.manager);
    TaskManager.setHandle(holder.manager, null);
    TaskManager.setActive(holder.manager, false);
  }
}
