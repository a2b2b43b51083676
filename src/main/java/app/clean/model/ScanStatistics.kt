/*
 * Plain mutable holder of scan timings, sizes, counts and per-category scores, all starting at
 * zero; it has no logic, so keeping the fields consistent is left to callers.
 */
package app.clean.model

class ScanStatistics {

     var scanStartTime: Long = 0

     var lastUpdateTime: Long = 0

     var totalSize: Long = 0

     var junkSize: Long = 0

     var accelerateTime: Long = 0

     var junkCount: Int = 0

     var safeTime: Long = 0

     var lastSafeTime: Long = 0

     var virusCount: Int = 0

     var cpuScore: Int = 0

     var batteryScore: Int = 0

     var junkScore: Int = 0

     var accelerateScore: Int = 0

     var safeScore: Int = 0

}
