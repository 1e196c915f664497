/*
 * Callback interface that receives an AdRequestState through onStateChanged.
 */
package unnamed;

public interface AdRequestStateListener {
  void onStateChanged(AdRequestState adRequestState);
}
