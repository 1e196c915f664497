/*
 * Stores, removes and reads a string value in a named MMKV store. Each key is a fixed prefix plus
 * a field of the given JSON object. Each call opens the store through MmkvStore and skips the MMKV
 * step when that returns null. Reads fall back to the common preferences store under the same key.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class MmkvAdResponseStore {
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean saveResponse(JSONObject jsonObject) {
        final String string = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})); final String content = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final MMKV mmkv = MmkvStore.openMmkv(storeName);
        // Returns false both when the store cannot be opened and when MMKV reports a failed write.
        return mmkv != null && mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + string, content);
    }

    public static void removeResponse(JSONObject jsonObject) {
        final String string = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final MMKV mmkv = MmkvStore.openMmkv(storeName);
        if (mmkv != null) {
            mmkv.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + string);
        }
    }

    public static String loadResponse(JSONObject jsonObject) {
        final String string = jsonObject.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The default also comes from the JSON, so a stored value that happens to equal it is
        // treated as missing.
        final String defValue = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String result = "";
        MMKV mmkv = MmkvStore.openMmkv(storeName);
        if (mmkv != null) {
            result = mmkv.decodeString(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + string, defValue);
        }
        // Falls back to the common key-value store when MMKV yields only the default
        if (defValue.equals(result)) {
            result = PrefsStore.getCommonPrefs(AppContext.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + string, defValue);
        }
        return result;
    }
}
