/*
 * Groups string constants that StringDecoder decodes when the interface is first initialized. The
 * nested EventKeys holds names for an action, a category and six intent extras, so senders and
 * receivers of these intents can share one set of keys.
 */
package unnamed;

public interface ConfigKeys3 {
    String PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    interface EventKeys {
        String ACTION = StringDecoder.decode(new byte[]{}, new byte[]{});
        String CATEGORY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EXTRA_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EXTRA_BODY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EXTRA_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EXTRA_MSG_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EXTRA_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
        String EXTRA_EXTRA = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
