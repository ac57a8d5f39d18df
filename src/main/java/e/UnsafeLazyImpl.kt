/*
 * Computes a lazy value on first access with no locking or volatile field, so concurrent first
 * accesses may each run the initializer and overwrite _value.
 */
package e

import java.io.Serializable

class UnsafeLazyImpl<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer

    private var _value: Any? = UNINITIALIZED_VALUE

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

    override val value: T
        get() {
            // If the initializer throws, _value stays UNINITIALIZED_VALUE and the next access
            // retries.
            if (_value === UNINITIALIZED_VALUE) {
                _value = initializer!!()
                // Clearing the initializer frees what it captured once the value is stored.
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
