/*
 * Event that passes its int to BaseEvent and defines three type constants.
 */
package unnamed;

/**
 * 广告类型
 */
public class UploadStateEvent extends BaseEvent {
    public UploadStateEvent(int empty) {
        super(empty);
    }
    public static final int TYPE_1 = 1;
    public static final int TYPE_3 = 3;
    public static final int TYPE_2 = 2;
}
