/*
 * Opens a page in a WebView, posting when a params extra is present and loading plainly otherwise.
 * The page reports back through a JavaScript bridge, and Back always ends the screen as cancelled.
 */
package com.rd.cfx.module.more.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;
import com.rd.cfx.view.WebReturnBridge;

/**
 * 此Activity的作用：网页（支付网关等）。有 params 时以 POST 提交，页面调用 webReturn("1", msg) 返回 RESULT_OK。
 */
public class RDWebViewAct extends BaseActivity {

	/** 页面里调用 window.android.webReturn(code, msg) */
	public static final String JS_NAME = "android";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_act);
		setTitle(getIntent().getStringExtra("title"));
		WebView webView = findViewById(R.id.web_view);
		// JavaScript must be on for the page to reach the bridge registered under JS_NAME. The
		// plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// an outside browser.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.addJavascriptInterface(new WebReturnBridge(this), JS_NAME);
		String url = getIntent().getStringExtra("url");
		String params = getIntent().getStringExtra("params");
		// A missing or empty params string falls back to a plain load; otherwise the bytes of
		// params become the POST body unchanged.
		if (!TextUtils.isEmpty(params)) {
			webView.postUrl(url, params.getBytes());
		} else {
			webView.loadUrl(url);
		}
	}

	@Override
	public void onBackPressed() {
		// Back does not step through web history; it always finishes with RESULT_CANCELED, so a
		// success result has to come from the page through the bridge.
		setResult(Activity.RESULT_CANCELED);
		finish();
	}
}
