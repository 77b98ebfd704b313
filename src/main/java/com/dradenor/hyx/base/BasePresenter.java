/*
 * Sends server requests through AsyncTaskLibrary for a view held as IBaseView. The first overload
 * passes the result map to the view's networkInteractionSuccess and, on error, hides the progress
 * of the hosting BaseActivity. The second overload passes the caller's callback straight through
 * instead.
 */
package com.dradenor.hyx.base;

import android.content.Context;

import com.raltenex.sdk.common.Utils;
import com.raltenex.sdk.json.JSONObject;
import com.dradenor.hyx.network.AsyncTaskLibrary;
import com.dradenor.hyx.network.ICallBack;

import java.util.Map;

/**
 * @Declare Mvp模式中的presenter层,向服务器请求数据
 */
public class BasePresenter {

    protected IBaseView contentView; //view层的子类
    protected Context context;
    /**
     * Holds only the most recent task, because each request overwrites it.
     */
    protected AsyncTaskLibrary asyncTaskLibrary;


    public BasePresenter(IBaseView contentView, Context context) {
        this.contentView = contentView;
        this.context = context;
    }


    /**
     * 向服务器请求数据
     */
    protected void callNetworkLibrary(int actionCode, String classname, String action, JSONObject jsonobj_data, boolean showPro) {
        //网络请求
        asyncTaskLibrary = new AsyncTaskLibrary(context, actionCode, new ICallBack() {
            @Override
            public void complete(Map<String, Object> map) {
                contentView.networkInteractionSuccess(map);
            }

            @Override
            public void error() {
                // The context must be a BaseActivity or the cast throws. If it is null, destroyed
                // or finishing, the callback is ignored.
                if(context!=null
                        &&!((BaseActivity) context).isDestroyed()
                        &&!((BaseActivity) context).isFinishing()){
                    ((BaseActivity) context).hidepro();
                    Utils.println("网络错误");
                }else{
                    return;
                }

            }
        },showPro);
        // Arguments are passed as class name, action, then the JSON string; jsonobj_data must be
        // non-null.
        asyncTaskLibrary.execute(classname, action, jsonobj_data.toString());
    }
    /**
     * 带网络回调的请求
     */
    protected void callNetworkLibrary(int actionCode, String classname, String action, JSONObject jsonobj_data, boolean showPro,ICallBack callBack) {
        //网络请求
        asyncTaskLibrary = new AsyncTaskLibrary(context, actionCode, callBack,showPro);
        // Same call order as the other overload; success and error handling are left entirely to
        // callBack.
        asyncTaskLibrary.execute(classname, action, jsonobj_data.toString());
    }
}
