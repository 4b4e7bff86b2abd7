/*
 * Lets a driver confirm a delivery: choose a waybill, edit per-row recycle counts, volume, density
 * and weights, attach up to three photos per row, and submit a nozzle count. The injected
 * presenter owns the row list returned by getSureList; the adapter shows that list, and the
 * dialogs and photo results write into its row objects and then refresh the adapter. Order-picker
 * and camera or album results come back through a listener registered on MainActivity, keyed by
 * SELECT_ORDER_CODE or PHOTO_CODE. mPosition and photoPosition are set when a photo slot is
 * tapped, and they tell the upload callback which row and slot receive the path. After a commit or
 * a cancelled photo, toMain clears the rows, requests fresh data and switches MainActivity back to
 * its main screen.
 */
package com.lorvalin.oil.driver.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseApplication;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.tools.image.BitmapUtils;
import com.example.commonlib.tools.photo.GlideEngine;
import com.example.commonlib.tools.photo.PhotoUtil;
import com.example.commonlib.tools.string.PriceUtil;
import com.example.commonlib.tools.system.DoubleUtil;
import com.example.commonlib.tools.system.FileUtil;
import com.example.commonlib.tools.system.PermissionManager;
import com.example.commonlib.tools.system.RealPathFromUriUtils;
import com.example.commonlib.widget.dialog.InputInfoDailog;
import com.example.commonlib.widget.popup.PopupBottom;
import com.huantansheng.easyphotos.EasyPhotos;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvalin.oil.AppApplication;
import com.lorvalin.oil.MainActivity;
import com.lorvalin.oil.R;
import com.lorvalin.oil.dagger.component.DaggerFragmentComponent;
import com.lorvalin.oil.dagger.module.FragmentModule;
import com.lorvalin.oil.driver.adapter.TakePictureAdapter;
import com.lorvalin.oil.driver.bean.TakePictureSure;
import com.lorvalin.oil.driver.bean.TakePictureSureInfo;
import com.lorvalin.oil.driver.presenter.ITakePictureContact;
import com.lorvalin.oil.driver.presenter.TakePicturePresenter;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Implements the presenter's view contract, so TakePicturePresenter can push page info, upload
 * results and commit outcomes back into this screen.
 */
public class TakePictureFragment extends BaseFragment implements ITakePictureContact.ITakePictureView {

    @BindView(R.id.rv_recycle)
    RecyclerView mRecycleView;
    @BindView(R.id.et_input)
    TextView et_input;
    @BindView(R.id.tv_select_text)
    TextView tvSelectText;
    @BindView(R.id.tv_select_btn)
    TextView tvSelectBtn;
    @BindView(R.id.rl_select_order)
    RelativeLayout rlSelectOrder;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rl_oil_gun)
    RelativeLayout rlOilGun;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    Unbinder unbinder;
    /**
     * Camera output file, created before the capture is launched; the PHOTO_CODE result handler
     * reads its path back on SDK levels above 23.
     */
    private File imageFile;
    /**
     * URI passed to the camera as EXTRA_OUTPUT; below Android M, the result handler reads the
     * photo path from it.
     */
    private Uri fileUri;
    /**
     * Path of the most recent image passed to presenter.upImgUrlTo; setUpImgSuccess copies it into
     * the chosen row slot.
     */
    private String photoFileUrl = "";
    List<LocalMedia> photoViewList;
    /**
     * Shared request code for both camera and album results; the result handler tells them apart
     * with isSelectCamera.
     */
    public static final int PHOTO_CODE = 114;
    private PopupBottom popupBottom;
    /**
     * Labels for the bottom popup; the index of a tapped label picks the action in
     * selectPhotoStatus.
     */
    private String[] photoList;
    /**
     * Photo slot inside the row: 0, 1 or 2 map to picUrlOne, picUrlTow and picUrlThree in
     * setUpImgSuccess.
     */
    private int photoPosition;
    /**
     * Request code for SelectSendOrderActivity; its result carries the chosen order as JSON.
     */
    private static final int SELECT_ORDER_CODE = 1008;
    private TakePictureAdapter adapter;
    /**
     * One input dialog shared by every dialogInput method; each call resets the title, text, hint
     * and confirm listener before show().
     */
    private InputInfoDailog alertDialog;
    /**
     * Currently selected waybill; its product_type decides whether the fixed 58 offset is applied
     * between net and gross weight.
     */
    private TakePictureSureInfo sureInfo;
    /**
     * waybill_id and nozzle_order_id are copied from sureInfo and sent by presenter.commitInfo.
     */
    private long waybill_id;
    private long nozzle_order_id;
    private boolean isChecked;
    /**
     * Row index of the tapped photo slot; -1 means no row was chosen, and setUpImgSuccess then
     * skips the row update.
     */
    private int mPosition = -1;
    /**
     * Set in the popup click handler before launching; the PHOTO_CODE result branch uses it to
     * choose the camera or album handling.
     */
    private boolean isSelectCamera = true;//选择照相机

    @Inject
    TakePicturePresenter presenter;


    @Override
    protected void initInjector() {
        // Builds the Dagger component from the application component and fills the @Inject
        // presenter field; initView and processData dereference presenter, so injection has to
        // have happened first.
        DaggerFragmentComponent
                .builder()
                .applicationComponent(AppApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView(View v) {
        // Views are bound before anything touches them; attachView hands the presenter the context
        // and this view for its callbacks.
        unbinder = ButterKnife.bind(this, rootView);
        presenter.attachView(mContext, this);
    }

    @Override
    public void processData() {
        // Data is requested before the adapter exists, which is why adapterNotify null-checks the
        // adapter; initDialog must run before any row click, because the dialogInput methods do
        // nothing while alertDialog is null.
        presenter.getTakePictureData();
        initAdapter();
        initPopupWindow();
        initActivityResultData();
        initDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_take_picture;
    }

    private void initAdapter() {
        // With nested scrolling disabled, the list scrolls together with its enclosing layout
        // instead of on its own.
        mRecycleView.setNestedScrollingEnabled(false);
        // The adapter wraps the presenter's list object directly, so changes to row fields appear
        // after notifyDataSetChanged without copying.
        adapter = new TakePictureAdapter(presenter.getSureList());
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The three recycle buttons share dialogInputBack with flags 1, 2 and 3; the three
                // image views record the row and slot, then open the photo popup.
                switch (view.getId()) {
                    case R.id.tv_back_tong:
                        dialogInputBack(position, 1);
                        break;
                    case R.id.tv_back_dong:
                        dialogInputBack(position, 2);
                        break;
                    case R.id.tv_back_jiayouqiang:
                        dialogInputBack(position, 3);
                        break;
                    case R.id.tv_mao_weight:
                        dialogInputWeight(position, 0);
                        break;
                    case R.id.tv_volume:
                        dialogInputVolume(position);
                        break;
                    case R.id.tv_density:
                        dialogInputDensity(position);
                        break;
                    case R.id.iv_one:
                        // The row and slot are stored before the popup because the photo arrives
                        // later, through MainActivity's result listener, and the upload callback
                        // reads them back.
                        mPosition = position;
                        photoPosition = 0;
                        selectSystemPhoto(PHOTO_CODE);

                        break;
                    case R.id.iv_tow:
                        mPosition = position;
                        photoPosition = 1;
                        selectSystemPhoto(PHOTO_CODE);
                        break;
                    case R.id.iv_three:
                        mPosition = position;
                        photoPosition = 2;
                        selectSystemPhoto(PHOTO_CODE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void initDialog() {
        // The dialog can't be dismissed by touching outside or by the back key, so the user must
        // pick a button; the negative button adds no action of its own.
        alertDialog = new InputInfoDailog(mactivity);
        alertDialog.builder();
        alertDialog.setDialogOnTouchClose(false);
        alertDialog.setOnBackKeyClose(false);
        alertDialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    public void dialogInputBack(final int position, int flag) {
        // Reads the row object itself, so the confirm listener edits the shared list entry in
        // place.
        final TakePictureSure sure = presenter.getSureList().get(position);
        String title = "";
        String inputHint = "";
        // flag picks the title and hint: 1 for iron drums, 2 for ton drums, 3 for fuel guns.
        switch (flag) {
            case 1:
                title = "回收铁通数量";
                inputHint = "请填写回收铁桶数量";
                break;
            case 2:
                title = "回收吨桶数量";
                inputHint = "请填写回收吨桶数量";
                break;
            case 3:
                title = "回收加油枪数量";
                inputHint = "请填写回收加油枪数量";
                break;
            default:
                break;
        }

        if (alertDialog != null) {
            alertDialog.setEditTextInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            alertDialog.setEditTextNum(19);
            alertDialog.setTitle(title);
            alertDialog.setMinLinesNum(1);
            // Pre-fills the current count; flag 1 reads backTongCount, 2 reads backDongCount, and
            // any other flag reads backGunCount.
            alertDialog.setEditText(String.valueOf(flag == 1 ? sure.backTongCount : flag == 2 ? sure.backDongCount : sure.backGunCount));
            alertDialog.setEditTextHint(inputHint);
            alertDialog.setPositiveButton("确定", new InputInfoDailog.onSelectedListenter() {
                @Override
                public void selectedPosition(String num) {
                    int backTongCount;
                    try {
                        // Decimal input is allowed by the input type, but only a whole number
                        // passes: "2.5" or an empty string shows the toast and returns, leaving
                        // the row unchanged.
                        backTongCount = Integer.parseInt(num);
                    } catch (NumberFormatException e) {
                        ToastUtil("请输入整数");
                        return;
                    }
                    // The same flag routes the parsed value to the matching count field; other
                    // flags change nothing, but the list is still refreshed.
                    switch (flag) {
                        case 1:
                            sure.backTongCount = backTongCount;
                            break;
                        case 2:
                            sure.backDongCount = backTongCount;
                            break;
                        case 3:
                            sure.backGunCount = backTongCount;
                            break;
                        default:
                            break;
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Stores the typed density, then derives the missing quantity. If volume is filled, weight =
     * density × volume, rounded to 2 places; otherwise, if weight is filled, volume = weight ÷
     * density. Volume wins when both are present.
     */
    public void dialogInputDensity(final int position) {
        final TakePictureSure sure = presenter.getSureList().get(position);
        if (alertDialog != null) {
            alertDialog.setEditTextInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            alertDialog.setEditTextNum(19);
            alertDialog.setTitle("填写密度");
            alertDialog.setMinLinesNum(1);
            alertDialog.setEditText(sure.density);
            alertDialog.setEditTextHint("请输入对应密度参数");
            alertDialog.setPositiveButton("确定", new InputInfoDailog.onSelectedListenter() {
                @Override
                public void selectedPosition(String density) {
                    sure.density = density;
                    if (!TextUtils.isEmpty(sure.volume)) {
                        // Example: density "0.85" and volume "1000" give a weight of 850 after
                        // rounding, and gross_weight becomes the same string; for "ibc", 58 is
                        // added through Float, giving "908.0".
                        Double densityStr = PriceUtil.changeStrToDouble(sure.density);
                        Double volumeStr = PriceUtil.changeStrToDouble(sure.volume);
                        Double weightdouble = densityStr * volumeStr;
                        sure.weight = DoubleUtil.roundToStr(weightdouble, 2);
                        sure.gross_weight = sure.weight;
                        if ("ibc".equals(sureInfo.product_type)) {
                            // Float.parseFloat reads the rounded weight string, so the gross
                            // weight string comes out in Float's own form, such as "908.0".
                            sure.gross_weight = String.valueOf(Float.parseFloat(sure.weight) + 58);
                        }
                    } else if (!TextUtils.isEmpty(sure.weight)) {
                        Double densityStr = PriceUtil.changeStrToDouble(sure.density);
                        Double weightdouble = PriceUtil.changeStrToDouble(sure.weight);
                        // The division is done in double, so a density of 0 yields Infinity rather
                        // than an exception. Example: a weight of 850 and a density of 0.85 give a
                        // volume of 1000.
                        Double volumeDouble = weightdouble / densityStr;
                        sure.volume = DoubleUtil.roundToStr(volumeDouble, 2);
                        sure.gross_weight = sure.weight;
                        if ("ibc".equals(sureInfo.product_type)) {
                            sure.gross_weight = String.valueOf(Float.parseFloat(sure.weight) + 58);
                        }
                    }

                    adapter.notifyDataSetChanged();
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Stores the volume, and recomputes weight and gross weight from it only when a density is
     * already known; with no density, only the volume changes.
     */
    public void dialogInputVolume(final int position) {
        final TakePictureSure sure = presenter.getSureList().get(position);
        if (alertDialog != null) {
            alertDialog.setEditTextInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            alertDialog.setEditTextNum(19);
            alertDialog.setTitle("填写体积");
            alertDialog.setMinLinesNum(1);
            alertDialog.setEditText(sure.volume);
            alertDialog.setEditTextHint("请输入对应体积参数");
            alertDialog.setPositiveButton("确定", new InputInfoDailog.onSelectedListenter() {
                @Override
                public void selectedPosition(String num) {
                    sure.volume = num;
                    if (!TextUtils.isEmpty(sure.density)) {
                        Double densityStr = PriceUtil.changeStrToDouble(sure.density);
                        Double volumeStr = PriceUtil.changeStrToDouble(sure.volume);
                        // Same rule as the density dialog: weight = density × volume, and "ibc"
                        // rows add 58 to get the gross weight.
                        Double weightdouble = densityStr * volumeStr;
                        sure.weight = DoubleUtil.roundToStr(weightdouble, 2);
                        sure.gross_weight = sure.weight;
                        if ("ibc".equals(sureInfo.product_type)) {
                            sure.gross_weight = String.valueOf(Float.parseFloat(sure.weight) + 58);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            alertDialog.show();
        }
    }

    /**
     * The entered value is the gross weight. Net weight equals it, except for "ibc", where 58 is
     * subtracted. When a density is known, volume is then recomputed from the net weight.
     */
    public void dialogInputWeight(final int position, final int flag) {
        final TakePictureSure sure = presenter.getSureList().get(position);
        if (alertDialog != null) {
            alertDialog.setEditTextInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            alertDialog.setEditTextNum(19);
            alertDialog.setTitle("填写毛重");
            alertDialog.setMinLinesNum(1);
            alertDialog.setEditText(sure.gross_weight);
            alertDialog.setEditTextHint("请输入对应毛重参数");
            alertDialog.setPositiveButton("确定", new InputInfoDailog.onSelectedListenter() {
                @Override
                public void selectedPosition(String num) {
                    sure.gross_weight = num;
                    sure.weight = num;
                    if ("ibc".equals(sureInfo.product_type)) {
                        // Example for "ibc": entering "908" gives a weight of "850.0"; with
                        // density 0.85, the volume becomes 1000. The input must parse as a float
                        // here, because this parse is not caught.
                        sure.weight = String.valueOf(Float.parseFloat(num) - 58);
                    }

                    if (!TextUtils.isEmpty(sure.density)) {
                        Double densityStr = PriceUtil.changeStrToDouble(sure.density);

                        Double weightdouble = PriceUtil.changeStrToDouble(sure.weight);

                        Double volumeDouble = weightdouble / densityStr;
                        sure.volume = DoubleUtil.roundToStr(volumeDouble, 2);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            alertDialog.show();
        }
    }

    public void initPopupWindow() {
        popupBottom = new PopupBottom(mContext);
        // The popup gets a single label, so index 0 (camera) is the only item it shows.
        photoList = new String[]{"拍照"};
    }

    private void selectSystemPhoto(int request_code) {
        // Sets the labels, shows the popup, then installs the click handler that carries
        // request_code through to the camera or album launch.
        popupBottom.setItemText(photoList);
        popupBottom.showPopupWindow();
        selectPhotoStatus(popupBottom, photoList, request_code);
    }


    public void lookPhoto(int position, List<LocalMedia> photoViewList) {
        // Opens PictureSelector's full-screen preview of photoViewList, starting at the given
        // index.
        PictureSelector.create(this)
                .externalPicturePreview(position, photoViewList);
    }

    private void selectPhotoStatus(final PopupBottom popup, String[] photoList, final int request_code) {
        //标记一下动作是否为拍照
        popup.setItemClickListener(new PopupBottom.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Index 0 marks a camera pick and launches the camera; index 1 marks an album
                // pick, shows the loading dialog and opens the album. The popup is dismissed after
                // every click.
                switch (position) {
                    case 0:
                        isSelectCamera = true;
                        takeAPicture(request_code);
                        break;
                    case 1:
                        isSelectCamera = false;
                        showLoadingDialog("上传中…");
                        openPhotoSelect(null, PHOTO_CODE, 1);
                        break;
                    default:
                        popup.dismiss();
                        break;

                }

                popup.dismiss();
            }
        });
    }

    @OnClick({R.id.iv_minus, R.id.iv_plus, R.id.rl_select_order, R.id.rl_address, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_minus:
                // et_input always holds an integer string, written by the result handler and
                // setPageInfo; the minus button stops at 0 with a toast, so the count never goes
                // negative.
                int minusNum = Integer.parseInt(et_input.getText().toString().trim());
                if (minusNum == 0) {
                    ToastUtil("不能再减了");
                    return;
                }
                et_input.setText(minusNum - 1 + "");
                break;
            case R.id.iv_plus:
                int plusNum = Integer.parseInt(et_input.getText().toString().trim());
                et_input.setText(plusNum + 1 + "");
                break;
            case R.id.rl_select_order:
                Intent intent = new Intent(getActivity(), SelectSendOrderActivity.class);
                // Started from the host activity, so the result reaches MainActivity's
                // onActivityResult, which forwards it to the listener registered in
                // initActivityResultData.
                this.getActivity().startActivityForResult(intent, SELECT_ORDER_CODE);
                break;
            case R.id.rl_address:
                Intent address = new Intent(getActivity(), SelectSendOrderActivity.class);
                this.getActivity().startActivityForResult(address, SELECT_ORDER_CODE);
                break;
            case R.id.tv_right:
                // Commits the current nozzle count together with the ids taken from the selected
                // order; respondCommitSuccess or another presenter callback follows.
                int num = Integer.parseInt(et_input.getText().toString().trim());
                presenter.commitInfo(nozzle_order_id, waybill_id, num);
                break;
            default:
                break;
        }
    }

    /**
     * 调用摄像头拍摄图片
     */
    private void takeAPicture(final int request_code) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            imageFile = FileUtil.getTempFile(FileUtil.FileType.IMG);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                //判断intent是否可用
                if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                    if (imageFile != null) {
                        fileUri = Uri.fromFile(imageFile);
                    }
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                mactivity.startActivityForResult(intent, request_code);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // From M on, the CAMERA permission is requested at runtime, and capture starts only in
            // onGranted.
            requestRunPermission(new String[]{Manifest.permission.CAMERA},
                    new PermissionManager.PermissionListener() {
                        @Override
                        public void onGranted() {
                            try {
                                if (Build.VERSION.SDK_INT > 23) {
                                    fileUri = Uri.fromFile(PhotoUtil.fileUri);
                                    //用日期作为文件名，确保唯一性
                                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                                    try {
                                        String picturePath = BaseApplication.getContext().
                                                getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath();//返回路径
                                        File file = new File(picturePath);
                                        // createTempFile needs an existing directory, so the app's
                                        // external pictures folder is created first.
                                        file.mkdirs();//生成路径文件夹
                                        imageFile = File.createTempFile(timeStamp, ".jpg", file);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    // imageFile is kept as a File because the result handler later
                                    // reads its path; the content URI is only for the camera app.
                                    fileUri = FileProvider.getUriForFile(mContext, "com.lorvalin.oil.FileProvider", imageFile);
                                    PhotoUtil.takePicture(mactivity, fileUri, request_code);
                                } else {
                                    EasyPhotos.createCamera(mactivity)
                                            .setFileProviderAuthority("com.lorvalin.oil.FileProvider").
                                            start(request_code);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onDenied(List<String> deniedPermission) {
                            ToastUtil("需要照相机权限");
                            // When the permission is denied, a toast plus cancelPermissionDialog
                            // explain the need; the noAsked list goes to
                            // userRefusePermissionsDialog instead.
                            cancelPermissionDialog(deniedPermission, new String[]{Manifest.permission.CAMERA});
                        }

                        @Override
                        public void onNoAsked(List<String> noAsked) {
                            userRefusePermissionsDialog(noAsked);
                        }
                    });

        }
    }

    /**
     * 打开一个相册
     */
    private void openPhotoSelect(List<LocalMedia> selectList, int request_code, int imgCount) {
        // Android Q and later use PhotoUtil.openAlbum, and its result arrives as a content Uri in
        // data.getData(). Earlier versions use the EasyPhotos album, limited to imgCount images,
        // which returns file paths through RESULT_PATHS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PhotoUtil.openAlbum(mactivity, request_code);
        } else {
            EasyPhotos.createAlbum(
                    this, false, GlideEngine.getInstance())
                    .setFileProviderAuthority("com.lorvalin.oil.FileProvider")
                    .setCount(imgCount)
                    .start(request_code);
        }
    }


    /**
     * 处理选择订单以及拍照/选图的返回结果
     */
    private void initActivityResultData() {
        ((MainActivity) mactivity).setActivityResultData(new MainActivity.OnResultDataListener() {
            @Override
            public void onData(int requestCode, int resultCode, Intent data) {
                switch (requestCode) {
                    case SELECT_ORDER_CODE:
                        if (resultCode == Activity.RESULT_OK) {
                            if (data != null) {
                                // The chosen order comes back as a JSON string parsed with
                                // fastjson; a missing extra returns early, keeping the previous
                                // selection.
                                String order = data.getStringExtra("orderInfo");
                                if (order != null) {
                                    sureInfo = JSON.parseObject(order, TakePictureSureInfo.class);
                                } else {
                                    return;
                                }
                                if (sureInfo != null) {
                                    tvSelectBtn.setText(sureInfo.way_bill_code);
                                    tvAddress.setText(sureInfo.rec_complete_address);
                                    tvCity.setText(sureInfo.rec_region);
                                    tvName.setText(sureInfo.consignee);
                                    tvPhone.setText(sureInfo.phone_num);
                                    waybill_id = sureInfo.waybill_id;

                                    // The count field is written in both branches, so the minus,
                                    // plus and commit handlers always find a number to parse.
                                    if (0 != sureInfo.nozzle_num) {
                                        et_input.setText(sureInfo.nozzle_num + "");
                                    } else {
                                        et_input.setText("0");
                                    }

                                    nozzle_order_id = sureInfo.nozzle_order_id;

                                    // Posting to the main looper defers the row swap and refresh
                                    // to the next main-thread message. Rows are replaced only when
                                    // the order carries a non-empty bucket_info_list; otherwise
                                    // the current rows stay.
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (sureInfo.bucket_info_list != null && sureInfo.bucket_info_list.size() > 0) {
                                                presenter.setSureList(sureInfo.bucket_info_list);
                                            }
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                }

                            }
                        }
                        break;
                    case PHOTO_CODE:
                        if (resultCode == Activity.RESULT_OK) {
                            // The camera branch follows takeAPicture's SDK split: above 23 it
                            // reads imageFile, below M it reads fileUri, and exactly 23 reads
                            // EasyPhotos paths. The first two compress and re-save the image
                            // before uploading; the SDK 23 path uploads as returned.
                            if (isSelectCamera) {
                                showLoadingDialog("上传中…");
                                if (Build.VERSION.SDK_INT > 23) {
                                    photoFileUrl = Uri.fromFile(imageFile).getPath();
                                    //处理图片
                                    Bitmap bitmap = BitmapUtils.superCorrectCompress(photoFileUrl, mactivity);
                                    photoFileUrl = BitmapUtils.saveImage(mactivity, bitmap);
                                    //录入
                                    presenter.upImgUrlTo(photoFileUrl, mPosition, photoPosition);
                                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                    photoFileUrl = fileUri.getPath();
                                    //处理图片
                                    Bitmap bitmap = BitmapUtils.superCorrectCompress(photoFileUrl, mactivity);
                                    photoFileUrl = BitmapUtils.saveImage(mactivity, bitmap);
                                    //录入
                                    presenter.upImgUrlTo(photoFileUrl, mPosition, photoPosition);
                                } else {
                                    ArrayList<String> photos = data.getStringArrayListExtra(EasyPhotos.RESULT_PATHS);
                                    if (photos != null) {
                                        photoFileUrl = photos.get(0);
                                        presenter.upImgUrlTo(photoFileUrl, mPosition, photoPosition);
                                    } else {
                                        ToastUtil("拍照异常，请重试");
                                    }
                                }
                            } else {
                                // For album picks on Q and later, the content Uri is first
                                // converted to a file path, because the compressor takes a path.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    if (data != null) {
                                        String photoPath;

                                        // 这里要进行路径转换
                                        Uri fileUri = data.getData();
                                        photoPath = RealPathFromUriUtils.getRealPathFromUri(mContext, fileUri);
                                        //处理图片
                                        Bitmap bitmap = BitmapUtils.superCorrectCompress(photoPath, mactivity);
                                        photoFileUrl = BitmapUtils.saveImage(mactivity, bitmap);
                                        //录入
                                        presenter.upImgUrlTo(photoFileUrl, mPosition, photoPosition);
                                    }
                                } else {
                                    // Below Q, only the first returned EasyPhotos path is used,
                                    // matching the count of 1 passed to openPhotoSelect.
                                    ArrayList<String> photos = data.getStringArrayListExtra(EasyPhotos.RESULT_PATHS);
                                    if (photos != null) {
                                        photoFileUrl = photos.get(0);
                                        //处理图片
                                        Bitmap bitmap = BitmapUtils.superCorrectCompress(photoFileUrl, mactivity);
                                        photoFileUrl = BitmapUtils.saveImage(mactivity, bitmap);
                                        //录入
                                        presenter.upImgUrlTo(photoFileUrl, mPosition, photoPosition);
                                    } else {
                                        ToastUtil("图片选择数据异常");
                                        hideDialog();
                                    }
                                }
                            }
                        } else {
                            // Any non-OK photo result, such as backing out of the camera, calls
                            // toMain, which clears all rows and leaves this screen.
                            toMain();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void setPageInfo(TakePictureSureInfo sureInfo) {
        this.sureInfo = sureInfo;
        tvSelectBtn.setText(sureInfo.way_bill_code);
        tvAddress.setText(sureInfo.rec_complete_address);
        tvCity.setText(sureInfo.rec_region);
        tvName.setText(sureInfo.consignee);
        tvPhone.setText(sureInfo.phone_num);
        waybill_id = sureInfo.waybill_id;

        if (0 != sureInfo.nozzle_num) {
            et_input.setText(sureInfo.nozzle_num + "");
        } else {
            et_input.setText("0");
        }

        nozzle_order_id = sureInfo.nozzle_order_id;
        adapter.notifyDataSetChanged();

    }

    @Override
    public void adapterNotify() {
        // The presenter may answer before initAdapter has run, because processData requests data
        // first, so a missing adapter is skipped.
        if (adapter != null) {
            //通知数据发生变化
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setUpImgSuccess() {
        hideDialog();
        if (photoFileUrl != null) {
            if (mPosition != -1) {
                TakePictureSure sure = presenter.getSureList().get(mPosition);
                switch (photoPosition) {
                    case 0:
                        sure.picUrlOne = photoFileUrl;
                        break;
                    case 1:
                        sure.picUrlTow = photoFileUrl;
                        break;
                    case 2:
                        sure.picUrlThree = photoFileUrl;
                        break;
                    default:
                        break;
                }
            }

        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void toMain() {
        // Clears the shared row list and requests fresh page data before switching MainActivity to
        // its main screen; requireNonNull throws if the fragment is no longer attached.
        presenter.getSureList().clear();
        adapterNotify();
        presenter.getTakePictureData();

        ((MainActivity) Objects.requireNonNull(getActivity())).toMain();
    }

    @Override
    public void respondCommitSuccess() {
        // For "ibc" and "bucket" orders, a success toast is shown and the loading dialog is closed
        // before leaving; other product types, or no selected order, go straight to toMain.
        if (sureInfo != null
                && ("ibc".equals(sureInfo.product_type)
                || "bucket".equals(sureInfo.product_type))) {

            showMsg("送货完成！");
            hideDialog();
            toMain();
        } else {
            toMain();
        }
    }

    @Override
    public void showDialog() {
        // showDialog and hideDialog map the presenter's loading calls onto BaseFragment's loading
        // dialog; the photo flow also calls hideDialog after an upload or a failed pick.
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
    public void exceptionRequest(boolean isException, String message) {

    }

}
