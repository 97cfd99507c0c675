/*
 * Renders each KeyValuePair as a fixed 150 by 100 grid tile whose colour and text depend on its
 * key, and supports inline editing. When the edit box loses focus it is hidden and the tile text
 * is shown again. Changed text goes to NlpUtil.isCorrectWord, and the callback code decides
 * whether to warn the user or store the text in the item's m_Origin.
 */
package com.mirovia.controlls.uidraggrid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mirovia.Https.HttpsCallBack;
import com.mirovia.nlp.KeyValuePair;
import com.mirovia.nlp.NlpUtil;
import com.mirovia.videoprocess.R;

import java.util.List;

public class SplitAdapter extends DragGridAdapter<KeyValuePair> {

	private Context mContext;
	/**
	 * Passed to TextView.setTextSize, which reads it as scaled pixels; the two-argument
	 * constructor keeps it at 10.
	 */
	private int FontSize = 10;

	public SplitAdapter(List<KeyValuePair> list, Context mContext) {
		super(list);
		this.mContext = mContext;
		this.FontSize =10;
	}

	public SplitAdapter(List<KeyValuePair> list, Context mContext,int fontSize) {
		super(list);
		this.mContext = mContext;
		this.FontSize = fontSize;
	}

	@Override
	protected View getItemView(int position, View item, ViewGroup parent) {
		// A new view is inflated on every call, so the passed-in item is never reused.
		item = LayoutInflater.from(mContext).inflate(R.layout.item, null);
		item.setLayoutParams(new RelativeLayout.LayoutParams(150, 100));

		final TextView tv_text = (TextView) item.findViewById(R.id.tv_text);
		final EditText tv_edit = (EditText) item.findViewById(R.id.tv_edit);

		//设置文本字体大小
		tv_text.setTextSize(this.FontSize);


		// Keys 2 and 3 show m_Replace on red; key 5 shows m_Origin on grey; key 1 and every other
		// key show m_Origin on green.
		if(getList().get(position).key == 1) {
			tv_text.setBackgroundColor(Color.parseColor("#FF49A89B"));
			tv_text.setText(getList().get(position).value.m_Origin);
		}else if(getList().get(position).key == 2 || getList().get(position).key == 3){
			tv_text.setBackgroundColor(Color.parseColor("#FFF67474"));
			tv_text.setText(getList().get(position).value.m_Replace);
		}else if(getList().get(position).key == 5){
			tv_text.setBackgroundColor(Color.parseColor("#FF999999"));
			tv_text.setText(getList().get(position).value.m_Origin);
		}else{
			tv_text.setBackgroundColor(Color.parseColor("#FF49A89B"));
			tv_text.setText(getList().get(position).value.m_Origin);
		}

		tv_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					tv_edit.setVisibility(View.GONE);
					tv_text.setVisibility(View.VISIBLE);

					// Unchanged text is not sent to isCorrectWord.
					if(!tv_text.getText().toString().equals(tv_edit.getText().toString())){
						System.out.println("当前编辑文本框里的内容为："+tv_edit.getText().toString());

						NlpUtil.INSTANCE.isCorrectWord(tv_edit.getText().toString(), new HttpsCallBack() {
							@Override
							public void GetResult(int code, String String) {
								// Code 0 rejects the word: the warning runs on the UI thread, and
								// a box emptied of all text removes its tile.
								if(code == 0 ){
									((Activity) tv_edit.getContext()).runOnUiThread(new Runnable() {
										@Override
										public void run() {
											Toast.makeText(tv_edit.getContext(),"不是准确词,请重新编辑", Toast.LENGTH_LONG).show();
											if(tv_edit.getText().length() == 0){
												//所有文字被删除了，那么删除整个框吧
												removePosition(position);
											}
										}
									});
								}else{
									// Any other code accepts the edit, so the tile and the item's
									// m_Origin both take the typed text.
									tv_text.setText(tv_edit.getText().toString());
									getList().get(position).value.m_Origin = ((EditText)v).getText().toString();
								}
							}
						});
					}
				}
			}
		});
		return item;
	}
}
