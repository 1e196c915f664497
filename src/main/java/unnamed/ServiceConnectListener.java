/*
 * Follows the FileDownloader service connection. accept records the status carried by each
 * connection-change event, then calls onConnected for the connected status and onDisconnected for
 * any other status. Other event types are ignored.
 */
package unnamed;

import com.liulishuo.filedownloader.event.IDownloadEvent;
import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;

public abstract class ServiceConnectListener extends DownloadEventListener {

    /**
     * Null until the first connection-change event arrives.
     */
    private DownloadServiceConnectChangedEvent.ConnectStatus connectStatus;

    public DownloadServiceConnectChangedEvent.ConnectStatus getConnectStatus() {
        return connectStatus;
    }

    @Override
    public boolean accept(final IDownloadEvent msg) {
        if (msg instanceof DownloadServiceConnectChangedEvent) {
            connectStatus = ((DownloadServiceConnectChangedEvent) msg).getStatus();
            if (connectStatus == DownloadServiceConnectChangedEvent.ConnectStatus.connected) {
                onConnected();
            } else {
                onDisconnected();
            }
        }
        // Returns false for every event, including the ones it handled.
        return false;
    }

    public abstract void onConnected();

    public abstract void onDisconnected();
}
