/*
 * Computes a lazy value once, with double-checked locking: the volatile _value is read without the
 * lock, and only an uninitialized read enters the synchronized block.
 */
package e

import java.io.Serializable

internal class SynchronizedLazyImpl<out T>(initializer: () -> T, lock: Any? = null) :
    Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer

    @Volatile private var _value: Any? = UNINITIALIZED_VALUE

    /**
     * Without a given lock, the instance itself is the monitor.
     */
    private val lock: Any = lock ?: this

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

    override val value: T
        get() {
            val value = _value
            if (value !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return value as T
            }

            return synchronized(lock) {
                // Checked again under the lock, since another thread may have stored the value
                // while this one waited.
                val value2 = _value
                if (value2 !== UNINITIALIZED_VALUE) {
                    @Suppress("UNCHECKED_CAST")
                    return value2 as T
                }

                val typedValue = initializer!!()
                // _value is set before initializer is cleared, so initializer!! cannot fail; if
                // the initializer throws, the next access retries.
                _value = typedValue
                initializer = null

                return typedValue
            }
        }

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
