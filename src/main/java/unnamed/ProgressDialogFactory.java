/*
 * Builds a ProgressDialog with setCancelable(false), so the back key does not cancel it, and
 * returns it typed as an AlertDialog. The elapsed-time lines do not change the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.yao.guang.pack.view.ProgressDialog;

public class ProgressDialogFactory {

	public static AlertDialog createProgressDialog(Context context) {
		long s = System.currentTimeMillis();

		ProgressDialog progressDialog = new ProgressDialog(context);
		progressDialog.setCancelable(false);

		long e = System.currentTimeMillis() - s;
		if (e > 1708940597827L) {
			System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return progressDialog;
	}

}
