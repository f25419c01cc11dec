/*
 * One shared instance shows short toasts. A source that is not a Context falls back to the
 * application, and a null context or a null message shows nothing.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.rd.cfx.MyApplication;

/**
 * Short notices to the user.
 */
public class NoticeManager {
    private static final NoticeManager instance = new NoticeManager();

    public static NoticeManager getInstance() {
        return instance;
    }

    /** Shows message as a toast; source is a Context to show it from, or null for the application. */
    public void show(Object source, String message) {
        Context context = source instanceof Context ? (Context) source : MyApplication.getInstance();
        if (context != null && message != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
