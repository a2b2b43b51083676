package app.appinstall.scan;

public class TimedFlag {

    public boolean finished = false;
    public long durationMillis;

    /**
     * Both values come from the constructor, but the public fields can still be reassigned
     * afterwards.
     */
    public TimedFlag(long durationMillis, boolean finished) {
        this.durationMillis = durationMillis;
        this.finished = finished;
    }
    public long getDurationMillis() {
        return durationMillis;
    }
    public boolean isFinished() {
        return finished;
    }
}
