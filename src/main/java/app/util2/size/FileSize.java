package app.util2.size;

/**
 * A byte count and the same size as a value in its display unit (B, KB, MB or GB).
 */
public class FileSize {
    public long bytes;
    public double value;
    public String unit;

    /** The value in its unit; Kotlin callers read it as size. */
    public double getSize() {
        return value;
    }
}
