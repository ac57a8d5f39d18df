package e

/**
 * A value computed on first access.
 */
interface c_2<out T> {
    val value: T
}
