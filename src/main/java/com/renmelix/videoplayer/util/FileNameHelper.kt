package com.renmelix.videoplayer.util

object FileNameHelper {

    /**
     * Returns the part of name that matches query ("" when query does not occur in name).
     */
    @JvmStatic
    fun match(name: String, query: String, caseSensitive: Boolean): String {
        val start = name.indexOf(query, ignoreCase = !caseSensitive)
        return if (start < 0) "" else name.substring(start, start + query.length)
    }
}
