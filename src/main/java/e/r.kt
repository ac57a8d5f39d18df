package e

import e.c.a.a_2
import java.io.Serializable

/**
 * Unsynchronized; meant for access from a single thread.
 */
class r<out T>(initializer: a_2<T>) : c_2<T>, Serializable {
    private var a: a_2<T>? = initializer

    private var b: Any? = o

    fun a(): Boolean = b !== o

    override val value: T
        get() {
            // If the initializer throws, b stays o and the next access retries.
            if (b === o) {
                b = a!!.b()
                a = null
            }
            @Suppress("UNCHECKED_CAST")
            return b as T
        }

    override fun toString(): String =
        if (a()) value.toString() else "Lazy value not initialized yet."
}
