package unnamed;

import android.content.Context;

/**
 * The SDK's own event log: events queue in the stat database and go to the stats server in batches.
 */
public final class JsonLogger extends AbstractReporter {

    public JsonLogger(Context context) {
        super(context);
    }

    @Override
    public String getEndpoint() {
        return signWithKeyThree("");
    }
}
