/*
 * Singleton that lays out timeline elements in rows so that the spans on one row do not overlap.
 * getPushIndex picks a row for a new [left, right] span by sorting each row by left and testing it
 * with canPush, and appends a new row when none fits. The caller then adds the span with
 * addUILayoutSpace, and can later move it with modifyPushedIndex or remove it by uuid.
 * getTopHeight and getIndexHeight turn row numbers into pixel offsets.
 */
package com.mirovia.uidata;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UILayoutLineManagement {
    public static final UILayoutLineManagement INSTANCE = new UILayoutLineManagement();
    /**
     * Height of row 0; each later row gets height instead.
     */
    public static int FirsedHeigth=200;
    public static int height = 100;
    public static int mMariginHeight = 10;//每行留的间隔

    public List<UILayoutLine> mUILayoutLines = new ArrayList<>();

    public void init() {
        mUILayoutLines = new ArrayList<>();
    }

    public void clearAll(){
        System.out.println("UILayoutLineManagement::clearAll");
        if(mUILayoutLines!=null)
            mUILayoutLines.clear();
    }

    /**
     * The new row's index is the row count before adding, which is how row 0 gets the taller
     * height.
     */
    public void addUILayoutLineData() {
        UILayoutLine uiLayoutLine = new UILayoutLine();
        uiLayoutLine.mLineIndex = mUILayoutLines.size();
        if(uiLayoutLine.mLineIndex==0)
        {
            uiLayoutLine.mLineHeight = FirsedHeigth;
        }else {
            uiLayoutLine.mLineHeight = height;
        }
        uiLayoutLine.mBlankSpace = new ArrayList<>();
        mUILayoutLines.add(uiLayoutLine);
    }

    public void addUILayoutSpace(int index,int uuid,long left,long right){
        mUILayoutLines.get(index).addBlankSpace(uuid,left,right);
    }

    public void modifyUILayoutSpace(int index,int uuid,long left,long right){
        mUILayoutLines.get(index).modifyBlankSpace(uuid,left,right);
    }

    /**
     *
     * @param spaces 当前的数据容器
     * @param newLeft 新元素的开始时间
     * @param newRight 新元素的结束时间
     * @return
     */
    public boolean canPush(List<UILayoutSpace> spaces,long newLeft,long newRight) {
        // Requires spaces sorted by left; an empty row always fits. Returns true when the new span
        // lies strictly before the first span, strictly between two neighbours or strictly after
        // the last, so shared endpoints count as overlap. Example with [10,20],[30,40]: [22,28]
        // passes at the first pair since 28 < 30 and 22 > 20, while [25,35] fails every test and
        // returns false.
        if (spaces.size() == 0) {
            return true;
        }
        for (int ii = 0; ii < spaces.size(); ii++) {
            if (ii == 0) { //第一个
                if (newRight < spaces.get(ii).left) {
                    return true;
                }else{
                    if(newLeft > spaces.get(ii).right) {
                        if (spaces.size() == 1) { //只有一个的情况下
                            return true;
                        }
                        if (newRight < spaces.get(1).left && newLeft > spaces.get(0).right) {
                            return true;
                        }
                    }
                }
            } else if (ii == spaces.size() - 1) { //最后一个
                if (newLeft > spaces.get(spaces.size() - 1).right) {
                    return true;
                } else {
                    if (newRight < spaces.get(ii).left) {
                        if (spaces.size() == 1) { //只有一个的情况下
                            return true;
                        }
                        if (newRight < spaces.get(ii).left && newLeft > spaces.get(ii - 1).right) {
                            return true;
                        }
                    }
                }
            } else {
                if (newRight < spaces.get(ii).left && newLeft > spaces.get(ii - 1).right) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Overlap here uses inclusive endpoints, and spans carrying the given uuid are skipped, so an
     * element can test a new position on its own row without colliding with itself. Spans need not
     * be sorted for this check.
     */
    public boolean isInPushed(int id, long left, long right,int uuid) {//判断区间是否与id行中其他元素重叠
        if (id > mUILayoutLines.size() - 1) { //不会申请新行
            return false;
        }
        for (int i = 0; i < mUILayoutLines.get(id).mBlankSpace.size(); i++) {
            System.out.println("ddddddddddddd::"  + left + "::" + right + "::" + mUILayoutLines.get(id).mBlankSpace.get(i).left + "::" + mUILayoutLines.get(id).mBlankSpace.get(i).right );
            if(mUILayoutLines.get(id).mBlankSpace.get(i).uuid != uuid) {
                // Three cases: left lies inside the span, right lies inside it, or the new span
                // covers it. Example: [5,12] against [10,20] matches on right.
                if (left >= mUILayoutLines.get(id).mBlankSpace.get(i).left && left <= mUILayoutLines.get(id).mBlankSpace.get(i).right) {
                    return true;
                } else if (right >= mUILayoutLines.get(id).mBlankSpace.get(i).left && right <= mUILayoutLines.get(id).mBlankSpace.get(i).right) {
                    return true;
                } else if (left <= mUILayoutLines.get(id).mBlankSpace.get(i).left && right >= mUILayoutLines.get(id).mBlankSpace.get(i).right) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each row is sorted in place as it is tested, so span order inside rows changes. The method
     * only chooses a row; no span is added, and a newly created row stays empty until the caller
     * adds one.
     */
    public int getPushIndex(long left, long right) {//[left,right]
        for (int indx = 0; indx < mUILayoutLines.size(); indx++) {//返回合适区间的序号
            if(indx!=0)
            {//跳过第0行
                sort(indx);
                if (canPush(mUILayoutLines.get(indx).mBlankSpace, left, right)) {
                    return indx;
                }
            }
        }
        addUILayoutLineData();//没有找到，则申请新行
        return mUILayoutLines.size() - 1;
    }

    /**
     * Sums the heights of rows 0 to indx-1, which is the pixel top of row indx: with rows 200,
     * 100, 100, getTopHeight(2) is 300. indx must not exceed the row count.
     */
    public int getTopHeight(int indx) {//计算index行之前总共的高度
        int t_height=0;
        for(int i=0;i<indx;i++)
        {
            t_height += mUILayoutLines.get(i).mLineHeight;
        }
        return t_height;
    }

    /**
     * Any index outside the rows returns 1000000 instead of throwing.
     */
    public int getIndexHeight(int indx) {//返回index行的高度
        if((indx > mUILayoutLines.size() - 1 ) || (indx < 0))
        {
            return 1000000;
        }
        return mUILayoutLines.get(indx).mLineHeight;
    }

    /**
     * canPush depends on this ascending order by left; the comparator returns the left difference
     * cast to int.
     */
    public void sort(int index){//按照从小到大的顺序排列
        Collections.sort(mUILayoutLines.get(index).mBlankSpace, new Comparator<UILayoutSpace>() {
            @Override
            public int compare(final UILayoutSpace object1, final UILayoutSpace object2) {
                return (int)(object1.left - object2.left);
            }
        });
    }

    /**
     * Returns {row, position} of the first span with this uuid, scanning rows in order, or {-1,
     * -1} when none exists.
     */
    public int[] getPushedIndex(int uuid) {//返回UILayoutSpace的下标,uuid为某个userData的ID
        int[] array = new int[2];
        for (int i = 0; i < mUILayoutLines.size(); i++) {
            for (int j = 0; j < mUILayoutLines.get(i).mBlankSpace.size(); j++) {
                if (mUILayoutLines.get(i).mBlankSpace.get(j).uuid == uuid) {
                    array[0] = i;
                    array[1] = j;
                    return array;
                }
            }
        }
        array[0] = -1;
        array[1] = -1;
        return array;
    }

    /**
     * 根据uuid删除对应line里的对应Space
     * @param uuid
     */
    public void deletePushedIndex(int uuid) {
        // The break leaves only the inner loop, so at most one matching span is removed from each
        // row, but every row is searched.
        for (int i = 0; i < mUILayoutLines.size(); i++) {
            for (int j = 0; j < mUILayoutLines.get(i).mBlankSpace.size(); j++) {
                if (mUILayoutLines.get(i).mBlankSpace.get(j).uuid == uuid) {
                    mUILayoutLines.get(i).mBlankSpace.remove(j);
                    break;
                }
            }
        }
    }

    /**
     * Returns the stored object itself, so changing its left or right changes the layout directly.
     */
    public UILayoutSpace getPushedUILayoutSpace(int uuid) {
        for (int i = 0; i < mUILayoutLines.size(); i++) {
            for (int j = 0; j < mUILayoutLines.get(i).mBlankSpace.size(); j++) {
                if (mUILayoutLines.get(i).mBlankSpace.get(j).uuid == uuid) {
                    return mUILayoutLines.get(i).mBlankSpace.get(j);
                }
            }
        }
        return null;
    }

    /**
     *
     * @param i mUILayoutLines的下标
     * @param j mUILayoutLines.get(i).mBlankSpace的下标
     * @return 返回给定的UILayoutSpace
     */
    public UILayoutSpace getPushedUILayoutSpace(int i, int j) {
        return mUILayoutLines.get(i).mBlankSpace.get(j);
    }

    /**
     * A position past the end of the row is ignored; the row index itself must exist.
     */
    public void deleteUILayoutSpace(int i,int j) {
        if(j < mUILayoutLines.get(i).mBlankSpace.size()) {
            mUILayoutLines.get(i).mBlankSpace.remove(j);
        }
    }

    /**
     *
     * @param uuid 要修改的uuid
     * @param id 要修改的行 id
     * @return 表示成功插入id所在行的那个元素
     */
    public UILayoutSpace modifyPushedIndex(int uuid,int id){
        System.out.println("当前修改的uuid："+uuid+";当前目标的索引为："+id);
        // The uuid must already be placed, since a {-1, -1} result would make the lookups below
        // throw. If the span is already on row id, it is returned unchanged. Otherwise the
        // original is removed from its old row and a copy is appended, unsorted, at the end of row
        // id.
        int[] tindex = getPushedIndex(uuid);
        if(id == tindex[0]){
            return mUILayoutLines.get(tindex[0]).mBlankSpace.get(tindex[1]);
        }else {
            UILayoutSpace uiLayoutSpace = UILayoutSpace.copy(mUILayoutLines.get(tindex[0]).mBlankSpace.get(tindex[1]));
            if (mUILayoutLines.get(tindex[0]).mBlankSpace.get(tindex[1]).uuid == uuid) {
                mUILayoutLines.get(tindex[0]).mBlankSpace.remove(tindex[1]);
            } else {
                deletePushedIndex(uuid);
            }
            mUILayoutLines.get(id).mBlankSpace.add(uiLayoutSpace);
            return uiLayoutSpace;
        }
    }
    
    /**
     * @param x,y 点的坐标
     * @param r   矩形
     * @return 是否在矩形内
     */
    public static boolean isInRect(float x, float y, Rect r) {
        // Bounds are inclusive, so a point on the edge counts as inside.
        if (x >= r.left && x <= r.right && y >= r.top && y <= r.bottom) {
            return true;
        } else {
            return false;
        }
    }
}
