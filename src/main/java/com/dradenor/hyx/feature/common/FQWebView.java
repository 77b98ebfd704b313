/*
 * Shows the web page whose URL is passed as argument [0], with JavaScript enabled. The progress
 * bar shows loading progress and hides itself at 100. Links are opened inside this same WebView.
 */
package com.dradenor.hyx.feature.common;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dradenor.hyx.R;
import com.dradenor.hyx.base.BaseView;
import com.dradenor.hyx.base.Obj_page_view;

public class FQWebView extends BaseView{
    private WebView wv;
    private ProgressBar pb;

    @Override
    public void init(Context context, View view, Obj_page_view obj_page_view) {
        super.init(context, view, obj_page_view);
        pb = (ProgressBar) view.findViewById(R.id.pb);
        wv = (WebView) view.findViewById(R.id.wv);
        wv.getSettings().setJavaScriptEnabled(true);//支持js

        wv.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // A progress of 100 hides the bar, and every other value shows it and moves it to
                // that value.
                if(newProgress == 100){
                    pb.setVisibility(View.GONE);
                }else{
                    pb.setVisibility(View.VISIBLE);
                    pb.setProgress(newProgress);
                }
            }
        });
        wv.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps link navigation inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }
        });

        // Argument [0] must be a String URL, or the cast fails.
        wv.loadUrl((String) obj_page_view.getArgs()[0]);
    }
}
