/*
 * Lets the user view and replace up to two review images. Existing images come from the presenter;
 * new ones are taken with the camera or picked from the album, compressed where applicable, and
 * uploaded through the presenter. A request code, PHOTO_CODE or TOW_CODE, travels from the bottom
 * popup through the camera or album intent into onActivityResult. There it selects upload type 1
 * or 2, and it is passed on so setUpImgSuccess knows which ImageView to fill. isSelectCamera,
 * imageFile, fileUri and photoFileUrl carry state between these steps; imageFile and
 * isSelectCamera are also saved and restored across recreation. The right-hand text calls
 * updateIdState for each existing image, and setUpdateSuccess then shows the empty labels again so
 * a new pick can start.
 */
package com.lorvalin.oil.customer.view.person;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.base.BaseApplication;
import com.example.commonlib.tools.image.BitmapUtils;
import com.example.commonlib.tools.image.GlideUtil;
import com.example.commonlib.tools.photo.GlideEngine;
import com.example.commonlib.tools.photo.PhotoUtil;
import com.example.commonlib.tools.system.FileUtil;
import com.example.commonlib.tools.system.PermissionManager;
import com.example.commonlib.widget.popup.PopupBottom;
import com.huantansheng.easyphotos.EasyPhotos;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.R;
import com.lorvalin.oil.bean.UploadUrlBean;
import com.lorvalin.oil.customer.bean.CheckInfo;
import com.lorvalin.oil.customer.presenter.person.CheckImgPresenter;
import com.lorvalin.oil.customer.presenter.person.ICheckImgContact;
import com.lorvalin.oil.dagger.component.DaggerActivityComponent;
import com.lorvalin.oil.dagger.module.ActivityModule;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class CheckImgActivity extends BaseActivity implements View.OnClickListener, ICheckImgContact.ICheckImgMeView {
    /**
     * Request codes for the first and second image slot. onActivityResult maps them to upload
     * types 1 and 2, and setUpImgSuccess uses them to choose ivImg or ivImgTow.
     */
    public static final int PHOTO_CODE = 114;
    public static final int TOW_CODE = 115;

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_img_tow)
    ImageView ivImgTow;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_empty_tow)
    TextView tvEmptyTow;

    /**
     * Local path of the most recently chosen or compressed image. It is set before the upload and
     * read again in setUpImgSuccess to display that same file.
     */
    private String photoFileUrl = "";
    private PopupBottom popupBottom;
    /**
     * Target file of a camera capture on the API-above-23 and pre-6.0 paths. Its path is written
     * to the saved state so onActivityResult can still read the capture after the activity is
     * recreated.
     */
    private File imageFile;
    /**
     * URI given to the camera as EXTRA_OUTPUT. On the pre-6.0 path onActivityResult reads the
     * capture back from its path.
     */
    private Uri fileUri;
    /**
     * Records whether the last pick came from the camera (true, the default) or the album.
     * onActivityResult reads it to choose between camera file handling and the album's
     * RESULT_PATHS.
     */
    private boolean isSelectCamera = true;
    List<LocalMedia> photoViewList;
    private String[] photoList;
    private String checkImg;
    private boolean isEdit;
    /**
     * Latest review info from the presenter. It is null until setCheckImgInfo runs, so every click
     * handler checks it before reading verify_pic_urls.
     */
    CheckInfo info;

    @Inject
    CheckImgPresenter presenter;

    @Override
    public void initInjector() {
        DaggerActivityComponent.builder()
                .applicationComponent(AppApplication.getAppComponent())
                .activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    protected void findId() {
        // Attaches this view to the presenter here, ahead of processData, whose requests report
        // back through the callbacks below.
        presenter.attachView(this, this);
    }

    @Override
    protected void loadActivityLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_check_img);
        setShownTitle("审核图片");
        setRightTextVisibility(true);
        setRightText("更换");
        ButterKnife.bind(this);
        // On recreation, restores the capture path and source flag written by onSaveInstanceState,
        // so a camera result that arrives afterwards still finds its file.
        if (savedInstanceState != null) {
            String imagePath = savedInstanceState.getString("imageFile");
            if (imagePath != null) {
                imageFile = new File(imagePath);
            }
            isSelectCamera = savedInstanceState.getBoolean("isSelectCamera", true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imageFile != null) {
            outState.putString("imageFile", imageFile.getPath());
        }
        outState.putBoolean("isSelectCamera", isSelectCamera);
    }

    @Override
    protected void addOnListener() {
        // tv_right comes from the base activity and is routed to the same onClick as the two
        // images.
        tv_right.setOnClickListener(this);
        ivImg.setOnClickListener(this);
        ivImgTow.setOnClickListener(this);
    }

    @Override
    protected void processData() {
        checkImg = getIntent().getStringExtra("checkImg");
        photoViewList = new ArrayList<>();
        initPopupWindow();
        // An image URL passed in by the caller is shown at once. Without one, the first empty
        // label is shown until setCheckImgInfo fills the slots.
        if (checkImg != null) {
            GlideUtil.setImageView(this, checkImg, ivImg);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
        }

        // Requests the current review info; the result arrives in setCheckImgInfo, which may
        // change both image slots and the visibility of the right-hand text.
        presenter.getCheckInfo();

        presenter.getUpImgPath(2);
    }

    /**
     * 初始化弹窗
     */
    public void initPopupWindow() {
        popupBottom = new PopupBottom(this);
        // The item order must match the switch in selectPhotoStatus: index 0 opens the camera,
        // index 1 opens the album.
        photoList = new String[]{"拍照", "从相册选择"};
    }

    /**
     * Reuses the single popup. Each call resets its items and replaces its click listener with one
     * bound to the given request code.
     */
    private void selectSystemPhoto(int code) {
        popupBottom.setItemText(photoList);
        popupBottom.showPopupWindow();
        selectPhotoStatus(popupBottom, photoList, code);
    }

    public void lookPhoto(int position, List<LocalMedia> resultList) {
        PictureSelector.create(this).externalPicturePreview(position, resultList);
    }

    /**
     * 弹窗方法
     */
    private void selectPhotoStatus(final PopupBottom popup, final String[] items, final int code) {
        popup.setItemClickListener(new PopupBottom.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int cursorPosition) {
                // The flag is set before launching, so onActivityResult takes the matching branch
                // for this pick.
                switch (cursorPosition) {
                    case 0:
                        isSelectCamera = true;
                        takeAPicture(code);
                        break;
                    case 1:
                        isSelectCamera = false;
                        // The loading dialog is shown before the album opens. A cancelled pick
                        // returns a result other than RESULT_OK, which reaches the default branch
                        // of onActivityResult and hides the dialog.
                        showLoadingDialog("上传中…");
                        openPhotoSelect(null, code, 1);
                        break;
                    default:
                        popup.dismiss();
                        break;
                }
                popup.dismiss();
            }
        });
    }

    /**
     * 拍照
     */
    private void takeAPicture(int code) {
        // Below Android 6.0 no runtime camera permission is requested, and the capture goes
        // directly to a temp file through a file URI.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            imageFile = FileUtil.getTempFile(FileUtil.FileType.IMG);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                // fileUri is assigned only when a camera app resolves and the temp file exists;
                // otherwise the value it already held is sent as EXTRA_OUTPUT.
                if (((intent.resolveActivity(getPackageManager()) != null) && (imageFile != null))) {
                    fileUri = Uri.fromFile(imageFile);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                startActivityForResult(intent, code);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {// 如果当前版本大于等于6.0的时候
            requestRunPermission(new String[]{Manifest.permission.CAMERA},
                    new PermissionManager.PermissionListener() {
                        @Override
                        public void onGranted() {
                            // 用户已经同意过了此权限
                            try {
                                // Above API 23 the capture is written to a new file in the app's
                                // external Pictures directory, shared through the FileProvider
                                // authority. At exactly API 23 the EasyPhotos camera is used
                                // instead, and its result comes back as RESULT_PATHS.
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                    fileUri = Uri.fromFile(PhotoUtil.fileUri);
                                    // The timestamp serves only as the file name prefix;
                                    // createTempFile adds a unique part and the .jpg suffix.
                                    String dateTime = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                                    try {
                                        String imgPath = BaseApplication.getContext()
                                                .getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();
                                        File storageDir = new File(imgPath);
                                        // Creates the Pictures directory the first time it is
                                        // needed, since createTempFile needs an existing
                                        // directory.
                                        if (!storageDir.exists()) {
                                            storageDir.mkdirs();
                                        }
                                        imageFile = File.createTempFile(dateTime, ".jpg", storageDir);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    fileUri = FileProvider.getUriForFile(CheckImgActivity.this,
                                            "com.lorvalin.oil.FileProvider", imageFile);
                                    PhotoUtil.takePicture(CheckImgActivity.this, fileUri, code);
                                } else {
                                    EasyPhotos.createCamera(CheckImgActivity.this)
                                            .setFileProviderAuthority("com.lorvalin.oil.FileProvider")
                                            .start(code);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onDenied(List<String> deniedPermission) {
                            // 用户拒绝了此权限，并且没有选中“不在提醒”
                            ToastUtil("需要照相机权限");
                            cancelPermissionDialog(deniedPermission, new String[]{Manifest.permission.CAMERA});
                        }

                        @Override
                        public void onNoAsked(List<String> deniedPermissions) {
                            // 用户拒绝了此权限，但是选中了“不在提醒”
                            userRefusePermissionsDialog(deniedPermissions);
                        }
                    });
        }
    }

    /**
     * 相册选取图片
     */
    private void openPhotoSelect(List<LocalMedia> list, int resultCode, int num) {
        // Opens the EasyPhotos album without a camera button and caps the selection at num images.
        // This screen passes 1, so onActivityResult reads only the first returned path.
        EasyPhotos.createAlbum(CheckImgActivity.this, false, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，配置Glide为图片加载引擎
                .setFileProviderAuthority("com.lorvalin.oil.FileProvider")
                .setCount(num)
                .start(resultCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The outer switch is on resultCode: any result other than RESULT_OK, including a cancel,
        // only hides the loading dialog.
        switch (resultCode) {
            case RESULT_OK:
                // The inner switch on the request code picks the upload type, 1 for PHOTO_CODE.
                // requestCode is forwarded too, so the success callback can route the image to the
                // right slot.
                switch (requestCode) {
                    case PHOTO_CODE:
                        if (isSelectCamera) {
                            showLoadingDialog("上传中…");
                            // Camera results are handled by API level, mirroring takeAPicture.
                            // Above 23, the capture is read from imageFile; below 23, from
                            // fileUri. In both cases it is compressed and saved to a new file
                            // before upload. At exactly 23, the path comes from EasyPhotos'
                            // RESULT_PATHS and is uploaded without compression.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                String filName = Uri.fromFile(imageFile).getPath();
                                // 压缩图片
                                Bitmap bitmap = BitmapUtils.superCorrectCompress(filName, this);
                                photoFileUrl = BitmapUtils.saveImage(this, bitmap);
                                presenter.getUpImgUrl(1, photoFileUrl, isEdit, requestCode);
                            } else if (Build.VERSION.SDK_INT < 23) {
                                photoFileUrl = fileUri.getPath();
                                Bitmap bitmap = BitmapUtils.superCorrectCompress(photoFileUrl, this);
                                photoFileUrl = BitmapUtils.saveImage(this, bitmap);
                                presenter.getUpImgUrl(1, photoFileUrl, isEdit, requestCode);
                            } else {
                                ArrayList<String> mPath2 = data.getStringArrayListExtra(EasyPhotos.RESULT_PATHS);//获取返回图片地址
                                if (mPath2 != null) {
                                    // Only the first path is used, which matches the single image
                                    // that the camera returns.
                                    photoFileUrl = mPath2.get(0);
                                    presenter.getUpImgUrl(1, photoFileUrl, isEdit, requestCode);
                                } else {
                                    ToastUtil("拍照异常，请重试");
                                }
                            }
                        } else {
                            // Album pick: the first returned path is compressed and saved again,
                            // and that new file's path becomes photoFileUrl.
                            ArrayList<String> mPath = data.getStringArrayListExtra(EasyPhotos.RESULT_PATHS);//获取返回图片地址
                            if (mPath != null) {
                                // 压缩图片
                                Bitmap bitmap = BitmapUtils.superCorrectCompress(mPath.get(0), this);
                                photoFileUrl = BitmapUtils.saveImage(this, bitmap);
                                presenter.getUpImgUrl(1, photoFileUrl, isEdit, requestCode);
                            } else {
                                ToastUtil("图片选择数据异常");
                            }
                        }
                        break;
                    // Same flow as PHOTO_CODE, but the upload is sent as type 2 so it fills the
                    // second slot.
                    case TOW_CODE:
                        if (isSelectCamera) {
                            showLoadingDialog("上传中…");
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                String filName = Uri.fromFile(imageFile).getPath();
                                // 压缩图片
                                Bitmap bitmap = BitmapUtils.superCorrectCompress(filName, this);
                                photoFileUrl = BitmapUtils.saveImage(this, bitmap);
                                presenter.getUpImgUrl(2, photoFileUrl, isEdit, requestCode);
                            } else if (Build.VERSION.SDK_INT < 23) {
                                photoFileUrl = fileUri.getPath();
                                Bitmap bitmap = BitmapUtils.superCorrectCompress(photoFileUrl, this);
                                photoFileUrl = BitmapUtils.saveImage(this, bitmap);
                                presenter.getUpImgUrl(2, photoFileUrl, isEdit, requestCode);
                            } else {
                                ArrayList<String> mPath2 = data.getStringArrayListExtra(EasyPhotos.RESULT_PATHS);//获取返回图片地址
                                if (mPath2 != null) {
                                    photoFileUrl = mPath2.get(0);
                                    presenter.getUpImgUrl(2, photoFileUrl, isEdit, requestCode);
                                } else {
                                    ToastUtil("拍照异常，请重试");
                                }
                            }
                        } else {
                            ArrayList<String> mPath2 = data.getStringArrayListExtra(EasyPhotos.RESULT_PATHS);//获取返回图片地址
                            if (mPath2 != null) {
                                // 压缩图片
                                Bitmap bitmap = BitmapUtils.superCorrectCompress(mPath2.get(0), this);
                                photoFileUrl = BitmapUtils.saveImage(this, bitmap);
                                presenter.getUpImgUrl(2, photoFileUrl, isEdit, requestCode);
                            } else {
                                ToastUtil("图片选择数据异常");
                            }
                        }
                        break;
                }
                break;
            default:
                // Hiding here also closes the dialog opened before the album in selectPhotoStatus.
                hideLoadingDialog();
                break;
        }
    }

    @Override
    public void exceptionRequest(boolean isShow, String msg) {

    }

    //重试
    @Override
    protected void exceptionAgainRequest() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right://修改
                // Each index is guarded by the list size: with one image only its file_id is sent,
                // with none only getUpImgPath(2) runs.
                if (info != null && info.verify_pic_urls != null && info.verify_pic_urls.size() > 0) {
                    presenter.updateIdState(info.verify_pic_urls.get(0).file_id, false);
                }
                if (info != null && info.verify_pic_urls != null && info.verify_pic_urls.size() > 1) {
                    presenter.updateIdState(info.verify_pic_urls.get(1).file_id, false);
                }
                presenter.getUpImgPath(2);
                break;
            case R.id.iv_img:
                // Previews the remote file_url of this slot from the last review info, not a newly
                // uploaded local file, and only when info holds that many images.
                if (info != null && info.verify_pic_urls != null && info.verify_pic_urls.size() > 0) {
                    List<LocalMedia> photoViewList = new ArrayList<>();
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(info.verify_pic_urls.get(0).file_url);
                    photoViewList.add(localMedia);
                    lookPhoto(0, photoViewList);
                }
                break;
            case R.id.iv_img_tow:
                if (info != null && info.verify_pic_urls != null && info.verify_pic_urls.size() > 1) {
                    List<LocalMedia> photoViewList = new ArrayList<>();
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(info.verify_pic_urls.get(1).file_url);
                    photoViewList.add(localMedia);
                    lookPhoto(0, photoViewList);
                }
                break;
        }
    }

    @Override
    public void showDialog() {
        showLoadingDialog();
    }

    @Override
    public void hideDialog() {
        hideLoadingDialog();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil(msg);
    }

    @Override
    public void setImgList(List<UploadUrlBean> imgUrlS) {

    }

    @Override
    public void setUpImgSuccess(int code) {
        // photoFileUrl starts as an empty string, so this returns early only when it was set to
        // null.
        if (photoFileUrl == null)
            return;
        // Any code other than PHOTO_CODE fills the second slot.
        if (code == PHOTO_CODE) {
            tvEmpty.setVisibility(View.GONE);
            GlideUtil.setImageView(this, photoFileUrl, ivImg);
        } else {
            tvEmptyTow.setVisibility(View.GONE);
            GlideUtil.setImageView(this, photoFileUrl, ivImgTow);
        }
    }

    /**
     * Fills the slots from verify_pic_urls in order. One entry fills only the first slot, and the
     * second label keeps its visibility. Two or more entries fill both. An empty list shows both
     * empty labels, and a null list leaves the views unchanged. checkImg follows the first URL.
     * The right-hand text is visible only when if_can_edit is 1.
     */
    @Override
    public void setCheckImgInfo(CheckInfo info) {
        this.info = info;
        if (info.verify_pic_urls != null) {
            if (info.verify_pic_urls.size() >= 1) {
                tvEmpty.setVisibility(View.GONE);
                GlideUtil.setImageView(this, info.verify_pic_urls.get(0).file_url, ivImg);
                checkImg = info.verify_pic_urls.get(0).file_url;
            }
            if (info.verify_pic_urls.size() >= 2) {
                tvEmptyTow.setVisibility(View.GONE);
                GlideUtil.setImageView(this, info.verify_pic_urls.get(1).file_url, ivImgTow);
            }

            if (info.verify_pic_urls.size() <= 0) {
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmptyTow.setVisibility(View.VISIBLE);
            }
        }
        if (info.if_can_edit == 1) {
            setRightTextVisibility(true);
        } else {
            setRightTextVisibility(false);
        }
    }

    @Override
    public void setUpdateSuccess() {
        ToastUtil("可再次更换图片");
        // Re-shows both labels with new hints but leaves the current images in place. Tapping a
        // label is what starts the next pick.
        tvEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setText("点击字体，更换第一张图片");
        tvEmptyTow.setVisibility(View.VISIBLE);
        tvEmptyTow.setText("点击字体，更换第二张图片");
    }

    /**
     * Each label maps to its request code, which then flows through the popup, the picker and
     * onActivityResult.
     */
    @OnClick({R.id.tv_empty, R.id.tv_empty_tow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_empty:
                selectSystemPhoto(PHOTO_CODE);
                break;
            case R.id.tv_empty_tow:
                selectSystemPhoto(TOW_CODE);
                break;
        }
    }
}
