/*
 * Shows a borrower's authentication items in a list with no paging. The items come from this
 * fragment's own view model and are copied into a new adapter once, each time the view is built,
 * and the loading page shows an empty prompt when there are none.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseFragment;
import com.rd.cfx.common.ui.BaseListAdapter;
import com.rd.cfx.module.product.model.AuthenticationMo;
import com.rd.cfx.view.PageLoadingView;

/**
 * 借款人认证信息：BorrowerAuthenViewModel 的认证项列表；平台接口不返回认证项时显示空状态
 */
public class BorrowerInfoFragment extends BaseFragment {
    private final BorrowerAuthenViewModel viewModel = new BorrowerAuthenViewModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.product_agreement_list_frag, container, false);
        BaseListAdapter<AuthenticationMo> list = new BaseListAdapter<AuthenticationMo>() {
            @Override
            protected void onBindItem(ListItemHolder holder, int position, AuthenticationMo item) {
                holder.set(4, R.layout.product_authen_list_item);
            }
        };
        // Turned off before attach so the list never asks for a further page; the whole list is
        // filled at once below.
        list.loadMoreEnabled.set(false);
        list.attach(root.findViewById(R.id.refresh_layout), root.findViewById(R.id.recycler_view));
        ((PageLoadingView) root.findViewById(R.id.page_loading)).setEmptyState(list.listState);
        list.items.addAll(viewModel.authentications);
        // Loading is ended first because the items are already in hand; only an empty list then
        // sets the empty_record prompt on the shared list state.
        list.listState.setLoading(false);
        if (list.items.isEmpty()) list.listState.setPrompt(R.string.empty_record);
        return root;
    }
}
