/*
 * Keeps an ActionList of Action2 objects and passes each operation (apply, evaluate, process,
 * render, cancel) to every element in list order. The boolean results are OR-ed, so the caller
 * learns whether any element returned true. processAll also prunes: once every element has
 * processed, entries whose completion is complete are removed. removeInactive prunes by status
 * instead, updating the entries it keeps and cancelling the ones it drops.
 */
package unnamed;

public class ActionSet {
  public static final int DEFAULT_STATUS = ActionList.DEFAULT_CAPACITY;
  private final ActionList actions = new ActionList(new Action2[16], 0);

  /**
   * Calls apply on every action, even after one has returned true, because each call is made
   * before its result is OR-ed in.
   */
  public boolean applyAll(final ActionContext ac, final TimerEvent event,
      final TouchTracker touches, final boolean input) {
    boolean anyApplied = false, success;
    Action2 a;
    final Object[] data = actions.toArray();
    for (int i = 0, s = actions.size(); i < s; i++) {
      a = (Action2) data[i];
      success = a.apply(ac, event, touches, input);
      anyApplied = anyApplied || success;
    }
    return anyApplied;
  }

  public void removeFinished(final TouchTracker touches) {
    Action2 a;
    ActionList actions;
    actions = this.actions;
    // Walks from the last index down to 0, so removing entry i cannot disturb the lower indices
    // still waiting to be checked.
    for (int i = this.actions.size() - 1; -1 < i; i--) {
      a = (Action2) actions.toArray()[i];
      if (a.getCompletion().isComplete()) {
        actions.removeAt(i);
      }
    }
  }

  public final void clearActions() {
    this.actions.clear();
  }

  public void cancelAll() {
    final ActionList aa = this.actions;
    final int s = aa.size();
    // Needed because the do-while body runs once before its test, which would index into an empty
    // list.
    if (s > 0) {
      Action2 a;
      final Object[] data = aa.toArray();
      int i = 0;
      do {
        a = (Action2) data[i];
        a.cancel();
      } while (++i < s);
    }
  }

  public boolean processAll(final TouchTracker touches) {
    boolean anyProcessed = false, success;
    Action2 a;
    final Object[] data = actions.toArray();
    for (int i = 0, s = actions.size(); i < s; i++) {
      a = (Action2) data[i];
      success = a.process(touches);
      anyProcessed = anyProcessed || success;
    }
    // Pruning waits until every action has processed in this pass.
    removeFinished(touches);
    return anyProcessed;
  }

  public boolean evaluateAll(final ActionContext ac, final TimerEvent event,
      final TouchTracker tracker, final boolean state) {
    final ActionList as = this.actions;
    boolean anyEvaluated = false, res;
    Action2 a;
    final Object[] data = as.toArray();
    for (int i = 0, s = as.size(); i < s; i++) {
      a = (Action2) data[i];
      res = a.evaluate(ac, event, tracker, state);
      anyEvaluated = anyEvaluated || res;
    }
    return anyEvaluated;
  }

  public final ActionList getActions() {
    return actions;
  }

  public final void removeInactive() {
    int i = 0;
    // size() is read again on each pass because removals shrink the list; i advances only when an
    // entry is kept.
    while (i < actions.size()) {
      final Action2 a = (Action2) actions.toArray()[i];
      if (a.getStatus().isActive()) {
        i++;
        a.update();
      } else {
        // An inactive action is cancelled before it is dropped from the list.
        a.cancel();
        actions.removeAt(i);
      }
    }
  }

  public void renderAll(long deltaMs, ObjectList gizmos) {
    final Object[] data = actions.toArray();
    for (int i = 0, s = actions.size(); i < s; i++) {
      Action2 a = (Action2) data[i];
      a.render(deltaMs, gizmos);
    }
  }
}
