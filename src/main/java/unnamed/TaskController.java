/*
 * Drives a TaskDriver and tracks the latest TaskHandle in an AtomicReference. start and restart
 * call the driver, then replace the current handle with a new one. stop reaches the driver only
 * while a handle is current, and destroy finishes it unconditionally without clearing the handle.
 * release finishes it only when the given handle is still current, clearing it atomically, so a
 * handle replaced by restart cannot finish the driver.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

public class TaskController {

    private final TaskDriver driver;

    private final AtomicReference<TaskHandle> current = new AtomicReference<>(null);

    public TaskController(TaskDriver driver) {
        this.driver = driver;
    }

    public final TaskHandle getCurrent() {
        return current.get();
    }

    public final void pause() {
        driver.pause();
    }

    public final void stop() {

        if(getCurrent() != null) {
            driver.stop();
        }
    }

    public TaskHandle start(
            TaskSource source,
            TaskOptions options,
            Function1 onSuccess,
            Function1 onFailure
    ) {
        driver.start(source, options, onSuccess, onFailure);
        TaskHandle task = new TaskHandle(this, driver);
        current.set(task);

        return task;
    }

    public final void restart() {
        driver.restart();
        TaskHandle task = new TaskHandle(this, driver);
        current.set(task);
    }

    public final void destroy() {
        driver.finish();
    }

    public void release(TaskHandle task) {
        // Only the task that is still current may finish the driver
        if (current.compareAndSet(task, null))
            driver.finish();
    }

}
