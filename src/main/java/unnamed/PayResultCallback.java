package unnamed;

public interface PayResultCallback {
	interface State {
		int STATE_DONE = 3;
		int STATE_IDLE = 0;
		int STATE_PAUSED = 2;
		int STATE_RUNNING = 1;
	}

	void onStart();
	void onStatusChanged(int status, String message);
}
