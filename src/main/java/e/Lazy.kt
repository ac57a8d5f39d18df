package e

/**
 * Without a mode, the locking implementation SynchronizedLazyImpl is used.
 */
fun <T> lazy(initializer: () -> T): Lazy<T> = SynchronizedLazyImpl(initializer)

fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
    when (mode) {
        LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(initializer)
        LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazyImpl(initializer)
        LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
    }
