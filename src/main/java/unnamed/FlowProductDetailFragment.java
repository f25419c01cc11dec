/*
 * Shows one flow product's details as a single text block. The view is inflated and returned at
 * once, and the text is filled in later, when the detail request for the uuid in the hosting
 * activity's intent answers.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseFragment;
import com.rd.cfx.module.product.model.FlowDetailMo;
import com.rd.cfx.network.api.ProductService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 流转标项目详情（uuid）
 */
public class FlowProductDetailFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.product_borrower_descrip_frag, container, false);
        final TextView description = root.findViewById(R.id.borrower_description);
        // The uuid is read from the activity's intent, not from fragment arguments, so the
        // activity must be started with a "uuid" extra, as FlowList does.
        RetrofitClient.getService(ProductService.class).flowDetail(getActivity().getIntent().getStringExtra("uuid"))
                .enqueue(new NetworkCallback<FlowDetailMo>() {
                    @Override
                    public void onSuccess(Call<FlowDetailMo> call, Response<FlowDetailMo> response) {
                        FlowDetailMo mo = response.body();
                        // The unit follows isDay: a timeLimit of 30 shows 30天 when isDay is true,
                        // and 30个月 otherwise.
                        description.setText("项目名称：" + mo.getName()
                                + "\n年化收益：" + mo.getApr() + "%"
                                + "\n期限：" + mo.getTimeLimit() + (mo.isDay() ? "天" : "个月")
                                + "\n每份金额：" + mo.getEachMoney() + "元");
                    }
                });
        return root;
    }
}
