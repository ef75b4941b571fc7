package com.ixmelin.bh.module.enter.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixmelin.bh.widget.TitleView;

/**
 * Shown before the first upload of an onboarding picture: an example with what the picture must
 * show, then the same picking and upload as UploadImageActivity, ending in the same
 * UploadPicEvent.
 */
public class UploadImageExampleActivity extends UploadImageActivity {

    public static Intent getIntent(Context context, int type) {
        return new Intent(context, UploadImageExampleActivity.class).putExtra("type", type);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        type = intent.getIntExtra("type", 0);
        titleView.setCenterText(getPicName());
        tv_tip.setText("示例：请上传清晰、完整的" + getPicName() + "，四角齐全，文字可辨");
    }
}
