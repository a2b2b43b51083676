package app.network.status;

/**
 * Reports an outcome: onSuccess carries nothing, and onError carries the failure.
 */
public interface ResultCallback {
	void onSuccess();

	void onError(Error error);
}
