/*
 * Holds two values as one serializable value: equality compares both values with ==, and hashCode
 * combines them so that pairs that are equal also hash alike.
 */
package e

import java.io.Serializable

/**
 * Immutable pair; component1() and getFirst() return the first value, component2() and
 * getSecond() the second.
 */
class Pair<out A, out B>(
    private val first: A,
    private val second: B
) : Serializable {

    fun getFirst(): A = first

    fun getSecond(): B = second

    override fun toString(): String = "($first, $second)"

    operator fun component1(): A = first

    operator fun component2(): B = second

    override fun equals(other: Any?): Boolean {
        // Identical references skip the value comparison and count as equal.
        if (this !== other) {
            if (other is Pair<*, *>) {
                if (first == other.first && second == other.second) {
                    return true
                }
            }
            return false
        }
        return true
    }

    /**
     * A null value counts as 0; for example, hashes 1 and 2 give 1 * 31 + 2 = 33.
     */
    override fun hashCode(): Int = (first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)
}
