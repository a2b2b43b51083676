/*
 * Holds one process-wide mutable flag that starts false until assigned.
 */
package ad.control;

public class AdSwitch {

	public static boolean enabled = false;

}
