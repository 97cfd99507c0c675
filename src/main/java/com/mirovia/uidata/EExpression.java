package com.mirovia.uidata;

public enum EExpression {
    Negative,//负
    Happy,//开心
    Good,//好
    Anger,//生气
    Sorrow,//伤心
    Fear,//害怕
    Disgust,//讨厌
    Amaze,//惊讶
    Neutral,//无表情
    Positive,//正
}
