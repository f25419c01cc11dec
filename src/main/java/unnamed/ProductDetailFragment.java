/*
 * Shows a loan's summary as one block of text. It picks the loan id from the hosting activity's
 * intent and requests the detail through the product service. On success it stores the result in a
 * view model and writes a multi-line description. The request is asynchronous, so the inflated
 * view is returned empty and filled in later.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseFragment;
import com.rd.cfx.module.product.model.FinancingMo;
import com.rd.cfx.network.api.ProductService;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 项目详情：散标（uuid），债权转让时为其原借款（borrowId）
 */
public class ProductDetailFragment extends BaseFragment {
    private final FinancingViewModel viewModel = new FinancingViewModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.product_borrower_descrip_frag, container, false);
        final TextView description = root.findViewById(R.id.borrower_description);
        Intent intent = getActivity().getIntent();
        String uuid = intent.getBooleanExtra("isBondDetail", false) ? intent.getStringExtra("borrowId") : intent.getStringExtra("uuid");
        RetrofitClient.getService(ProductService.class).investDetail(uuid)
                .enqueue(new NetworkCallback<FinancingMo>() {
                    @Override
                    public void onSuccess(Call<FinancingMo> call, Response<FinancingMo> response) {
                        // The same response body feeds both the view model and the text built
                        // below.
                        viewModel.financingData.set(response.body());
                        FinancingMo mo = response.body();
                        // Each row joins a label, the raw getter value and a unit; the term unit
                        // follows isDay, so a limit of 3 with isDay false ends with the month unit
                        // and with isDay true the day unit.
                        description.setText("项目名称：" + mo.getName()
                                + "\n借款金额：" + mo.getAmount() + "元"
                                + "\n年化收益：" + mo.getApr() + "%"
                                + "\n借款期限：" + mo.getTimeLimit() + (mo.isDay() ? "天" : "个月")
                                + "\n起投金额：" + mo.getMinAmount() + "元"
                                + "\n剩余可投：" + mo.getRemainAmount() + "元");
                    }
                });
        return root;
    }
}
