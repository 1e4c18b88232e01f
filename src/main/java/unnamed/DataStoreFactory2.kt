/*
 * Passes the name, optional corruption handler, migrations lambda and scope unchanged to tp6 and
 * returns its result.
 */
package unnamed

import android.content.Context

public fun createDataStore(
  name: String,
  corruptionHandler: c87? = null,
  produceMigrations: (Context) -> List<*> = { listOf<Any?>() },
  scope: ye1 = ze1.a(h42.b().plus(bg8.b(null, 1, null))),
): z17 {
  return tp6(
    name,
    corruptionHandler,
    produceMigrations,
    scope
  )
}
