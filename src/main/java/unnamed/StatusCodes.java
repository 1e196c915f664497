/*
 * Shared integer status codes: 1 means success, -999 an unknown error.
 */
package unnamed;

public class StatusCodes {
    public static final int CODE_SUCCESS = 1;
    public static final int CODE_ERROR_UNKNOWN= -999;
}
