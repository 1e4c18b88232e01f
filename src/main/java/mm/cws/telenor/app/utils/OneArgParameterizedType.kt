/*
 * Builds a ParameterizedType by hand from a raw type and an array of type arguments, for
 * reflection APIs that need a generic type at run time. The owner type is always null.
 */
package mm.cws.telenor.app.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

open class OneArgParameterizedType(private val myRawType: Type, private val myTypeArgs: Array<Type>) : ParameterizedType {

    override fun getActualTypeArguments(): Array<Type> {
        return myTypeArgs
    }

    override fun getOwnerType(): Nothing? {
        return null
    }

    override fun getRawType(): Type {
        return myRawType
    }

}
