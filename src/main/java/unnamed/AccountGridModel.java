/*
 * Builds the data for the account tab's menu grid: one AccountGridMo per title, in TITLES order,
 * and an ItemBinder that lays out each cell with grid_account_item.
 */
package unnamed;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.rd.cfx.R;
import com.rd.cfx.module.account.model.AccountGridMo;

/**
 * The account tab's menu grid: one cell per menu key of AccountViewModel.onItemSelected.
 */
public class AccountGridModel {

    /**
     * The order here is the order of the items; each title adds one cell.
     */
    private static final int[] TITLES = {
            R.string.account_asset_statistics, R.string.account_invest_manage, R.string.account_log,
            R.string.account_my_red_packet, R.string.account_score_log, R.string.account_payment_plan,
            R.string.account_slb, R.string.account_ygb, R.string.account_to_transfer, R.string.account_to_auto};

    /**
     * Set once from items.size(), which is 10 with the titles above; later changes to items don't
     * update it.
     */
    public int length;
    public ItemBinder<AccountGridMo> itemBinder;
    public ObservableList<AccountGridMo> items = new ObservableArrayList<>();

    /**
     * The cells get the view model as variable 1 (accountVM); a click calls its onItemSelected
     * with the cell's title.
     */
    public AccountGridModel(AccountViewModel viewModel) {
        itemBinder = ItemBinder.<AccountGridMo>of(19, R.layout.grid_account_item).bindExtra(1, viewModel);
        for (int title : TITLES) {
            items.add(new AccountGridMo(title, 0));
        }
        length = items.size();
    }
}
