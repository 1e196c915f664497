package unnamed;

public interface ProgressListener2 {
    void onProgress(int percent);
}
