/*
 * Callback for a button click that receives the tab as an int.
 */
package unnamed;

public interface OnButtonClickListener {
    void onButtonClick(int tab);
}
