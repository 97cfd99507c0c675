/*
 * init creates new sign-language, recorder, sign-time and NLP utility objects and passes the
 * context to the two that take one; the permissions and disk-cache fields are not assigned here.
 */
package com.mirovia.videoprocess;

import android.content.Context;

import com.mirovia.cache.DiskCacheUtil;
import com.mirovia.jni.SignLangUtil;
import com.mirovia.nlp.NlpUtil;
import com.mirovia.permissions.XXPermissions;
import com.mirovia.recorder.RecordUtil;
import com.mirovia.signtime.SignTimeUtil;

public class VideoProcessGlobal {
    public SignLangUtil signLangUtil;
    public RecordUtil recordUtil;
    public SignTimeUtil signTimeUtil;
    public NlpUtil nlpUtil;
    public XXPermissions xxPermissions;
    public DiskCacheUtil diskCacheUtil;
    /**
     * The fields stay null until init runs, and calling init again replaces every instance it
     * creates.
     */
    public void init(Context context){
        signLangUtil = new SignLangUtil();
        signLangUtil.init(context);
        recordUtil = new RecordUtil();
        signTimeUtil = new SignTimeUtil();
        signTimeUtil.init(context,"");
        nlpUtil = new NlpUtil();
    }
}
