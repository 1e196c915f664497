/*
 * Holds one shared SnapshotListener and routes MessageSnapshots to it: AdMarker2 snapshots go to
 * the listener directly on the calling thread, and all others pass through a MessageDispatcher.
 * Setting a null listener clears both, so dispatch then drops every message.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public class ListenerHolder {


    private volatile SnapshotListener listener;
    private volatile MessageDispatcher handler;

    public static final class Holder {
        private static final ListenerHolder instance = new ListenerHolder();

        public static ListenerHolder getInstance() {
            return instance;
        }
    }

    public void setListener(SnapshotListener listener) {
        this.listener = listener;
        // Each call builds a new dispatcher with 5 and the given listener.
        this.handler = listener == null ? null : new MessageDispatcher(5, listener);
    }

    public static ListenerHolder getInstance() {
        return Holder.getInstance();
    }

    public interface SnapshotListener {
        void onMessage(MessageSnapshot snapshot);
    }

    public void dispatch(MessageSnapshot messageSnapshot) {
        if (messageSnapshot instanceof AdMarker2) {
            if (this.listener != null) {
                this.listener.onMessage(messageSnapshot);
            }
            return;
        }

        if (this.handler != null) {
            this.handler.dispatch(messageSnapshot);
        }
    }

}
