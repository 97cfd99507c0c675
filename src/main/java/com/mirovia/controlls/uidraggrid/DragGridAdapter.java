/*
 * Serves list items by position and notifies observers after each edit. DragGridView relies on
 * that notification to rebuild its cells.
 */
package com.mirovia.controlls.uidraggrid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * DragGridView的适配器基类：持有数据列表（直接修改调用者的列表），子类只需生成每一项的视图
 */
public abstract class DragGridAdapter<T> extends BaseAdapter {

	private List<T> list;

	public DragGridAdapter(List<T> list) {
		this.list = list;
	}

	public List<T> getList() {
		return list;
	}

	//拖动结束后把from位置的数据移到to位置
	public void reorder(int from, int to) {
		list.add(to, list.remove(from));
		notifyDataSetChanged();
	}

	public void removePosition(int position) {
		list.remove(position);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public T getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}

	protected abstract View getItemView(int position, View item, ViewGroup parent);
}
