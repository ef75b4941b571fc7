/*
 * Scanner screen: loadData and the confirm button both call scan, which takes a frame, shows it
 * and hands it to decode. A frame with a readable code ends the screen with RESULT_OK. No frame or
 * no code only updates the tip and leaves the screen open for another try.
 */
package com.ixmelin.wrapper.part.zxing.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.ixmelin.bh.R;
import com.ixmelin.bh.widget.TitleView;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.base.view.WrapperMvpActivity;
import com.ixmelin.wrapper.core.model.BaseVo;
import com.ixmelin.wrapper.part.zxing.camera.CameraStandIn;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR-code / bar-code scanner: decodes the camera frame with ZXing and returns RESULT_OK with the
 * text in the "content" extra. Without a camera picture it says so, and the user can cancel.
 */
public class CaptureActivity extends WrapperMvpActivity<MvpBasePresenter> {
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    public static Intent getIntent(Context context, String callerClassName) {
        // Starts the scanner with the caller's class name in the "caller" extra.
        return new Intent(context, CaptureActivity.class).putExtra("caller", callerClassName);
    }

    @Override
    protected void initView(Bundle savedInstanceState, TitleView titleView, Intent intent) {
        titleView.setCenterText("扫一扫");
    }

    @Override
    protected void loadData(Bundle savedInstanceState, Intent intent) {
        // Scans once as soon as the screen opens, without waiting for a tap.
        scan();
    }

    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    void click(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                scan();
                break;
            case R.id.btn_cancel:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
        }
    }

    private void scan() {
        // A null frame means there is no camera picture: the tip says so and the screen stays
        // open.
        Bitmap frame = CameraStandIn.getFrame();
        if (frame == null) {
            tv_tip.setText("未检测到摄像头");
            return;
        }
        // The frame is shown before decoding, so the user sees the picture that was tried even
        // when it holds no code.
        iv_pic.setImageBitmap(frame);
        String content = decode(frame);
        if (content == null) {
            tv_tip.setText("未识别到二维码，请重新扫描");
            return;
        }
        setResult(Activity.RESULT_OK, new Intent().putExtra("content", content));
        finish();
    }

    /**
     * The text of the code in the bitmap, or null when none is found.
     */
    private static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel with a row stride of width, the layout RGBLuminanceSource reads.
        // A 640×480 frame gives 307200 ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER spends more time looking for a code, and the character set tells the reader
        // to read text bytes as UTF-8.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    @Override
    public void showContentView(String url, int code, BaseVo vo) {
    }

    @Override
    public int getViewLayout() {
        return R.layout.activity_capture;
    }
}
