package app.util3

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/**
 * Fingerprints of pictures for finding look-alikes: the picture shrunk to 8x8 grey values, one bit
 * per pixel for brighter than the mean, as 16 hex digits. Two fingerprints are as far apart as the
 * number of bits they differ in.
 */
object ImageFingerprintHelper {
    private const val SIZE = 8

    /** Pictures of some size are worth fingerprinting; empty or tiny files are not. */
    fun isCandidate(file: File): Boolean = file.isFile && file.length() > 1024

    /** The picture's fingerprint, or "" when it can't be decoded. */
    fun getFingerprint(path: String): String {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        if (options.outWidth <= 0 || options.outHeight <= 0) return ""
        var sample = 1
        while (options.outWidth / (sample * 2) >= SIZE * 4 && options.outHeight / (sample * 2) >= SIZE * 4) sample *= 2
        val decoded = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return ""
        val small = Bitmap.createScaledBitmap(decoded, SIZE, SIZE, true)
        val grey = IntArray(SIZE * SIZE)
        for (y in 0 until SIZE) {
            for (x in 0 until SIZE) {
                val c = small.getPixel(x, y)
                grey[y * SIZE + x] = ((c shr 16 and 0xff) * 30 + (c shr 8 and 0xff) * 59 + (c and 0xff) * 11) / 100
            }
        }
        val mean = grey.average()
        var bits = 0L
        for (i in grey.indices) {
            if (grey[i] > mean) bits = bits or (1L shl i)
        }
        return String.format("%016x", bits)
    }

    /** The number of bits two fingerprints differ in; 64 when either is not a fingerprint. */
    fun compareFingerprints(a: String, b: String): Int {
        val x = a.toULongOrNull(16) ?: return 64
        val y = b.toULongOrNull(16) ?: return 64
        return java.lang.Long.bitCount((x xor y).toLong())
    }
}
