package e.c.a

/**
 * Initializer of a lazy value.
 */
interface a_2<out R> {
    fun b(): R
}
