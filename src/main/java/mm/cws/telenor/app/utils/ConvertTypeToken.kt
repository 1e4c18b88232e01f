/*
 * Subclasses Gson's TypeToken so that the type argument it captures is Any?.
 */
package mm.cws.telenor.app.utils

import com.google.gson.reflect.TypeToken

class ConvertTypeToken : TypeToken<Any?>()
