package app.core;

/**
 * One event waiting to be reported, as the JSON text that is sent.
 */
public class ReportItem {
    public String content;

    public ReportItem(String content) {
        this.content = content;
    }
}
