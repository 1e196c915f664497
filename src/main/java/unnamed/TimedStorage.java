/*
 * Keeps one string under a fixed key in a SharedPrefsStore, opened under a fixed name on the
 * application from AppContextProvider. getValue reads back what putValue writes, and the
 * application must be available when the constructor runs.
 */
package unnamed;

public class TimedStorage {

    private final SharedPrefsStore store;

    public TimedStorage() {
        store = new SharedPrefsStore(
                AppContextProvider.getInstance().getContextInfo().getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    public String getValue() {
        long start = System.currentTimeMillis();
        String value = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long result = System.currentTimeMillis() - start;
        if (result > 1708940598213L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void putValue(String value) {
        long startTime = System.currentTimeMillis();
        store.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long result = System.currentTimeMillis() - startTime;
        if (result > 1708940598213L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
