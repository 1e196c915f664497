/*
 * A mutable pair of an integer code and a message that describes a server outcome. fromVolleyError
 * maps a YGServerError to its error code and message, and any other error to code -1 with an empty
 * message. The getters and setters read and write the two fields directly.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.yao.guang.base.net.YGServerError;

public class ServerResult {

    private int code;
    private String message;

    /**
     * Stores both values as given, with no checks, so the message may be null.
     */
    public ServerResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ServerResult fromVolleyError(VolleyError error) {
        long enter = System.currentTimeMillis();
        // A null error fails this instanceof test and takes the fallback below.
        if(error instanceof YGServerError) {
            ServerResult serverResult = new ServerResult(((YGServerError) error).getErrorCode(), error.getMessage());
            long end = System.currentTimeMillis();
            if(end - enter > 1708940598339L) {
                System.out.println(end - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return serverResult;
        }
        // Code -1 with an empty message marks an error that carried no server error code.
        ServerResult serverResult = new ServerResult(-1, "");
        long end = System.currentTimeMillis();
        if(end - enter > 1708940598339L) {
            System.out.println(end - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serverResult;
    }

    public String getMessage() {
        long enter = System.currentTimeMillis();
        String rtnValue = message;
        long end = System.currentTimeMillis();
        if(end - enter > 1708940598339L) {
            System.out.println(end - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rtnValue;
    }

    public int getCode() {
        long enter = System.currentTimeMillis();
        int rtnValue = code;
        long end = System.currentTimeMillis();
        if(end - enter > 1708940598339L) {
            System.out.println(end - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rtnValue;
    }

    public void setMessage(String message) {
        long enter = System.currentTimeMillis();
        this.message = message;
        long end = System.currentTimeMillis();
        if(end - enter > 1708940598339L) {
            System.out.println(end - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCode(int code) {
        long enter = System.currentTimeMillis();
        this.code = code;
        long end = System.currentTimeMillis();
        if(end - enter > 1708940598339L) {
            System.out.println(end - enter + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
