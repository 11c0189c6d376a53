package com.lanlalio.wallpager;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlalio.wallpager.activity.MainActivity;
import com.lanlalio.wallpager.activity.SplashActivity;
import com.meimei.album.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The start (README): the host's part only. It starts the API server replacement with the proxy
 * setting pointing the app's hosts at it, launches SplashActivity as the launcher intent does,
 * grants what it asks for, lets the splash flow open MainActivity, and for each screen prints its
 * visible texts and writes a PNG under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends HostedTest {
    @Test
    public void start() throws Exception {
        SplashActivity splash = start(SplashActivity.class, launcherIntent());
        show(splash, "splash");
        grantRequested(splash);
        MainActivity main = (MainActivity) next();
        waitUntil(() -> main.mTabLayoutTitle.getTabCount() > 0);
        RecyclerView grid = main.findViewById(R.id.list);
        waitUntil(() -> grid != null && grid.getAdapter().getItemCount() > 0);
        for (int i = 0; i < 20; i++) {
            waitUntil(() -> true);
        }
        show(main, "main");
    }

    static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        BufferedImage image = new BufferedImage(bitmap.getWidth(), bitmap.getHeight(), BufferedImage.TYPE_INT_ARGB);
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        image.setRGB(0, 0, bitmap.getWidth(), bitmap.getHeight(), pixels, 0, bitmap.getWidth());
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
        System.out.println("   screenshot: " + file.getAbsolutePath());
    }

    static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
