/*
 * Two-method contract through which a dialog is shown or hidden.
 */
package unnamed;

public interface DialogController {
    void hideDialog();

    void showDialog();
}
