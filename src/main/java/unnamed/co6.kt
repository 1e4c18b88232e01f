/*
 * Holds an Int and five booleans with value equality and hashing over all six fields. The accessor
 * names do not match the field names. The secondary constructors fill in defaults and derive the
 * stored values: kg.e combines two flags with the policy into the Int, and the first Boolean
 * records whether the policy is pl7.Inherit.
 */
package unnamed

class co6(
    private val a: Int,
    private val b: Boolean,
    private val c: Boolean,
    private val d: Boolean,
    private val e: Boolean,
    private val f: Boolean,
) {
    /**
     * Accessors map a() to c, b() to d, c() to e, d() to a, e() to b, and f() to f.
     */
    fun a(): Boolean = c

    fun b(): Boolean = d

    fun c(): Boolean = e

    fun d(): Int = a

    fun e(): Boolean = b

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is co6) return false
        if (a != other.a) return false
        if (b != other.b) return false
        if (c != other.c) return false
        if (d != other.d) return false
        if (e != other.e) return false
        return f == other.f
    }

    fun f(): Boolean = f

    /**
     * The hash starts from a and folds in b through f with multiplier 31, so objects that are
     * equal under equals get the same hash.
     */
    override fun hashCode(): Int {
        var result = a
        result = 31 * result + b.hashCode()
        result = 31 * result + c.hashCode()
        result = 31 * result + d.hashCode()
        result = 31 * result + e.hashCode()
        result = 31 * result + f.hashCode()
        return result
    }

    /**
     * Fixes the policy to pl7.Inherit and e to true, then delegates to the next constructor, which
     * adds f = false.
     */
    constructor(
        flagsBase: Boolean = false,
        c: Boolean = true,
        d: Boolean = true,
        flagsExtra: Boolean = true,
    ) : this(flagsBase, c, d, pl7.Inherit, true, flagsExtra)

    constructor(
        flagsBase: Boolean = false,
        c: Boolean = true,
        d: Boolean = true,
        policy: pl7 = pl7.Inherit,
        e: Boolean = true,
        flagsExtra: Boolean = true,
    ) : this(flagsBase, c, d, policy, e, flagsExtra, false)

    // The first field packs two of the flags together with the policy.
    constructor(
        flagsBase: Boolean,
        c: Boolean,
        d: Boolean,
        policy: pl7,
        e: Boolean,
        flagsExtra: Boolean,
        f: Boolean,
    ) : this(kg.e(flagsBase, policy, flagsExtra), policy == pl7.Inherit, c, d, e, f)
}
