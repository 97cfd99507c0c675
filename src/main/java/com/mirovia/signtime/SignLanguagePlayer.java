/*
 * Estimates how long a sequence of motion assets takes to play. init starts the JSON cache
 * refresh; EstimatePlayDuration loads the cache into a hash map lazily, returning a fallback
 * estimate until the map has entries, then sums per-asset times by position and divides by
 * playSpeed.
 */
package com.mirovia.signtime;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignLanguagePlayer {
    public static  final  SignLanguagePlayer INSTANCE=new  SignLanguagePlayer();

    public float transitionTime;            // 切换时间
    public float playSpeed;                 // 播放倍速

    /**
     * Keyed by String.hashCode of each asset name, so two names with equal hashes share one slot.
     */
    private Map<Integer, SyncTimeInfo> m_MotionAssetTimeInfoMap;     //动作时间信息
    public String content;

    public void init(Context context,String timeJsonUrl){
        m_MotionAssetTimeInfoMap = new HashMap<>();
        JsonCacheUtil.INSTANCE.init(context,timeJsonUrl);
    }

    private void initData(){
        content = JsonCacheUtil.INSTANCE.getJsonFromCache();

        if(content==""){
            return;
        }

        List<MotionAssetTimeInfo> timeInfos=JSONObject.parseArray(content, MotionAssetTimeInfo.class);
        // A null parse result leaves the previous map in place.
        if(timeInfos==null){
            return;
        }

        m_MotionAssetTimeInfoMap= new HashMap<Integer, SyncTimeInfo>();

        // On duplicate names or hash collisions the first entry wins.
        for(int i=0;i<timeInfos.size();i++) {
            if(!m_MotionAssetTimeInfoMap.containsKey(timeInfos.get(i).Name.hashCode())) {
                m_MotionAssetTimeInfoMap.put(timeInfos.get(i).Name.hashCode(), timeInfos.get(i).TimeInfo);
            }
        }
    }

    public float EstimatePlayDuration( List<String> motionAssetStds){
        if(content==""){
            initData();
            return motionAssetStds.size()*1500;
        }
        // Until the map has entries, each call retries loading and returns 1500 per asset, e.g. 4
        // assets give 6000, without applying playSpeed.
        if(m_MotionAssetTimeInfoMap==null||m_MotionAssetTimeInfoMap.size()==0){
            initData();
            return motionAssetStds.size()*1500;
        }

        float timeDuration=0.0f;

        for(int i=0;i<motionAssetStds.size();i++){
            int motionAssetHash=("BVH@"+StringToUnicode(motionAssetStds.get(i))).hashCode();
            // Assets with no timing entry add nothing to the total.
            if(!m_MotionAssetTimeInfoMap.containsKey(motionAssetHash)){
                continue;
            }

            // First asset counts RelaxTime-StartTime+transitionTime, last counts
            // StopTime-ReadyTime, others RelaxTime+transitionTime-ReadyTime; a single asset uses
            // the first form. E.g. Start 0, Ready 0.2, Relax 1.0, transition -0.1 gives 0.9.
            SyncTimeInfo timeInfo =m_MotionAssetTimeInfoMap.get(motionAssetHash);

            // 语句动作时间
            float motionAssetTime=(i==0)?((timeInfo.ReadyTime-timeInfo.StartTime)+(timeInfo.RelaxTime+transitionTime-timeInfo.ReadyTime))
                            :(i==motionAssetStds.size()-1)?((timeInfo.RelaxTime-timeInfo.ReadyTime)+(timeInfo.StopTime-timeInfo.RelaxTime))
                            :(timeInfo.RelaxTime+transitionTime-timeInfo.ReadyTime);

            timeDuration=timeDuration+motionAssetTime;
        }

        // 播放倍速 (大于0才起作用)
        if(playSpeed>0){
            // E.g. a sum of 1.8 at speed 1.8 gives 1.0.
            timeDuration=timeDuration/playSpeed;
        }

        return timeDuration;
    }

    private String StringToUnicode(String str) {
        return "";
    }
}
