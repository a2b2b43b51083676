/*
 * Holds one attempt limit, 4 unless changed.
 */
package api.model;

public class MaxAttempts {
  public int limit=4;
}
