/*
 * Runs the consignment screen, showing the consignee's address, the chosen vehicle and a list of
 * entries that each have two photo slots and a volume value, and sends the entry's ids and volume
 * to the presenter. processData builds the adapter over the presenter's list, sets up the popup
 * and dialog, registers a result listener on MainActivity, and then asks the presenter for data,
 * which comes back through setPageInfo. Tapping a photo slot stores the row and slot, then opens
 * the popup and the camera. The result arrives in the MainActivity listener, where the image is
 * compressed, saved and passed to presenter.upImgUrlTo. The presenter then calls setUpImgSuccess,
 * which writes the saved path into the stored slot. Fields such as mPosition, photoPosition,
 * isSelectCamera, imageFile and fileUri carry state across the camera round trip, so they must not
 * be reset while a picture is pending.
 */
package com.lorvalin.oil.entrustoil.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.example.commonlib.tools.system.FileUtil;
import com.example.commonlib.tools.system.PermissionManager;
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
import com.lorvalin.oil.entrustoil.adapter.EntrustTakePictureAdapter;
import com.lorvalin.oil.entrustoil.bean.EntrustTakePicture;
import com.lorvalin.oil.entrustoil.presenter.EntrustTakePicturePresenter;
import com.lorvalin.oil.entrustoil.presenter.IEntrustTakePictureContact;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * 托运业务：拍照选车 以及选择发货图片
 */
public class EntrustTakePictureFragment extends BaseFragment implements IEntrustTakePictureContact.ITakePictureView {



    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_select_btn)
    TextView tvSelectBtn;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_select_order)
    RelativeLayout rlSelectOrder;
    @BindView(R.id.tv_select_text)
    TextView tvSelectText;
    @BindView(R.id.rv_recycleView)
    RecyclerView mRecycleView;

    /**
     * One popup is reused for every photo slot; selectSystemPhoto resets its items and replaces
     * its item listener each time it opens.
     */
    private PopupBottom popupBottom;

    /**
     * Built once in initDialog; dialogInputVolume reconfigures its title, text and positive
     * listener for each row, and skips everything if it was never built.
     */
    private InputInfoDailog alertDialog;

    /**
     * Camera output URI: a file URI below API 23, or a FileProvider content URI above 23. The
     * result handler reads it back only on the below-23 path.
     */
    private Uri fileUri;
    /**
     * File the camera writes into. The result handler reads it on the above-23 path, so it must
     * still point at the same file when the result arrives.
     */
    private File imageFile;

    /**
     * 是否已设置车牌号
     */
    private boolean setCarNumber;


    @Inject
    public EntrustTakePicturePresenter presenter;

    /**
     * 照片列表适配器
     */
    private EntrustTakePictureAdapter adapter;

    /**
     * Items shown in the bottom popup; the index the user taps picks the branch in
     * selectPhotoStatus.
     */
    private String photoList[];
    /**
     * 方便list回置图片
     */
    private int mPosition = -1;
    //返回的可使用的照片
    private String photoFileUrl = "";
    //请求码区分
    public static final int PHOTO_CODE = 0x0072;
    private static final int SELECT_ORDER_CODE = 0x03f0;
    /**
     * 0 stores the uploaded path in picUrlOne, 1 in picUrlTow.
     */
    private int photoPosition;//区分第一张还是第二张照片


    /**
     * Set just before launching, so the result handler knows whether to read the camera file or
     * the EasyPhotos result paths.
     */
    private boolean isSelectCamera = true;
    /**
     * 获取录入的运单id 用于提交
     */
    private int order_id;
    /**
     * Set together with order_id, either from the page data or from the vehicle selection result,
     * and sent with it on submit.
     */
    private int order_file_id;
    /**
     * 体积
     */
    private String oil_volume_num;

    List<com.luck.picture.lib.entity.LocalMedia> photoViewList;
    Unbinder unbinder;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_entrust_take_picture;
    }

    @Override
    protected void initInjector() {
        // Fills the presenter field; initView and processData both call the presenter, so
        // injection must have happened before them.
        DaggerFragmentComponent.builder()
                .applicationComponent(AppApplication.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView(View rootView) {
        // Binds every @BindView field to rootView; they are null until this runs.
        unbinder = ButterKnife.bind(this, rootView);
        // Attaching lets the presenter call back into setPageInfo, setUpImgSuccess and the dialog
        // methods below.
        presenter.attachView(mContext, this);
    }

    @Override
    public void processData() {
        // Everything is set up before the data request, so the presenter's callbacks find the
        // adapter, popup and result listener already in place.
        initAdapter();
        initPopupWindow();
        initActivityResultData();
        initDialog();
        presenter.getTakePictureData();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        //不需要自己的滑動事件
        mRecycleView.setNestedScrollingEnabled(false);
        // The adapter is built over the list from presenter.getSureList(). Later code changes that
        // list through the presenter and then calls notifyDataSetChanged instead of giving the
        // adapter a new list.
        adapter = new EntrustTakePictureAdapter(presenter.getSureList());
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both image views store the row and the slot before opening the popup, because
                // the picture comes back later and setUpImgSuccess reads these fields to place it.
                switch (view.getId()) {
                    case R.id.iv_one:
                        mPosition = position;
                        photoPosition = 0;
                        selectSystemPhoto(PHOTO_CODE);
                        break;
                    case R.id.iv_tow:
                        mPosition = position;
                        photoPosition =1;
                        selectSystemPhoto(PHOTO_CODE);
                        break;
                    case R.id.tv_volume:
                        dialogInputVolume(position);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 初始化输入弹窗
     */
    public void initDialog() {

        // Touching outside and the back key are both disabled, so the dialog is left through its
        // buttons.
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

    /**
     * 录入体积数值并，回显
     *
     * @param position
     */
    public void dialogInputVolume(int position) {
        // Casts the row to FarpFile, so every item in the presenter's list is expected to be a
        // FarpFile.
        EntrustTakePicture.FarpFile farpFile = (EntrustTakePicture.FarpFile) presenter.getSureList().get(position);
        if (alertDialog != null) {
            alertDialog.setEditTextNum(19);
            alertDialog.setTitle("填写体积");
            alertDialog.setMinLinesNum(1);
            alertDialog.setEditText(farpFile.oil_volume_num + "");
            alertDialog.setEditTextHint("请输入对应体积参数");
            // A new listener is set on each call and captures this row's farpFile. The entered
            // text goes both into that row and into the fragment-wide oil_volume_num that is
            // submitted.
            alertDialog.setPositiveButton("确定", new InputInfoDailog.onSelectedListenter() {
                @Override
                public void selectedPosition(String selectName) {
                    farpFile.oil_volume_num = selectName;
                    //记录一下
                    oil_volume_num = selectName;
                    adapter.notifyDataSetChanged();
                }
            });

            alertDialog.show();
        }

    }

    /**
     * 初始化popup数据
     */
    public void initPopupWindow() {
        popupBottom = new PopupBottom(mContext);
        photoList = new String[]{"拍照"};
    }

    /**
     * 选择图片 底部popup 代码
     */
    private void selectSystemPhoto(int REQUEST_CODE) {
        // The items are reset before showing, then the click listener is attached with the request
        // code the caller passed in.
        popupBottom.setItemText(photoList);
        popupBottom.showPopupWindow();
        selectPhotoStatus(popupBottom, photoList, REQUEST_CODE);
    }

    /**
     * 进行查看图片
     * @param position       起始位置
     * @param localMediaList 图片列表
     */
    public void lookPhoto(int position, List<LocalMedia> localMediaList) {
        // Opens a full-screen preview of localMediaList, starting at the given index.
        PictureSelector.create(this).externalPicturePreview(position, localMediaList);
    }


    /**
     * 进行图片的选择分类
     *
     * @param popup       点击父类
     * @param REQUEST_CODE
     */
    private void selectPhotoStatus(final PopupBottom popup, final String[] items, final int REQUEST_CODE) {
        // Index 0 launches the camera and index 1 the album, with a loading dialog; any other
        // index only dismisses. The dismiss after the switch runs for every index.
        popup.setItemClickListener(new PopupBottom.onPopupWindowItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        //走相机拍照
                        isSelectCamera = true;
                        takeAPicture(REQUEST_CODE);
                        break;
                    case 1:
                        //走图片筛选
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

    /**
     * Handles the vehicle selector row and the submit button.
     */
    @OnClick({
            R.id.rl_select_order,
            R.id.tv_right
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_order:
                    // Started through MainActivity so the result reaches the listener registered
                    // in initActivityResultData, under SELECT_ORDER_CODE.
                    Intent intent = new Intent((MainActivity) mactivity, ESelectCarCodeActivity.class);
                    ((MainActivity) mactivity).startActivityForResult(intent, SELECT_ORDER_CODE);
                break;
            case R.id.tv_right:
                // Sends the current ids and volume; before any data has loaded these are 0, 0 and
                // null.
                presenter.commitInfo(order_id,order_file_id,oil_volume_num);
                break;
            default:
                break;
        }
    }


    /**
     * 调用相机拍照
     *
     * @param REQUEST_CODE
     */
    private void takeAPicture(final int REQUEST_CODE) {
        // Below API 23 there is no runtime permission and a plain file URI is used. From 23 up,
        // CAMERA permission is requested first. Above 23 a FileProvider URI points into the app's
        // pictures folder, and at exactly 23 the EasyPhotos camera is used. The result handler
        // splits on the same API levels.
        if (Build.VERSION.SDK_INT < 23) {
            imageFile = FileUtil.getTempFile(FileUtil.FileType.IMG);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            try {
                // fileUri is only refreshed when a camera app resolves and a temp file exists;
                // otherwise the extra carries whatever fileUri held before.
                if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                    if (imageFile != null) {
                        fileUri = Uri.fromFile(imageFile);
                    }
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                // Started from the activity, so the result comes through MainActivity's listener
                // rather than this fragment's own callback.
                mactivity.startActivityForResult(intent, REQUEST_CODE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            String[] permissions = {
                    Manifest.permission.CAMERA,
            };
            requestRunPermission(permissions, new PermissionManager.PermissionListener() {
                @Override
                public void onGranted() {
                    try {
                        // 跳转到系统照相机
                        if(Build.VERSION.SDK_INT > 23){
                            fileUri = Uri.fromFile(PhotoUtil.fileUri);
                            // 设置系统相机拍摄照片完成后图片文件的存放地址
                            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                            File path = null;
                            try {
                                // App-specific external pictures directory, created if it doesn't
                                // exist.
                                path = new File(BaseApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath());
                                if (!path.exists()) {
                                    path.mkdirs();
                                }
                                imageFile = File.createTempFile(timeStamp, ".jpg", path);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // A content URI with the app's FileProvider authority is required
                            // here, since on API 24+ passing a file URI to another app throws
                            // FileUriExposedException.
                            fileUri = FileProvider.getUriForFile(mContext,"com.lorvalin.oil.FileProvider", imageFile);
                            PhotoUtil.takePicture(mactivity, fileUri, REQUEST_CODE);
                        }else {
                            // At exactly API 23 the EasyPhotos camera returns its paths in
                            // RESULT_PATHS, which the handler's third camera branch reads.
                            EasyPhotos.createCamera(mactivity)
                                    .setFileProviderAuthority("com.lorvalin.oil.FileProvider")
                                    .start(REQUEST_CODE);
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDenied(List<String> deniedPermission) {
                    // On denial, both callbacks only show messages; no picture is taken.
                    ToastUtil("需要照相机权限");
                    cancelPermissionDialog(deniedPermission, permissions);
                }

                @Override
                public void onNoAsked(List<String> deniedPermission) {
                    userRefusePermissionsDialog(deniedPermission);
                }
            });

        }
    }

    /**
     * 调起相册选择照片
     *
     * @param selectedList
     * @param REQUEST_CODE
     * @param count        最多选择照片数
     */
    private void openPhotoSelect(List<LocalMedia> selectedList, int REQUEST_CODE, int count) {
        // The album is opened for this fragment, limited to count pictures, and its result arrives
        // under REQUEST_CODE.
        EasyPhotos.createAlbum(EntrustTakePictureFragment.this, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.lorvalin.oil.FileProvider")
                .setCount(count)
                .start(REQUEST_CODE);
    }


    /**
     * 初始化回调
     */

    private void initActivityResultData() {
        ((MainActivity) mactivity).setActivityResultData(new MainActivity.OnResultDataListener() {
            @Override
            public void onData(int requestCode, int resultCode, Intent data) {
                // -1 is Activity.RESULT_OK, so cancelled or failed results are ignored entirely.
                if (resultCode == -1) {
                    switch (requestCode) {
                        case PHOTO_CODE:
                            // Mirrors takeAPicture: above 23 it reads imageFile, below 23 it reads
                            // fileUri's path, and at exactly 23 it takes the EasyPhotos path,
                            // which is uploaded without compressing.
                            if (isSelectCamera) {
                                showLoadingDialog("上传中…");
                                if(Build.VERSION.SDK_INT > 23){
                                    photoFileUrl = Uri.fromFile(imageFile).getPath();
                                    // The image is compressed and saved as a new file,
                                    // photoFileUrl is switched to that copy, and the copy is
                                    // uploaded for the stored row and slot.
                                    Bitmap bitmap = BitmapUtils.superCorrectCompress(photoFileUrl, mactivity);
                                    photoFileUrl = BitmapUtils.saveImage(mactivity, bitmap);
                                    presenter.upImgUrlTo(photoFileUrl,mPosition,photoPosition);
                                    Log.d("方案1 ", "onData: ");
                                }else if(Build.VERSION.SDK_INT < 23){
                                    photoFileUrl = fileUri.getPath();
                                    Bitmap bitmap = BitmapUtils.superCorrectCompress(photoFileUrl, mactivity);
                                    photoFileUrl = BitmapUtils.saveImage(mactivity, bitmap);
                                    presenter.upImgUrlTo(photoFileUrl,mPosition,photoPosition);

                                    Log.d("方案2 ", "onData: ");
                                }else{
                                    Log.d("方案3 ", "onData: ");
                                    ArrayList<String> photos = data.getStringArrayListExtra(EasyPhotos.RESULT_PATHS);
                                    if (photos != null) {
                                        photoFileUrl = photos.get(0);
                                     presenter.upImgUrlTo(photoFileUrl,mPosition,photoPosition);
                                    } else {
                                        ToastUtil("拍照异常，请重试");
                                    }
                                }

                            } else {
                                // Album branch: only the first returned path is used.
                                ArrayList<String> photos = data.getStringArrayListExtra(EasyPhotos.RESULT_PATHS);
                                if (photos != null) {
                                    photoFileUrl = photos.get(0);
                                    Bitmap bitmap = BitmapUtils.superCorrectCompress(photoFileUrl, mactivity);
                                    photoFileUrl = BitmapUtils.saveImage(mactivity, bitmap);
                                    presenter.upImgUrlTo(photoFileUrl,mPosition,photoPosition);
                                } else {
                                    ToastUtil("图片选择数据异常");
                                }
                            }
                            break;
                        // The selection screen returns the whole list as JSON, plus the chosen car
                        // id and list index as strings.
                        case SELECT_ORDER_CODE :
                            if (data != null) {
                                String car_list_info = data.getStringExtra("surelist_info");

                                Log.e("整个列表",car_list_info);
                                String car_select_info = data.getStringExtra("farp_car_id");
                                String car_select_position = data.getStringExtra("farp_car_info_position");

                                // All three extras must be present; parseInt throws
                                // NumberFormatException if either number string isn't a decimal
                                // integer.
                                if (car_list_info != null && car_select_info != null && car_select_position != null) {
                                    int select_car_code = Integer.parseInt(car_select_info);
                                    int position = Integer.parseInt(car_select_position);
                                    EntrustTakePicture takePicture = JSON.parseObject(car_list_info, EntrustTakePicture.class);

                                    // The entry is applied only if the one at the returned index
                                    // has the returned car id. For example, index "2" with car id
                                    // "15" requires farp_file.get(2).farp_car_info.car_info_id ==
                                    // 15. If it matches, the list is cleared, the header and ids
                                    // are updated, and the presenter rebuilds the list from that
                                    // entry.
                                    if (takePicture != null && takePicture.farp_file.get(position).farp_car_info.car_info_id == select_car_code) {
                                        presenter.getSureList().clear();
                                        adapter.notifyDataSetChanged();
                                        tvSelectBtn.setText(takePicture.farp_file.get(position).farp_car_info.car_number);
                                        oil_volume_num = takePicture.farp_file.get(position).oil_volume_num;
                                        order_id = takePicture.farp_file.get(position).order_id;
                                        order_file_id = takePicture.farp_file.get(position).order_file_id;
                                        presenter.setSureList(takePicture, position);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                            break;
                        default:
                            //相册选择返回
                            ArrayList<String> selectPhotos = data.getStringArrayListExtra(EasyPhotos.RESULT_PATHS);
                            if (selectPhotos != null) {
                                photoFileUrl = selectPhotos.get(0);
                                Bitmap bitmap = BitmapUtils.superCorrectCompress(photoFileUrl, mactivity);
                                photoFileUrl = BitmapUtils.saveImage(mactivity, bitmap);
                                presenter.getUpImgUrl(1, photoFileUrl);
                            } else {
                                ToastUtil("图片选择数据异常");
                            }
                            break;
                    }
                }

            }
        });

    }

    /**
     * 接口数据回显到页面
     *
     * @param entrustTakePicture
     */
    @Override
    public void setPageInfo(EntrustTakePicture entrustTakePicture) {
        Log.d("跳转", "setPageInfo: 调用了");
        // Only the first farp_file entry feeds the vehicle label, ids and volume; an empty volume
        // string becomes "0". The address fields are set whether or not entries exist.
        if (entrustTakePicture.farp_file != null && entrustTakePicture.farp_file.size() > 0) {
            Log.d("跳转", "setPageInfo: 调用了1"+entrustTakePicture.farp_file.get(0).farp_car_info.car_number);

            tvSelectBtn.setText(entrustTakePicture.farp_file.get(0).farp_car_info.car_number);
            setCarNumber = true;
            order_id = entrustTakePicture.farp_file.get(0).order_id;
            order_file_id = entrustTakePicture.farp_file.get(0).order_file_id;
            if (!entrustTakePicture.farp_file.get(0).oil_volume_num.isEmpty()){
                //本地缓存记录最新的存储数据
                oil_volume_num = entrustTakePicture.farp_file.get(0).oil_volume_num;
            } else {
                oil_volume_num = "0";
            }

        }
        Log.d("跳转", "setPageInfo: 调用了2");
        tvAddress.setText(entrustTakePicture.farp_info.complete_address);
        tvCity.setText(entrustTakePicture.farp_info.region);
        tvName.setText(entrustTakePicture.farp_info.consignee);
        tvPhone.setText(entrustTakePicture.farp_info.phone_num);
    }

    @Override
    public void adapterNotify() {
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 通知适配器 提交成功刷新选择框
     */
    @Override
    public void setUpImgSuccess() {
        // Writes the uploaded path into the slot chosen when the user tapped. This relies on
        // mPosition still indexing the same row; a vehicle selection in between clears and
        // rebuilds the list.
        if(  photoFileUrl != null && mPosition != -1){
            EntrustTakePicture.FarpFile farpFile = (EntrustTakePicture.FarpFile) presenter.getSureList().get(mPosition);
            switch (photoPosition){
                case 0 :
                    farpFile.picUrlOne = photoFileUrl;
                    break;
                case 1 :
                    farpFile.picUrlTow = photoFileUrl;
            }

            adapter.notifyDataSetChanged();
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

    /**
     * 服务器未响应
     *
     * @param statue
     * @param msg
     */
    @Override
    public void exceptionRequest(boolean statue, String msg) {

    }
}
