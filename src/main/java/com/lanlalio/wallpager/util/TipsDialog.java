/*
 * A title-less dialog with a transparent background that shows an image and an optional message,
 * created and driven by TipsDialogManager. The back key cancels it, but touches outside it do not.
 * setImageRes and setMessage update it in place.
 */
package com.lanlalio.wallpager.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.meimei.album.R;

class TipsDialog extends Dialog implements View.OnClickListener{

    final TipsDialogManager mManager;
    ImageView mImage;

    TipsDialog(TipsDialogManager manager, Context context) {
        super(context, R.style.tips_dialog);
        mManager = manager;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.tips_layout);
        mImage = (ImageView) findViewById(R.id.image);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    public void onClick(View v) {
    }

    void setImageRes(int resId) {
        // Clears any running animation before the image is swapped.
        mImage.clearAnimation();
        mImage.setImageResource(resId);
    }

    void setMessage(String msg){
        TextView tips= (TextView) findViewById(R.id.tips);
        // A null or empty message hides the text view entirely.
        if(!TextUtils.isEmpty(msg)){
            tips.setText(msg);
        }else {
            tips.setVisibility(View.GONE);
        }
    }

}
