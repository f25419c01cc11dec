/*
 * Lets script in a web page close its hosting screen: webReturn runs its work through a Handler,
 * so code "1" finishes the Activity with RESULT_OK and any other code toasts the message.
 */
package com.rd.cfx.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.rd.cfx.utils.ToastUtils;

/**
 * 网页返回按钮关闭
 */

public class WebReturnBridge {
    /**
     * Bound to the Looper of the thread that constructs the bridge, which is where posted work
     * runs, not the JavaScript calling thread.
     */
    Handler handler = new Handler();
    private Context context;
    public WebReturnBridge(Context context){
        this.context = context;
    }
    // 定义JS需要调用的方法
    // 被JS调用的方法必须加入@JavascriptInterface注解
    @JavascriptInterface
    public void webReturn(final String code , final String message) {
        handler.post(new Runnable() {
                         @Override
                         public void run() {
                             if(code.equals("1")) {
                                 // Precondition: the context given to the constructor must be an
                                 // Activity, or this cast throws.
                                 Activity activity = (Activity) context;
                                 Intent intent = new Intent();
                                 activity.setResult(Activity.RESULT_OK, intent);
                                 activity.finish();
                             }else {
                                 ToastUtils.showToast(message);
                             }
                         }
                     }
        );
    }

}
