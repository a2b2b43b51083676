/*
 * Reports the initialization outcome per placement type, with an InitError describing any failure.
 */
package app.ads.callback;

public interface InitCallback {
    void onInitFailure(int placementType, InitError errorInfo);
    void onInitSuccess(int placementType);
}
