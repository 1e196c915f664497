package unnamed;

public interface Callback4 {

    void onPageChanged(TextHolder pageInfo);
    void onMessage(String message);
}
