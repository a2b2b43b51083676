/*
 * Stateless class whose constructor accepts an int and discards it.
 */
package app.battery.holder;

public class Placeholder {
    public Placeholder(int title) {

    }
}
