/*
 * Facade over SignLanguagePlayer: init sets transition -0.1 and speed 1.8, and each GetSignTime
 * call overwrites the speed before estimating.
 */
package com.mirovia.signtime;

import android.content.Context;

import java.util.List;

public class SignTimeUtil {
    public static  final SignTimeUtil INSTANCE=new  SignTimeUtil();

    public SignTimeUtil() {
    }

    public void init(Context context,String timeJsonUrl){
        SignLanguagePlayer.INSTANCE.init(context,timeJsonUrl);
        SignLanguagePlayer.INSTANCE.transitionTime=-0.1f;
        SignLanguagePlayer.INSTANCE.playSpeed=1.8f;
    }

    /**
     * The passed speed persists on the shared player for later callers too.
     */
    public float GetSignTime(List<String> motionAssetStds,float playSpeed){
        SignLanguagePlayer.INSTANCE.playSpeed=playSpeed;
        return  SignLanguagePlayer.INSTANCE.EstimatePlayDuration(motionAssetStds);
    }
}
