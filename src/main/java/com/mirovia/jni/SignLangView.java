/*
 * A WebView that hosts the HTML and JavaScript sign-language renderer from the app's assets and
 * drives it through JavaScript calls. load sets up the view, exposes itself to the page as
 * "android" so the page can report model-load progress, and opens web/index.html. Page requests
 * are served from the assets folder by URL path, with open CORS headers. Keyframe strings and
 * camera positions go to the page as javascript: URLs. The background helpers first reset to a
 * transparent background, then apply an image or a color.
 */
package com.mirovia.jni;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;

public class SignLangView extends WebView {
    OnRenderLoadCallBack onRenderLoadCallBack;

    public SignLangView(Context context) {
        super(context);
    }

    public SignLangView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignLangView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SignLangView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void load(OnRenderLoadCallBack onRenderLoadCallBack) {
        // The callback is stored before loading starts, so progress calls from the page can find
        // it.
        this.onRenderLoadCallBack = onRenderLoadCallBack;
        initWebBrowerSetting();
        LoadSignLang();
    }

    private void initWebBrowerSetting() {
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setUseWideViewPort(false);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setAppCacheEnabled(false);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setAllowFileAccess(true);
        getSettings().setAllowFileAccessFromFileURLs(true);
        getSettings().setAllowContentAccess(true);
        enableSlowWholeDocumentDraw();

        addJavascriptInterface(this, "android");
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                System.out.println("shouldOverrideUrlLoading::" + url);
                // Every navigation is loaded in this same view rather than handed to another app.
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling rejects any page whose certificate has an error.
                handler.cancel();
            }
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The default response is kept whenever the asset cannot be opened or found.
                WebResourceResponse res = super.shouldInterceptRequest(view, request);
                Uri uri = request.getUrl();
                String url = uri.toString();
                String path = uri.getPath();
                if (!TextUtils.isEmpty(path)) {
                    // Drops the leading "/", so URL path "/web/app.js" opens asset "web/app.js",
                    // with the MIME type looked up from "js".
                    path = path.substring(1);
                }
                try {
                    InputStream open = getContext().getAssets().open(path);
                    if (open != null) {
                        String type = MimeTypeMap.getSingleton()
                                .getMimeTypeFromExtension(path.substring(path.lastIndexOf(".") + 1));
                        HashMap headers = new HashMap<String,String>();
                        headers.put("Access-Control-Allow-Origin", "*");
                        headers.put("Access-Control-Allow-Headers","Content-Type");
                        // Sent with status 200 and an empty encoding; the headers let page scripts
                        // read the response from any origin.
                        res = new WebResourceResponse(type,"",200,"ok",headers,open);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                System.out.println("shouldOverrideUrlLoading::" + url);
                return res;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
    }

    @JavascriptInterface
    public void processModelLoad(int currentProcess) {
        if (onRenderLoadCallBack != null) {
            onRenderLoadCallBack.onLoadProcess(currentProcess);
        }
    }

    public void setKeyFrameAnimation(String callBackSignLangData) {
        // escape so the data cannot leave the JS string literal
        String escaped = callBackSignLangData == null ? null
                : callBackSignLangData.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
        // The data becomes a single-quoted argument to the page's SetKeyFrameAnimtion; null is
        // sent as the text null inside the quotes.
        loadUrl("javascript:SetKeyFrameAnimtion('" + escaped + "')");
    }

    public void SetCameraPostion(float x, float y, float z) {
        // Each float is sent as a quoted string, so 1.5 becomes '1.5'.
        loadUrl("javascript:SetCameraPostion('" + x + "','" + y + "','" + z + "')");
    }

    public void ResetCameraPosition() {
        loadUrl("javascript:ResetCameraPosition()");
    }

    private void LoadSignLang() {
        setSignLangViewBackGroundAlpha();
        System.out.println("pppada:");
        loadUrl("file:///android_asset/web/index.html");
    }

    /**
     * Detaches the old bitmap background, installs a 100x100 black bitmap, then setBackgroundColor
     * replaces it with transparent and alpha 0, so the view ends up fully see-through.
     */
    public void setSignLangViewBackGroundAlpha() {
        if (getBackground() != null) {
            try {
                // A non-bitmap background makes this cast throw; the exception is ignored and the
                // reset carries on.
                BitmapDrawable bitmapDrawable = ((BitmapDrawable) getBackground());
                if (bitmapDrawable != null)
                    bitmapDrawable.setCallback(null);
            } catch (Exception e) {

            }
        }

        int color = Color.parseColor("#000000");
        Bitmap map = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        map.eraseColor(color);
        Drawable bgcolor = new BitmapDrawable(getResources(), map);
        this.setBackground(bgcolor);
        this.setBackgroundColor(Color.TRANSPARENT);
        this.getBackground().setAlpha(0);
        bgcolor.setCallback(null);
    }

    public void setSignLangViewBackGroundBitmap(String backgroundImagePath) {
        setSignLangViewBackGroundAlpha();
        File bitmapFile = new File(backgroundImagePath);
        // If the file is missing, the background stays transparent.
        if (bitmapFile.exists()) {
            Bitmap map = BitmapFactory.decodeFile(backgroundImagePath);
            Drawable bgcolor = new BitmapDrawable(getResources(), map);
            this.setBackground(bgcolor);
            bgcolor.setCallback(null);
        } else {
            setSignLangViewBackGroundAlpha();
        }
    }

    public void setSignLangViewBackGroundColor(int color) {
        setSignLangViewBackGroundAlpha();
        this.setBackgroundColor(color);
    }

    public void setSignLangViewBackGroundColor(String color) {
        setSignLangViewBackGroundAlpha();
        // parseColor throws IllegalArgumentException on an unknown string, after the background
        // has already been reset.
        this.setBackgroundColor(Color.parseColor(color));
    }

    /**
     * Receives the progress values the page passes to processModelLoad.
     */
    public interface OnRenderLoadCallBack {
        void onLoadProcess(int currentProcess);
    }
}
