/*
 * Turns one record detail, either an investment or a bond, into rows for a shared recycler list: a
 * clickable header holding the record name, followed by label/value rows. The labels come from a
 * string array chosen by the record's status, and the values are formatted through MoneyUtils.
 * Labels and values are paired by position, so each array needs at least as many entries as the
 * rows read from it. setInvestDetail and setCashDetail add to the adapter's items rather than
 * replacing them.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseListAdapter;
import com.rd.cfx.common.ui.BaseListItemMo;
import com.rd.cfx.module.account.model.CashRecordDetailMo;
import com.rd.cfx.module.account.model.InvestRecordDetailMo;
import com.rd.cfx.module.product.activity.BondDetailAct;
import com.rd.cfx.module.product.activity.FinancingDetailAct;
import com.rd.cfx.utils.ActivityUtils;
import com.rd.cfx.utils.MoneyUtils;

import java.util.ArrayList;
import java.util.List;

public class RecordDetailAdapter extends BaseListAdapter<BaseListItemMo>
{
    /**
     * Taken from the binder's root view in the constructor and used only to read the label arrays.
     */
    private Context context;

    public RecordDetailAdapter(CommonRecyclerViewBinder binder)
    {
        this.context = binder.getRoot().getContext();
    }

    @Override
    protected void onBindItem(ListItemHolder holder, int position, BaseListItemMo item) {
        // Header and plain rows share the same layout under binding variable 19.
        holder.set(19, R.layout.common_recycler_item);
    }

    public void setInvestDetail(InvestRecordDetailMo detail){
        // Adds the built rows after any rows already in the adapter.
        items.addAll(buildInvestItems(detail));
    }

    // item type 1 is the header row with a click listener, 0 a plain label/value row
    private List<BaseListItemMo> buildInvestItems(final InvestRecordDetailMo detail)
    {
        // This local list shadows the adapter's items field; the field receives the rows only when
        // the caller adds them.
        List<BaseListItemMo> items = new ArrayList<>();
        // The header's value is empty; tapping it opens FinancingDetailAct with the record's uuid
        // and name as extras.
        BaseListItemMo header = new BaseListItemMo(
                1, detail.getName(), "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("uuid", detail.getUuid());
                intent.putExtra("name", detail.getName());
                ActivityUtils.startActivity(FinancingDetailAct.class, intent);
            }
        });
        items.add(header);

        // Status 1 selects the ten-row layout: desc must have at least 10 entries. It shows earned
        // and to-collect profit separately and adds interest and due dates.
        if (detail.getStatus() == 1){
            String[] desc = context.getResources().getStringArray(R.array.investmentDetailSuccessItemDesc);
            BaseListItemMo item6 = new BaseListItemMo(0, desc[0], detail.getStatusStr());
            BaseListItemMo item7 = new BaseListItemMo(0, desc[1], MoneyUtils.format(detail.getMoney()));
            BaseListItemMo item8 = new BaseListItemMo(0, desc[2], MoneyUtils.format(detail.getDiscount()));
            // The rate goes through toPercent and then toString, unlike the money values, which
            // come from format.
            BaseListItemMo item9 = new BaseListItemMo(0, desc[3], MoneyUtils.toPercent(detail.getApr()).toString());
            BaseListItemMo item10 = new BaseListItemMo(0, desc[4], MoneyUtils.format(detail.getProfitYet()));
            BaseListItemMo item11 = new BaseListItemMo(0, desc[5], MoneyUtils.format(detail.getCollectProfit()));
            BaseListItemMo item12 = new BaseListItemMo(0, desc[6], MoneyUtils.toDisplay(detail.getRepaymentType()));
            // The start time shows date and time, while the interest and due dates below show the
            // date only.
            BaseListItemMo item13 = new BaseListItemMo(0, desc[7], MoneyUtils.formatDateTime(detail.getStarTime()));
            BaseListItemMo item14 = new BaseListItemMo(0, desc[8], MoneyUtils.formatDate(detail.getInterestTime()));
            BaseListItemMo item15 = new BaseListItemMo(0, desc[9], MoneyUtils.formatDate(detail.getDueDaTeme()));

            items.add(item6);
            items.add(item7);
            items.add(item8);
            items.add(item9);
            items.add(item10);
            items.add(item11);
            items.add(item12);
            items.add(item13);
            items.add(item14);
            items.add(item15);
        }else{
            // Any status other than 1 uses the seven-row layout: one total-profit row replaces
            // earned and to-collect profit, and there are no interest or due dates.
            String[] desc = context.getResources().getStringArray(R.array.investmentDetailItemDesc);
            BaseListItemMo item6 = new BaseListItemMo(0, desc[0], detail.getStatusStr());
            BaseListItemMo item7 = new BaseListItemMo(0, desc[1], MoneyUtils.format(detail.getMoney()));
            BaseListItemMo item8 = new BaseListItemMo(0, desc[2], MoneyUtils.format(detail.getDiscount()));
            BaseListItemMo item9 = new BaseListItemMo(0, desc[3], MoneyUtils.toPercent(detail.getApr()).toString());
            BaseListItemMo item10 = new BaseListItemMo(0, desc[4], MoneyUtils.format(detail.getTotalProfit()));
            BaseListItemMo item11 = new BaseListItemMo(0, desc[5], MoneyUtils.toDisplay(detail.getRepaymentType()));
            BaseListItemMo item12 = new BaseListItemMo(0, desc[6], MoneyUtils.formatDateTime(detail.getStarTime()));

            items.add(item6);
            items.add(item7);
            items.add(item8);
            items.add(item9);
            items.add(item10);
            items.add(item11);
            items.add(item12);
        }
        return items;
    }

    public void setCashDetail(CashRecordDetailMo detail){
        // Adds the bond rows after any rows already in the adapter.
        items.addAll(buildCashItems(detail));
    }

    private List<BaseListItemMo> buildCashItems(final CashRecordDetailMo detail)
    {
        List<BaseListItemMo> items = new ArrayList<>();
        // Tapping the bond header opens BondDetailAct with the same uuid and name extras as the
        // investment header.
        BaseListItemMo header = new BaseListItemMo(
                1, detail.getName(), "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("uuid", detail.getUuid());
                intent.putExtra("name", detail.getName());
                ActivityUtils.startActivity(BondDetailAct.class, intent);
            }
        });
        items.add(header);
        // For bonds, status 0 selects the eight-row success array, which needs at least 8 entries.
        // Investment details use status 1 for their success layout.
        if (detail.getStatus() == 0){
            String[] desc = context.getResources().getStringArray(R.array.investmentBondDetailSuccessItemDesc);
            BaseListItemMo item6 = new BaseListItemMo(0, desc[0], detail.getStatusStr());
            BaseListItemMo item7 = new BaseListItemMo(0, desc[1], MoneyUtils.format(detail.getBondMoney()));
            BaseListItemMo item8 = new BaseListItemMo(0, desc[2], MoneyUtils.format(detail.getOffPrice()));
            BaseListItemMo item9 = new BaseListItemMo(0, desc[3], MoneyUtils.toPercent(detail.getBorrowApr()).toString());
            BaseListItemMo item10 = new BaseListItemMo(0, desc[4], MoneyUtils.format(detail.getEarnedMoney()));
            BaseListItemMo item11 = new BaseListItemMo(0, desc[5], MoneyUtils.format(detail.getToCollectMoney()));
            // The repayment type here is a string taken directly from the detail, not passed
            // through MoneyUtils.toDisplay as in the investment rows.
            BaseListItemMo item12 = new BaseListItemMo(0, desc[6], detail.getRepayTypeStr());
            BaseListItemMo item13 = new BaseListItemMo(0, desc[7], MoneyUtils.formatDate(detail.getAddTime()));

            items.add(item6);
            items.add(item7);
            items.add(item8);
            items.add(item9);
            items.add(item10);
            items.add(item11);
            items.add(item12);
            items.add(item13);
        }else{
            // Any other bond status uses six rows, dropping earned and to-collect money, so this
            // array needs at least 6 entries.
            String[] desc = context.getResources().getStringArray(R.array.investmentBondDetailItemDesc);
            BaseListItemMo item6 = new BaseListItemMo(0, desc[0], detail.getStatusStr());
            BaseListItemMo item7 = new BaseListItemMo(0, desc[1], MoneyUtils.format(detail.getBondMoney()));
            BaseListItemMo item8 = new BaseListItemMo(0, desc[2], MoneyUtils.format(detail.getOffPrice()));
            BaseListItemMo item9 = new BaseListItemMo(0, desc[3], MoneyUtils.toPercent(detail.getBorrowApr()).toString());
            BaseListItemMo item10 = new BaseListItemMo(0, desc[4], detail.getRepayTypeStr());
            BaseListItemMo item11 = new BaseListItemMo(0, desc[5], MoneyUtils.formatDate(detail.getAddTime()));

            items.add(item6);
            items.add(item7);
            items.add(item8);
            items.add(item9);
            items.add(item10);
            items.add(item11);
        }
        return items;
    }
}
