/*
 * A base activity that opens the PictureSelector gallery for images and hands the chosen media to
 * the abstract obtainMediaResult. Each showPictureSelector overload builds a selector and launches
 * it with PictureConfig.CHOOSE_REQUEST. onActivityResult matches that code on RESULT_OK, reads the
 * list with PictureSelector.obtainMultipleResult and passes it on. On a first launch, onCreate
 * clears the picture cache, or asks for storage write permission if it is missing.
 */
package com.ixmelin.wrapper.base.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.ixmelin.bh.R;
import com.ixmelin.wrapper.base.presenter.MvpBasePresenter;
import com.ixmelin.wrapper.utils.GlideEngine;

import java.util.List;

/**
 * @Description: 打开相册基类
 */
public abstract class WrapperPickerActivity<P extends MvpBasePresenter> extends WrapperSwipeActivity<P> {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so parent classes still see every result; only a RESULT_OK reply to
        // CHOOSE_REQUEST reaches obtainMediaResult, and other replies are ignored here.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    obtainMediaResult(PictureSelector.obtainMultipleResult(data));
                    break;
            }
        }
    }

    // 处理选择结果
    public abstract void obtainMediaResult(List<LocalMedia> selectList);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity is being recreated, so the cache is cleared only on
        // a first launch.
        if (savedInstanceState == null) {
            clearCache();
        }
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteAllCacheDirFile(this);
        } else {
            // Without the permission, deletion is skipped in this call and the permission is
            // requested with request code 1.
            PermissionChecker.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    public void showPictureSelector(int maxSelectNum, boolean isSingleSelection, boolean isUseCamera,
                                    boolean isCrop, boolean isDimmedLayer) {
        // Images only, compressed and previewable. isSingleSelection picks PictureConfig.SINGLE;
        // otherwise it uses MULTIPLE with 1 to maxSelectNum items. isCrop enables cropping and
        // isDimmedLayer sets the circular crop overlay, while cutOutQuality 90 and
        // minimumCompressSize 100 go to the library as given. The Q video size flag receives the
        // negation of SdkVersionUtils.checkedAndroid_Q().
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .isWeChatStyle(false)
                .isUseCustomCamera(false)
                .isWithVideoImage(true)
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .maxVideoSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .selectionMode(isSingleSelection ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                .isSingleDirectReturn(true)
                .isPreviewImage(true)
                .isPreviewVideo(false)
                .isEnablePreviewAudio(false)
                .isCamera(isUseCamera)
                .isZoomAnim(true)
                .isEnableCrop(isCrop)
                .isCompress(true)
                .synOrAsy(true)
                .isGif(false)
                .circleDimmedLayer(isDimmedLayer)
                .cutOutQuality(90)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    protected void showPictureSelector(int maxSelect, boolean single, boolean isCamera, boolean isCompress, boolean isCrop, int width, int height, boolean war) {
        // Unlike the public five-argument overload, this one builds from mActivity, sets no image
        // engine, and lets the caller choose compression.
        PictureSelectionModel selector = PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .compress(isCompress)// 是否压缩
                .maxSelectNum(maxSelect) //最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .minSelectNum(1) //最小选数数量
                .selectionMode(single ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)// 多选 or 单选
                .isCamera(isCamera);
        // Crop options apply only when isCrop is true: a fixed 1:1 aspect ratio, war choosing the
        // circular overlay, and width and height passed unchanged to cropWH.
        if (isCrop) {
            selector
                    .enableCrop(isCrop)
                    .hideBottomControls(false)
                    .circleDimmedLayer(war)// 是否圆形裁剪
                    .withAspectRatio(1, 1)//裁剪比例
                    .cropWH(width, height);

        }
        selector.forResult(PictureConfig.CHOOSE_REQUEST);
    }

    protected void showPictureSelector(int maxSelect, boolean single, boolean isCamera, boolean isCompress, boolean isCrop, boolean war) {
        // Same as the overload above but without cropWH, so only the 1:1 ratio constrains the
        // crop.
        PictureSelectionModel selector = PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .compress(isCompress)// 是否压缩
                .maxSelectNum(maxSelect) //最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .minSelectNum(1) //最小选数数量
                .selectionMode(single ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)// 多选 or 单选
                .isCamera(isCamera);
        if (isCrop) {
            selector
                    .enableCrop(isCrop)
                    .hideBottomControls(false)
                    .circleDimmedLayer(war)// 是否圆形裁剪
                    .withAspectRatio(1, 1);

        }
        selector.forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public void showPictureSelector(int maxSelectNum, boolean isSingleSelection, boolean isUseCamera) {
        // An int followed by four booleans resolves to the public five-argument overload, with
        // crop and circular overlay both off.
        showPictureSelector(maxSelectNum, isSingleSelection, isUseCamera, false, false);
    }
}
