/*
 * Drives the order photo screen. It loads the current order's photo entries and keeps the entry
 * being worked on in sureList. It uploads photos to issued upload URLs on a worker thread, and
 * confirms orders. A selection cached as JSON in shared preferences overrides the server's entries
 * once. Network calls go through EntrustTakePictureModel with this presenter as callback, and a
 * successful commit clears the selection and loads the next order.
 */
package com.lorvalin.oil.entrustoil.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.example.commonlib.base.BaseApplication;
import com.example.commonlib.base.PresenterManager;
import com.example.commonlib.threadpool.PoolThread;
import com.example.commonlib.threadpool.deliver.AndroidDeliver;
import com.example.commonlib.tools.image.HttpOssUpload;
import com.lorvalin.oil.bean.UploadUrlBean;
import com.lorvalin.oil.entrustoil.bean.EntrustTakePicture;
import com.lorvalin.oil.entrustoil.model.EntrustTakePictureModel;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class EntrustTakePicturePresenter extends PresenterManager<IEntrustTakePictureContact.ITakePictureView> implements IEntrustTakePictureContact.ITakePicturePresenter {
    public EntrustTakePictureModel model;
    /**
     * Holds at most one entry, because every writer clears the list before adding one.
     */
    public List<EntrustTakePicture.FarpFile> sureList;
    /**
     * Upload URLs from the latest respondUrlListSuccess call, replacing any earlier batch.
     */
    public List<UploadUrlBean> urlList;

    @Inject
    public EntrustTakePicturePresenter(EntrustTakePictureModel _model) {
        this.model = _model;
        sureList = new ArrayList<>();
        urlList = new ArrayList<>();
    }

    public List<EntrustTakePicture.FarpFile> getSureList() {
        return sureList;
    }

    public void getTakePictureData() {
        beforeRequest();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        model.reqTakePictureData(params, this);
    }

    @Override
    public void respondTakePictureInfo(EntrustTakePicture picture) {
        mView.hideDialog();

        // A cached selection is consumed once. editor.clear() empties the whole __eorder
        // preferences file, so the next response takes the network branch.
        SharedPreferences __shared = mContext.getSharedPreferences("__eorder", Context.MODE_PRIVATE);
        if (__shared.contains("__surkey")) {
            String json = __shared.getString("__surkey", "");
            SharedPreferences.Editor editor = __shared.edit();
            editor.clear();
            editor.commit();
            // With a non-empty cache, sureList and the response's farp_file list are both reduced
            // to the cached entry, so the view shows that entry instead of the server's list. An
            // empty cached string leaves both untouched.
            if (!json.equals("")) {

                //进入返回的原本数据
                EntrustTakePicture.FarpFile ftfile = JSON.parseObject(json, EntrustTakePicture.FarpFile.class);
                sureList.clear();
                sureList.add(ftfile);
                Log.d("验证取值", "respondTakePictureInfo: 取缓存");
                picture.farp_file.clear();
                picture.farp_file.add(ftfile);//存的是之前的
            } else {
                Log.d("验证取值", "respondTakePictureInfo: 取缓存没有值");
            }


        } else {
            // Without a cache, the first server entry becomes the selection. A null or empty
            // response leaves the previous selection in place.
            if (picture != null && picture.farp_file != null && picture.farp_file.size() > 0) {
                sureList.clear();
                sureList.add(picture.farp_file.get(0));
                Log.d("验证取值", "respondTakePictureInfo: 取网络的");

            }
        }
        mView.adapterNotify();
        mView.setPageInfo(picture);

    }

    @Override
    public void respondCommitSuccess() {
        mView.hideDialog();
        mView.showMsg("这单拍照确认成功，已为您切换下一单可继续操作");
        sureList.clear();
        mView.adapterNotify();
        // getTakePictureData fetches the next order, and its response sets the new selection.
        getTakePictureData();
    }

    public void commitInfo(final int id, int file_id, String oil_volume) {
        // An id of 0 means no order is chosen. The method returns before showing the dialog or
        // sending anything.
        if (id == 0) {
            mView.showMsg("未选择订单");
            return;
        }

        mView.showDialog();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("order_id", id);
        params.put("order_file_id", file_id);
        // Concatenating with the empty string sends the volume as a String value.
        params.put("oil_volume", "" + oil_volume);
        model.reqCommitData(params, this);
    }

    public void getUpImgUrl(int num, String account_id) {
        beforeRequest();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // Asks for num upload URLs under the key req_url_num.
        params.put("req_url_num", num);
        model.reqUpImgUrl(params, this);
    }

    @Override
    public void respondUrlListSuccess(List<UploadUrlBean> List) {
        urlList.clear();
        urlList.addAll(List);
        urlList.size();
    }

    public void upImgUrlTo(String imgUpFile, int position, int posit) {
        // position must be a valid index into sureList, which holds at most one entry, so in
        // practice it is 0. posit picks which of that entry's upload URLs receives the file.
        // Example: position 0 and posit 2 upload to the third URL.
        if (getSureList().size() > 0 && getSureList().get(position).oil_photo_up_pic_urls != null) {
            String upUrl = getSureList().get(position).oil_photo_up_pic_urls.get(posit);
            Log.d("位置:", "upImgUrlTo: " + position + "-----" + posit + "--" + upUrl);
            try {
                upLoadImgTo(imgUpFile, upUrl);//这里是公用的不一定是第一张
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("这里报错了", "upImgUrlTo: " + upUrl);
            }
        } else {
            mView.showMsg("图片上传异常请重试");
        }

    }

    public void upLoadImgTo(final String imgUpFile, final String upurl) {
        PoolThread executor = BaseApplication.getInstance().getExecutor();
        executor.setName("将recycleView中曝光数据存入数据库");
        executor.setDeliver(new AndroidDeliver());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int finalCode = 0;
                try {
                    URL url = new URL(upurl);
                    // Any URL whose text contains "https" anywhere goes through the HTTPS upload.
                    // Every other URL goes through the plain HTTP one.
                    if (upurl.contains("https")) {
                        finalCode = HttpOssUpload.HttpsUploadObject(url, new File(imgUpFile));
                    } else {
                        finalCode = HttpOssUpload.HttpUploadObject(url, new File(imgUpFile));

                    }
                    // The upload ran on the executor's thread, so the result is posted to the main
                    // looper before the view is touched. Only status code 200 counts as success.
                    Handler handler = new Handler(Looper.getMainLooper());
                    int finalCode1 = finalCode;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            if (finalCode1 == 200) {
                                mView.setUpImgSuccess();
                                mView.showMsg("图片上传成功");
                                mView.hideDialog();
                            } else {
                                mView.hideDialog();
                                mView.showMsg("图片上传异常请重试");
                            }
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    // This failure branch posts the view calls through the main-looper handler.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            mView.hideDialog();
                            mView.showMsg("图片上传异常请重试");
                        }
                    });

                }

            }
        });
    }


    @Override
    public void upImgToServiceSuccess() {


    }

    @Override
    public void lastUpImgStateSuccess() {
        mView.hideDialog();
        mView.showMsg("上传图片成功");
        mView.setUpImgSuccess();
    }

    @Override
    public void upImgToServiceFail(String msg) {
        mView.hideDialog();
        mView.showMsg(msg);
    }


    /**
     * Runs beforeRequest, then sends the upload's outcome under state and upload_id. The boolean
     * is passed as is, not converted.
     */
    public void upImgState(long upload_id, boolean status) {
        beforeRequest();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("state", status);
        params.put("upload_id", upload_id);
        model.reqUpImgStatus(params, this);
    }

    @Override
    public void respondDataFail(String msg) {
        mView.hideDialog();
        mView.showMsg(msg);
    }

    @Override
    public void respondError(String msg) {
        mView.hideDialog();
        mView.showMsg(msg);
    }

    /**
     * Replaces the selection with the entry at position in takePicture.farp_file, so position must
     * be within that list.
     */
    public void setSureList(EntrustTakePicture takePicture, int position) {
        sureList.clear();
        sureList.add(takePicture.farp_file.get(position));
        mView.adapterNotify();
    }
}
