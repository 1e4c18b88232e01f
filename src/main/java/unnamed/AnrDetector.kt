/*
 * Once schedule is called, a single background thread polls the activity manager every 500 ms for
 * processes in a not-responding state whose uid matches this process. For each match it reads the
 * main thread's stack through ThreadUtils. It sends an ErrorReporter report with the entry's short
 * message and that stack, but only when ThreadUtils.isBlocked holds for the main thread and the
 * stack differs from the last one reported. lastStack is the only state carried between polls.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import com.facebook.FacebookSdk
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object AnrDetector {
  private val uid = Process.myUid()
  private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
  private var lastStack = ""
  private val checkTask = Runnable { checkOwnProcess() }

  @JvmStatic
  private fun checkOwnProcess() {
    if (isObjectCrashing(AnrDetector::class.java)) {
      return
    }
    try {
      val manager =
        FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
      checkErrorState(manager)
    } catch (e: Exception) {
      // ignore
    } catch (e: Throwable) {
      handleThrowable(e, AnrDetector::class.java)
    }
  }

  @JvmStatic
  fun checkErrorState(manager: ActivityManager?) {
    if (isObjectCrashing(AnrDetector::class.java)) {
      return
    }
    try {
      manager?.processesInErrorState?.forEach {
        if (it.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
            it.uid == uid) {
          val mainThread = Looper.getMainLooper().thread
          val stackTrace = ThreadUtils.getStackTrace(mainThread)
          // Comparing with the last stack stops one continuing hang from being reported again on
          // every 500 ms poll.
          if (stackTrace == lastStack || !ThreadUtils.isBlocked(mainThread)) {
            return@forEach
          }
          lastStack = stackTrace
          // write a report as ANR
          ErrorReporter.report(it.shortMsg, stackTrace).send()
        }
      }
    } catch (e: Throwable) {
      handleThrowable(e, AnrDetector::class.java)
    }
  }

  @JvmStatic
  fun schedule() {
    if (isObjectCrashing(AnrDetector::class.java)) {
      return
    }
    try {
      // With a fixed delay, each check starts 500 ms after the previous one finishes, so checks
      // never overlap.
      scheduler.scheduleWithFixedDelay(checkTask, 0, 500, TimeUnit.MILLISECONDS)
    } catch (e: Throwable) {
      handleThrowable(e, AnrDetector::class.java)
    }
  }
}
