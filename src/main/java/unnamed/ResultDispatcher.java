/*
 * Fans a login token result out to lists of AuthCallback listeners through two dispatchers chosen
 * by an integer type. Each dispatcher does one of three things with a token result: forwards it at
 * once, completes it first through the registered UserDataApi, or replaces a missing result with
 * an error result. After that it calls each non-null listener and then empties its list.
 * ChainCallback also calls a primary callback ahead of its list, and that primary is never
 * removed; ListCallback has only the list. Raw SDK responses go to the same listeners without the
 * list being cleared.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.base.net.YGServerError;

import java.util.Iterator;
import java.util.List;

public class ResultDispatcher {

    /**
     * Dispatcher that notifies the primary callback before its list; it is returned for type 2.
     */
    private final AuthCallback chainCallback;
    /**
     * Dispatcher over the list callbacks only; it is returned for type 1 and for every other type.
     */
    private final AuthCallback listCallback;

    /**
     * Both lists are kept by reference, not copied. So the clear() after a dispatch also empties
     * the caller's list objects, and callbacks the caller adds later are still reached.
     */
    public ResultDispatcher(List<AuthCallback> chainCallbacks, List<AuthCallback> listCallbacks, AuthCallback primaryCallback) {
        this.listCallback = new ListCallback(listCallbacks);
        this.chainCallback = new ChainCallback(primaryCallback, chainCallbacks);
    }

    /**
     * Maps a type to a dispatcher: 1 gives the list dispatcher and 2 the chain dispatcher. Any
     * other value, such as 0 or 3, falls back to the list dispatcher.
     */
    public AuthCallback getCallback(int type) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (type == 1) {
            AuthCallback callback = this.listCallback;
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1708940598297L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }
            return callback;
        }
        if (type == 2) {
            AuthCallback callback2 = this.chainCallback;
            long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis3 > 1708940598297L) {
                System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }
            return callback2;
        }
        AuthCallback callback3 = this.listCallback;
        long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis4 > 1708940598297L) {
            System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{
            }));
        }
        return callback3;
    }

    /**
     * Notifies a primary callback first and then a list of extra callbacks. The primary stays
     * across dispatches, while the list is emptied after each token result.
     */
    public static final class ChainCallback implements AuthCallback {

        private final List<AuthCallback> callbacks;
        /**
         * May be null, in which case only the list is notified.
         */
        private AuthCallback primary;

        public ChainCallback(AuthCallback primaryCallback, List<AuthCallback> callbackList) {
            this.callbacks = callbackList;
            this.primary = primaryCallback;
        }

        /**
         * Delivers one result in a fixed order: the primary first, then each non-null list entry
         * in list order. The list is then cleared, so each entry gets at most one token result.
         * Null entries are skipped and stay in the list until the clear.
         */
        private void dispatchResult(WxLoginResult book) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            AuthCallback primaryCallback = this.primary;
            if (primaryCallback != null) {
                primaryCallback.onTokenReceived(book);
            }
            Iterator<AuthCallback> it = this.callbacks.iterator();
            while (it.hasNext()) {
                AuthCallback next = it.next();
                if (next != null) {
                    next.onTokenReceived(book);
                }
            }
            // Clearing after the loop rather than inside it keeps the iterator valid while the
            // callbacks run.
            this.callbacks.clear();
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1708940598297L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }
        }

        /**
         * Turns a failed user-info request into an error result so listeners still get a result. A
         * YGServerError gives its own error code, any other VolleyError gives -1, and the error
         * message becomes the title.
         */
        private void onVolleyError(VolleyError volleyError) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            WxLoginResult result = new WxLoginResult();
            if (volleyError instanceof YGServerError) {
                result.setPages(((YGServerError) volleyError).getErrorCode());
            } else {
                result.setPages(-1);
            }
            result.setTitle(volleyError.getMessage());
            dispatchResult(result);
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1708940598297L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }
        }

        /**
         * Success path of the login request. The user info is only logged, and listeners receive
         * the original token result, not the user info.
         */
        private void onUserInfoResult(WxLoginResult book, UserInfo userInfo) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{
            }) + userInfo);
            dispatchResult(book);
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1708940598297L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }
        }

        @Override // unnamed.AuthCallback
        public void onTokenReceived(WxLoginResult book) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            if (book != null && book.hasNoPages()) {
                if (book.isAvailable()) {
                    dispatchResult(book);
                    long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis2 > 1708940598297L) {
                        System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{
                        }));
                    }
                    return;
                }
                // book is reassigned further down, so it is not effectively final and the lambda
                // needs this separate copy.
                WxLoginResult currentBook = book;
                // Nothing is dispatched on this path until the request calls back, and the list
                // keeps its listeners until then.
                ModuleRegistry.getRegistered(UserDataApi.class).loginWithRequest(book, userInfo -> onUserInfoResult(currentBook, userInfo), volleyError -> onVolleyError(volleyError));
            } else {
                if (book == null) {
                    // Replaces a missing result with an error result carrying -1, so listeners
                    // never receive null.
                    book = new WxLoginResult();
                    book.setPages(-1);
                    book.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{
                    }));
                }
                dispatchResult(book);
            }
            long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis3 > 1708940598297L) {
                System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }
        }

        @Override // unnamed.AuthCallback
        public void onUserInfo(UserInfo userInfo) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1708940598297L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }
        }

        @Override // unnamed.AuthCallback
        public void onResp(BaseResp baseResp) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            AuthCallback primaryCallback = this.primary;
            if (primaryCallback != null) {
                primaryCallback.onResp(baseResp);
            }
            Iterator<AuthCallback> it = this.callbacks.iterator();
            while (it.hasNext()) {
                AuthCallback next = it.next();
                if (next != null) {
                    next.onResp(baseResp);
                }
            }
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1708940598297L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }
        }
    }

    /**
     * Follows the same dispatch rules as ChainCallback but has no primary callback, so only the
     * list is notified and emptied.
     */
    public static final class ListCallback implements AuthCallback {

        private final List<AuthCallback> callbacks;

        public ListCallback(List<AuthCallback> callbackList) {
            this.callbacks = callbackList;
        }

        /**
         * Calls each non-null entry in list order, then clears the list, so a later result reaches
         * only callbacks added after this one.
         */
        private void dispatchResult(WxLoginResult book) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            Iterator<AuthCallback> it = this.callbacks.iterator();
            while (it.hasNext()) {
                AuthCallback next = it.next();
                if (next != null) {
                    next.onTokenReceived(book);
                }
            }
            this.callbacks.clear();
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1708940598297L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }
        }

        /**
         * Uses the error code from a YGServerError, or -1 for any other failure, with the error
         * message as the title.
         */
        private void onVolleyError(VolleyError volleyError) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            WxLoginResult result = new WxLoginResult();
            if (volleyError instanceof YGServerError) {
                result.setPages(((YGServerError) volleyError).getErrorCode());
            } else {
                result.setPages(-1);
            }
            result.setTitle(volleyError.getMessage());
            dispatchResult(result);
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1708940598297L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }
        }

        /**
         * Logs the user info and dispatches the original token result, not the user info.
         */
        private void onUserInfoResult(WxLoginResult book, UserInfo userInfo) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            LogUtil.info(null, StringDecoder.decode(new byte[]{}, new byte[]{
            }) + userInfo);
            dispatchResult(book);
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1708940598297L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }
        }

        @Override // unnamed.AuthCallback
        public void onTokenReceived(WxLoginResult book) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            if (book != null && book.hasNoPages()) {
                if (book.isAvailable()) {
                    dispatchResult(book);
                    long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (jCurrentTimeMillis2 > 1708940598297L) {
                        System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{
                        }));
                    }
                    return;
                }
                // Effectively final copy for the lambda, since book may be reassigned below.
                WxLoginResult currentBook = book;
                ModuleRegistry.getRegistered(UserDataApi.class).loginWithRequest(book, userInfo -> onUserInfoResult(currentBook, userInfo), volleyError -> onVolleyError(volleyError));
            } else {
                if (book == null) {
                    book = new WxLoginResult();
                    book.setPages(-1);
                    book.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{
                    }));
                }
                dispatchResult(book);
            }
            long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis3 > 1708940598297L) {
                System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }
        }

        @Override // unnamed.AuthCallback
        public void onUserInfo(UserInfo userInfo) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1708940598297L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }
        }

        @Override // unnamed.AuthCallback
        public void onResp(BaseResp baseResp) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            Iterator<AuthCallback> it = this.callbacks.iterator();
            while (it.hasNext()) {
                AuthCallback next = it.next();
                if (next != null) {
                    next.onResp(baseResp);
                }
            }
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1708940598297L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{
                }));
            }
        }
    }
}
