package com.mirovia.nlp;

public class NlpText {
	public int index;//在标题中的起始位置
	public String m_Origin;//原文
	public String m_Replace;//替换词
}
