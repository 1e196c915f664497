/*
 * Operations an overlay exposes: showing and hiding, refresh and update, focus, cancelability and
 * its layer.
 */
package unnamed;

public interface Overlay {

  void setCancelable(boolean cancelable);

  void resetState();

  boolean isCancelable();

  void hide();

  int getLayer();

  void refresh();

  boolean isShowing();

  void requestFocus();

  boolean isAttached();

  void update();

  void show();
}
