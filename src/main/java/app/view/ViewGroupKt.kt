/*
 * Returns a ViewGroup child by index, throwing IndexOutOfBoundsException naming the index and
 * childCount when there is none.
 */
package app.view

import android.view.View
import android.view.ViewGroup

fun ViewGroup.getChildOrThrow(index: Int): View {
    return getChildAt(index) ?: throw IndexOutOfBoundsException(
        "Index: $index, Size: $childCount"
    )
}
