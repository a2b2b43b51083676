/*
 * Empty marker type for the contract that the APK trash presenter implements.
 */
package app.briritia;

public interface ApkTrashContract {
}
