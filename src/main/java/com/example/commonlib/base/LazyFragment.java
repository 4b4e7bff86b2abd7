/*
 * Fragment base that delays its data loading until the view exists and the fragment is visible,
 * then calls onLazy once per created view. Visibility arrives either from setUserVisibleHint, as a
 * ViewPager reports it, or from onHiddenChanged for show and hide transactions; both feed
 * onVisible and onInvisible, which update isFragmentVisible before lazyLoad checks all three
 * flags. onDestroyView clears isPrepared and releases the loading dialog.
 */
package com.example.commonlib.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.commonlib.widget.dialog.ProgressDialog;

/**
 * viewpager中的fragment基类
 *
 */
public abstract class LazyFragment<T extends IPresenterManager> extends Fragment {

    /**
     * 是否是view prepared
     */
    protected boolean isPrepared;
    /**
     * Fragment当前状态是否可见
     */
    protected boolean isFragmentVisible;
    protected Context mContext;
    protected boolean isFirstLoad = true;//是否第一次加载()
    protected T mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInjector();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext=getActivity();
        // Reset on every new view, so onLazy runs once again for each view the fragment creates.
        isFirstLoad = true;
        View view= initViews(inflater, container, savedInstanceState);
        // Set only after initViews returns, so onLazy can use the views; the lazyLoad call then
        // covers a fragment that was reported visible before its view existed.
        isPrepared=true;
        lazyLoad();
        return view;
    }

    /**
     * 返回一个view.(layoutres)
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    protected abstract View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onVisible();
        }else{
            onInvisible();
        }
    }

    /**
     * 可见
     */
    protected void onVisible() {
        isFragmentVisible = true;
        lazyLoad();
    }

    /**
     * 不可见
     */
    protected void onInvisible() {
        // Only clears the flag; leaving the screen triggers no loading callback.
        isFragmentVisible = false;
    }

    /**
     * 最后加载
     */
    private void lazyLoad() {
        // Example: the hint arrives true before the view exists, so isPrepared is false and
        // nothing runs; onCreateView then sets isPrepared and calls here, onLazy runs, and
        // isFirstLoad becomes false so later visibility changes skip it.
        if (isPrepared && isFragmentVisible && isFirstLoad) {
            isFirstLoad=false;
            onLazy();
        }
    }

    /**
     * Called from onCreate, before any view is created, so presenter setup comes first.
     */
    protected abstract void initInjector();

    /**
     * 延时加载方法
     */
    protected abstract void onLazy();

    private ProgressDialog dialog;
    public void showLoadingDialog(){
        if(dialog==null){
            synchronized (ProgressDialog.class){
                if (dialog==null){
                    dialog=new ProgressDialog(getActivity());
                    dialog.show();
                }
            }
        }else{
            dialog.show();
            Log.e("ImageViewActivity","loadingDialog show Onerror:已经存在，但是没有show出来");
        }
    }

    public void showLoadingDialog(String text){
        if(dialog==null){
            synchronized (ProgressDialog.class){
                if (dialog==null){
                    dialog=new ProgressDialog(getActivity());
                    dialog.setText(text);
                    dialog.show();
                }
            }
        }else{
            dialog.setText(text);
            dialog.show();
        }
    }

    public void hideLoadingDialog(){
        if(dialog!=null){
            dialog.dismiss();
            dialog=null;
        }
    }

    public void ToastUtil(String mag) {
        Toast.makeText(BaseApplication.getContext(), mag, Toast.LENGTH_SHORT).show();
    }

    public void ToastUtilLong(String mag) {

        Toast.makeText(BaseApplication.getContext(), mag, Toast.LENGTH_LONG).show();

    }

    public void dialogOnTouchClose(boolean isForbid){
        if(dialog!=null){
            // No-op when no dialog is held; the flag goes to the current dialog only.
            dialog.setCancelOnTouchClose(isForbid);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so visibility changes between this and the next onCreateView cannot call onLazy
        // without a view.
        isPrepared = false;
        if (dialog!=null){
            // The dialog is dismissed before the reference is dropped.
            dialog.dismiss();
            dialog=null;
        }

    }
}
