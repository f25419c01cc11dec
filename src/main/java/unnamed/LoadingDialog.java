/*
 * Keeps at most one progress dialog in a static field: showCancellable dismisses any current
 * dialog before it shows a new one, and dismiss clears the field.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.rd.cfx.R;
import com.rd.cfx.utils.ActivityUtils;

import retrofit2.Call;

/**
 * A progress dialog over the top activity while a request runs; cancelling it cancels the call.
 */
public class LoadingDialog {
    /**
     * Shared by all callers; it refers to the activity it was created on until dismiss sets it to
     * null.
     */
    private static ProgressDialog dialog;

    public static void showCancellable(final Call<?> call) {
        Activity activity = ActivityUtils.getCurrentActivity();
        // Returns before dismissing, so when there is no current activity an earlier dialog stays
        // up and no new one is shown.
        if (activity == null) return;
        dismiss();
        dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.loading));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                // Together with setCanceledOnTouchOutside(false), only the back key reaches this
                // listener; a null call lets the dialog close without cancelling anything.
                if (call != null) call.cancel();
            }
        });
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // its window is already gone
            }
        }
        dialog = null;
    }
}
