/*
 * Main tabbed screen. It inflates main_tab_act through data binding and hands the binding and
 * fragment manager to a MainController, which swaps the tab fragments. New intents, activity
 * results and tab-visibility requests all go to that controller. Back presses go to ActivityUtils
 * without calling super.
 */
package com.rd.cfx;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.common.ui.BaseActivity;
import com.rd.cfx.utils.ActivityUtils;
import com.rd.cfx.utils.PermissionUtils;
import com.rd.cfx.utils.ToastUtils;

import unnamed.LogUtils;
import unnamed.MainTabActBinder;

public class MainAct extends BaseActivity {

    private MainTabActBinder binding;
    //提供tab栏逻辑及操作
    private MainController pageController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.main_tab_act);
        pageController = new MainController(binding, getSupportFragmentManager());
        // The controller's constructor has already shown the account tab, or started login, before
        // it is bound here.
        binding.setController(pageController);
        requestStoragePermission();
        new ToastUtils().init(this, true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so the getIntent reads below see the new extras and not the launch
        // intent.
        setIntent(intent);
        LogUtils.log("MainAct", "onNewIntent");
        if (getIntent().getBooleanExtra("isShow", false)) {
            // Each flag is cleared on the stored intent once it has been acted on.
            getIntent().putExtra("isShow", false);
            if (getIntent().getBooleanExtra("isProduct", false)) {
                getIntent().putExtra("isProduct", false);
                pageController.showList(binding.tabList);
            } else {
                pageController.showAccount(binding.tabAccount);
            }
            // isProduct picks the list tab over the account tab, and isUpdata also refreshes an
            // account fragment if one is held. Without isShow, the home tab is shown.
            if(getIntent().getBooleanExtra("isUpdata", false)){
                if (pageController.accountFragment != null)
                    pageController.accountFragment.refresh();
            }
        } else {
            pageController.showHome(binding.tabHome);
        }
    }

    private void requestStoragePermission(){
        //获取屏幕分辨率
        MyApplication.getInstance().displayMetrics = ToastUtils.getDisplayMetrics(this);
        //获取存储空间权限
        String[] writePerm = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionUtils.getInstance().requestPermissions(this, writePerm, 0xAAAA);
    }

    @Override
    public void onBackPressed() {
        ActivityUtils.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 99 is handled. Result 99 opens the list with type 1 and result 98 with
        // type 2, both with isYgb true; any other result changes nothing.
        if(requestCode ==99 && resultCode == 99){
            pageController.showListWithType(true,1);
        }else if(requestCode ==99 && resultCode == 98){
            pageController.showListWithType(true,2);
        }
    }

    public void setTabsVisible(boolean visable) {
        pageController.setBottomVisible(visable);
    }
}
