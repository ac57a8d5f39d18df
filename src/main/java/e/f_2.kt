package e

import e.c.a.a_2

/**
 * Without a mode, the locking implementation l is used.
 */
fun <T> a(initializer: a_2<T>): c_2<T> = l(initializer)

fun <T> a(mode: h, initializer: a_2<T>): c_2<T> =
    when (mode) {
        h.SYNCHRONIZED -> l(initializer)
        h.PUBLICATION -> k(initializer)
        h.NONE -> r(initializer)
    }
