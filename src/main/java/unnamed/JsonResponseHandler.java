package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class JsonResponseHandler implements Listeners.SuccessCallback {
    public final UserSessionManager manager;

    public JsonResponseHandler(UserSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Object asObject) {
        long startTime = System.currentTimeMillis(); handleJsonResponse((JSONObject) asObject); long elapsed = System.currentTimeMillis() - startTime; if (
                elapsed > 1708940598131L
                ) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    public void handleJsonResponse(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis(); Logger.debugLong(StringDecoder.decode(new byte[]{},
                                new byte[]{}), StringDecoder.decode(new byte[]{},
                                new byte[]{}) +
                                jsonObject
        ); AdResponse response = ResponseParser.parseAdConfig(jsonObject); response.statusCode =
                200; String content = response.content; boolean fromCache =
                                response.fromCache; UserSessionManager.logEventAsync(manager,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        content, fromCache,
                                        response.eventCode,
                                        response.reportable
                                ); PageCacheManager.getInstance().loadPages(AppBootstrap.getApplication().getApplicationContext(), loadedContent -> onPagesLoaded(response, loadedContent)); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1708940598131L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            
        }

    private void onPagesLoaded(AdResponse response, String content) {
        long startTime = System.currentTimeMillis(); if (!TextUtils.isEmpty(content)) {
            response.fromCache = true;
        }

        // Without a processor the response is handed on directly with no save result
        if (AppBootstrap.getConfig().getResponseProcessor() != null) {
            AppBootstrap.getConfig().getResponseProcessor().process(response, new CacheSaveCallback(JsonResponseHandler.this, response));
        } else {
            UserSessionManager.handleLoginSuccessAsync(manager, response, null);
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1708940598131L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            
        }
    
}
