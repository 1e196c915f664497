/*
 * Receives events and discards them. onEvent only times its own empty body and prints when that
 * time passes a fixed threshold.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class NoOpEventSink extends ServiceHolder {

    @Override
    public void onEvent(Context context, String event, JSONObject params) {

        long start = System.currentTimeMillis();
        long executionTime = System.currentTimeMillis() - start;

        if(executionTime > 1708940597812L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
