package unnamed;

public interface AdViewListener2 {
    void onVisibilityChanged(boolean isVisible);
    void onClosed();
}
