package unnamed;

import android.content.Context;

/**
 * A registered module told when a context is attached and detached ({@link DeviceReportTask}).
 */
public interface LegacyTask extends ApplicationHolder {
    void attach(Context context);

    void detach(Context context);
}
