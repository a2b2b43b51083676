/*
 * Holds the large-file scan results in one shared, mutable list. removeLargeFileByPath drops every
 * matching entry and subtracts its size from its group's total, so it must run while the file
 * still exists. A missing file, or one of at most 10485760 bytes (10 × 1024 × 1024), is skipped.
 */
package app.largefile.delete

import com.cylerix.android.keepsafe.data.model.TrashGroup
import java.io.File

/**
 * 大文件垃圾扫描结果集合
 */
object LargeFileTrashManager {
    val largeFileTrashGroups: ArrayList<TrashGroup> = arrayListOf()
    fun clear() {
        largeFileTrashGroups.clear()
    }

    fun removeLargeFileByPath(path: String) {
        if (largeFileTrashGroups.isEmpty()) {
            return
        }
        val file = File(path)
        if (!file.exists()) {
            return
        }
        // 只处理大于10MB的文件
        if (file.length() <= 10485760L) {
            return
        }
        val largeIt = largeFileTrashGroups.iterator()
        while (largeIt.hasNext()) {
            val largeGroup = largeIt.next()
            val largeChildIt = largeGroup.childList?.iterator()
            while (largeChildIt != null && largeChildIt.hasNext()) {
                val child = largeChildIt.next()
                if (path == child.path) {
                    largeGroup.totalSize -= child.size
                    largeChildIt.remove()
                }
            }
        }
    }
}
