/*
 * Shows the upload list for one product as a pull-to-refresh list and opens a tapped entry as a
 * PDF. The view is built first: the adapter is attached to the refresh frame and the recycler, and
 * the page-loading view follows the adapter's listState. Then one request is sent with the host
 * activity's "uuid" extra. Its callback receives the frame, so the refresh always ends. On success
 * it stops the loading state, adds the returned entries and shows an empty prompt when none exist.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseFragment;
import com.rd.cfx.common.ui.BaseListAdapter;
import com.rd.cfx.module.product.activity.PDFAct;
import com.rd.cfx.module.product.model.AgreementListMo;
import com.rd.cfx.network.api.ProductService;
import com.rd.cfx.network.entity.ListMo;
import com.rd.cfx.utils.ActivityUtils;
import com.rd.cfx.view.PageLoadingView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import retrofit2.Call;
import retrofit2.Response;

/**
 * 相关资料（invest/brouseUploadList.html），点击打开 pdf
 */
public class NewProductInfoFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.product_agreement_list_frag, container, false);
        final AgreementList list = new AgreementList();
        PtrFrameLayout frame = root.findViewById(R.id.refresh_layout);
        list.attach(frame, root.findViewById(R.id.recycler_view));
        ((PageLoadingView) root.findViewById(R.id.page_loading)).setEmptyState(list.listState);
        // The uuid comes from the activity's intent, not from the fragment's arguments. If the
        // extra is absent, null is sent as it is.
        RetrofitClient.getService(ProductService.class).brouseUploadList(getActivity().getIntent().getStringExtra("uuid"))
                .enqueue(new NetworkCallback<ListMo<AgreementListMo>>(frame) {
                    @Override
                    public void onSuccess(Call<ListMo<AgreementListMo>> call, Response<ListMo<AgreementListMo>> response) {
                        list.listState.setLoading(false);
                        // A null list is skipped, and entries are appended to whatever items
                        // already holds.
                        if (response.body().getList() != null) list.items.addAll(response.body().getList());
                        // The prompt is checked after the add, so it appears only when neither the
                        // response nor earlier items supplied anything.
                        if (list.items.isEmpty()) list.listState.setPrompt(R.string.empty_record);
                    }
                });
        return root;
    }

    public static class AgreementList extends BaseListAdapter<AgreementListMo> {
        public AgreementList() {
            // Paging is switched off; all entries come from the single request in onCreateView.
            loadMoreEnabled.set(false);
        }

        @Override
        protected void onBindItem(ListItemHolder holder, int position, AgreementListMo item) {
            // Each row uses the agreement_item layout. The click handler looks the entry up again
            // by the position it receives, not by the item bound here.
            holder.set(19, R.layout.agreement_item).setOnItemClickListener(new ListItemHolder.ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent();
                    intent.putExtra("title", items.get(position).getName());
                    intent.putExtra("url", items.get(position).getUrl());
                    // PDFAct receives the entry's name as "title" and its link as "url".
                    ActivityUtils.startActivity(PDFAct.class, intent);
                }
            });
        }
    }
}
