/*
 * Picks the server base URL: a non-empty URL saved under one preference key through setPoolUrl
 * wins, and RELEASE_HEAD is the fallback. One shared instance is created lazily on the first
 * getInstance call.
 */
package com.example.commonlib.config;

import android.content.Context;
import android.text.TextUtils;

import com.example.commonlib.base.BaseApplication;
import com.example.commonlib.tools.store.SharePrefrenceUtil;

public class HttpConsManager {
    //RELEASE 建议最后为斜线
    public static final String RELEASE_HEAD = "http://203.0.113.10:8080/";//正式服
    public static final String DEV_HEAD2 = "http://203.0.113.10:8080/";//测试服

    private static final String ENVIRONMENT_POOL = "environment_pool";
    private static HttpConsManager consManager;

    public static HttpConsManager getInstance() {
        if (consManager == null) {
            consManager = new HttpConsManager();
        }
        return consManager;
    }

    /**
     * Both null and an empty string make TextUtils.isEmpty true, so saving an empty string through
     * setPoolUrl sends the next call back to RELEASE_HEAD.
     */
    public String getHeadUrl(Context context) {
        // 已保存的环境地址优先，否则使用正式服
        if (!TextUtils.isEmpty(SharePrefrenceUtil.getString(context, ENVIRONMENT_POOL))) {
            return SharePrefrenceUtil.getString(context, ENVIRONMENT_POOL);
        }else{
            return RELEASE_HEAD;
        }
    }

    public void setPoolUrl(String url){
        SharePrefrenceUtil.putString(BaseApplication.getContext(),ENVIRONMENT_POOL,url);
    }

}
