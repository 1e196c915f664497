/*
 * Shows the ad SDK's open-or-install app dialog and turns its result into GdtApkListener callbacks
 * and two-number stat events. showOpenOrInstallDialog stores the SDK's return code in
 * lastDialogResult and reports it at once. A later button click goes through notifyInstallChosen
 * or notifyOpenChosen to a private handler, which reads the stored code to choose INSTALL or OPEN.
 * Until the first show call has returned, the handlers see the starting value -100.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.yao.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class AppDialogHandler {
    /**
     * Last code returned by showOpenOrInstallAppDialog, shared by all the static click handlers.
     */
    private static int lastDialogResult = -100;

    /**
     * Path for button 1. Code 1 gives onApkInstalled(INSTALL) and event (1, 0). Any other code,
     * -100 included, gives OPEN and event (2, 0).
     */
    private static void handleInstallState(GdtApkListener gdtApkListener) {
        long currentTimeMillis = System.currentTimeMillis();
        if (lastDialogResult == 1) {
            gdtApkListener.onApkInstalled(GdtApkType.Type.INSTALL);
            reportDialogResult(1, 0);
        } else {
            gdtApkListener.onApkInstalled(GdtApkType.Type.OPEN);
            reportDialogResult(2, 0);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940597738L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Taken for every button value other than 1.
     */
    public static void notifyOpenChosen(GdtApkListener gdtApkListener) {
        long currentTimeMillis = System.currentTimeMillis();
        handleOpenState(gdtApkListener);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940597738L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void notifyInstallChosen(GdtApkListener gdtApkListener) {
        long currentTimeMillis = System.currentTimeMillis();
        handleInstallState(gdtApkListener);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940597738L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Path for the other buttons: the same choice on the stored code, but it calls
     * onApkDownloadStarted and sends (1, 1) or (2, 1). For example, code 2 gives OPEN and (2, 1).
     */
    private static void handleOpenState(GdtApkListener gdtApkListener) {
        long currentTimeMillis = System.currentTimeMillis();
        if (lastDialogResult == 1) {
            gdtApkListener.onApkDownloadStarted(GdtApkType.Type.INSTALL);
            reportDialogResult(1, 1);
        } else {
            gdtApkListener.onApkDownloadStarted(GdtApkType.Type.OPEN);
            reportDialogResult(2, 1);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940597738L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only code 0 calls the listener here, with NO_APP. Codes 1 and 2 just send (code, -100) and
     * leave the listener to the later click. Any other code is stored with no event.
     */
    public static void showOpenOrInstallDialog(final GdtApkListener gdtApkListener) {
        long currentTimeMillis = System.currentTimeMillis();
        int showOpenOrInstallAppDialog = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int i) {
                long currentTimeMillis = System.currentTimeMillis();
                // Any button value other than 1, unexpected ones included, goes to the open path.
                if (i == 1) {
                    AppDialogHandler.notifyInstallChosen(gdtApkListener);
                } else {
                    AppDialogHandler.notifyOpenChosen(gdtApkListener);
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1708940597738L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Stored so that later clicks compare against this call's code, not an earlier one.
        lastDialogResult = showOpenOrInstallAppDialog;
        if (showOpenOrInstallAppDialog != 0) {
            if (showOpenOrInstallAppDialog != 1) {
                if (showOpenOrInstallAppDialog == 2) {
                    reportDialogResult(2, -100);
                }
            } else {
                reportDialogResult(1, -100);
            }
        } else {
            gdtApkListener.onApkDownloadStarted(GdtApkType.Type.NO_APP);
            reportDialogResult(0, -100);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940597738L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends i (the dialog code) and i2 (-100 on show, 0 on the button-1 path, 1 on the other path)
     * as one JSON event through the application's StatEventReporter.
     */
    private static void reportDialogResult(int i, int i2) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), i2);
            StatEventReporter.getInstance(AppBootstrap.getApplication()).report(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708940597738L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
