/*
 * Follows a loan's papers tab to PDFAct and checks the contract file's life. The download path is
 * pointed at a temporary folder, the second loan's detail is opened, and the first paper on the
 * third tab is clicked. PDFAct is then built from the intent that was started. The NoPdfium shadow
 * makes PdfRenderer's constructor throw, so the screen's error toast carries that message.
 * Destroying PDFAct must delete the downloaded file, and the static path is restored in finally
 * whatever happens.
 */
package com.rd.cfx.module.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rd.cfx.AppTestBase;
import com.rd.cfx.MainAct;
import com.rd.cfx.R;
import com.rd.cfx.common.ui.TabPagerAdapter;
import com.rd.cfx.module.product.activity.FinancingDetailAct;
import com.rd.cfx.module.product.activity.PDFAct;
import com.rd.cfx.module.product.activity.ProductInfoAct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;

import unnamed.DownloadConfig;

/** A loan's papers tab opens its contract PDF, downloaded to the download path and deleted on leaving. */
@Config(shadows = PdfTest.NoPdfium.class)
public class PdfTest extends AppTestBase {
    /** Robolectric has no pdfium: the renderer refuses the file as the platform's does a file it can't read. */
    @Implements(PdfRenderer.class)
    public static class NoPdfium {
        @Implementation
        protected void __constructor__(ParcelFileDescriptor fd) throws IOException {
            // This message is what the test expects to see in the toast.
            throw new IOException("no pdfium");
        }
    }

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void contractIsDownloadedShownAndDeletedOnDestroy() {
        String path = DownloadConfig.downloadPath;
        DownloadConfig.downloadPath = tmp.getRoot().getPath() + "/cfx";
        try {
            loginUser();
            MainAct main = start(MainAct.class, null);
            main.findViewById(R.id.tab_list).performClick();
            settle();
            RecyclerView list = InvestTest.waitForList(main.getWindow().getDecorView());
            list.findViewHolderForAdapterPosition(1).itemView.performClick(); // the second loan has papers
            FinancingDetailAct detail = next(main, FinancingDetailAct.class);
            waitFor(() -> ((TextView) detail.findViewById(R.id.remain_amount)).length() > 0);
            detail.findViewById(R.id.product_info).performClick();
            ProductInfoAct info = next(detail, ProductInfoAct.class);
            TabLayout tabs = info.findViewById(R.id.tab_layout);
            assertEquals(3, tabs.getTabCount());
            tabs.getTabAt(2).select();
            ViewPager pager = info.findViewById(R.id.view_pager);
            RecyclerView papers = InvestTest.waitForList(
                    ((TabPagerAdapter) pager.getAdapter()).fragments.get(2).getView());
            assertEquals("借款合同", ((TextView) papers.findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.agreement_name)).getText().toString());
            papers.findViewHolderForAdapterPosition(0).itemView.performClick();

            ActivityController<PDFAct> pdf = Robolectric.buildActivity(PDFAct.class,
                    shadowOf(info).getNextStartedActivity()).setup();
            // The file is named after the paper's agreement name.
            File file = new File(DownloadConfig.downloadPath, "借款合同.pdf");
            // The progress bar leaving VISIBLE marks the end of the download.
            waitFor(() -> pdf.get().findViewById(R.id.progress_bar).getVisibility() != android.view.View.VISIBLE);
            assertTrue(file.length() > 0);
            // Rendering then failed through the shadow, and the toast shows its message.
            assertEquals("no pdfium", latestToast());
            // Pausing, stopping and destroying, in that order, runs PDFAct's teardown, after which
            // the file must be gone.
            pdf.pause().stop().destroy();
            assertFalse(file.exists());
        } finally {
            DownloadConfig.downloadPath = path;
        }
    }
}
