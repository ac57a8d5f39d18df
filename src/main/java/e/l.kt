package e

import e.c.a.a_2
import java.io.Serializable

/**
 * The initializer runs at most once; lock defaults to this instance.
 */
internal class l<out T>(initializer: a_2<T>, lock: Any? = null) : c_2<T>, Serializable {
    private var a: a_2<T>? = initializer

    @Volatile private var b: Any? = o

    private val c: Any = lock ?: this

    fun a(): Boolean = b !== o

    override val value: T
        get() {
            val value = b
            if (value !== o) {
                @Suppress("UNCHECKED_CAST")
                return value as T
            }

            // Re-checked under the lock, since another thread may have stored a value while this
            // one waited.
            return synchronized(c) {
                val value2 = b
                if (value2 !== o) {
                    @Suppress("UNCHECKED_CAST")
                    return value2 as T
                }

                val typedValue = a!!.b()
                // b is set before a is cleared, so a!! cannot fail; if the initializer throws, the
                // next access retries.
                b = typedValue
                a = null

                return typedValue
            }
        }

    override fun toString(): String =
        if (a()) value.toString() else "Lazy value not initialized yet."
}
