/*
 * Drives the photo confirmation screen for a bucket order. getTakePictureData asks the model for
 * data, and respondTakePictureInfo keeps the first bucket of the first result in sureList, which
 * setSureList can also replace. upImgUrlTo picks an upload URL from that list, and upLoadImgTo
 * sends the file on the application's pool thread, posting the outcome back to the main thread.
 * commitInfo copies each held bucket into a CommitTakePicture and submits them with the order ids.
 * The model's failure callbacks hide the dialog and show the message.
 */
package com.lorvalin.oil.driver.presenter;

import android.os.Handler;
import android.os.Looper;

import com.example.commonlib.base.BaseApplication;
import com.example.commonlib.base.PresenterManager;
import com.example.commonlib.threadpool.PoolThread;
import com.example.commonlib.threadpool.deliver.AndroidDeliver;
import com.example.commonlib.tools.image.HttpOssUpload;
import com.lorvalin.oil.bean.UploadUrlBean;
import com.lorvalin.oil.driver.bean.CommitTakePicture;
import com.lorvalin.oil.driver.bean.TakePictureSure;
import com.lorvalin.oil.driver.bean.TakePictureSureInfo;
import com.lorvalin.oil.driver.model.TakePictureModel;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

public class TakePicturePresenter extends PresenterManager<ITakePictureContact.ITakePictureView> implements ITakePictureContact.ITakePicturePresenter {

    private TakePictureModel model;
    /**
     * Holds the bucket entries that commitInfo sends and that upImgUrlTo reads URLs from. After
     * respondTakePictureInfo it holds exactly one entry.
     */
    private List<TakePictureSure> sureList;
    /**
     * Filled by respondUrlListSuccess; nothing else in this class reads it.
     */
    private List<UploadUrlBean> urlList;

    @Inject
    public TakePicturePresenter(TakePictureModel model){
        this.model = model;
        sureList = new ArrayList<>();
        urlList = new ArrayList<>();
    }

    public List<TakePictureSure> getSureList() {
        return sureList;
    }


    public void getTakePictureData(){
        beforeRequest();
        WeakHashMap<String,Object> map = new WeakHashMap<>();
        // The request carries no parameters, and its answer arrives in respondTakePictureInfo.
        model.reqTakePictureData(map,this);
    }


    public void commitInfo(long nozzle_order_id,long waybill_id , int nozzle_num){
        // A waybill_id of 0 means no order is chosen. The method shows a message and returns
        // before any dialog or request.
        if (waybill_id == 0){
            mView.showMsg("未选择订单");
            return;
        }
        mView.showDialog();
        // If sureList is empty, an empty list is submitted.
        List<CommitTakePicture> sub_bucket_info_list = new ArrayList<>();
        for (int i=0; i<sureList.size();i++){
            CommitTakePicture commitTakePicture = new CommitTakePicture();
            commitTakePicture.bucket_code =sureList.get(i).bucket_code;
            commitTakePicture.density =sureList.get(i).density;
            commitTakePicture.weight =sureList.get(i).weight;
            commitTakePicture.volume =sureList.get(i).volume;
            commitTakePicture.gross_weight =sureList.get(i).gross_weight;
            // The counts are sent as strings, so a count of 3 becomes "3".
            commitTakePicture.backDongCount =sureList.get(i).backDongCount+"";
            commitTakePicture.backTongCount =sureList.get(i).backTongCount+"";
            commitTakePicture.backGunCount =sureList.get(i).backGunCount+"";

            sub_bucket_info_list.add(commitTakePicture);
        }

        WeakHashMap<String,Object> map = new WeakHashMap<>();
        map.put("sub_bucket_info_list",sub_bucket_info_list);
        map.put("nozzle_num",nozzle_num);
        map.put("nozzle_order_id",nozzle_order_id);
        map.put("waybill_id",waybill_id);
        // A success comes back through respondCommitSuccess, which does not call hideDialog in
        // this class.
        model.reqCommitData(map,this);
    }


    public void getUpImgUrl(int req_url_num,String full_path_str){
        beforeRequest();
        WeakHashMap<String,Object> map = new WeakHashMap<>();
        // Only the number of wanted URLs is sent.
        map.put("req_url_num",req_url_num);
        model.reqUpImgUrl(map, this);
    }


    /**
     * 图片上传成功后通知后台
     */
    public void upImgState(long upload_id, boolean state){
        beforeRequest();
        WeakHashMap<String,Object> map = new WeakHashMap<>();
        map.put("state", state);
        map.put("upload_id", upload_id);
        // Sends the upload's id with its success flag.
        model.reqUpImgStatus(map, this);
    }


    public void upImgUrlTo(String imgUpFile,int position,int position2) {
        // position selects the sureList entry and position2 the URL within its bucket_up_img_urls.
        // Indices outside those lists throw IndexOutOfBoundsException. An empty list or a first
        // entry with no bucket_do_img_urls shows the retry message instead.
        if (sureList.size() > 0 && sureList.get(0).bucket_do_img_urls!=null) {
            upLoadImgTo(imgUpFile, sureList.get(position).bucket_up_img_urls.get(position2));
        } else {
            mView.showMsg("图片上传异常请重试");
        }
    }

    /**
     * 将图片上传到服务器
     */
    public void upLoadImgTo(final String imgUpFile, final String upUrl){
        // The executor comes from the application, and its name and deliver are set on it before
        // each task runs.
        PoolThread poolThread = BaseApplication.getInstance().getExecutor();
        poolThread.setName("将recycleView中曝光数据存入数据库");
        poolThread.setDeliver(new AndroidDeliver());
        poolThread.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final URL url = new URL(upUrl);
                    final int finalCode;
                    // Any URL containing "https" anywhere goes through the HTTPS upload; all
                    // others use plain HTTP. Both return the response status code.
                    if (upUrl.contains("https")){
                        finalCode = HttpOssUpload.HttpsUploadObject(url,new File(imgUpFile));
                    }else {
                        finalCode = HttpOssUpload.HttpUploadObject(url,new File(imgUpFile));
                    }
                    // The result is posted to the main looper because view calls must run on
                    // Android's UI thread, not on the pool thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // Only exactly 200 counts as success; any other code, such as 403,
                            // shows the retry message.
                            if (finalCode == 200){
                                mView.setUpImgSuccess();
                                mView.showMsg("图片上传成功");
                                mView.hideDialog();
                            }else {
                                mView.hideDialog();
                                mView.showMsg("图片上传异常请重试");
                            }

                        }
                    });
                } catch (IOException e) {
                    // A malformed URL throws MalformedURLException, a subclass of IOException, so
                    // it also lands here and shows the same retry message on the main thread.
                    e.printStackTrace();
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
    public void respondTakePictureInfo(List<TakePictureSureInfo> sureInfoLists) {
        // The dialog is hidden first, so a null or empty response still clears it and changes
        // nothing else.
        mView.hideDialog();

        if (sureInfoLists!=null && sureInfoLists.size()>0){
            // Only the first result and its first bucket are used; the rest are ignored.
            TakePictureSureInfo takePictureSureInfo = sureInfoLists.get(0);
            if (sureList.size()>0){
                sureList.clear();
            }

            // The first three display image slots are blanked before storing, so
            // bucket_do_img_urls must have at least three entries or set throws.
            takePictureSureInfo.bucket_info_list.get(0).bucket_do_img_urls.set(0,"");
            takePictureSureInfo.bucket_info_list.get(0).bucket_do_img_urls.set(1,"");
            takePictureSureInfo.bucket_info_list.get(0).bucket_do_img_urls.set(2,"");
            sureList.add(takePictureSureInfo.bucket_info_list.get(0));
            // The whole first result goes to the view, not only the stored bucket.
            mView.setPageInfo(takePictureSureInfo);
        }


    }

    @Override
    public void respondCommitSuccess(){
        mView.respondCommitSuccess();
    }

    /**
     * Gives the same view result as a 200 upload in upLoadImgTo.
     */
    @Override
    public void lastUpImgStateSuccess() {
        mView.hideDialog();
        mView.showMsg("上传图片成功");
        mView.setUpImgSuccess();
    }

    @Override
    public void upImgToServiceSuccess() {
    }

    @Override
    public void upImgToServiceFail(String data) {
        mView.hideDialog();
        mView.showMsg(data);
    }

    @Override
    public void respondUrlListSuccess(List<UploadUrlBean> urlList) {
        // Replaces the stored URLs rather than adding to them.
        this.urlList.clear();
        this.urlList.addAll(urlList);
        int listSize = this.urlList.size();
    }

    @Override
    public void respondDataFail(String data) {
        mView.hideDialog();
        mView.showMsg(data);
    }

    @Override
    public void respondError(String msg) {
        mView.hideDialog();
        mView.showMsg(msg);
    }

    public void setSureList(List<TakePictureSure> sureList) {
        // Copies into the existing list so references from getSureList stay valid. Passing that
        // same list clears it first and leaves it empty.
        this.sureList.clear();
        this.sureList.addAll(sureList);
    }

}
