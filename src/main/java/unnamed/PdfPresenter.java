/*
 * Downloads a PDF and shows its pages as images. The constructor starts the request at once. On
 * success, a worker thread copies the body to a file, then posts back to the root view's thread.
 * There the progress bar is hidden and every page is rendered into a bitmap the width of the
 * screen and appended to the container. On a failed save or request, only the progress bar is
 * hidden; request errors also get NetworkCallback's toast. The binding's views must exist before
 * this constructor runs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;

import com.rd.cfx.network.api.ProductService;
import com.rd.cfx.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * 合同 pdf：下载到 DownloadConfig.downloadPath/<title>.pdf，逐页显示
 */
public class PdfPresenter {
    private final PdfBinding binding;

    public PdfPresenter(PdfBinding binding, String url, String title) {
        this.binding = binding;
        // The file name comes only from the title, so two documents with the same title use the
        // same file.
        final File file = new File(DownloadConfig.downloadPath, title + ".pdf");
        RetrofitClient.getService(ProductService.class).PDFFileDownload(url)
                .enqueue(new NetworkCallback<ResponseBody>() {
                    @Override
                    public void onSuccess(Call<ResponseBody> call, final Response<ResponseBody> response) {
                        // 写文件不在主线程
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                final boolean saved = save(response.body(), file);
                                // Posting through the root view brings the result back to the
                                // view's thread, which alone may change the progress bar and the
                                // container.
                                PdfPresenter.this.binding.getRoot().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A failed save only hides the progress bar; no message is
                                        // shown.
                                        if (saved) show(file);
                                        else PdfPresenter.this.binding.progressBar.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // The bar is hidden first; super then ends the dialog and shows the error
                        // unless the call was cancelled.
                        PdfPresenter.this.binding.progressBar.setVisibility(View.GONE);
                        super.onFailure(call, t);
                    }
                });
    }

    private static boolean save(ResponseBody body, File file) {
        // The result of mkdirs is ignored. If the folder still does not exist, the
        // FileOutputStream below throws FileNotFoundException, an IOException, and save returns
        // false.
        file.getParentFile().mkdirs();
        // try-with-resources closes both streams, whether the copy succeeds or fails.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void show(File file) {
        // The bar is hidden before opening the file, so it disappears even if rendering fails.
        binding.progressBar.setVisibility(View.GONE);
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            int width = binding.getRoot().getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // The height keeps the page's aspect ratio in integer math. For example, at width
                // 1080 a 612 by 792 page gives 1080*792/612 = 1397.
                Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                // Filled white first, so areas the page does not paint show as white instead of
                // transparent.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next openPage.
                page.close();
                ImageView image = new ImageView(binding.getRoot().getContext());
                // Lets the ImageView size itself to the bitmap's aspect ratio.
                image.setAdjustViewBounds(true);
                image.setImageBitmap(bitmap);
                binding.pageContainer.addView(image);
            }
        } catch (IOException e) {
            ToastUtils.showToast(e.getMessage());
        }
    }
}
