package com.lanlalio.wallpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlalio.wallpager.util.TipsDialogManager;
import com.meimei.album.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class TipsDialogTest extends HostedTest {
    @Test
    public void showsMessageAndImageHidesEmptyMessageAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TipsDialogManager tips = TipsDialogManager.getInstance();
        tips.show(activity, "Saving");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Saving", ((TextView) dialog.findViewById(R.id.tips)).getText());
        tips.setImage(R.drawable.splash_bg);
        assertNotNull(((ImageView) dialog.findViewById(R.id.image)).getDrawable());

        tips.showCancelable(activity, "", false);
        Dialog empty = ShadowDialog.getLatestDialog();
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, empty.findViewById(R.id.tips).getVisibility());
        tips.dismiss();
        assertFalse(empty.isShowing());
    }
}
