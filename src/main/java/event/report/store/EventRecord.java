package event.report.store;

/**
 * One queued event: its JSON text, version, and row id.
 */
public class EventRecord {
    public String content;
    public int version;
    public String id;
}
