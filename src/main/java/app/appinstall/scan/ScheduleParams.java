package app.appinstall.scan;

public class ScheduleParams {
    /**
     * Instances keep none of the constructor arguments and carry no state.
     */
    public ScheduleParams(int kind, long size, int count) {
    }
}
