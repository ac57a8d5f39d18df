/*
 * Helpers for video lists: comparing and copying lists item by item, sorting with topped items
 * first, summing sizes, and grouping videos into folder entries. groupVideosByFolder drives the
 * main flow. It buckets videos by parent directory and turns each multi-video bucket into a
 * VideoDir that is looked up or inserted through VideoDaoHelper. It then sorts the entries with
 * VideoComparator and moves topped ones to the front.
 */
package com.renmelix.videoplayer

import androidx.collection.ArrayMap
import com.renmelix.videoplayer.dao.VideoDaoHelper
import com.renmelix.videoplayer.model.Video
import com.renmelix.videoplayer.model.VideoDir
import com.renmelix.videoplayer.model.VideoListItem
import java.io.File
import java.util.Collections
import java.util.LinkedList

private val VIDEO_COMPARATOR: Comparator<VideoListItem> = VideoComparator

/**
 * Compares element by element with isContentEqual rather than equals, and treats a null list as
 * equal to an empty one.
 */
fun <T : VideoListItem> areListsEqual(a: List<T>?, b: List<T>?): Boolean {
    if (a != null) {
        if (b == null) return a.isEmpty()
        if (b.size != a.size) {
            return false
        } else {
            for (i in a.indices) {
                if (!a[i].isContentEqual(b[i])) {
                    return false
                }
            }
        }
        return true
    }
    return b.isNullOrEmpty()
}

fun <T : VideoListItem> MutableList<T>.deepCopy(src: List<T>) {
    // When sizes are equal, copies overwrite the slots in place and the size stays fixed;
    // otherwise the list is cleared and refilled with copies.
    if (size == src.size) {
        for (i in indices) {
            this[i] = src[i].copy()
        }
    } else {
        clear()
        val copies = ArrayList<T>(src.size)
        for (video in src) {
            copies.add(video.copy())
        }
        addAll(copies)
    }
}

/**
 * Returns a sorted copy with topped items moved to the front, each part keeping comparator order;
 * for example, sorted [a, B*, c, D*] with * topped becomes [B*, D*, a, c].
 */
fun <T : VideoListItem> List<T>.reorder(): MutableList<T> {
    val videos = toMutableList()
    sortVideos(videos)
    var topped: MutableList<T>? = null
    for (video in videos) {
        if (video.isTopped) {
            if (topped == null) {
                topped = LinkedList()
            }
            topped.add(video)
        }
    }
    if (topped != null) {
        // removeAll matches with equals, which for Video compares only id.
        videos.removeAll(topped)
        videos.addAll(0, topped)
    }
    return videos
}

fun <T : VideoListItem> sortVideos(list: MutableList<T>?) {
    if (list != null) {
        Collections.sort<T>(list, VIDEO_COMPARATOR)
    }
}

fun VideoDaoHelper.queryVideoDirByPathOrInsert(path: String): VideoDir {
    var videoDir = getVideoDirByPath(path)
    if (videoDir == null) {
        videoDir = VideoDir()
        // The folder name is the text after the last separator, e.g. /sdcard/Movies gives Movies.
        val name = path.substring(path.lastIndexOf(File.separatorChar) + 1)
        videoDir.name = name
        videoDir.path = path
        insertVideoDir(videoDir)
    }
    return videoDir
}

fun sumSizes(videos: List<Video>?): Long {
    var size = 0L
    if (videos != null) {
        for (video in videos) {
            size += video.size
        }
    }
    return size
}

/**
 * Replaces the contents with replacement, writing in place when sizes match; null empties the
 * list.
 */
fun <T> MutableList<T>.set(replacement: List<T>?) {
    if (replacement == null) {
        clear()
    } else if (size == replacement.size) {
        for (i in 0 until size) {
            this[i] = replacement[i]
        }
    } else {
        clear()
        addAll(replacement)
    }
}

fun groupVideosByFolder(videos: List<Video>?): List<VideoListItem>? {
    var result: MutableList<VideoListItem>? = null

    if (videos != null) {
        // An empty input yields null, not an empty list.
        if (videos.isEmpty()) return null

        // Values start as MutableList<Video> buckets and are later replaced by either a single
        // Video or a VideoDir.
        val groups: ArrayMap<String, Any> = ArrayMap()

        for (video in videos) {
            val path = video.path
            val separator = path.lastIndexOf(File.separatorChar)
            val folder = path.substring(0, separator)

            // 查找匹配的文件夹
            var group: MutableList<Video>? = null
            // A linear, case-insensitive key scan lets /A/Movies and /a/movies share one bucket,
            // keyed by the spelling seen first.
            for (key in groups.keys) {
                if (key.equals(folder, ignoreCase = true)) {
                    @Suppress("UNCHECKED_CAST")
                    group = groups[key] as MutableList<Video>
                    break
                }
            }

            if (group == null) {
                group = ArrayList()
                groups[folder] = group
            }
            group.add(video)
        }

        for (i in 0 until groups.size) {
            @Suppress("UNCHECKED_CAST")
            val folderVideos = groups.valueAt(i) as MutableList<Video>
            // A folder holding one video is listed as the video itself instead of as a VideoDir.
            if (folderVideos.size == 1) {
                groups.setValueAt(i, folderVideos[0])
            } else {
                val database = VideoDaoHelper.getInstance(Vido_App.getInstance())
                val folderVideosPath = groups.keyAt(i)
                val videoDir = database.queryVideoDirByPathOrInsert(folderVideosPath)
                // The size is recomputed from the grouped videos on every call, as the sum of each
                // video's size.
                videoDir.size = sumSizes(folderVideos)

                var insert: MutableList<Video> = folderVideos
                // The bucket is reordered only when some video is topped; otherwise it keeps input
                // order.
                if (folderVideos.any { it.isTopped }) {
                    insert = folderVideos.reorder()
                }
                videoDir.videos = insert
                groups.setValueAt(i, videoDir)
            }
        }

        // 分别存放普通文件夹和置顶文件夹
        var toppedFolders: MutableList<VideoListItem>? = null

        // Topped and untopped entries are collected separately so each group can be sorted on its
        // own.
        for (i in 0 until groups.size) {
            if (result == null) {
                result = ArrayList()
            }
            val folder = groups.valueAt(i) as VideoListItem
            if (folder.isTopped) {
                if (toppedFolders == null) {
                    toppedFolders = ArrayList()
                }
                toppedFolders.add(folder)
            } else {
                result!!.add(folder)
            }
        }

        // Untopped entries are sorted, then the sorted topped entries are inserted at index 0, so
        // topped folders and videos always lead.
        if (result != null) {
            sortVideos(result)
            if (toppedFolders != null) {
                sortVideos(toppedFolders)
                result!!.addAll(0, toppedFolders)
            }
        }
    }
    return result
}
