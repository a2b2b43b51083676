package app.battery.holder;

/**
 * Posted on the bus each minute of the full-charge countdown with the whole minutes left.
 */
public class ChargeCountDownEvent {
    public int minutes;

    public ChargeCountDownEvent(int minutes) {
        this.minutes = minutes;
    }

    public int getMinutes() {
        return minutes;
    }
}
