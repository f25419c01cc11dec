/*
 * Inflates the more tab's layout through data binding without attaching it to the container and
 * returns its root; no variables are set, since the binding accepts none.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseFragment;

/**
 * 更多
 */
public class MoreFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MoreFragBinder binding = DataBindingUtil.inflate(inflater, R.layout.more_frag, container, false);
        return binding.getRoot();
    }
}
