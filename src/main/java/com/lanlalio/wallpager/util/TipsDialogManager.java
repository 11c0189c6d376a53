/*
 * Keeps one tips dialog at a time through a process-wide instance. show and showCancelable first
 * dismiss any dialog still showing, then create a new one. setImage and setMessage update the
 * current dialog and do nothing when there is none.
 */
package com.lanlalio.wallpager.util;

import android.app.Activity;

public class TipsDialogManager {

    private static final String TAG = "TipsDialog";

    private static TipsDialogManager sInstance = new TipsDialogManager();

    private TipsDialog mDialog;

    private TipsDialogManager() {
    }

    public static TipsDialogManager getInstance() {
        if (sInstance == null) {
            sInstance = new TipsDialogManager();
        }
        return sInstance;
    }

    public void setImage(int resId) {
        if (mDialog != null) {
            mDialog.setImageRes(resId);
        }
    }

    public void show(Activity activity, String message) {
        dismiss();
        mDialog = new TipsDialog(this, activity);
        mDialog.setMessage(message);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }
    public void showCancelable(Activity activity, String message,boolean cancelable){
        dismiss();
        mDialog=new TipsDialog(this,activity);
        mDialog.setMessage(message);
        mDialog.setCanceledOnTouchOutside(false);
        // Overrides the cancelable default set in TipsDialog; false also stops the back key from
        // closing the dialog.
        mDialog.setCancelable(cancelable);
        mDialog.show();
    }



    public void setMessage(String message) {
        if (mDialog != null) {
            mDialog.setMessage(message);
        }
    }

    public void dismiss() {
        // A dialog the user has already closed is not showing, so it stays referenced until show
        // replaces it.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
