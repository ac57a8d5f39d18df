package e

import e.c.a.a_2
import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Concurrent callers may each run the initializer, but only the first result stored by
 * compare-and-set is kept.
 */
internal class k<out T>(initializer: a_2<T>) : c_2<T>, Serializable {
    @Volatile private var c: a_2<T>? = initializer

    @Volatile private var d: Any? = o

    // Final field assigned in the constructor; never read
    private val e_3: Any? = o

    fun a(): Boolean = d !== o

    override val value: T
        get() {
            val value = d

            if (value !== o) {
                @Suppress("UNCHECKED_CAST")
                return value as T
            }

            // c is null once another thread has won, so the stored d is returned.
            val initializerValue = c
            if (initializerValue != null) {
                val newValue = initializerValue.b()
                // Only one thread moves d away from o; losers discard their value and return the
                // winner's.
                if (a.compareAndSet(this, o, newValue)) {
                    c = null
                    return newValue
                }
            }

            @Suppress("UNCHECKED_CAST")
            return d as T
        }

    override fun toString(): String =
        if (a()) value.toString() else "Lazy value not initialized yet."

    companion object {
        // Updates the field named "d" atomically
        private val a = AtomicReferenceFieldUpdater.newUpdater(
            k::class.java,
            Any::class.java,
            "d"
        )
    }
}
