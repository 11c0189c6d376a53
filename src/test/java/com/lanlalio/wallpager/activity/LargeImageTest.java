package com.lanlalio.wallpager.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanlalio.wallpager.HostedTest;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.meimei.album.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LargeImageTest extends HostedTest {
    /** The viewer opened from the fifth item of the first category's grid. */
    LargeImageViewActivity openFifthImage() {
        MainActivity main = (MainActivity) launch();
        waitUntil(() -> homePage(main, 0) != null && grid(homePage(main, 0)).getAdapter().getItemCount() == 30);
        RecyclerView grid = grid(homePage(main, 0));
        waitUntil(() -> grid.findViewHolderForAdapterPosition(4) != null);
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        LargeImageViewActivity viewer = (LargeImageViewActivity) next();
        waitUntil(() -> viewer.mViewPager.getAdapter() != null);
        return viewer;
    }

    @Test
    public void viewerOpensAtTappedImageTogglesBarsAndTracksSwipes() {
        LargeImageViewActivity viewer = openFifthImage();
        assertEquals(30, viewer.mViewPager.getAdapter().getCount());
        assertEquals(4, viewer.mViewPager.getCurrentItem());
        assertEquals("http://wallpaper.example/img/11/4.png", viewer.imageUrl);
        assertEquals(View.GONE, viewer.toolbar.getVisibility());

        viewer.mViewPager.getChildAt(0).findViewById(R.id.image).performClick();
        assertEquals(View.VISIBLE, viewer.toolbar.getVisibility());
        assertEquals(View.VISIBLE, viewer.layout_bottom.getVisibility());
        viewer.mViewPager.getChildAt(0).findViewById(R.id.image).performClick();
        assertEquals(View.GONE, viewer.layout_bottom.getVisibility());

        viewer.mViewPager.setCurrentItem(5);
        assertEquals("http://wallpaper.example/img/11/5.png", viewer.imageUrl);
    }

    @Test
    public void downloadSavesTheImageAndToastsSuccess() {
        Application app = RuntimeEnvironment.getApplication();
        Intent service = new Intent(app, FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, service)
                .create().get().onBind(service);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);

        LargeImageViewActivity viewer = openFifthImage();
        viewer.findViewById(R.id.download_region).performClick();
        waitUntil(() -> "Wallpaper saved".equals(ShadowToast.getTextOfLatestToast()));
        // /sdcard is this machine's, shared with any other run: the media scan names the one file saved.
        List<Intent> scans = new ArrayList<>();
        for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(broadcast.getAction())) {
                scans.add(broadcast);
            }
        }
        assertEquals(1, scans.size());
        File saved = new File(scans.get(0).getData().getPath());
        assertEquals(new File("/sdcard/Wallpapers"), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg") && saved.length() > 0);
        saved.delete();
    }

    @Test
    public void downloadWithoutImageToastsFailure() {
        LargeImageViewActivity viewer = start(LargeImageViewActivity.class, new Intent());
        viewer.findViewById(R.id.download_region).performClick();
        waitUntil(() -> "Saving failed".equals(ShadowToast.getTextOfLatestToast()));
    }
}
