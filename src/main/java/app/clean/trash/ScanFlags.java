/*
 * Options for a clean run; keepCache starts false unless a caller sets it.
 */
package app.clean.trash;

public class ScanFlags {
    public boolean keepCache = false;
}
