package unnamed;

public interface PayResultCallback {
	interface State {
		int STATE_DONE = 3;
		int STATE_IDLE = 0;
		int STATE_PAUSED = 2;
		int STATE_RUNNING = 1;
	}

	default void onStart() {
	}

	default void onStatusChanged(int status, String message) {
	}

	/** The payment went through. */
	void onSuccess();

	/** The payment failed: 1 cancelled, 2 failed or WeChat missing, 3 other error. */
	void onError(int code, String message);
}
