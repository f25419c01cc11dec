/*
 * Holds one observable FinancingMo that bound views redraw from when it is set.
 */
package unnamed;

import android.databinding.ObservableField;

import com.rd.cfx.module.product.model.FinancingMo;

public class FinancingViewModel {
    public final ObservableField<FinancingMo> financingData = new ObservableField<>();
}
