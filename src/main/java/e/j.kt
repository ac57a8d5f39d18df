package e

import java.io.Serializable

/**
 * Immutable pair; a() and c() return the first value, b() and d() the second.
 */
class j<out A, out B>(
    private val a: A,
    private val b: B
) : Serializable {

    fun c(): A = a

    fun d(): B = b

    override fun toString(): String = "($a, $b)"

    fun a(): A = a

    fun b(): B = b

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is j<*, *>) {
                if (a == other.a && b == other.b) {
                    return true
                }
            }
            return false
        }
        return true
    }

    /**
     * Null members count as 0, e.g. hashes 2 and 3 give 2*31+3 = 65.
     */
    override fun hashCode(): Int = (a?.hashCode() ?: 0) * 31 + (b?.hashCode() ?: 0)
}
