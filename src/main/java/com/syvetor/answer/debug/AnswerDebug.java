/*
 * Keeps the answer web URL in the MediaStoreSettings key-value store and exposes it as an editable
 * entry in the debug-tools panel, and it also reads an enabled flag. createDebugModel seeds the
 * edit item with the stored URL. An edit calls setAnswerWebUrl, which writes under the same key,
 * so the next getAnswerWebUrl returns the new value.
 */
package com.syvetor.answer.debug;

import android.content.Context;

import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItem;
import com.yao.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AppUtils3;
import unnamed.MediaStoreSettings;
import unnamed.StringDecoder;

public class AnswerDebug {

    /**
     * The getters and setters share these keys, and changing a key leaves earlier stored values
     * unreachable.
     */
    private static final String KEY_ANSWER_ENABLED = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_ANSWER_FLAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_ANSWER_URL = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String getAnswerWebUrl() {
        // Passes an empty default for when no URL has been stored.
        return MediaStoreSettings.getInstance().get(KEY_ANSWER_URL, "");
    }

    public static DebugModel createDebugModel() {
        // The edit item gets the current URL as its initial value and the same key the setter
        // writes.
        DebugModelItem reviewPublishDebugItemEdit = DebugModelItemEditFac.createEditItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(
                getAnswerWebUrl(),
                KEY_ANSWER_URL,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        ) {
            @Override
            public boolean onChangeValue(Context context, String newVal) {
                setAnswerWebUrl(newVal);
                return true;
            }
        });

        return DebugModel.newDebugModel(AppUtils3.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(reviewPublishDebugItemEdit);
    }


    private static void saveBooleanFlag(String reviewFlag) {
        MediaStoreSettings.getInstance().put(KEY_ANSWER_FLAG, reviewFlag);
    }

    /**
     * Delegates to the private saver so callers outside the class use a single write path.
     */
    public static void setAnswerWebUrl(String webUrl) {
        saveAnswerWebUrl(webUrl);
    }
    private static void saveAnswerWebUrl(String webUrl) {
        MediaStoreSettings.getInstance().put(KEY_ANSWER_URL, webUrl);
    }

    public static boolean isAnswerEnabled() {
        MediaStoreSettings cacheManager = MediaStoreSettings.getInstance();
        // Boolean.parseBoolean gives true only for the text true in any case, and any other stored
        // or default value gives false.
        return Boolean.parseBoolean(cacheManager.get(KEY_ANSWER_ENABLED, StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
}
