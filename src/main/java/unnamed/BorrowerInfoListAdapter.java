/*
 * List adapter for borrower information entries. Each row is bound to the borrower info item
 * layout. loadSampleBorrowers fills the list with five fixed entries, each pointing at a numbered
 * JPEG in the camera folder on external storage.
 */
package unnamed;

import android.os.Environment;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseListAdapter;
import com.rd.cfx.module.product.model.BorrowerInfoMo;

public class BorrowerInfoListAdapter extends BaseListAdapter<BorrowerInfoMo> {

    @Override
    protected void onBindItem(ListItemHolder holder, int position, BorrowerInfoMo item) {
        holder.set(6, R.layout.product_borrower_info_list_item);
    }

    public void loadSampleBorrowers() {
        // Appends without clearing, so each call adds five more rows. Paths are built from the
        // external storage root at the moment of the call.
        items.add(new BorrowerInfoMo(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/1.jpg", "张三"));
        items.add(new BorrowerInfoMo(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/2.jpg", "么么哒"));
        items.add(new BorrowerInfoMo(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/3.jpg", "税务登记证"));
        items.add(new BorrowerInfoMo(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/4.jpg", "组织代码证"));
        items.add(new BorrowerInfoMo(Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/5.jpg", "房产证"));
    }
}
