/*
 * Every request callback ends its waits first, in finish, and only then branches. A 2xx response
 * reaches the subclass's onSuccess. Any other status is turned into an Exception carrying the
 * server's message and passed to this class's own onFailure. That method shows a toast through
 * NoticeManager. The frame is optional, so the same callback works for screens with and without
 * pull-to-refresh.
 */
package unnamed;

import com.google.gson.Gson;
import com.rd.cfx.MyApplication;
import com.rd.cfx.R;
import com.rd.cfx.network.entity.HttpResult;

import java.io.IOException;

import in.srain.cube.views.ptr.PtrFrameLayout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Ends the frame's refresh and the loading dialog, then hands a 2xx answer to onSuccess and
 * anything else to onFailure with the server's message (resMsg) as the Throwable's message.
 */
public abstract class NetworkCallback<T> implements Callback<T> {
    /**
     * May be null; finish then only dismisses the loading dialog.
     */
    private final PtrFrameLayout frame;
    /** Only the frame's refresh is ended (the call never loads more). */
    private final boolean refreshOnly;

    public NetworkCallback() {
        this(null, false);
    }

    public NetworkCallback(boolean refreshOnly) {
        this(null, refreshOnly);
    }

    public NetworkCallback(PtrFrameLayout frame) {
        this(frame, false);
    }

    public NetworkCallback(PtrFrameLayout frame, boolean refreshOnly) {
        this.frame = frame;
        this.refreshOnly = refreshOnly;
    }

    public abstract void onSuccess(Call<T> call, Response<T> response);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // The waits end before the result is handled, so onSuccess runs with the refresh and the
        // dialog already gone.
        finish();
        if (response.isSuccessful()) {
            onSuccess(call, response);
        } else {
            // This goes through onFailure, so finish runs a second time for the same response.
            onFailure(call, new Exception(errorMessage(response)));
        }
    }

    /** Shows t's message; a cancelled call stays silent. */
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        finish();
        // A call cancelled by the caller ends its waits but shows nothing.
        if (call != null && call.isCanceled()) return;
        // Transport errors (IOException) get the generic network_request_failed text. Any other
        // Throwable, such as the Exception built by errorMessage, shows its own message.
        String message = t instanceof IOException
                ? MyApplication.getInstance().getString(R.string.network_request_failed) : t.getMessage();
        NoticeManager.getInstance().show(null, message);
    }

    private void finish() {
        LoadingDialog.dismiss();
        if (frame != null) {
            frame.refreshComplete();
            // With refreshOnly false, the load-more footer is completed as well.
            if (!refreshOnly) frame.loadMoreComplete();
        }
    }

    private String errorMessage(Response<T> response) {
        try {
            // A missing error body, an unreadable stream or malformed JSON all throw, and each
            // lands in the catch below.
            HttpResult result = new Gson().fromJson(response.errorBody().string(), HttpResult.class);
            if (result != null && result.getResMsg() != null) return result.getResMsg();
        } catch (Exception ignored) {
            // not a JSON answer: fall back to the status
        }
        // For example, a 500 with a non-JSON body shows the network_request_failed text followed
        // by "(500)".
        return MyApplication.getInstance().getString(R.string.network_request_failed) + "(" + response.code() + ")";
    }
}
