/*
 * Holds typed references to the 49 views with ids that the dictionary fragment layout needs, so
 * callers read fields instead of calling findViewById. The inflate overloads build the view tree
 * from R.layout.fragment_dictionary, optionally add it to a parent, and hand the root to bind.
 * bind looks each id up under that root in a fixed order and stops at the first one that is
 * absent, turning it into a NullPointerException that names the resource. When every id is found,
 * bind calls the private constructor, which copies the views into final fields. The resulting
 * object keeps no other state.
 */
package com.mirovia.videoprocess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirovia.controlls.uidraggrid.DragGridView;
import com.mirovia.controlls.uisearch.UiSearchLayout;
import com.mirovia.controlls.uisearch.WaveSideBar;
import com.mirovia.controlls.uisliderlayout.BottomDrawerLayout;
import com.mirovia.jni.SignLangView;
import com.mirovia.videoprocess.R;

public final class FragmentDictionaryBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot. bind casts it to
   * RelativeLayout, so a layout whose root is another type fails with ClassCastException at that
   * cast, after every child lookup has already succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field below, this is set once in the constructor and never reassigned.
   * Its type must match the view class the layout declares for the id: a view of a different class
   * under this id fails in bind with ClassCastException at the local assignment, not with the
   * missing-view error.
   */
  @NonNull
  public final RelativeLayout AnalysicLayout;

  @NonNull
  public final RelativeLayout AnalysicShowGrid;

  @NonNull
  public final TextView DaySentenceSearch;

  @NonNull
  public final RelativeLayout DaySentenceShowLayout;

  @NonNull
  public final TextView DaySentenceShowTxt;

  @NonNull
  public final TextView DaySentenceSubtitle;

  @NonNull
  public final RelativeLayout DictControllerLayout;

  @NonNull
  public final TextView DictControllerPlay;

  @NonNull
  public final TextView DictControllerVoice;

  @NonNull
  public final RelativeLayout DictSearchClickLayout;

  @NonNull
  public final RelativeLayout DictSearchLayout;

  @NonNull
  public final TextView DictSubtitleInitTxt;

  @NonNull
  public final RecyclerView DictSubtitleRecycleViewLayout;

  @NonNull
  public final RelativeLayout DictionaryCharacterView;

  /**
   * This is a view type from another package rather than a platform widget. The class-match rule
   * still applies, so if the layout changes the class for this id, this field's type has to change
   * with it.
   */
  @NonNull
  public final SignLangView DictionarySignLangView;

  @NonNull
  public final TextView DictionarySpeedSignbtn;

  @NonNull
  public final RelativeLayout DictionarySubtitleLayout;

  /**
   * Shares its view type with the root of LayoutBottomDrawerBinding, but here it is found by
   * R.id.DictionarybottomLayout somewhere under this layout's root.
   */
  @NonNull
  public final BottomDrawerLayout DictionarybottomLayout;

  @NonNull
  public final RecyclerView GestureRecycleView;

  /**
   * Differs from searchLayout only by the case of its first letter. The two are separate ids,
   * R.id.SearchLayout and R.id.searchLayout, with different view types, so renaming either id must
   * keep them apart.
   */
  @NonNull
  public final UiSearchLayout SearchLayout;

  @NonNull
  public final TextView backBtn;

  /**
   * Field names are the ids in camel case, so this one comes from R.id.btn_search. dicLabel,
   * dicMoreIcon, dicMoreLayout, editQuery, ivClearSearch, moreIcon, moreLayout, recordLabel,
   * rvContacts and sideBar follow the same rule from their underscored ids.
   */
  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final TextView dicIndexBtn;

  @NonNull
  public final TextView dicLabel;

  @NonNull
  public final TextView dicMoreIcon;

  @NonNull
  public final RelativeLayout dicMoreLayout;

  @NonNull
  public final RelativeLayout dicRecordLayout;

  @NonNull
  public final RecyclerView dictionaryRecy;

  @NonNull
  public final TextView dictionaryquit;

  @NonNull
  public final AutoCompleteTextView editQuery;

  /**
   * Bound through this app's R.id.empty, which is a separate constant from the framework id of the
   * same name.
   */
  @NonNull
  public final RelativeLayout empty;

  @NonNull
  public final RelativeLayout genstureLayout;

  @NonNull
  public final RelativeLayout getstureShowGrid;

  @NonNull
  public final RelativeLayout homeLayout;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final DragGridView mGridView;

  @NonNull
  public final TextView moreIcon;

  @NonNull
  public final RelativeLayout moreLayout;

  /**
   * R.id.pullView and R.id.pullViewRlayout are also the ids LayoutBottomDrawerBinding looks up, so
   * renaming either one in the resources affects both bindings.
   */
  @NonNull
  public final TextView pullView;

  @NonNull
  public final RelativeLayout pullViewRlayout;

  @NonNull
  public final TextView recordLabel;

  @NonNull
  public final RelativeLayout recordLayout;

  @NonNull
  public final RecyclerView recordRecy;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final RelativeLayout searchDetailLayout;

  @NonNull
  public final TextView searchHistoryBtn;

  /**
   * See SearchLayout: this lower-case twin is a plain RelativeLayout.
   */
  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final WaveSideBar sideBar;

  @NonNull
  public final LinearLayout switchLayout;

  /**
   * Private and called only from bind, after every lookup has returned a view. Many parameters
   * share a type, such as RelativeLayout or TextView, so two swapped arguments at the call in bind
   * would still compile and silently put views in the wrong fields; the argument order must follow
   * this parameter list.
   */
  private FragmentDictionaryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AnalysicLayout, @NonNull RelativeLayout AnalysicShowGrid,
      @NonNull TextView DaySentenceSearch, @NonNull RelativeLayout DaySentenceShowLayout,
      @NonNull TextView DaySentenceShowTxt, @NonNull TextView DaySentenceSubtitle,
      @NonNull RelativeLayout DictControllerLayout, @NonNull TextView DictControllerPlay,
      @NonNull TextView DictControllerVoice, @NonNull RelativeLayout DictSearchClickLayout,
      @NonNull RelativeLayout DictSearchLayout, @NonNull TextView DictSubtitleInitTxt,
      @NonNull RecyclerView DictSubtitleRecycleViewLayout,
      @NonNull RelativeLayout DictionaryCharacterView, @NonNull SignLangView DictionarySignLangView,
      @NonNull TextView DictionarySpeedSignbtn,
      @NonNull RelativeLayout DictionarySubtitleLayout,
      @NonNull BottomDrawerLayout DictionarybottomLayout,
      @NonNull RecyclerView GestureRecycleView, @NonNull UiSearchLayout SearchLayout,
      @NonNull TextView backBtn, @NonNull TextView btnSearch, @NonNull TextView dicIndexBtn,
      @NonNull TextView dicLabel, @NonNull TextView dicMoreIcon,
      @NonNull RelativeLayout dicMoreLayout, @NonNull RelativeLayout dicRecordLayout,
      @NonNull RecyclerView dictionaryRecy, @NonNull TextView dictionaryquit,
      @NonNull AutoCompleteTextView editQuery, @NonNull RelativeLayout empty,
      @NonNull RelativeLayout genstureLayout, @NonNull RelativeLayout getstureShowGrid,
      @NonNull RelativeLayout homeLayout, @NonNull ImageView ivClearSearch,
      @NonNull DragGridView mGridView, @NonNull TextView moreIcon,
      @NonNull RelativeLayout moreLayout, @NonNull TextView pullView,
      @NonNull RelativeLayout pullViewRlayout, @NonNull TextView recordLabel,
      @NonNull RelativeLayout recordLayout, @NonNull RecyclerView recordRecy,
      @NonNull RecyclerView rvContacts, @NonNull RelativeLayout searchDetailLayout,
      @NonNull TextView searchHistoryBtn, @NonNull RelativeLayout searchLayout,
      @NonNull WaveSideBar sideBar, @NonNull LinearLayout switchLayout) {
    // The root is stored apart from the named children so getRoot can return it with its concrete
    // type.
    this.rootView = rootView;
    this.AnalysicLayout = AnalysicLayout;
    this.AnalysicShowGrid = AnalysicShowGrid;
    this.DaySentenceSearch = DaySentenceSearch;
    this.DaySentenceShowLayout = DaySentenceShowLayout;
    this.DaySentenceShowTxt = DaySentenceShowTxt;
    this.DaySentenceSubtitle = DaySentenceSubtitle;
    this.DictControllerLayout = DictControllerLayout;
    this.DictControllerPlay = DictControllerPlay;
    this.DictControllerVoice = DictControllerVoice;
    this.DictSearchClickLayout = DictSearchClickLayout;
    this.DictSearchLayout = DictSearchLayout;
    this.DictSubtitleInitTxt = DictSubtitleInitTxt;
    this.DictSubtitleRecycleViewLayout = DictSubtitleRecycleViewLayout;
    this.DictionaryCharacterView = DictionaryCharacterView;
    this.DictionarySignLangView = DictionarySignLangView;
    this.DictionarySpeedSignbtn = DictionarySpeedSignbtn;
    this.DictionarySubtitleLayout = DictionarySubtitleLayout;
    this.DictionarybottomLayout = DictionarybottomLayout;
    this.GestureRecycleView = GestureRecycleView;
    this.SearchLayout = SearchLayout;
    this.backBtn = backBtn;
    this.btnSearch = btnSearch;
    this.dicIndexBtn = dicIndexBtn;
    this.dicLabel = dicLabel;
    this.dicMoreIcon = dicMoreIcon;
    this.dicMoreLayout = dicMoreLayout;
    this.dicRecordLayout = dicRecordLayout;
    this.dictionaryRecy = dictionaryRecy;
    this.dictionaryquit = dictionaryquit;
    this.editQuery = editQuery;
    this.empty = empty;
    this.genstureLayout = genstureLayout;
    this.getstureShowGrid = getstureShowGrid;
    this.homeLayout = homeLayout;
    this.ivClearSearch = ivClearSearch;
    this.mGridView = mGridView;
    this.moreIcon = moreIcon;
    this.moreLayout = moreLayout;
    this.pullView = pullView;
    this.pullViewRlayout = pullViewRlayout;
    this.recordLabel = recordLabel;
    this.recordLayout = recordLayout;
    this.recordRecy = recordRecy;
    this.rvContacts = rvContacts;
    this.searchDetailLayout = searchDetailLayout;
    this.searchHistoryBtn = searchHistoryBtn;
    this.searchLayout = searchLayout;
    this.sideBar = sideBar;
    this.switchLayout = switchLayout;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
   * until the caller adds it to a container.
   */
  @NonNull
  public static FragmentDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but never lets the inflater attach. That way the inflater returns the
   * layout root rather than parent, and attachment, when requested, is done by hand before
   * binding.
   */
  @NonNull
  public static FragmentDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams of the parent's type for the root even
    // though attachToRoot is false.
    View root = inflater.inflate(R.layout.fragment_dictionary, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws for a missing view, the root
      // stays attached to parent.
      parent.addView(root);
    }
    // Every inflate path ends here, so the same missing-view checks apply to a freshly inflated
    // tree and to one passed to bind directly.
    return bind(root);
  }

  /**
   * Accepts a tree built elsewhere as well as one from inflate. rootView must be the layout's
   * top-level RelativeLayout, not one of its children, because it is cast and stored as the root.
   */
  @NonNull
  public static FragmentDictionaryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block gives the lookups a single failure exit. id is declared outside it so the
    // last id tried is still in scope after a break. Lookups run in field order, so when several
    // views are absent only the first is reported: with both backBtn and sideBar missing, the
    // message names backBtn's id.
    missingId: {
      id = R.id.AnalysicLayout;
      // findChildViewById searches below rootView and returns null when nothing under it carries
      // the id. Its generic result is cast to the variable's type at this assignment, which is
      // where a class mismatch surfaces.
      RelativeLayout AnalysicLayout = ViewBindings.findChildViewById(rootView, id);
      if (AnalysicLayout == null) {
        break missingId;
      }

      id = R.id.AnalysicShowGrid;
      RelativeLayout AnalysicShowGrid = ViewBindings.findChildViewById(rootView, id);
      if (AnalysicShowGrid == null) {
        break missingId;
      }

      id = R.id.DaySentenceSearch;
      TextView DaySentenceSearch = ViewBindings.findChildViewById(rootView, id);
      if (DaySentenceSearch == null) {
        break missingId;
      }

      id = R.id.DaySentenceShowLayout;
      RelativeLayout DaySentenceShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (DaySentenceShowLayout == null) {
        break missingId;
      }

      id = R.id.DaySentenceShowTxt;
      TextView DaySentenceShowTxt = ViewBindings.findChildViewById(rootView, id);
      if (DaySentenceShowTxt == null) {
        break missingId;
      }

      id = R.id.DaySentenceSubtitle;
      TextView DaySentenceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (DaySentenceSubtitle == null) {
        break missingId;
      }

      id = R.id.DictControllerLayout;
      RelativeLayout DictControllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (DictControllerLayout == null) {
        break missingId;
      }

      id = R.id.DictControllerPlay;
      TextView DictControllerPlay = ViewBindings.findChildViewById(rootView, id);
      if (DictControllerPlay == null) {
        break missingId;
      }

      id = R.id.DictControllerVoice;
      TextView DictControllerVoice = ViewBindings.findChildViewById(rootView, id);
      if (DictControllerVoice == null) {
        break missingId;
      }

      id = R.id.DictSearchClickLayout;
      RelativeLayout DictSearchClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (DictSearchClickLayout == null) {
        break missingId;
      }

      id = R.id.DictSearchLayout;
      RelativeLayout DictSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (DictSearchLayout == null) {
        break missingId;
      }

      id = R.id.DictSubtitleInitTxt;
      TextView DictSubtitleInitTxt = ViewBindings.findChildViewById(rootView, id);
      if (DictSubtitleInitTxt == null) {
        break missingId;
      }

      id = R.id.DictSubtitleRecycleViewLayout;
      RecyclerView DictSubtitleRecycleViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (DictSubtitleRecycleViewLayout == null) {
        break missingId;
      }

      id = R.id.DictionaryCharacterView;
      RelativeLayout DictionaryCharacterView = ViewBindings.findChildViewById(rootView, id);
      if (DictionaryCharacterView == null) {
        break missingId;
      }

      id = R.id.DictionarySignLangView;
      SignLangView DictionarySignLangView = ViewBindings.findChildViewById(rootView, id);
      if (DictionarySignLangView == null) {
        break missingId;
      }

      id = R.id.DictionarySpeedSignbtn;
      TextView DictionarySpeedSignbtn = ViewBindings.findChildViewById(rootView, id);
      if (DictionarySpeedSignbtn == null) {
        break missingId;
      }

      id = R.id.DictionarySubtitleLayout;
      RelativeLayout DictionarySubtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (DictionarySubtitleLayout == null) {
        break missingId;
      }

      id = R.id.DictionarybottomLayout;
      BottomDrawerLayout DictionarybottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (DictionarybottomLayout == null) {
        break missingId;
      }

      id = R.id.GestureRecycleView;
      RecyclerView GestureRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (GestureRecycleView == null) {
        break missingId;
      }

      id = R.id.SearchLayout;
      UiSearchLayout SearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (SearchLayout == null) {
        break missingId;
      }

      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // The resource id uses underscores while the local and the field use camel case, so look for
      // btn_search, not btnSearch, in the layout.
      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.dicIndexBtn;
      TextView dicIndexBtn = ViewBindings.findChildViewById(rootView, id);
      if (dicIndexBtn == null) {
        break missingId;
      }

      id = R.id.dic_label;
      TextView dicLabel = ViewBindings.findChildViewById(rootView, id);
      if (dicLabel == null) {
        break missingId;
      }

      id = R.id.dic_more_icon;
      TextView dicMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (dicMoreIcon == null) {
        break missingId;
      }

      id = R.id.dic_more_layout;
      RelativeLayout dicMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (dicMoreLayout == null) {
        break missingId;
      }

      id = R.id.dicRecordLayout;
      RelativeLayout dicRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (dicRecordLayout == null) {
        break missingId;
      }

      id = R.id.dictionaryRecy;
      RecyclerView dictionaryRecy = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryRecy == null) {
        break missingId;
      }

      id = R.id.dictionaryquit;
      TextView dictionaryquit = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryquit == null) {
        break missingId;
      }

      id = R.id.edit_query;
      AutoCompleteTextView editQuery = ViewBindings.findChildViewById(rootView, id);
      if (editQuery == null) {
        break missingId;
      }

      // The lookup uses the app's own R.id.empty, so a view carrying only the platform id would
      // leave this null and end the chain here.
      id = R.id.empty;
      RelativeLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.genstureLayout;
      RelativeLayout genstureLayout = ViewBindings.findChildViewById(rootView, id);
      if (genstureLayout == null) {
        break missingId;
      }

      id = R.id.getstureShowGrid;
      RelativeLayout getstureShowGrid = ViewBindings.findChildViewById(rootView, id);
      if (getstureShowGrid == null) {
        break missingId;
      }

      id = R.id.homeLayout;
      RelativeLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.iv_clear_search;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.mGridView;
      DragGridView mGridView = ViewBindings.findChildViewById(rootView, id);
      if (mGridView == null) {
        break missingId;
      }

      id = R.id.more_icon;
      TextView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.more_layout;
      RelativeLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.pullView;
      TextView pullView = ViewBindings.findChildViewById(rootView, id);
      if (pullView == null) {
        break missingId;
      }

      id = R.id.pullViewRlayout;
      RelativeLayout pullViewRlayout = ViewBindings.findChildViewById(rootView, id);
      if (pullViewRlayout == null) {
        break missingId;
      }

      id = R.id.record_label;
      TextView recordLabel = ViewBindings.findChildViewById(rootView, id);
      if (recordLabel == null) {
        break missingId;
      }

      id = R.id.recordLayout;
      RelativeLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.recordRecy;
      RecyclerView recordRecy = ViewBindings.findChildViewById(rootView, id);
      if (recordRecy == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.searchDetailLayout;
      RelativeLayout searchDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchDetailLayout == null) {
        break missingId;
      }

      id = R.id.searchHistoryBtn;
      TextView searchHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryBtn == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // These are the last lookups before construction. Any view added to this binding needs its
      // own step inside this block before the return, plus a field and a constructor parameter in
      // matching order.
      id = R.id.side_bar;
      WaveSideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.switchLayout;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      // Reached only when all 49 lookups have succeeded. The cast of rootView is the one check not
      // tied to an id, and it throws ClassCastException instead of the missing-view error.
      return new FragmentDictionaryBinding((RelativeLayout) rootView, AnalysicLayout,
          AnalysicShowGrid, DaySentenceSearch, DaySentenceShowLayout, DaySentenceShowTxt,
          DaySentenceSubtitle, DictControllerLayout, DictControllerPlay, DictControllerVoice,
          DictSearchClickLayout, DictSearchLayout, DictSubtitleInitTxt,
          DictSubtitleRecycleViewLayout, DictionaryCharacterView, DictionarySignLangView,
          DictionarySpeedSignbtn, DictionarySubtitleLayout, DictionarybottomLayout,
          GestureRecycleView, SearchLayout, backBtn, btnSearch, dicIndexBtn, dicLabel,
          dicMoreIcon, dicMoreLayout, dicRecordLayout, dictionaryRecy, dictionaryquit, editQuery,
          empty, genstureLayout, getstureShowGrid, homeLayout, ivClearSearch, mGridView, moreIcon,
          moreLayout, pullView, pullViewRlayout, recordLabel, recordLayout, recordRecy, rvContacts,
          searchDetailLayout, searchHistoryBtn, searchLayout, sideBar, switchLayout);
    }
    // getResourceName turns the numeric id into package:type/entry form, so the message reads
    // "Missing required view with ID: <package>:id/side_bar" when side_bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this NullPointerException for any absent view and never get a null field, since
    // the constructor is not reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
