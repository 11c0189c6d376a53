/*
 * Debug screen whose buttons fire API calls. One clears the stored passport and logs in again, and
 * the others load the category tree, one category detail page and the home categories. onCreate
 * sets the layout, requests permission to read external storage, binds the buttons and registers
 * on the EventBus, and onDestroy undoes the registration. The refresh outcome comes back as a
 * RefreshEvent on the main thread and is shown as a long toast.
 */
package com.lanlalio.wallpager.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meimei.album.R;
import com.michael.corelib.coreutils.SingleInstanceManager;
import com.permissions.runtime.PermissionHelper;
import com.lanlalio.wallpager.event.RefreshEvent;
import com.lanlalio.wallpager.loader.CategoryRepository;
import com.lanlalio.wallpager.loader.UserManager;
import com.lanlalio.wallpager.storage.PrefsStore;

import de.greenrobot.event.EventBus;

public class APITestActivity extends AppCompatActivity {

    @OnClick(value = R.id.getpassport)
    public void getPassport() {
        // Clears the stored user id, token and secret key before asking the UserManager singleton
        // to log in with the application context.
        PrefsStore.getInstance().setUserId(-1L);
        PrefsStore.getInstance().setToken(null);
        PrefsStore.getInstance().setSecretKey(null);
        SingleInstanceManager.getSingleInstanceByClass(UserManager.class).login(this.getApplicationContext());
    }

    @OnClick(value = R.id.catTree)
    public void catTree() {
        CategoryRepository.getInstance().loadCategoryTree();
    }

    @OnClick(value = R.id.catDetail)
    public void catDetail() {
        CategoryRepository.getInstance().loadCategoryDetail("test", "27", 0, CategoryRepository.DEFAULT_PAGE_SIZE);
    }

    @OnClick(value = R.id.catList)
    public void catList() {
        CategoryRepository.getInstance().loadHomeCategories();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apitest);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new FabClickListener(this));
        PermissionHelper permissionManager = PermissionHelper.getInstance();
        permissionManager.requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new SdcardPermissionCallback(this));
        // Injection comes after setContentView, since the bound buttons must already be in the
        // view tree.
        ButterKnife.inject(this);
        // Paired with unregister in onDestroy; without that, the default bus would keep
        // referencing this activity after it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted RefreshEvent. A null event is
     * ignored, refreshing true shows the success toast and false shows the failure toast.
     */
    public void onEventMainThread(RefreshEvent event) {
        if (event != null) {
            if (event.refreshing) {
                Toast.makeText(this, "更新User Passport成功", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "更新User Passport失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards only the permissions and grant results to PermissionHelper; requestCode is
        // dropped.
        PermissionHelper.getInstance().onPermissionsResult(permissions, grantResults);
    }
}
