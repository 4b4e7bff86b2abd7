/*
 * Drives a check-image screen: it requests check info and a list of upload URLs from
 * UpPictureModel, uploads a local photo file to one of those URLs on a pool thread, then reports
 * the result to the server and to the view. The model answers through the IUpPicturePresenter
 * callbacks on this object. Uploading needs getUpImgPath first, so that respondUrlListSuccess has
 * filled urlList. getUpImgUrl then stores the file path and code in fields that the worker thread
 * and lastUpImgStateSuccess read later. Results move back to the main looper before the status
 * request and any view call.
 */
package com.lorvalin.oil.customer.presenter.person;

import com.example.commonlib.base.BaseApplication;
import com.example.commonlib.base.PresenterManager;
import com.example.commonlib.threadpool.PoolThread;
import com.example.commonlib.threadpool.deliver.AndroidDeliver;
import com.example.commonlib.tools.image.HttpOssUpload;
import com.lorvalin.oil.bean.UploadUrlBean;
import com.lorvalin.oil.customer.bean.CheckInfo;
import com.lorvalin.oil.model.IUpPictureContact;
import com.lorvalin.oil.model.UpPictureModel;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CheckImgPresenter extends PresenterManager<ICheckImgContact.ICheckImgMeView> implements IUpPictureContact.IUpPicturePresenter{

    private UpPictureModel model;
    /**
     * Upload targets from the latest URL response; each response replaces the whole list, and
     * getUpImgUrl reads index 0 or 1.
     */
    private List<UploadUrlBean> urlList;
    /**
     * Path of the photo to upload; getUpImgUrl sets it and upLoadImgTo reads it on the pool
     * thread.
     */
    private  String photoFileUrl;
    /**
     * Code passed to getUpImgUrl, handed to the view unchanged once the final status request
     * succeeds.
     */
    int code = 0;

    @Inject
    public CheckImgPresenter(UpPictureModel model) {
        this.model = model;
        urlList = new ArrayList<>();
    }

    /**
     *
     * @desc:获取审核信息
     */
    public void getCheckInfo() {
        beforeRequest();
        WeakHashMap<String,Object> hashMap = new WeakHashMap<>();
        model.reqCheckInfo(hashMap,this);
    }

    /**
     *
     * @desc:获取上传图片的地址
     */
    public void getUpImgPath(int type) {
        beforeRequest();
        WeakHashMap<String,Object> hashMap = new WeakHashMap<>();
        // type is sent as req_url_num; the URL list comes back through respondUrlListSuccess.
        hashMap.put("req_url_num",type);
        model.reqUpImgUrl(hashMap,this);
    }

    /**
     *
     * @desc:最后一部上传成功失败修改状态
     */
    public void upImgState(long id,boolean state) {
        // Reports the upload outcome for upload_id; when the model succeeds it calls
        // lastUpImgStateSuccess, which passes the stored code to the view.
        beforeRequest();
        WeakHashMap<String,Object> hashMap = new WeakHashMap<>();
        hashMap.put("state",state);
        hashMap.put("upload_id", id);
        model.reqUpImgStatus(hashMap,this);
    }

    /**
     *
     * @desc:上传成功，但是上次失败或者成功，还需要请求一次修改状态
     */
    public void updateIdState(long id,boolean state) {
        // Sends the same two values as upImgState but through reqUpdateStatus, whose success
        // arrives in updateStateSuccess and only notifies the view.
        beforeRequest();
        WeakHashMap<String,Object> hashMap = new WeakHashMap<>();
        hashMap.put("state",state);
        hashMap.put("upload_id", id);
        model.reqUpdateStatus(hashMap,this);
    }

    @Override
    public void respondDataFail(String msg) {
        mView.hideDialog();
        mView.showMsg(msg);
    }

    @Override
    public void upImgToServiceSuccess() {

    }

    @Override
    public void lastUpImgStateSuccess() {
        mView.hideDialog();
        mView.showMsg("上传图片成功");
        mView.setUpImgSuccess(code);
    }

    @Override
    public void respondError(String msg) {
        mView.hideDialog();
        mView.showMsg(msg);
    }

    @Override
    public void respondUrlListSuccess(List<UploadUrlBean> list) {
        // Both branches end with urlList holding exactly the new list; clearing first keeps a
        // second response from adding to the first.
        if (urlList.size() == 0) {
            urlList.addAll(list);
        } else {
            urlList.clear();
            urlList.addAll(list);
        }
    }

    @Override
    public void respondCheckInfo(CheckInfo info) {
        mView.hideDialog();
        mView.setCheckImgInfo(info);
    }

    @Override
    public void updateStateSuccess() {
        mView.setUpdateSuccess();
    }

    @Override
    public void upImgToServiceFail(String msg) {

    }

    public void getUpImgUrl(int type, String fileUrl, boolean isSuccess, int code) {
        photoFileUrl = fileUrl;
        this.code = code;
        // Example: type 1 uploads to urlList.get(0) and any other type to urlList.get(1), so a
        // type other than 1 needs at least two entries. An empty list means no URL response has
        // arrived yet, and the user is asked to enter the page again.
        if (urlList.size() > 0) {
            if (type == 1) {
                upLoadImgTo(urlList.get(0));
            } else {
                upLoadImgTo(urlList.get(1));
            }
        } else {
            mView.showMsg("请重新进入这个页面一次");
        }
    }

    public void upLoadImgTo(final UploadUrlBean bean) {
        // The upload runs on the application's shared pool thread because it does blocking network
        // and file I/O, which Android does not allow on the main thread.
        PoolThread thread = BaseApplication.getInstance().getExecutor();
        thread.setName("将recycleView中曝光数据存入数据库");
        thread.setDeliver(new AndroidDeliver());
        thread.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    int responseNum = -1;
                    URL url = new URL(bean.upload_url);
                    // A URL containing the substring https goes to the HTTPS upload helper; any
                    // other URL goes to the plain HTTP one.
                    if(bean.upload_url.contains("https")){
                        responseNum = HttpOssUpload.HttpsUploadObject(url,new File(photoFileUrl));
                    }else{
                        responseNum = HttpOssUpload.HttpUploadObject(url,new File(photoFileUrl));
                    }
                    // Only status 200 counts as success; any other code still reports a failed
                    // status, together with a retry message.
                    if (responseNum == 200) {
                        postUploadResult(bean, true, null);
                    } else {
                        postUploadResult(bean, false, "图片上传异常请重试");
                    }
                }catch (IOException e) {
                    e.printStackTrace();
                    // An I/O failure reports a failed status but shows no message.
                    postUploadResult(bean, false, null);
                }
            }
        });
    }

    private void postUploadResult(final UploadUrlBean bean, final boolean success, final String msg) {
        // This runs from the pool thread, so posting to the main looper puts the status request
        // and the view message on the UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The status is reported on both success and failure, so the server always learns
                // the outcome for upload_id.
                upImgState(bean.upload_id, success);
                if (msg != null) {
                    mView.showMsg(msg);
                }
            }
        });
    }


    public void upLoadImg(UploadUrlBean bean) {
        File file = new File(photoFileUrl);
        long length = file.length()/1024;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file",file.getName(),requestBody);
        model.reqUpImg(part, bean.upload_url, new IUpPictureContact.IUpPicturePresenter() {
            @Override
            public void upImgToServiceSuccess() {

            }

            @Override
            public void lastUpImgStateSuccess() {

            }

            @Override
            public void upImgToServiceFail(String msg) {

            }

            @Override
            public void updateStateSuccess() {

            }

            @Override
            public void respondDataFail(String msg) {

            }

            @Override
            public void respondError(String msg) {

            }

            @Override
            public void respondUrlListSuccess(List<UploadUrlBean> list) {
            }

            @Override
            public void respondCheckInfo(CheckInfo info) {

            }
        });
    }


}
