/*
 * Shows the account tab. It inflates account_bottom, binds an AccountViewModel and an
 * AccountGridModel built on the same view model, and wires the person info entry by hand. Coming
 * back from any screen started for a result triggers refresh, which reloads the account through
 * the view model.
 */
package unnamed;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseFragment;

/**
 * 账户 tab: the account summary, recharge / withdraw and the menu grid.
 */
public class AccountFragment extends BaseFragment {

    /**
     * Null until onCreateView, which is why refresh checks it.
     */
    private AccountViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AccountBottomBinding binding = DataBindingUtil.inflate(inflater, R.layout.account_bottom, container, false);
        // the view model loads the account at once
        viewModel = new AccountViewModel(this);
        // The grid model gets this same instance, so grid cell clicks land on the view model that
        // holds the account.
        binding.setViewModel(viewModel);
        binding.setGridModel(new AccountGridModel(viewModel));
        // This entry is found by id and given its own listener. The listener reads the field at
        // click time, so it uses whichever view model is current.
        binding.getRoot().findViewById(R.id.person_info_entry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.openPersonInfo(v);
            }
        });
        return binding.getRoot();
    }

    /**
     * Reloads the account. Before the view is created there is nothing to reload: creating it
     * loads.
     */
    public void refresh() {
        if (viewModel != null) {
            viewModel.loadAccount();
        }
    }

    /**
     * Back from the screens the account tab starts for a result (assets, recharge, withdraw,
     * messages, person info) and from payment pages: the balance may have changed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        refresh();
    }
}
