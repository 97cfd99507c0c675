/*
 * Plays a list of sign-language key frames at 25 frames per second. init starts a Timer that calls
 * processKeyFrame every 40 ms (1000/25), and each tick advances a small state machine driven by
 * play, pause, rePause, seek, stop and clear. While Playing, each tick hands the current frame's
 * pose data, time and word to the ISignLanguageProcessBack listener, and it announces the subtitle
 * json whenever the frame id changes. In cache mode frames stay in the list and frameIndex walks
 * forward. In streaming mode (bDataCache false) played frames are removed from the head and
 * frameIndex returns to 0. The tick, play, seek, stop, clear and getmCurrentTime all synchronize
 * on the controller.
 */
package com.mirovia.jni;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SignLangController {
    public static final int FRAME = 25;
    /**
     * The tick reads this list on the timer thread. clear and stop replace it with a new empty
     * synchronized list instead of emptying it.
     */
    public List<SignLangData> mKeyFrameInfos = Collections.synchronizedList(new ArrayList<SignLangData>());
    private SignLangControllerState animationState = SignLangControllerState.None;
    TimerTask task;
    Timer time;
    /**
     * Id of the frame whose json was last announced through OnPreparePlay; clear and stop reset it
     * to -1.
     */
    private int mLastRequireId = -1;
    private int frameIndex = 0;
    /**
     * speed is the step the caller set. mCurrentSpeed is the step each tick actually uses, which
     * streaming mode raises to 4 while more than 10000 frames are queued.
     */
    private int speed = 1;
    private int mCurrentSpeed = 1;
    /**
     * true keeps played frames in the list; false removes them as they play.
     */
    private boolean bDataCache = true;
    /**
     * nlpJson of the last removed head entry that carried one, used when a frame's own group json
     * is already gone.
     */
    private String mRemoveJson = "";

    /**
     * Playback advances only after this runs: the timer's first tick comes at once, then one every
     * 40 ms.
     */
    public void init(ISignLanguageProcessBack iSignLanguageProcessBack)
    {
        this.iSignLanguageProcessBack = iSignLanguageProcessBack;

        time = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                processKeyFrame(bDataCache);
            }
        };
        time.scheduleAtFixedRate(task,0,1000/FRAME);
    }
    public int getSpeed()
    {
        return speed;
    }
    /**
     * Fixed key-frame data that play, clear and stop send through OnSignLangDataCallBack instead
     * of a queued frame.
     */
    private static final String IdleAnimationData = "AM****?AN****?AF*0*0.02*0.32*-0.16?AC*0*0.03*0.34*-0.12?BL*0*7.49*90*?AO*0*-7.48*-89.99*-179.99?AG*0*0.01*-0.82*0.05?AD*0**-0.43*-0.02?BO*0*-59.31*-13.08*11.74?AR*0*-59.31*-13.07*11.73?BT*0*-3.34*-3.11*17?AW*0*-3.34*-3.11*17?BU*0*-0.37*4.3*10.17?AX*0*-0.37*4.3*10.17?BV****?AY****?BS*0*19.21*3.3*-4.52?AV*0*19.2*3.3*-4.52?BN*0*-27.57*11.54*-26.76?AQ*0*-27.58*11.56*-26.77?BX*0*-4.88*2.06*17.77?BA*0*-4.88*2.06*17.77?BY*0*-0.08*0.94*10.9?BB*0*-0.08*0.92*10.9?BZ*0**0.01*?BC*0**0.01*?BW*0*1.18*-2.93*-7.89?AZ*0*1.18*-2.93*-7.89?AK*0***-14.99?AL*0***0.39?AA*0**-89.99*-4.21?CF*0*-5.79*20.15*13.02?BI*0*-5.79*20.15*13.02?CG*0*0.32*-3.61*10.22?BJ*0*0.32*-3.61*10.22?CH****?BK****?CE*0*-20.77*-25.62*7.83?BH*0*-20.77*-25.62*7.83?CB*0*-5.94*11.17*17.59?BE*0*-5.94*11.17*17.59?CC*0*0.12*-1.2*10.85?BF*0*0.11*-1.19*10.85?CD****?BG*0**0.01*?CA*0*-9.65*-13.89*-3.86?BD*0*-9.65*-13.89*-3.86?AH*0*0.01**-12.73?AI*0***7.86?AJ*0***-5.61?AE*0*8.64*2.89*2.9?AB*0*-8.65*-2.47*-177.11?BP*0*65.47*45*30.12?AS*0*65.47*45.01*30.13?BQ*0*0.41*-3.76*12.41?AT*0*0.41*-3.75*12.41?BR****?AU*0**0.01*?BM*0*3.21*83.66*7.73?AP*0*3.2*83.67*7.73";

    public ISignLanguageProcessBack iSignLanguageProcessBack;

    public  void  setiSignLanguageProcessBack(ISignLanguageProcessBack iSignLanguageProcessBack)
    {
        this.iSignLanguageProcessBack = iSignLanguageProcessBack;

    }

    /**
     * One timer tick. Start only moves to Playing, so no frame plays on that tick. Stoping moves
     * to None and fires OnEndPlayCallBack. None, Pause and Stop do nothing, so frameIndex holds
     * still while paused.
     */
    private synchronized void processKeyFrame(boolean dataCache)
    {
        if(animationState != SignLangControllerState.None)
        {
            if(animationState == SignLangControllerState.Start)
            {
                animationState = SignLangControllerState.Playing;
            }
            else if(animationState == SignLangControllerState.Playing)
            {
                if(mKeyFrameInfos == null)
                {
                    return;
                }
                // Past the end, the state switches to Stoping and the index is clamped to the last
                // frame, which still plays on this tick, so the end callback fires on the next
                // tick. With an empty list the index becomes -1 and the tick returns.
                if(frameIndex >= mKeyFrameInfos.size())
                {
                    animationState = SignLangControllerState.Stoping;
                    frameIndex = mKeyFrameInfos.size() - 1;
                    if(mKeyFrameInfos.size() == 0) // history clear
                    {
                        return;
                    }
                }
                // A null slot is skipped without callbacks: the index moves on by the current
                // step, and streaming mode drops as many head entries as it does after a played
                // frame.
                if(mKeyFrameInfos.get(frameIndex) == null)
                {
                    frameIndex += mCurrentSpeed;
                    if(!bDataCache)
                    {
                        for(int i = 0;i < mCurrentSpeed;i++)
                        {
                            if(mKeyFrameInfos.size() > 0)
                            {
                                if(mKeyFrameInfos != null && mKeyFrameInfos.get(0) != null && mKeyFrameInfos.get(0).nlpJson != null && mKeyFrameInfos.get(0).nlpJson != "")
                                {
                                    mRemoveJson = mKeyFrameInfos.get(0).nlpJson;
                                }
                                mKeyFrameInfos.remove(0);
                            }
                        }
                        frameIndex = 0;
                    }
                    return;
                }
                if(frameIndex > mKeyFrameInfos.size() - 1)
                {
                    return;
                }
                String KeyFrameDataTxt = mKeyFrameInfos.get(frameIndex).data;
                int KeyFrameDataTime = mKeyFrameInfos.get(frameIndex).time;
                String KeyFrameWord = mKeyFrameInfos.get(frameIndex).word;
                int currentKeyFrameId = mKeyFrameInfos.get(frameIndex).id;
                // The json is looked up only when the frame id changes, so OnPreparePlay fires
                // once per run of equal ids, not once per tick.
                if(currentKeyFrameId != mLastRequireId)
                {
                    String currentKeyFrameJson = mKeyFrameInfos.get(frameIndex).nlpJson;
                    if(currentKeyFrameJson == "")
                    {
                        // A frame without its own json borrows it from the entry keyIndex places
                        // earlier; for example, frameIndex 12 with keyIndex 5 reads entry 7. The
                        // bounds checks skip this when that entry lies outside the list.
                        int preKeyIndex = mKeyFrameInfos.get(frameIndex).keyIndex;
                        if((frameIndex - preKeyIndex) < mKeyFrameInfos.size())
                        {
                            if((frameIndex - preKeyIndex) > -1)
                            {
                                currentKeyFrameJson = mKeyFrameInfos.get(frameIndex - preKeyIndex).nlpJson;
                            }
                        }
                    }
                    // In streaming mode that entry may already have been removed, so the json kept
                    // from the last removed head entry fills in.
                    if(currentKeyFrameJson == "")//begin
                    {
                        currentKeyFrameJson = mRemoveJson; // loose jsondata
                    }
                    if(currentKeyFrameJson == "")
                    {
                        // curren json is null
                        System.out.println("bbbbbbbbbbbbbbbbbbbbbbb"+"当前无数据字幕：：：：");
                    }
                    mLastRequireId = currentKeyFrameId;
                    if(iSignLanguageProcessBack != null)
                    {
                        iSignLanguageProcessBack.OnPreparePlay( currentKeyFrameJson);
                    }
                }
                // Every played tick reports the frame's time and word, then its pose data.
                if(iSignLanguageProcessBack != null)
                {
                    iSignLanguageProcessBack.OnCurrentTimeCallBack(KeyFrameDataTime,KeyFrameWord);
                    iSignLanguageProcessBack.OnSignLangDataCallBack(KeyFrameDataTxt);
                }

                // In cache mode a step of 2 plays entries 0, 2, 4 and so on.
                frameIndex += mCurrentSpeed;
                // In streaming mode the entries just passed are dropped from the head, and their
                // json is kept in mRemoveJson. Play restarts from index 0, and with more than
                // 10000 frames left the step becomes 4 so playback catches up; otherwise it
                // returns to speed.
                if(!bDataCache)
                {
                    for(int i = 0;i < mCurrentSpeed;i++)
                    {
                        if(mKeyFrameInfos.size() > 0)
                        {
                            if(mKeyFrameInfos != null && mKeyFrameInfos.get(0) != null && mKeyFrameInfos.get(0).nlpJson != null && mKeyFrameInfos.get(0).nlpJson != "")
                            {
                                mRemoveJson = mKeyFrameInfos.get(0).nlpJson;
                            }
                            mKeyFrameInfos.remove(0);
                        }
                    }
                    if(mKeyFrameInfos.size() > 10000)
                    {
                        mCurrentSpeed = 4;
                    }
                    else
                    {
                        mCurrentSpeed = speed;
                    }
                    frameIndex = 0;
                }
            }
            else if(animationState == SignLangControllerState.Pause || animationState == SignLangControllerState.Pause)
            {

            }
            else if(animationState == SignLangControllerState.Stoping)
            {
                animationState = SignLangControllerState.None;

                if(iSignLanguageProcessBack != null)
                {
                    iSignLanguageProcessBack.OnEndPlayCallBack();
                }
            }
            else if(animationState == SignLangControllerState.Stop)
            {

            }
        }
    }
    /**
     * Restarts from the first frame and shows the idle data at once; frame 0 plays on the second
     * tick after this call.
     */
    public synchronized void play()
    {
        frameIndex = 0;
        animationState = SignLangControllerState.Start;
        if(iSignLanguageProcessBack != null) iSignLanguageProcessBack.OnSignLangDataCallBack(IdleAnimationData);
    }
    /**
     * Switching mode clears first, so queued frames and playback position are discarded.
     */
    public void setbDataCache(boolean bCahce)
    {
        clear();
        bDataCache = bCahce;
    }
    public void pause()
    {
        animationState = SignLangControllerState.Pause;
    }
    /**
     * Sets Playing whatever the current state, continuing from frameIndex, including a position
     * set by seek.
     */
    public void rePause()
    {
        animationState = SignLangControllerState.Playing;
    }
    public boolean getPauseState()
    {
        if(animationState == SignLangControllerState.Pause)
        {
            return  true;
        }
        else
        {
            return  false;
        }
    }

    public SignLangControllerState getSignLangControllerState()
    {
        return animationState;
    }

    /**
     * Time of the frame at frameIndex; an index outside the list, or any exception while reading,
     * gives 0.
     */
    public synchronized int getmCurrentTime()
    {
        int time = 0;
        try
        {
            if(mKeyFrameInfos!= null && frameIndex < mKeyFrameInfos.size())
            {
                time = mKeyFrameInfos.get(frameIndex).time;
            }
        }
        catch (Exception ex)
        {
        }

        return time;
    }
    /**
     * Resets to an empty list at index 0. With a listener the idle data is sent and the state ends
     * as None; without one it stays Stop, which the tick also ignores.
     */
    public synchronized void clear()
    {
        animationState = SignLangControllerState.Stop;
        mKeyFrameInfos = Collections.synchronizedList(new ArrayList<SignLangData>());
        mLastRequireId = -1;
        frameIndex = 0;
        if(iSignLanguageProcessBack != null)
        {
            iSignLanguageProcessBack.OnSignLangDataCallBack(IdleAnimationData);
            animationState = SignLangControllerState.None;
        }
    }
    /**
     * Same reset as clear, ending in None with a listener and Stop without one.
     */
    public synchronized void stop()
    {
        animationState = SignLangControllerState.Stop;
        mKeyFrameInfos = Collections.synchronizedList(new ArrayList<SignLangData>());
        mLastRequireId = -1;
        frameIndex = 0;

        animationState = SignLangControllerState.Stop;
        if(iSignLanguageProcessBack != null)
        {
            iSignLanguageProcessBack.OnSignLangDataCallBack(IdleAnimationData);
            animationState = SignLangControllerState.None;
        }
    }
    /**
     * The argument is divided by 1000 and scaled by FRAME, so 2000 gives frame 50. Playback is
     * always left paused. The pose is sent only for an index from 0 to size minus 2, and rePause
     * continues from there.
     */
    public synchronized void seek(int timeSeconds)
    {
        animationState = SignLangControllerState.Pause;
        float totalSeconds = timeSeconds / 1000.0f;
        frameIndex = (int)(totalSeconds * FRAME);
        if(mKeyFrameInfos != null && frameIndex < mKeyFrameInfos.size() - 1 && frameIndex > -1)
        {
            String KeyFrameDataTxt = mKeyFrameInfos.get(frameIndex).data;
            String KeyFrameDataWord = mKeyFrameInfos.get(frameIndex).word;
            int KeyFrameDataTime = mKeyFrameInfos.get(frameIndex).time;
            if(iSignLanguageProcessBack != null) iSignLanguageProcessBack.OnSignLangDataCallBack(KeyFrameDataTxt);
        }
    }
    /**
     * Sets both steps; in streaming mode the next played tick recomputes mCurrentSpeed from speed
     * and the queue size.
     */
    public void setSpeed(int speed)
    {
        this.speed = speed;
        mCurrentSpeed = speed;
    }
    /**
     * Clears, then cancels the timer so no more ticks run; playback needs init again to start a
     * new timer.
     */
    public void release()
    {
        clear();
        if(time != null)
        {
            time.cancel();

        }
    }
}
