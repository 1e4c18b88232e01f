/*
 * Runs a task for a timer event, given a Continuation, returning an Object.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface TaskRunner {
	Object runTask(TimerEvent timerEvent, Function0 task, Continuation continuation);
}
