/*
 * Shows a PDF. onCreate reads "title" and "url" and binds a PdfPresenter built from the binding,
 * url and title. onDestroy deletes the file named after the title in the download directory, if it
 * exists.
 */
package com.rd.cfx.module.product.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;

import java.io.File;

import unnamed.DownloadConfig;
import unnamed.PdfBinding;
import unnamed.PdfPresenter;

/**
 * 此Activity的作用：项目pdf 展示
 *
 */
public class PDFAct extends BaseActivity {

	private PdfBinding binding;
	private String title;
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title = getIntent().getStringExtra("title");
		url = getIntent().getStringExtra("url");
		binding = DataBindingUtil.setContentView(this, R.layout.product_pdf_act);
		binding.setViewModel(new PdfPresenter(binding, url, title));
	}

	@Override
	protected void onStart() {
		super.onStart();
		setTitle(title);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The path is rebuilt from the title alone: for title "report" it is
		// DownloadConfig.downloadPath plus the separator plus "report.pdf".
		File file = new File(DownloadConfig.downloadPath+File.separator+title+".pdf");
		if(file.exists()){
			file.delete();
		}
	}
}
