/*
 * Keeps one day's usage counters as a JSON-serialized ScanStatistics under the
 * "use_report_content" preference key, and reads a list of ScanRecord entries kept under a
 * date-prefixed key. Each add method reads the stored object, or a new ScanStatistics when parsing
 * gives null. It then calls ensureStartTime so that a record from an earlier day is zeroed, bumps
 * its own fields and writes the whole object back. initStartTime replaces the entry only when its
 * start time is not today.
 */
package app.clean.model

import app.util2.DateUtils2
import app.util2.PrefsManager
import app.util3.DateUtils2 as DateUtils3
import app.util3.JsonUtil

object UseReportManager {
    /**
     * Orders newer records first: the larger time returns -1, so times 5 and 3 sort as 5, 3.
     */
    fun compareByTime(c1: ScanRecord, c2: ScanRecord) = when {
        c1.time == c2.time -> 0
        c1.time > c2.time -> -1
        else -> 1
    }

    fun getDailyReports(): ArrayList<ScanRecord>? {
        // The key starts with today's formatted date, so each day reads its own list.
        val key = String.format("%s_usereport_daily_data", DateUtils2.formatDate(System.currentTimeMillis()))
        // A null parse result is returned as null; otherwise the list is sorted in place, newest
        // first.
        return PrefsManager.instance.getString(key, "").let {
            (JsonUtil.parseList(ScanRecord::class.java, it) as ArrayList<ScanRecord>?)?.also { l ->
                l.sortWith(Comparator { a, b -> compareByTime(a, b) })
            }
        }
    }

    fun getUseReportContent(): ScanStatistics {
        return PrefsManager.instance.getString("use_report_content", "").let { content ->
            JsonUtil.parseObject(ScanStatistics::class.java, content) ?: ScanStatistics()
        }
    }

    fun addUseTime(size: Long) {
        val content = PrefsManager.instance.getString("use_report_content", "")
        val data = JsonUtil.parseObject(ScanStatistics::class.java, content) ?: ScanStatistics()
        // Must run before the increments so today's amounts are not added to totals left over from
        // an earlier day.
        data.ensureStartTime()
        data.totalSize += size
        // totalSize sums the size argument, while cpuScore counts the calls.
        data.cpuScore += 1
        PrefsManager.instance.put("use_report_content", JsonUtil.toJson(data))
    }

    fun addSessionTime(time: Long) {
        val content = PrefsManager.instance.getString("use_report_content", "")
        val data = JsonUtil.parseObject(ScanStatistics::class.java, content) ?: ScanStatistics()
        data.ensureStartTime()
        data.lastSafeTime += time
        data.safeScore += 1
        PrefsManager.instance.put("use_report_content", JsonUtil.toJson(data))
    }

    fun addUseTimeAndCount(time: Long, junk: Int) {
        val content = PrefsManager.instance.getString("use_report_content", "")
        val data =
            JsonUtil.parseObject(ScanStatistics::class.java, content) ?: ScanStatistics()
        data.ensureStartTime()
        data.accelerateTime += time
        // junkCount sums the junk argument, while junkScore counts the calls.
        data.junkCount += junk
        data.junkScore += 1
        PrefsManager.instance.put("use_report_content", JsonUtil.toJson(data))
    }

    /**
     * On a new day scanStartTime moves to now and the counters the adds count start from zero. The
     * caller's following put rewrites the entry this removes.
     */
    fun ScanStatistics.ensureStartTime() {
        if (!DateUtils3.isToday(scanStartTime)) {
            scanStartTime = System.currentTimeMillis()
            totalSize = 0; cpuScore = 0; lastSafeTime = 0; safeScore = 0
            accelerateTime = 0; junkCount = 0; junkScore = 0
            PrefsManager.instance.remove("use_report_content")
        }
    }

    fun initStartTime() {
        val content = PrefsManager.instance.getString("use_report_content", "")
        val data = JsonUtil.parseObject(ScanStatistics::class.java, content) ?: ScanStatistics()
        // Unlike ensureStartTime, this writes a brand-new object instead of zeroing fields, and it
        // leaves a record from today untouched.
        if (!DateUtils3.isToday(data.scanStartTime)) {
            PrefsManager.instance.put("use_report_content", JsonUtil.toJson(ScanStatistics().apply {
                scanStartTime = System.currentTimeMillis()
            }))
        }
    }
}
