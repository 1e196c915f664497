/*
 * Turns one log call into a block of text and sends it on. The block holds an optional line with
 * the thread name, then a slice of the current stack trace, then the message. It goes under a
 * combined tag to the callback of DefaultLogLineHandler. The settings are fixed once build() runs.
 * The Builder defaults are: thread info on, two frames, offset zero, and
 * AndroidLogger.DEFAULT_TAG.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * How a log sink (LogWrapper) writes each line: under its own tag (the line's tag appended), with the
 * calling thread and the calling methods when asked, then through the default line writer (logcat).
 */
public final class LogFormat implements LogLineHandler {

    private final boolean showThreadInfo;
    private final int methodCount;
    private final int methodOffset;
    private final String tag;

    private LogFormat(Builder builder) {
        showThreadInfo = builder.showThreadInfo;
        methodCount = builder.methodCount;
        methodOffset = builder.methodOffset;
        tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void onResult(int priority, @Nullable String lineTag, @NonNull String message) {
        StringBuilder text = new StringBuilder();
        if (showThreadInfo) {
            text.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
        }
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // Frames run from methodOffset up to methodOffset + methodCount, clipped to the trace
        // length. With offset 3, count 2 and a 10-frame trace, frames 3 and 4 are written. A count
        // of 0, or an offset past the end, writes no frames.
        for (int i = methodOffset; i < Math.min(trace.length, methodOffset + methodCount); i++) {
            text.append(trace[i]).append('\n');
        }
        // The line's tag is joined after a dash unless it is null, empty or equal to this sink's
        // tag. With sink tag "App", line tag "Net" gives "App-Net", while "App" or null gives
        // "App".
        String fullTag = lineTag == null || lineTag.isEmpty() || lineTag.equals(tag) ? tag : tag + "-" + lineTag;
        DefaultLogLineHandler.getInstance().getCallback().onResult(priority, fullTag, text.append(message).toString());
    }

    public static final class Builder {
        private boolean showThreadInfo = true;
        private int methodCount = 2;
        private int methodOffset;
        private String tag = AndroidLogger.DEFAULT_TAG;

        private Builder() {
        }

        public Builder showThreadInfo(boolean value) {
            showThreadInfo = value;
            return this;
        }

        public Builder methodCount(int value) {
            methodCount = value;
            return this;
        }

        public Builder methodOffset(int value) {
            methodOffset = value;
            return this;
        }

        public Builder tag(@Nullable String value) {
            tag = value;
            return this;
        }

        public LogFormat build() {
            return new LogFormat(this);
        }
    }
}
