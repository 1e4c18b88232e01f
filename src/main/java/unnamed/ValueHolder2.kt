/*
 * Abstract holder whose equality and hash code follow the value returned by the overridable
 * getValue.
 */
package unnamed

/**
 * Box for any value.
 */
public abstract class ValueHolder2(
    private val value: Any
) {
    private val map: MutableMap<Any, Any> = mutableMapOf()
    open fun getValue(): Any  {
        return this.value
    }

    /**
     * Holders of different subclasses compare equal when their getValue results are equal.
     */
    override fun equals(other: Any?): Boolean {
        if(this===other) {
            return true
        } else if(other !is ValueHolder2){
            return false
        } else if(this.getValue()!=other.getValue()){
            return false
        } else {
            return true
        }
    }

    /**
     * Hashes the same value that equals compares, so equal holders share a hash code.
     */
    public override fun hashCode(): Int {
        return this.getValue().hashCode()
    }


}
