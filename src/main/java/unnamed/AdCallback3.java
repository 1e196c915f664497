package unnamed;

public interface AdCallback3 {
    Runnable createTask();

    boolean isReady();

    void onError();

    void onFinish();

    void onStart();

    void onStop();
}
