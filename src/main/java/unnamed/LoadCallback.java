/*
 * Reports a load's id, error text, progress and completion.
 */
package unnamed;

public interface LoadCallback {
  void onSuccess(String adId);
  void onError(String error);
  void onProgress(int progress);
  void onComplete();
}
