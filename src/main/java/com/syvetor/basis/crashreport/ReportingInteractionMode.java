package com.syvetor.basis.crashreport;

/** How the crash reporter tells the user about a caught crash. */
public enum ReportingInteractionMode {
    /**
     * Declaration order sets each mode's ordinal, so keep new modes at the end.
     */
    SILENT,
    TOAST,
    NOTIFICATION
}
