/*
 * Presents any list of items as an AlertDialog with one choice per item. setPicker stores the list
 * reference itself, so show reads the items as they are at that moment and builds labels each
 * time. A tap reports the index through a three-option listener whose last two options are always
 * 0. The title defaults to utils_picker_title until setTitle replaces it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.rd.cfx.R;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * A single-column picker dialog. Items are listed by their getName() (or toString()); picking one
 * calls the listener with its index as the first option.
 */
public class OptionPicker<T> {
    public interface Listener {
        /**
         * Only option1 carries data; this class always passes 0 for option2 and option3.
         */
        void onOptionSelect(int option1, int option2, int option3);
    }

    private final Context context;
    private String title;
    private Listener listener;
    /**
     * Never null: setPicker replaces null with an empty list.
     */
    private ArrayList<T> items = new ArrayList<>();

    public OptionPicker(Context context) {
        this.context = context;
        this.title = context.getString(R.string.utils_picker_title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnOptionSelectListener(Listener listener) {
        this.listener = listener;
    }

    public void setPicker(ArrayList<T> items) {
        // The given list is kept, not copied, so later changes to it show up at the next show.
        this.items = items == null ? new ArrayList<T>() : items;
    }

    /** A list does not wrap around, so there is nothing to set. */
    public void setCyclic(boolean cyclic) {
    }

    public void show() {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = label(items.get(i));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title);
        // An empty list shows the utils_loading text with no choices, so the listener cannot fire.
        if (labels.length == 0) {
            builder.setMessage(R.string.utils_loading);
        } else {
            builder.setItems(labels, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // which is the index into labels, and labels follows the items' order, so it
                    // maps directly to items.get(which).
                    if (listener != null) listener.onOptionSelect(which, 0, 0);
                }
            });
        }
        builder.show();
    }

    /**
     * Uses the item's public getName, found by reflection and possibly inherited. If the method is
     * missing, throws or returns null, toString is used instead. For example, an item whose
     * getName returns "A" is listed as "A". A null item is listed as an empty string.
     */
    private static String label(Object item) {
        if (item == null) return "";
        try {
            Method getName = item.getClass().getMethod("getName");
            Object name = getName.invoke(item);
            if (name != null) return name.toString();
        } catch (Exception ignored) {
            // no getName: fall back to toString
        }
        return item.toString();
    }
}
