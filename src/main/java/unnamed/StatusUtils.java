/*
 * Defines byte status codes for a download-and-install flow: negative values are error or abort
 * states, zero is idle, and positive values are progress states. It also sets rules for moving
 * between them. isValidTransition lists the allowed next states for each source state, and
 * isInvalidTransition applies a separate table that defaults to true. Both return false when the
 * source state is negative or the state is unchanged, except that DOWNLOADED and INSTALLING pass
 * the unchanged-state check. isIdleOrDone compares a FileDownloader task's status against these
 * codes.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;

public class StatusUtils {

    public static final byte STATE_ABORT = -1;

    public static final byte STATE_NETWORK_ERROR = -2;

    public static final byte STATE_DOWNLOAD_ERROR = -3;

    public static final byte STATE_INSTALL_ERROR = -4;

    public static final byte STATE_IDLE = 0;

    public static final byte STATE_DOWNLOADING = 1;

    public static final byte STATE_CHECKED = 2;

    public static final byte STATE_DOWNLOADED = 3;

    public static final byte STATE_INSTALLED = 4;

    public static final byte STATE_INSTALLING = 5;

    public static final byte STATE_CHECKING = 6;

    public static final byte STATE_PREPARED = 10;

    public static final byte STATE_RUNNING = 11;

    /**
     * Returns true only for listed moves. For example, from RUNNING (11) the allowed targets are
     * INSTALL_ERROR, DOWNLOAD_ERROR and DOWNLOADING, from IDLE only PREPARED is allowed, and ABORT
     * and NETWORK_ERROR are reachable from every non-negative state.
     */
    public static boolean isValidTransition(int from, int to) {
        // 相同状态可能会跳转
        if (from == STATE_DOWNLOADED || from == STATE_INSTALLING || from != to) {
            if (isNegative(from)) {
                // 负状态不允许流转到其他状态
                return false;
            } else {
                // 任意状态都允许流转到中止或网络错误状态
                if (to == STATE_NETWORK_ERROR || to == STATE_ABORT) {
                    return true;
                }

                if (from == STATE_PREPARED) {
                    return to == STATE_RUNNING;
                } else if (from == STATE_DOWNLOADING) {
                    return to == STATE_CHECKING;
                } else if (from == STATE_CHECKING) {
                    return to == STATE_CHECKED || to == STATE_INSTALLING;
                } else if (from == STATE_IDLE) {
                    return to == STATE_PREPARED;
                } else if (from == STATE_CHECKED || from == STATE_DOWNLOADED) {
                    return to == STATE_DOWNLOAD_ERROR || to == STATE_DOWNLOADED || to == STATE_INSTALLING;
                } else if (from == STATE_RUNNING) {
                    return to == STATE_INSTALL_ERROR || to == STATE_DOWNLOAD_ERROR || to == STATE_DOWNLOADING;
                } else if (from == STATE_INSTALLING) {
                    return to == STATE_CHECKED || to == STATE_INSTALLING;
                } else {
                    // States outside the table, such as INSTALLED (4) or any unlisted code, can
                    // only move to ABORT or NETWORK_ERROR, which were accepted above.
                    return false;
                }
            }
        }

        // 状态未发生改变，非法状态
        return false;
    }

    /**
     * For each of DOWNLOADING, CHECKED, DOWNLOADED, CHECKING and INSTALLING, the switch lists the
     * targets that yield false; any other non-negative source yields true for a changed state.
     * Example: from CHECKED (2), a move to CHECKING (6) gives false and a move to INSTALLED (4)
     * gives true.
     */
    public static boolean isInvalidTransition(int from, int to) {
        // 相同状态可能会跳转
        if (from == STATE_DOWNLOADED || from == STATE_INSTALLING || from != to) {
            if (isNegative(from)) {
                // 负状态不允许流转到其他状态
                return false;
            } else {
                // Sources with codes 1 to 6 give false for the targets PREPARED (10) and RUNNING
                // (11) before the switch is reached, and this range includes INSTALLED (4).
                if (from >= STATE_DOWNLOADING && from <= STATE_CHECKING) {
                    if (to >= STATE_PREPARED && to <= STATE_RUNNING) {
                        return false;
                    }
                }
                switch (from) {
                    case STATE_DOWNLOADING:
                        return to != STATE_IDLE && to != STATE_DOWNLOADING;
                    case STATE_CHECKED:
                        return to != STATE_IDLE && to != STATE_DOWNLOADING && to != STATE_CHECKING;
                    case STATE_DOWNLOADED:
                        return to != STATE_IDLE && to != STATE_DOWNLOADING && to != STATE_CHECKED && to != STATE_CHECKING;
                    case STATE_CHECKING:
                        return to != STATE_IDLE && to != STATE_DOWNLOADING;
                    case STATE_INSTALLING:
                        return to != STATE_DOWNLOADING && to != STATE_CHECKING;
                    default:
                        return true;
                }
            }
        }
        // 状态未发生改变，非法状态
        return false;
    }

    /**
     * Compares the task's status byte directly against these codes: true when it equals 0 (IDLE)
     * or 3 (DOWNLOADED).
     */
    public static boolean isIdleOrDone(BaseDownloadTask task) {
        return task.getStatus() == StatusUtils.STATE_IDLE || task.getStatus() == StatusUtils.STATE_DOWNLOADED;
    }

    /**
     * Zero counts as neither positive nor negative.
     */
    public static boolean isPositive(int status) {
        return status > STATE_IDLE;
    }

    public static boolean isNegative(int status) {
        return status < STATE_IDLE;
    }
}
