package e

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Concurrent callers may each run the initializer, but only the first result stored by
 * compare-and-set is kept.
 */
internal class SafePublicationLazyImpl<out T>(initializer: () -> T) : Lazy<T>, Serializable {
    @Volatile private var initializer: (() -> T)? = initializer

    @Volatile private var d: Any? = UNINITIALIZED_VALUE

    // Final field assigned in the constructor; never read
    private val final: Any? = UNINITIALIZED_VALUE

    override fun isInitialized(): Boolean = d !== UNINITIALIZED_VALUE

    override val value: T
        get() {
            val value = d

            if (value !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return value as T
            }

            // initializer is null once another thread has won, so the stored d is returned.
            val initializerValue = initializer
            if (initializerValue != null) {
                val newValue = initializerValue()
                // Only one thread moves d away from UNINITIALIZED_VALUE; losers discard their
                // value and return the winner's.
                if (valueUpdater.compareAndSet(this, UNINITIALIZED_VALUE, newValue)) {
                    initializer = null
                    return newValue
                }
            }

            @Suppress("UNCHECKED_CAST")
            return d as T
        }

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    companion object {
        // Updates the field named "d" atomically
        private val valueUpdater = AtomicReferenceFieldUpdater.newUpdater(
            SafePublicationLazyImpl::class.java,
            Any::class.java,
            "d"
        )
    }
}
