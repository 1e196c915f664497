/*
 * Turns a successful JSON response into a parsed response object and logs a user event from it,
 * then loads cached pages before deciding where the response goes. Control runs onResponse, then
 * handleJsonResponse, then onPagesLoaded once the page cache calls back. When the app config
 * supplies a listener, the response is sent to it and a CacheSaveCallback later returns the save
 * result. Otherwise the session manager's login-success handling runs at once.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class JsonResponseHandler implements Callbacks.SuccessListener<JSONObject> {
    public final UserSessionManager manager;

    public JsonResponseHandler(UserSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(JSONObject asObject) {
        long startTime = System.currentTimeMillis(); handleJsonResponse(asObject); long elapsed = System.currentTimeMillis() - startTime; if (
                elapsed > 1708940598131L
                ) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
    }

    public void handleJsonResponse(JSONObject jsonObject) {
        // The parsed response's code is forced to 200. Its token, logged-in flag, account type and
        // remember-me flag feed the user event before pages load, and the lambda carries the same
        // response object on to onPagesLoaded.
        long startTime = System.currentTimeMillis(); LogUtil.debugLong(StringDecoder.decode(new byte[]{},
                                new byte[]{}), StringDecoder.decode(new byte[]{},
                                new byte[]{}) +
                                jsonObject
        ); CacheEntryInfo response = AdConfigParser.parseAdConfig(jsonObject); response.code =
                200; String content = response.token; boolean fromCache =
                                response.loggedIn; UserSessionManager.accessLogUserEvent(manager,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        content, fromCache,
                                        response.accountType,
                                        response.rememberMe
                                ); PageCacheManager.getInstance().loadPages(AppBootstrap.getApplication().getApplicationContext(), loadedContent -> onPagesLoaded(response, loadedContent)); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1708940598131L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            
        }

    private void onPagesLoaded(CacheEntryInfo response, String content) {
        // Non-empty page content marks the response as logged in, overriding whatever the parser
        // set.
        long startTime = System.currentTimeMillis(); if (!TextUtils.isEmpty(content)) {
            response.loggedIn = true;
        }

        // Without a processor the response is handed on directly with no save result
        if (AppBootstrap.getConfig().getListener() != null) {
            AppBootstrap.getConfig().getListener().dispatchLoad(response, new CacheSaveCallback(JsonResponseHandler.this, response));
        } else {
            // A null result separates this path from the boolean save result that the callback
            // supplies.
            UserSessionManager.accessHandleLoginSuccess(manager, response, null);
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1708940598131L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            
        }
    
}
