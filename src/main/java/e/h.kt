package e

/**
 * How a lazy value guards its initializer against concurrent callers.
 */
enum class h {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
