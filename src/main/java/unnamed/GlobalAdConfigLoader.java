/*
 * A process-wide singleton that sends the global ad config request to a GlobalConfigClient and
 * relays the outcome to a RequestResultCallback. loadData passes the client's typed result
 * straight through. loadParsedData receives a raw JSON object and turns it into a GlobalAdConfig
 * with fastjson itself. In both methods, a failure reaches the listener only as the throwable's
 * message. The listener is called from inside the client's callbacks, not by these methods
 * directly.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class GlobalAdConfigLoader {

    /**
     * Created once, from the application context, and shared by every request made through the
     * instance.
     */
    private final GlobalConfigClient apiClient;

    private static final String EMPTY_TEXT = "";

    private GlobalAdConfigLoader(Context context) {

        // Only the application context is kept, so the singleton does not hold on to an activity
        // passed by its first caller.
        Context applicationContext = context.getApplicationContext();
        apiClient = new GlobalConfigClient(applicationContext);
    }


    /**
     * volatile lets the unlocked first check in getInstance see an instance that another thread
     * has fully built.
     */
    private volatile static GlobalAdConfigLoader instance;

    public static GlobalAdConfigLoader getInstance(Context context) {

        {
            long b = System.currentTimeMillis();

            // Double-checked locking. The outer check skips the lock once the instance exists. The
            // inner check stops two threads that both saw null from each building one. The context
            // passed on later calls is ignored.
            if (instance == null) {
                synchronized (GlobalAdConfigLoader.class) {
                    if (instance == null) {
                        instance = new GlobalAdConfigLoader(context);
                    }
                }
            }
            // The instance is read into a local once, so the value returned is the one this call
            // saw.
            GlobalAdConfigLoader current = instance;
            long a = System.currentTimeMillis() - b;
            if (a > 1708940597873L) {
                System.out.println(a + StringDecoder.decode(
                        new byte[]{}
                        ,new byte[]{}
                )
                );
            }
            return current;
        }
    }


    public void loadData(RequestResultCallback<GlobalAdConfig> listener) {
        {
            long b = System.currentTimeMillis();

            // Success goes straight to onSuccess by method reference. On error only getMessage is
            // passed, and that can be null for a throwable created without a message.
            apiClient.fetchGlobalConfig(listener::onSuccess, error -> {
                {
                    long b2 = System.currentTimeMillis();

                    listener.onFailure(error.getMessage());
                    long a2 = System.currentTimeMillis() - b2;
                    if (a2 > 1708940597873L) {
                        System.out.println(a2 + StringDecoder.decode(
                                new byte[]{}
                                ,new byte[]{}
                        )
                        );
                    }

                }
            });
            long a = System.currentTimeMillis() - b;
            if (a > 1708940597873L) {
                System.out.println(a + StringDecoder.decode(
                        new byte[]{}
                        ,new byte[]{}
                )
                );
            }
        }

    }


    public void loadParsedData(RequestResultCallback<GlobalAdConfig> listener) {
        {
            long b = System.currentTimeMillis();

            apiClient.fetchConfigJson(object -> {
                {
                    long b2 = System.currentTimeMillis();

                    // The JSON object is turned back into text and parsed into GlobalAdConfig. A
                    // parse exception is thrown out of this callback rather than sent to
                    // onFailure.
                    listener.onSuccess(JSON.parseObject(object.toString(), GlobalAdConfig.class));
                    long a2 = System.currentTimeMillis() - b2;
                    if (a2 > 1708940597873L) {
                        System.out.println(a2 + StringDecoder.decode(
                                new byte[]{}
                                ,new byte[]{}
                        )
                        );
                    }
                }
            }, throwable -> {
                {
                    long b2 = System.currentTimeMillis();

                    // As in loadData, the failure reaches the listener only as the throwable's
                    // message.
                    listener.onFailure(throwable.getMessage());
                    long a2 = System.currentTimeMillis() - b2;
                    if (a2 > 1708940597873L) {
                        System.out.println(a2 + StringDecoder.decode(
                                new byte[]{}
                                ,new byte[]{}
                        )
                        );
                    }
                }
            });
            long a = System.currentTimeMillis() - b;
            if (a > 1708940597873L) {
                System.out.println(a + StringDecoder.decode(
                        new byte[]{}
                        ,new byte[]{}
                )
                );
            }
        }

    }
}
