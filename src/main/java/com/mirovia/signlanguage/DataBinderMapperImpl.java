/*
 * Turns an Android layout resource id and the tag on an inflated root view into the data-binding
 * object for one of 25 layouts. getDataBinder maps the resource id to a private index from 1 to 25
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the view's tag is exactly the string
 * expected for that layout and constructs the matching binding class. getLayoutId goes the other
 * way, from a tag string to a resource id, and convertBrIdToString turns small binding-variable
 * ids into their names. All lookup tables are filled in static initializers, and the methods here
 * only read them; collectDependencies names two further mappers that cover layouts defined outside
 * this package.
 */
package com.mirovia.signlanguage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mirovia.signlanguage.databinding.ActivityFeedbackBindingImpl;
import com.mirovia.signlanguage.databinding.ActivityForgetpswdBindingImpl;
import com.mirovia.signlanguage.databinding.ActivityFullscreenavatarBindingImpl;
import com.mirovia.signlanguage.databinding.ActivityLeaderboardBindingImpl;
import com.mirovia.signlanguage.databinding.ActivityLoginBindingImpl;
import com.mirovia.signlanguage.databinding.ActivityMineBindingImpl;
import com.mirovia.signlanguage.databinding.ActivityRegisterBindingImpl;
import com.mirovia.signlanguage.databinding.ActivitySearchBindingImpl;
import com.mirovia.signlanguage.databinding.ActivitySettingBindingImpl;
import com.mirovia.signlanguage.databinding.ActivitySplashBindingImpl;
import com.mirovia.signlanguage.databinding.ActivityUserindexpageBindingImpl;
import com.mirovia.signlanguage.databinding.ActivityVerifycodeloginBindingImpl;
import com.mirovia.signlanguage.databinding.ActivityVideoplayBindingImpl;
import com.mirovia.signlanguage.databinding.AvtivityResetpswdBindingImpl;
import com.mirovia.signlanguage.databinding.DialogDownloadProcessBindingImpl;
import com.mirovia.signlanguage.databinding.DialogEditBindingImpl;
import com.mirovia.signlanguage.databinding.DialogExitLoginBindingImpl;
import com.mirovia.signlanguage.databinding.DialogUpdateBindingImpl;
import com.mirovia.signlanguage.databinding.DialogUserPrivacyBindingImpl;
import com.mirovia.signlanguage.databinding.FragmentIndexpageBindingImpl;
import com.mirovia.signlanguage.databinding.FragmentMineBindingImpl;
import com.mirovia.signlanguage.databinding.FragmentMyworkBindingImpl;
import com.mirovia.signlanguage.databinding.FragmentRecyclerBindingImpl;
import com.mirovia.signlanguage.databinding.FragmentResoucelibBindingImpl;
import com.mirovia.signlanguage.databinding.FragmentWorkareaBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 25 layouts must appear in three places that agree with one another: the index table,
 * a switch case in getDataBinder, and the tag table in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The LAYOUT_ constants are private indexes that run from 1 to 25 with no gaps. They start at 1
   * because SparseIntArray.get returns 0 for a missing key, so 0 has to mean "not one of these
   * layouts".
   */
  private static final int LAYOUT_ACTIVITYFEEDBACK = 1;

  private static final int LAYOUT_ACTIVITYFORGETPSWD = 2;

  private static final int LAYOUT_ACTIVITYFULLSCREENAVATAR = 3;

  private static final int LAYOUT_ACTIVITYLEADERBOARD = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMINE = 6;

  private static final int LAYOUT_ACTIVITYREGISTER = 7;

  private static final int LAYOUT_ACTIVITYSEARCH = 8;

  private static final int LAYOUT_ACTIVITYSETTING = 9;

  private static final int LAYOUT_ACTIVITYSPLASH = 10;

  private static final int LAYOUT_ACTIVITYUSERINDEXPAGE = 11;

  private static final int LAYOUT_ACTIVITYVERIFYCODELOGIN = 12;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 13;

  private static final int LAYOUT_AVTIVITYRESETPSWD = 14;

  private static final int LAYOUT_DIALOGDOWNLOADPROCESS = 15;

  private static final int LAYOUT_DIALOGEDIT = 16;

  private static final int LAYOUT_DIALOGEXITLOGIN = 17;

  private static final int LAYOUT_DIALOGUPDATE = 18;

  private static final int LAYOUT_DIALOGUSERPRIVACY = 19;

  private static final int LAYOUT_FRAGMENTINDEXPAGE = 20;

  private static final int LAYOUT_FRAGMENTMINE = 21;

  private static final int LAYOUT_FRAGMENTMYWORK = 22;

  private static final int LAYOUT_FRAGMENTRECYCLER = 23;

  private static final int LAYOUT_FRAGMENTRESOUCELIB = 24;

  private static final int LAYOUT_FRAGMENTWORKAREA = 25;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ indexes above. The capacity of 25
   * matches the number of entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Runs once, when the class is initialised. Each resource id is paired with exactly one index,
    // and every index used here has its own case in the switch of getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgetpswd, LAYOUT_ACTIVITYFORGETPSWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fullscreenavatar, LAYOUT_ACTIVITYFULLSCREENAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leaderboard, LAYOUT_ACTIVITYLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine, LAYOUT_ACTIVITYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_userindexpage, LAYOUT_ACTIVITYUSERINDEXPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verifycodelogin, LAYOUT_ACTIVITYVERIFYCODELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_videoplay, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.avtivity_resetpswd, LAYOUT_AVTIVITYRESETPSWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_download_process, LAYOUT_DIALOGDOWNLOADPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit, LAYOUT_DIALOGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_login, LAYOUT_DIALOGEXITLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_privacy, LAYOUT_DIALOGUSERPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_indexpage, LAYOUT_FRAGMENTINDEXPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mywork, LAYOUT_FRAGMENTMYWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler, LAYOUT_FRAGMENTRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_resoucelib, LAYOUT_FRAGMENTRESOUCELIB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workarea, LAYOUT_FRAGMENTWORKAREA);
  }

  /**
   * Returns null for a layout id that is not in the table, so that layout has to be handled
   * elsewhere. For a known id it either returns a new binding or throws; it never returns null in
   * that case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_login yields 5 and R.layout.dialog_edit yields 16, while any
    // id that was never put in the table yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive index is a known layout. Any other value skips the whole block and ends at
    // the final return null.
    if(localizedLayoutId > 0) {
      // The root view's tag is what identifies which layout file produced this view, so it is read
      // before the switch.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws a RuntimeException instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the single tag "layout/<name>_0" for its own layout. Any other tag,
      // including the tag of a different layout, throws an IllegalArgumentException that includes
      // the tag received, which makes a mismatched view easy to find.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFEEDBACK: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // comparison and falls through to the throw instead of causing a ClassCastException.
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPSWD: {
          if ("layout/activity_forgetpswd_0".equals(tag)) {
            return new ActivityForgetpswdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgetpswd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLSCREENAVATAR: {
          if ("layout/activity_fullscreenavatar_0".equals(tag)) {
            return new ActivityFullscreenavatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fullscreenavatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEADERBOARD: {
          if ("layout/activity_leaderboard_0".equals(tag)) {
            return new ActivityLeaderboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leaderboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINE: {
          if ("layout/activity_mine_0".equals(tag)) {
            return new ActivityMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINDEXPAGE: {
          if ("layout/activity_userindexpage_0".equals(tag)) {
            return new ActivityUserindexpageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_userindexpage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYCODELOGIN: {
          if ("layout/activity_verifycodelogin_0".equals(tag)) {
            return new ActivityVerifycodeloginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verifycodelogin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAY: {
          if ("layout/activity_videoplay_0".equals(tag)) {
            return new ActivityVideoplayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_videoplay is invalid. Received: " + tag);
        }
        // The spelling "avtivity" is used consistently in the resource name, the tag string, the
        // index constant and the binding class, and all four have to match exactly for the lookup
        // to succeed.
        case  LAYOUT_AVTIVITYRESETPSWD: {
          if ("layout/avtivity_resetpswd_0".equals(tag)) {
            return new AvtivityResetpswdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for avtivity_resetpswd is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOWNLOADPROCESS: {
          if ("layout/dialog_download_process_0".equals(tag)) {
            return new DialogDownloadProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_download_process is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDIT: {
          if ("layout/dialog_edit_0".equals(tag)) {
            return new DialogEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXITLOGIN: {
          if ("layout/dialog_exit_login_0".equals(tag)) {
            return new DialogExitLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATE: {
          if ("layout/dialog_update_0".equals(tag)) {
            return new DialogUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERPRIVACY: {
          if ("layout/dialog_user_privacy_0".equals(tag)) {
            return new DialogUserPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDEXPAGE: {
          if ("layout/fragment_indexpage_0".equals(tag)) {
            return new FragmentIndexpageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_indexpage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYWORK: {
          if ("layout/fragment_mywork_0".equals(tag)) {
            return new FragmentMyworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mywork is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLER: {
          if ("layout/fragment_recycler_0".equals(tag)) {
            return new FragmentRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESOUCELIB: {
          if ("layout/fragment_resoucelib_0".equals(tag)) {
            return new FragmentResoucelibBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_resoucelib is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKAREA: {
          if ("layout/fragment_workarea_0".equals(tag)) {
            return new FragmentWorkareaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_workarea is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no entry in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * A null or empty array returns null straight away. For a known layout only the first view's tag
   * is checked, and a null tag throws; every other path ends in null because this mapper has no
   * case that builds a binding from several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Translates a root-view tag back into its R.layout id. For example, "layout/dialog_edit_0"
   * gives R.layout.dialog_edit, while a null tag or any string not in the table gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before unboxing avoids a NullPointerException when the tag is unknown.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the variable name for ids 0 to 4, for example 3 gives "mainViewModel". SparseArray.get
   * returns null for any other id, and that null is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The list holds exactly two mappers, both built fresh on each call: the base-adapters mapper
   * from the data-binding library, and the mapper from the com.chad.library package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because this is a nested static class, the Java language initialises it only when sKeys is
   * first accessed. The table is therefore built on the first call to convertBrIdToString, not
   * when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 is reserved for "_all". The two view-model names each have a camel-case and an
      // all-lowercase spelling, and the two spellings get separate ids.
      sKeys.put(0, "_all");
      sKeys.put(1, "businessViewModel");
      sKeys.put(2, "businessviewmodel");
      sKeys.put(3, "mainViewModel");
      sKeys.put(4, "mainviewmodel");
    }
  }

  /**
   * Uses the same lazy-holder pattern as InnerBrLookup. The keys are the exact tag strings that
   * getDataBinder compares against, and the values are the same R.layout ids used in
   * INTERNAL_LAYOUT_ID_LOOKUP, so getLayoutId(tag) gives back the id that getDataBinder accepts
   * for that tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_forgetpswd_0", R.layout.activity_forgetpswd);
      sKeys.put("layout/activity_fullscreenavatar_0", R.layout.activity_fullscreenavatar);
      sKeys.put("layout/activity_leaderboard_0", R.layout.activity_leaderboard);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_mine_0", R.layout.activity_mine);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_userindexpage_0", R.layout.activity_userindexpage);
      sKeys.put("layout/activity_verifycodelogin_0", R.layout.activity_verifycodelogin);
      sKeys.put("layout/activity_videoplay_0", R.layout.activity_videoplay);
      sKeys.put("layout/avtivity_resetpswd_0", R.layout.avtivity_resetpswd);
      sKeys.put("layout/dialog_download_process_0", R.layout.dialog_download_process);
      sKeys.put("layout/dialog_edit_0", R.layout.dialog_edit);
      sKeys.put("layout/dialog_exit_login_0", R.layout.dialog_exit_login);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/dialog_user_privacy_0", R.layout.dialog_user_privacy);
      sKeys.put("layout/fragment_indexpage_0", R.layout.fragment_indexpage);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_mywork_0", R.layout.fragment_mywork);
      sKeys.put("layout/fragment_recycler_0", R.layout.fragment_recycler);
      sKeys.put("layout/fragment_resoucelib_0", R.layout.fragment_resoucelib);
      sKeys.put("layout/fragment_workarea_0", R.layout.fragment_workarea);
    }
  }
}
