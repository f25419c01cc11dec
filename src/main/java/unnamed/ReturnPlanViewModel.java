/*
 * Every row uses product_return_plan_list_item, set through holder.set, with nothing else bound
 * per item.
 */
package unnamed;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseListAdapter;

/**
 * 回款计划列表（尚无数据接口）
 */
public class ReturnPlanViewModel extends BaseListAdapter<Object> {

    @Override
    protected void onBindItem(ListItemHolder holder, int position, Object item) {
        holder.set(19, R.layout.product_return_plan_list_item);
    }
}
