/*
 * Binds Contact rows into a layout chosen by the caller. An index header is shown only on the
 * first row of each run of equal index values, so the list should be ordered with equal indexes
 * next to each other. Tapping a row passes the contact name to the listener and hides the soft
 * keyboard.
 */
package com.mirovia.controlls.uisearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.videoprocess.R;

import java.util.List;

/**
 * 演示联系人的列表适配器
 *
 */ 
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactsViewHolder> {
  private List<Contact> contacts;  
  private int layoutId;  
  private OnItemClickListener listener;

  /** 
   * 传入联系人对象列表与每一项的布局id
   * @param cons 列表 
   * @param id 布局id 
   */  
  public ContactsAdapter(List<Contact> cons, int id, OnItemClickListener listener) {      
    // The list is kept by reference, and getItemCount reads its current size.
    this.contacts = cons;
    this.layoutId = id;
    this.listener = listener;
  }  
    
  @Override
  public ContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The layout passed in must contain tv_index and tv_name, because the holder looks both up and
    // binding uses them.
    View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);  
    ContactsViewHolder holder = new ContactsViewHolder(v);

    return holder;
  }  
  @Override
  public void onBindViewHolder(ContactsViewHolder holder, int position) {  
    //获取对应的联系人信息  
    final Contact contact = contacts.get(position);

    // Indexes A, A, B show headers at positions 0 and 2 and hide the header at position 1. GONE
    // frees the header's space in the row.
    if (position == 0 || !contacts.get(position - 1).getIndex().equals(contact.getIndex())) {
      //每个index分组的第一个单元格需要绘制tv_index，
      //即位置0的单元格，或者上一个单元格的index和自己的不同的情况
      holder.tvIndex.setVisibility(View.VISIBLE);
      holder.tvIndex.setText(contact.getIndex());//索引字母
    } else {
      //本index分组中，除了第一个单元格，都不用绘制tv_index。
      holder.tvIndex.setVisibility(View.GONE);
    }
    //绑定这个单元格的视图项目内容  
    holder.tvName.setText(contact.getName());//联系人姓名  

    // Each bind sets a new listener that captures this row's contact, so a recycled row reports
    // its current contact.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        listener.OnItemClick(contact.getName());
        // The listener is called first, and then the keyboard for the tapped view's window is
        // dismissed.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
          inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
      }
    });
  }
  @Override
  public int getItemCount() {
    return contacts.size();
  }

  /**
   * 定义列表适配器中的单元对象，这个类在RecyclerView中必须有  
   */  
  class ContactsViewHolder extends RecyclerView.ViewHolder{
    //联系人索引字母  
    public TextView tvIndex;  
    //联系人头像  
    public ImageView ivAvatar;  
    //联系人姓名  
    public TextView tvName;
    public ContactsViewHolder(View itemView){
      super(itemView);
      tvIndex = (TextView) itemView.findViewById(R.id.tv_index);
      tvName = (TextView) itemView.findViewById(R.id.tv_name);
    }
  }
}
