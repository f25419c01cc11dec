/*
 * Shows the personal info page and lets the user replace the avatar. The page first shows the
 * cached PersonInfoMo, then reloads it from securityInfo on every resume and caches the answer. A
 * captured or picked image is written to a JPEG in the cache directory and uploaded as multipart
 * data. The returned value goes to a second call, and on its success the info is reloaded so the
 * new avatar appears.
 */
package com.rd.cfx.module.account.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;
import com.rd.cfx.module.account.model.PersonInfoMo;
import com.rd.cfx.module.account.model.ToImage;
import com.rd.cfx.network.api.AccountService;
import com.rd.cfx.network.entity.HttpResult;
import com.rd.cfx.utils.UrlUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;
import unnamed.AccountInfoVm;
import unnamed.AccountPersonInfoBinding;
import unnamed.CacheManager;
import unnamed.DownloadConfig;
import unnamed.LoadingDialog;
import unnamed.NetworkCallback;
import unnamed.RetrofitClient;

/**
 * 个人信息; the avatar menu takes a photo or picks one from the album and uploads it as the avatar.
 */
public class PersonInfoAct extends BaseActivity {
	/**
	 * These request codes tell camera and album results apart in onActivityResult; any other code
	 * is ignored there.
	 */
	private static final int REQUEST_CAMERA = 2, REQUEST_ALBUM = 3;
	/**
	 * Kept as a field, not a local, because the popup listener below refers to it; by the time the
	 * popup is clicked the assignment has finished.
	 */
	private AccountInfoVm viewModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AccountPersonInfoBinding binding = DataBindingUtil.setContentView(this, R.layout.account_person_info_act);
		viewModel = new AccountInfoVm(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewModel.popup.dismiss();
				if (v.getId() == R.id.popup_take_photo) {
					// Without an output uri the camera app returns only a small preview bitmap in
					// the result's "data" extra, which onActivityResult reads.
					startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
				} else if (v.getId() == R.id.popup_album) {
					startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
							REQUEST_ALBUM);
				}
			}
		}, this);
		viewModel.newSystemFlag.set(DownloadConfig.useNewSystem);
		// The cached info is shown at once, and the network answer loaded in onResume replaces it.
		viewModel.personInfo.set(CacheManager.getInstance().get(PersonInfoMo.class));
		binding.setViewModel(viewModel);
		setTitle(R.string.title_person_info);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// again after email, real-name and password screens
		loadInfo();
	}

	private void loadInfo() {
		// The answer goes to the cache first so the next opening of this screen starts from it,
		// then to the view.
		RetrofitClient.getService(AccountService.class).securityInfo().enqueue(new NetworkCallback<PersonInfoMo>() {
			@Override
			public void onSuccess(Call<PersonInfoMo> call, Response<PersonInfoMo> response) {
				CacheManager.getInstance().put(PersonInfoMo.class, response.body());
				viewModel.personInfo.set(response.body());
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or empty results, and results for other requests, are dropped before any file
		// is written.
		if (resultCode != RESULT_OK || data == null || (requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM)) {
			return;
		}
		// the photo (the camera's picture) or the picked image, kept in a file to upload
		ToImage image = new ToImage();
		// The file is named after the image's nid inside the app cache directory; an existing file
		// with that name is overwritten.
		File file = new File(getCacheDir(), image.getNid() + ".jpg");
		try (OutputStream out = new FileOutputStream(file)) {
			if (requestCode == REQUEST_CAMERA) {
				((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
			} else {
				try (InputStream in = getContentResolver().openInputStream(data.getData())) {
					byte[] buffer = new byte[8192];
					// Copies the picked content in 8 KB chunks; read returns -1 at the end, which
					// ends the loop.
					for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
				}
			}
		} catch (IOException e) {
			// A failed write leaves the avatar unchanged and shows nothing to the user.
			return;
		}
		image.setFilePathName(file.getPath());
		uploadAvatar(image);
	}

	/** Uploads the image, then sets its address as the avatar and shows it. */
	private void uploadAvatar(ToImage image) {
		Map<String, RequestBody> parts = new HashMap<>();
		parts.put("nid", RequestBody.create(MediaType.parse("text/plain"), image.getNid()));
		File file = new File(image.getFilePathName());
		// The quotes inside the key close the part name and add a filename, so the part's header
		// also carries the file's name.
		parts.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
		Call<HttpResult> call = RetrofitClient.getService(AccountService.class)
				.toImage(UrlUtils.buildUrl("account/uploadImg.html"), parts);
		LoadingDialog.showCancellable(call);
		call.enqueue(new NetworkCallback<HttpResult>() {
			@Override
			public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
				// The first answer's resData is turned into a string and passed as the only
				// argument of the second call.
				RetrofitClient.getService(AccountService.class).upload(String.valueOf(response.body().getResData()))
						.enqueue(new NetworkCallback<HttpResult>() {
							@Override
							public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
								loadInfo();
							}
						});
			}
		});
	}
}
