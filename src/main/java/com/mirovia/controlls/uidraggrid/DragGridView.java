/*
 * Lays split words out as fixed-size cells in rows, rebuilding every child from the adapter
 * whenever its data changes. onMeasure sets the column count and each cell's margins. A long press
 * starts a drag that dispatchTouchEvent tracks through translation and dropDragView turns into a
 * reorder. A click opens a popup to edit, delete or insert cells. setFontSize must precede init,
 * and setbInteractive takes effect on the next rebuild.
 */
package com.mirovia.controlls.uidraggrid;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirovia.nlp.KeyValuePair;
import com.mirovia.uidata.UISignLangData;
import com.mirovia.videoprocess.R;

/**
 * 分词网格：按行排列手语数据的分词，可交互时长按拖动调整顺序，点击弹出 修改/删除/前加/后加 按钮
 */
public class DragGridView extends RelativeLayout {
	private static final int SPACING = 10;//格子间距

	private SplitAdapter mAdapter;
	private int mFontSize = 10;
	private boolean bInteractive = true;
	/**
	 * Set by onMeasure and reused by dropDragView to map a drop point back to a cell.
	 */
	private int mColumns = 1;

	/**
	 * Non-null only between a long press and the next UP or CANCEL. While set, the view intercepts
	 * touches.
	 */
	private View mDragView;
	private int mDragPosition = -1;
	private float mDownRawX, mDownRawY;
	private PopupWindow mEditPopup;

	public DragGridView(Context context) {
		this(context, null);
	}

	public DragGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DragGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setFontSize(int fontSize) {
		this.mFontSize = fontSize;
	}

	public void setbInteractive(boolean bInteractive) {
		this.bInteractive = bInteractive;
	}

	//分词列表直接使用数据里的splits，编辑结果写回数据
	public void init(UISignLangData uiSignLangData) {
		mAdapter = new SplitAdapter(uiSignLangData.splitText.splits, getContext(), mFontSize);
		// Every delete, insert or reorder rebuilds all cells through refreshItems.
		mAdapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				refreshItems();
			}
		});
		refreshItems();
	}

	//结束编辑：失去焦点时SplitAdapter会提交编辑框里的内容
	public void clearFoucesState() {
		dismissEditPopup();
		View focused = findFocus();
		if (focused != null) {
			focused.clearFocus();
			InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
		}
	}

	private void refreshItems() {
		// Rebuilding drops the old cells, so a popup anchored to one of them is dismissed first.
		dismissEditPopup();
		removeAllViews();
		for (int i = 0; i < mAdapter.getCount(); i++) {
			// Listeners capture the position at this rebuild, and any data change rebuilds them.
			final int position = i;
			View item = mAdapter.getView(i, null, this);
			if (bInteractive) {
				item.setOnClickListener(v -> showEditPopup(v, position));
				item.setOnLongClickListener(v -> {
					startDrag(v, position);
					return true;
				});
			}
			addView(item);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int count = getChildCount();
		if (count > 0) {
			int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
			LayoutParams first = (LayoutParams) getChildAt(0).getLayoutParams();
			// UNSPECIFIED width puts all cells in one row. Otherwise, for example, 300 px with 90
			// px cells gives 300 / 100 = 3 columns, never fewer than 1.
			mColumns = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? count : Math.max(1, width / (first.width + SPACING));
			for (int i = 0; i < count; i++) {
				LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
				// With 3 columns, cell 4 sits at column 1, row 1, so leftMargin is width + 10 and
				// topMargin is height + 10.
				lp.leftMargin = (i % mColumns) * (lp.width + SPACING);
				lp.topMargin = (i / mColumns) * (lp.height + SPACING);
			}
		}
		// Margins are set before super.onMeasure so RelativeLayout places the cells at them.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	private void showEditPopup(View item, int position) {
		dismissEditPopup();
		View content = LayoutInflater.from(getContext()).inflate(R.layout.drag_spliteditbtn, null);
		content.findViewById(R.id.splitModifyBtn).setOnClickListener(v -> {
			dismissEditPopup();
			startEdit(item);
		});
		// Delete closes the popup indirectly: the notification triggers refreshItems, which
		// dismisses it.
		content.findViewById(R.id.splitDelete).setOnClickListener(v -> mAdapter.removePosition(position));
		content.findViewById(R.id.splitFontAddBtn).setOnClickListener(v -> addItem(position));
		content.findViewById(R.id.splitBackAddBtn).setOnClickListener(v -> addItem(position + 1));
		mEditPopup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mEditPopup.showAsDropDown(item);
	}

	private void dismissEditPopup() {
		if (mEditPopup != null) {
			mEditPopup.dismiss();
			mEditPopup = null;
		}
	}

	//在position处插入一个空分词并进入编辑
	private void addItem(int position) {
		KeyValuePair keyValuePair = new KeyValuePair();
		keyValuePair.value.m_Origin = "";
		mAdapter.getList().add(position, keyValuePair);
		// The notification rebuilds the cells synchronously, so getChildAt(position) already
		// returns the new empty cell.
		mAdapter.notifyDataSetChanged();
		startEdit(getChildAt(position));
	}

	private void startEdit(View item) {
		TextView tvText = item.findViewById(R.id.tv_text);
		EditText tvEdit = item.findViewById(R.id.tv_edit);
		tvEdit.setText(tvText.getText());
		tvText.setVisibility(GONE);
		tvEdit.setVisibility(VISIBLE);
		tvEdit.requestFocus();
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(tvEdit, 0);
	}

	private void startDrag(View item, int position) {
		dismissEditPopup();
		mDragView = item;
		mDragPosition = position;
		// Stops ancestors from intercepting so a scroll does not take the drag.
		item.setTranslationZ(10);
		item.setAlpha(0.7f);
		getParent().requestDisallowInterceptTouchEvent(true);
	}

	//松手时按拖动项中心所在的格子确定新位置
	private void dropDragView() {
		View view = mDragView;
		mDragView = null;
		// The centre includes the translation. For example, 90x40 cells in 3 columns with the
		// centre at (250, 70) give column 2, row 1 and target 5, clamped to the last index.
		float cx = view.getX() + view.getWidth() / 2f - getPaddingLeft();
		float cy = view.getY() + view.getHeight() / 2f - getPaddingTop();
		int col = Math.max(0, Math.min(mColumns - 1, (int) (cx / (view.getWidth() + SPACING))));
		int row = Math.max(0, (int) (cy / (view.getHeight() + SPACING)));
		int target = Math.min(mAdapter.getCount() - 1, row * mColumns + col);
		// The translation is reset because a reorder rebuilds every cell. When the target is
		// unchanged, this reset alone puts the cell back.
		view.setTranslationX(0);
		view.setTranslationY(0);
		view.setTranslationZ(0);
		view.setAlpha(1f);
		if (target != mDragPosition) {
			mAdapter.reorder(mDragPosition, target);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// The down point is recorded for every gesture, so a drag offsets the cell by the
				// movement since touch down, not since the long press.
				mDownRawX = ev.getRawX();
				mDownRawY = ev.getRawY();
				break;
			case MotionEvent.ACTION_MOVE:
				if (mDragView != null) {
					mDragView.setTranslationX(ev.getRawX() - mDownRawX);
					mDragView.setTranslationY(ev.getRawY() - mDownRawY);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (mDragView != null) {
					dropDragView();
				}
				break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Intercepting only while dragging lets taps and long presses reach the cells.
		return mDragView != null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mDragView != null || super.onTouchEvent(event);
	}
}
