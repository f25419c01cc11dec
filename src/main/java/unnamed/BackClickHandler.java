/*
 * Closes whichever activity is currently in front when a bound view is clicked.
 */
package unnamed;

import android.view.View;

import com.rd.cfx.utils.ActivityUtils;

public class BackClickHandler {
    public void onBackClick(View view){
        ActivityUtils.finishActivity(ActivityUtils.getCurrentActivity());
    }
}
