/*
 * Bean with four string properties: scene name, character name, request text and an interrupted
 * flag. toString serialises them to JSON with fastjson.
 */
package com.mirovia.nlp;

import com.alibaba.fastjson.JSON;

public class ReqDTO{
    private String sceneName;

    public void setSceneName(String sceneName){
        this.sceneName = sceneName;
    }
    public String getSceneName(){
        return this.sceneName;
    }
    private String characterName;

    public void setCharacterName(String characterName){
        this.characterName = characterName;
    }
    public String getCharacterName(){
        return this.characterName;
    }
    private String requestText;

    public void setRequestText(String requestText){
        this.requestText = requestText;
    }
    public String getRequestText(){
        return this.requestText;
    }
    private String isInterrupted;

    public void setIsInterrupted(String isInterrupted){
        this.isInterrupted = isInterrupted;
    }
    public String getIsInterrupted(){
        return this.isInterrupted;
    }
    /**
     * fastjson reads the getters, so the keys are sceneName, characterName, requestText and
     * isInterrupted. Fields left null are omitted under fastjson's default settings.
     */
    public String toString(){
        return JSON.toJSONString(this);
    }
}
