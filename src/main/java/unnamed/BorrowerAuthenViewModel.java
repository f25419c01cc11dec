/*
 * Holds what a borrower authentication view binds to: the borrower detail, an observable list of
 * authentication entries, and a list item holder built with the authentication item layout.
 */
package unnamed;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseListAdapter.ListItemHolder;
import com.rd.cfx.module.product.model.AuthenticationMo;
import com.rd.cfx.module.product.model.BorrowerDetailMo;

public class BorrowerAuthenViewModel {

    public final ObservableField<BorrowerDetailMo> borrowerDetail = new ObservableField<>();
    public final ObservableArrayList<AuthenticationMo> authentications = new ObservableArrayList<>();
    public final ListItemHolder authenAdapter = ListItemHolder.of(4, R.layout.product_authen_list_item);

}
