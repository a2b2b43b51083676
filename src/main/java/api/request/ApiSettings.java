/*
 * Holds a shared, mutable base URL that starts empty.
 */
package api.request;

public class ApiSettings {

  public static String baseUrl = "";

}
