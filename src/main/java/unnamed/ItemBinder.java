/*
 * Describes one row binding: of fixes the id of the variable that receives the item and the row
 * layout, and chained bindExtra calls collect further variables keyed by their binding id.
 */
package unnamed;

import android.util.SparseArray;

/**
 * How each item of a bound RecyclerView is shown: the row layout, the binding variable that
 * receives the item, and extra variables given to every row.
 */
public class ItemBinder<T> {
    final int variableId;
    final int layoutRes;
    /**
     * Keyed by variable id, so binding the same id twice keeps only the last value.
     */
    final SparseArray<Object> extras = new SparseArray<>();

    private ItemBinder(int variableId, int layoutRes) {
        this.variableId = variableId;
        this.layoutRes = layoutRes;
    }

    public static <T> ItemBinder<T> of(int variableId, int layoutRes) {
        return new ItemBinder<>(variableId, layoutRes);
    }

    public ItemBinder<T> bindExtra(int variableId, Object value) {
        extras.put(variableId, value);
        return this;
    }
}
