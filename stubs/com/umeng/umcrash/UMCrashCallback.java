/*
 * Stand-in for the Umeng crash SDK's callback (see UMCrash): the extra text of a crash report.
 */
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
