package unnamed

import androidx.compose.runtime.Composable

@Composable
fun y14.ComposeLoadingStatePlugins(
  modifier: ci5,
  imageOptions: q24,
  executor: xh3,
  ) {
  // Only a t24 receiver supplies plugins. Any other receiver gets an empty list, so nothing below
  // runs for it.
  val plugins: Iterable<*> = if (this is t24) a() else emptyList<Any?>()
  val loadingPlugins = ArrayList<Any?>()
  for (plugin in plugins) {
    // no plugin of the loading state kind is present, so nothing is collected
  }
  // The loop never adds anything, so loadingPlugins is always empty here and this branch is never
  // entered.
  val iterator = loadingPlugins.iterator()
  if (iterator.hasNext()) {
    qv8.a(iterator.next())
    throw NullPointerException()
  }
}

@Composable
fun y14.ComposeSuccessStatePlugins(
  modifier: ci5,
  imageModel: Any?,
  imageOptions: q24,
  image: v14?,
  ) {
  // Same rule as the loading case: plugins come only from a t24 receiver.
  val plugins: Iterable<*> = if (this is t24) a() else emptyList<Any?>()
  val successPlugins = ArrayList<Any?>()
  for (plugin in plugins) {
    // no plugin of the success state kind is present, so nothing is collected
  }
  val iterator = successPlugins.iterator()
  if (iterator.hasNext()) {
    qv8.a(iterator.next())
    throw NullPointerException()
  }
}

@Composable
fun y14.ComposeFailureStatePlugins(
  modifier: ci5,
  imageOptions: q24,
  throwable: Throwable?,
  ) {
  // Same rule again: plugins come only from a t24 receiver.
  val plugins: Iterable<*> = if (this is t24) a() else emptyList<Any?>()
  val failurePlugins = ArrayList<Any?>()
  for (plugin in plugins) {
    // no plugin of the failure state kind is present, so nothing is collected
  }
  val iterator = failurePlugins.iterator()
  if (iterator.hasNext()) {
    qv8.a(iterator.next())
    throw NullPointerException()
  }
}
