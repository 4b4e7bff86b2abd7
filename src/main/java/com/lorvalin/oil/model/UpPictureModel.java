/*
 * Sends the requests of a picture verification upload and hands each result to an
 * IUpPicturePresenter. Every method sends its request through the RetrofitManager singleton and
 * applies the TransformUtils schedulers. It then subscribes a BaseSubscriber whose success and
 * error hooks call the presenter, parsing the reply's data member where a result is passed on.
 * Nothing here orders the calls; a caller chains them through the callbacks. All methods share the
 * msubscription field and return it.
 */
package com.lorvalin.oil.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.commonlib.http.BaseSubscriber;
import com.example.commonlib.http.RetrofitManager;
import com.example.commonlib.http.TransformUtils;
import com.lorvalin.oil.bean.UploadUrlBean;
import com.lorvalin.oil.customer.bean.CheckInfo;

import java.util.List;
import java.util.WeakHashMap;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import org.reactivestreams.Subscription;

public class UpPictureModel {
  RetrofitManager mRetrofitManager;
  /**
   * Every request's getSubscription hook overwrites this, so it holds the subscription of
   * whichever request last reported one.
   */
  private Subscription msubscription;

  @Inject
  public UpPictureModel() {
  }

  // 获取核验图片信息
  public Subscription reqCheckInfo(WeakHashMap params, final IUpPictureContact.IUpPicturePresenter callBack) {
    RetrofitManager.getInstance().postSignBefore("api/v1/clients/get_verify_pic_load_url.do", params)
            .compose(TransformUtils.<JSONObject>flowableSchedulers())
            .subscribe(new BaseSubscriber<JSONObject>(1) {
                         @Override
                         public void onSuccess(JSONObject o) {
                           // Only the data member of the reply is parsed into a single CheckInfo
                           // and passed on.
                           CheckInfo testItem = JSON.parseObject(o.getString("data"), CheckInfo.class);
                           callBack.respondCheckInfo(testItem);
                         }
                         @Override
                         public void onError(int id, String msg) {
                            // Failures go to the generic respondError inherited from
                            // IBasePresenter, not to a request-specific callback.
                            callBack.respondError(msg);
                         }
                         @Override
                         public void getSubscription(Subscription subscription) {
                           msubscription = subscription;
                         }
                       }
            );
    // Returns msubscription as it stands once subscribe returns, which is the value
    // getSubscription stored if it ran during subscribe.
    return msubscription;
  }

  // 获取图片上传路径
  public Subscription reqUpImgUrl(WeakHashMap params, final IUpPictureContact.IUpPicturePresenter callBack) {
    RetrofitManager.getInstance().postSignBefore("api/v1/clients/get_verify_pic_url.do", params)
            .compose(TransformUtils.<JSONObject>flowableSchedulers())
            .subscribe(new BaseSubscriber<JSONObject>(1) {
              @Override
              public void onSuccess(JSONObject o) {
                // data is parsed as a JSON array, one UploadUrlBean per element, and the whole
                // list is delivered in one callback.
                List<UploadUrlBean> testItem = JSON.parseArray(o.getString("data"), UploadUrlBean.class);
                callBack.respondUrlListSuccess(testItem);
              }

              @Override
              public void onError(int id, String msg) {
                callBack.respondError(msg);
              }
              @Override
              public void getSubscription(Subscription subscription) {
                msubscription = subscription;
              }
            }
            );
    return msubscription;
  }

  // 上传图片到指定地址
  public Subscription reqUpImg(MultipartBody.Part part, String url, final IUpPictureContact.IUpPicturePresenter callBack) {
    // Unlike the other requests, this one sends a multipart part to a caller-supplied url rather
    // than a fixed api path, and it does not go through postSignBefore.
    RetrofitManager.getInstance().commitPic(url,part)
            .compose(TransformUtils.<JSONObject>flowableSchedulers())
            .subscribe(new BaseSubscriber<JSONObject>(1) {
              @Override
              public void onSuccess(JSONObject o) {
                callBack.upImgToServiceSuccess();
              }

              @Override
              public void onError(int id, String msg) {
                // Upload failures have their own callback, so the presenter can tell a failed
                // image upload apart from other errors.
                callBack.upImgToServiceFail(msg);
              }
              @Override
              public void getSubscription(Subscription subscription) {
                msubscription = subscription;
              }
            }
            );
    return msubscription;
  }

  // 上传完成后上报接口
  public Subscription reqUpImgStatus(WeakHashMap params, final IUpPictureContact.IUpPicturePresenter callBack) {
    // Posts to the same report_upload_state endpoint as reqUpdateStatus; only the success callback
    // differs, lastUpImgStateSuccess here versus updateStateSuccess there.
    RetrofitManager.getInstance().postSignBefore("api/v1/clients/report_upload_state.do", params)
            .compose(TransformUtils.<JSONObject>flowableSchedulers())
            .subscribe(new BaseSubscriber<JSONObject>(1) {
          @Override
          public void onSuccess(JSONObject o) {
            // The reply body is not read; any successful reply triggers the callback.
            callBack.lastUpImgStateSuccess();
          }

          @Override
          public void onError(int id, String msg) {
            callBack.respondError(msg);
          }
          @Override
          public void getSubscription(Subscription subscription) {
            msubscription = subscription;
          }
        }
            );
    return msubscription;
  }

  // 更新上传状态
  public Subscription reqUpdateStatus(WeakHashMap map, final IUpPictureContact.IUpPicturePresenter callBack) {
    RetrofitManager.getInstance().postSignBefore("api/v1/clients/report_upload_state.do",map)
            .compose(TransformUtils.<JSONObject>flowableSchedulers())
            .subscribe(new BaseSubscriber<JSONObject>(1) {
      @Override
      public void onSuccess(JSONObject o) {
        callBack.updateStateSuccess();
      }

      @Override
      public void onError(int id, String msg) {
        callBack.respondError(msg);
      }
      @Override
      public void getSubscription(Subscription subscription) {
        msubscription = subscription;
      }
    }
    );
    return msubscription;
  }
}
