/*
 * Adapter for TransitionBase.Listener. The single-argument callbacks do nothing, so subclasses
 * override only what they need. The two overloads taking isReverse pass this listener, the
 * transition and the flag to EventDispatchers.
 */
package unnamed;

public abstract class SimpleTransitionListener
  implements TransitionBase.Listener {
  @Override
  public void onTransitionStart(TransitionBase transition) {

  }

  @Override
  public void onTransitionCancel(TransitionBase transition) {

  }

  @Override
  public void onTransitionPause(TransitionBase transition) {

  }

  /**
   * Forwards to dispatchPrimary instead of calling the one-argument start itself.
   */
  @Override
  public void onTransitionStart(TransitionBase transition, boolean isReverse) {
    EventDispatchers.dispatchPrimary(this, transition, isReverse);
  }

  @Override
  public void onTransitionResume(TransitionBase transition) {

  }

  @Override
  public void onTransitionEnd(TransitionBase transition) {

  }

  @Override
  public void onTransitionEnd(TransitionBase transition, boolean isReverse) {
    // End with a direction goes to dispatchSecondary.
    EventDispatchers.dispatchSecondary(this, transition, isReverse);
  }
}
