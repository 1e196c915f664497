package unnamed;

public interface AdEventListener {


    void onEvent(AdItem.TaskState handle);


    boolean isAvailable(AdItem.TaskState handle);


    boolean canShow(AdItem.TaskState handle);
}
