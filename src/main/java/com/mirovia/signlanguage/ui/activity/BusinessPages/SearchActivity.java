/*
 * Runs a video search screen that keeps a per-user list of past search keywords, shown as tags,
 * and lists the search results below them. When the screen opens, it pulls the server's search
 * history and mirrors it into the local RecordsDao, unless CONSTANT.IsVideoSearchInit is already
 * set. Each change to local records is followed by initTagFlowLayout, which reloads keywords off
 * the main thread and hands them to the tag adapter. The search key, the search button and tapping
 * a tag all lead into searchBtnClick, which stores the keyword, queries the view model and
 * rebuilds the result list. Long-pressing a tag or pressing clear-all opens a confirm dialog that
 * deletes one record or all of them.
 */
package com.mirovia.signlanguage.ui.activity.BusinessPages;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ConvertUtils;
import com.mirovia.signlanguage.CONSTANT;
import com.mirovia.signlanguage.R;
import com.mirovia.signlanguage.database.UserInfoBean;
import com.mirovia.signlanguage.databinding.ActivitySearchBinding;
import com.mirovia.signlanguage.model.BaseServerResponse;
import com.mirovia.signlanguage.model.businessmodels.MyVideoList.ListItem;
import com.mirovia.signlanguage.model.businessmodels.MyVideoList.VideoListItemResponse;
import com.mirovia.signlanguage.model.businessmodels.SearchBeans.GetSearchListResponse;
import com.mirovia.signlanguage.model.businessmodels.SearchBeans.SearchHistoryBean;
import com.mirovia.signlanguage.model.businessmodels.VideoContentList.Content;
import com.mirovia.signlanguage.tools.searchLayout.FlowLayout;
import com.mirovia.signlanguage.tools.searchLayout.RecordsDao;
import com.mirovia.signlanguage.tools.searchLayout.TagAdapter;
import com.mirovia.signlanguage.tools.searchLayout.TagFlowLayout;
import com.mirovia.signlanguage.ui.activity.BaseActivity;
import com.mirovia.signlanguage.ui.adapter.RecommendVideoAdapter.VideoAdapter;
import com.mirovia.signlanguage.utils.ButtonClickUtils;
import com.mirovia.signlanguage.view.dialog.AlertDialog;
import com.mirovia.signlanguage.viewmodels.BusinessViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    private ActivitySearchBinding binding;
    /**
     * Local keyword store, scoped to the user's mobile value in initView; its calls pass 0 when
     * mirroring server data and 1 for actions the user takes on this screen.
     */
    private RecordsDao mRecordsDao;
    private TagAdapter mRecordsAdapter;
    private BusinessViewModel viewModel;

    /**
     * Marker passed to showTipDialog in place of a tag position to mean delete everything; being a
     * String, it never equals the boxed Integer positions.
     */
    private static final String ALL_RECORD = "all";
    /**
     * Upper bound on how many keywords initTagFlowLayout asks RecordsDao for.
     */
    private final int DEFAULT_RECORD_NUMBER = 10;
    private static final int RECORD_NUM = 50;
    /**
     * Backs the tag adapter and is indexed by tag position in the click and delete handlers; the
     * reload callbacks replace it with the list RecordsDao returns, so positions refer to the
     * latest loaded list.
     */
    private List<String> recordList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The view model is scoped to this activity, so its LiveData fields are shared by every
        // observer registered below.
        viewModel = new ViewModelProvider(this).get(BusinessViewModel.class);

        // initView must come first: it creates mRecordsDao and mRecordsAdapter, which the
        // listeners in BindEvents and the sync in initServerData use.
        initView();
        BindEvents();
        initServerData();
    }

    private void initServerData() {
        // The static flag is set only after a successful sync. A failed fetch is therefore tried
        // again the next time the screen opens, while a success skips the network on later
        // openings.
        if (CONSTANT.IsVideoSearchInit){ return; }

        viewModel.getSearchHistory(UserInfoBean.getInstance().getAccessToken());
        viewModel.getSearchHistoryLiveData.observe(this, new Observer<BaseServerResponse<GetSearchListResponse>>() {
            @Override
            public void onChanged(BaseServerResponse<GetSearchListResponse> getSearchListResponseBaseServerResponse) {
                // Code "0" marks success; the local table is wiped first so the server list
                // replaces what was stored instead of merging with it.
                if (getSearchListResponseBaseServerResponse.getCode().equals("0")){
                    // 先清空表中全部搜索历史
                    mRecordsDao.deleteUsernameAllRecords(viewModel, 0);
                    for (SearchHistoryBean item:
                         getSearchListResponseBaseServerResponse.getData().getList()) {
                        mRecordsDao.addRecords(item.getSearchKey(), viewModel, 0);
                    }
                    CONSTANT.IsVideoSearchInit = true;
                }
                // Runs even when the fetch fails, so that any local records are still displayed.
                initTagFlowLayout();
            }
        });
    }

    private void BindEvents() {
        binding.backBtn.setOnClickListener(v -> finish());

        binding.ivClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.ivClearSearch.setVisibility(View.GONE);
                binding.editQuery.setText("");
            }
        });

        binding.clearAllRecords.setOnClickListener((x) -> {
            // Debounces repeated taps so a burst of clicks does not stack several dialogs.
            if (ButtonClickUtils.isFastClick(1)) return;
            showTipDialog(ALL_RECORD, "确定要删除全部历史记录？");
        });

        binding.ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lifting the row limit lets the layout show every tag; on the next layout pass
                // the global layout listener hides the arrow, because isLimit is then false.
                binding.flSearchRecords.setLimit(false);
                mRecordsAdapter.notifyDataChanged();
            }
        });

        binding.btnSearch.setOnClickListener(v -> searchBtnClick());
    }

    private AlertDialog tipDialog = null;

    private void initView() {
        // Appending an empty string converts the mobile value to a String, so each user's keywords
        // are kept under a separate key.
        String spKey = UserInfoBean.getInstance().getMobile() + "";
        mRecordsDao = new RecordsDao(this, spKey);

        // 初始化记录列表
        initTagFlowLayout();

        // Each tag is a new TextView inflated from tv_history without being attached, leaving the
        // FlowLayout to add it.
        mRecordsAdapter = new TagAdapter<String>(recordList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView record = (TextView) LayoutInflater.from(context).inflate(R.layout.tv_history,
                        binding.flSearchRecords, false);
                record.setText(s);

                return record;
            }
        };

        // 设置文本框删除图标的点击和显示事件
        binding.editQuery.addTextChangedListener(textWatcher);
        binding.editQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the action to the keyboard's default handling once the
                // search has been started.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchBtnClick();
                }
                return false;
            }
        });

        // 关联适配器
        binding.flSearchRecords.setAdapter(mRecordsAdapter);

        // 记录的点击事件
        binding.flSearchRecords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                // The keyword at the tapped position is placed in the box with the cursor at its
                // end, then searched as if it had been typed.
                binding.editQuery.setText("");
                binding.editQuery.setText(recordList.get(position));
                binding.editQuery.setSelection(binding.editQuery.length());
                searchBtnClick();
            }
        });

        binding.flSearchRecords.setOnLongClickListener(new TagFlowLayout.OnLongClickListener() {
            @Override
            public void onLongClick(View view, final int position) {
                // The position, boxed as an Integer, tells showTipDialog to delete this single
                // record.
                showTipDialog(position, "确定要删除该条历史记录？");
            }
        });

        // 初始化历史记录的箭头
        binding.flSearchRecords.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The arrow shows only while rows are limited and some tags do not fit; clearing
                // all records restores the limit, so the arrow can reappear once the history grows
                // again.
                boolean isOverFlow = binding.flSearchRecords.isOverFlow();
                if (binding.flSearchRecords.isLimit() && isOverFlow) {
                    binding.ivArrow.setVisibility(View.VISIBLE);
                } else {
                    binding.ivArrow.setVisibility(View.GONE);
                }
            }
        });
    }

    private void searchBtnClick() {
        // Debounces repeated triggers from the button, the keyboard and tag taps.
        if (ButtonClickUtils.isFastClick(0)) return;

        String record = binding.editQuery.getText().toString();
        // Length is checked on the untrimmed text: a 39-character query passes and one of 40 or
        // more is rejected, while whitespace-only input fails the trim check.
        if (record.trim().equals("") || record.length() >= 40) {
            showMsg("搜索文本应小于40位且不能为空");
        } else {
            // 进度条
            showLoading();

            // 将搜索内容添加进数据库
            mRecordsDao.addRecords(record, viewModel, 1);
            // The tag area is reloaded right after storing, so the new keyword appears without
            // waiting for the response.
            initTagFlowLayout();

            viewModel.getSearchResult(UserInfoBean.getInstance().getAccessToken(),
                    record);

            // Both branches replace the adapter, so a failed search shows an empty list rather
            // than the previous results.
            viewModel.getSearchResultLiveData.observe(context, new Observer<BaseServerResponse<VideoListItemResponse>>() {
                @Override
                public void onChanged(BaseServerResponse<VideoListItemResponse> videoListItemResponseBaseServerResponse) {
                    dismissLoading();

                    if (videoListItemResponseBaseServerResponse.getCode().equals("0")){
                        List<Content> videoItemList = new ArrayList<>();
                        for (ListItem item:
                                videoListItemResponseBaseServerResponse.getData().getList()) {
                            // Each ListItem is serialized to JSON and parsed back as Content,
                            // which copies the fields whose JSON names match so that VideoAdapter
                            // can take them.
                            Content resultItem = JSON.parseObject(JSON.toJSONString(item), new TypeReference<Content>() {});
                            videoItemList.add(resultItem);
                        }

                        VideoAdapter mAdapter = new VideoAdapter(R.layout.video_item, videoItemList);
                        binding.rv.setLayoutManager(new LinearLayoutManager(context));
                        binding.rv.setAdapter(mAdapter);
                    }else{
                        VideoAdapter mAdapter = new VideoAdapter(R.layout.video_item, new ArrayList<>());
                        binding.rv.setLayoutManager(new LinearLayoutManager(context));
                        binding.rv.setAdapter(mAdapter);
                    }
                }
            });
            // The raw query is also added to a comma-separated preference string by saveHistory.
            saveHistory("history", binding.editQuery);
        }
    }

    private void initTagFlowLayout() {
        // Reads from RecordsDao on the io scheduler and delivers the result on the main thread,
        // where views may be touched; the adapter null check covers the first call from initView,
        // made before the adapter exists.
        Observable.create((ObservableOnSubscribe<List<String>>) emitter ->
                emitter.onNext(mRecordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<List<String>>) recordList -> {
                    this.recordList.clear();
                    this.recordList = recordList;
                    // An empty or null result hides the history block instead of showing an empty
                    // tag area.
                    if (recordList == null || recordList.size() == 0) {
                        binding.llHistoryContent.setVisibility(View.GONE);
                    } else {
                        binding.llHistoryContent.setVisibility(View.VISIBLE);
                    }
                    if (mRecordsAdapter != null) {
                        mRecordsAdapter.setData(this.recordList);
                        mRecordsAdapter.notifyDataChanged();
                    }
                });
    }

    /**
     * Only afterTextChanged does work: the clear icon shows whenever the box holds text and hides
     * when the box is empty.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (!"".equals(editable.toString())) {
                binding.ivClearSearch.setVisibility(View.VISIBLE);
            }else{
                binding.ivClearSearch.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Keeps a newest-first comma-separated string in the sp_history preferences, starting from a
     * default entry when nothing is stored yet.
     */
    private void saveHistory(String field, AutoCompleteTextView autoCompleteTextView) {
        String text = autoCompleteTextView.getText().toString();
        SharedPreferences sp = getSharedPreferences("sp_history", Context.MODE_PRIVATE);
        String spString = sp.getString(field, "深圳");
        // Wrapping both sides in commas matches whole entries only: with "ab,cd" stored, text "b"
        // looks for ",b," in ",ab,cd,", finds nothing, and the stored string becomes "b,ab,cd".
        if (!("," + spString + ",").contains("," + text + ",")) {
            StringBuilder stringBuilder = new StringBuilder(spString);
            stringBuilder.insert(0, text + ",");
            // commit writes synchronously before returning.
            sp.edit().putString("history", stringBuilder.toString()).commit();
        }
    }

    /**
     * Same reload pipeline as initTagFlowLayout, but the tags come from querySimlarRecord for the
     * given name instead of getRecordsByNumber.
     */
    private void SimilarLayout(String similarName) {
        Observable.create((ObservableOnSubscribe<List<String>>) emitter ->
                emitter.onNext(mRecordsDao.querySimlarRecord(similarName)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<List<String>>) recordList -> {
                    this.recordList.clear();
                    this.recordList = recordList;
                    if (recordList == null || recordList.size() == 0) {
                        binding.llHistoryContent.setVisibility(View.GONE);
                    } else {
                        binding.llHistoryContent.setVisibility(View.VISIBLE);
                    }
                    if (mRecordsAdapter != null) {
                        mRecordsAdapter.setData(this.recordList);
                        mRecordsAdapter.notifyDataChanged();
                    }
                });
    }

    /**
     * record is either ALL_RECORD or an Integer tag position; the dialog is kept in a field so
     * that its own button handlers can dismiss it.
     */
    private void showTipDialog(Object record, String msg) {
        tipDialog = new AlertDialog.Builder(context)
                .addDefaultAnimation()
                .setCancelable(true)
                .setContentView(R.layout.dialog_exit_login)
                .setWidthAndHeight(ConvertUtils.dp2px(270), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setText(R.id.tv_modify_Introduction, msg)
                .setText(R.id.titleTv, "删除记录")
                .setOnClickListener(R.id.tv_close, view -> tipDialog.dismiss())
                .setOnClickListener(R.id.tv_confirm, view -> {
                    // Clear-all restores the row limit and hides the history block directly
                    // instead of reloading the tags.
                    if (ALL_RECORD.equals(record)) {
                        binding.flSearchRecords.setLimit(true);

                        mRecordsDao.deleteUsernameAllRecords(viewModel, 1);
                        binding.llHistoryContent.setVisibility(View.GONE);
                    } else {
                        // The keyword is read before the fetch, because recordList may have been
                        // replaced by the time the server answers.
                        String keyword = recordList.get((int) record);
                        // Deleting needs the server's record ids, so the history is fetched again
                        // and each server entry with exactly this key is removed by its id.
                        viewModel.getSearchHistory(UserInfoBean.getInstance().getAccessToken());
                        // the view model hands back the same LiveData for each call: earlier observers of it go first
                        viewModel.getSearchHistoryLiveData.removeObservers(context);
                        viewModel.getSearchHistoryLiveData.observe(context, response -> {
                            if (response.getCode().equals("0")) {
                                for (SearchHistoryBean item : response.getData().getList()) {
                                    if (keyword.equals(item.getSearchKey())) {
                                        mRecordsDao.deleteRecord(keyword, item.getId(), viewModel);
                                    }
                                }
                            }
                            // Tags reload whether or not the fetch succeeded.
                            initTagFlowLayout();
                        });
                    }
                    // The dialog closes at once; deleting a single record and reloading the tags
                    // finish later, in the observer.
                    tipDialog.dismiss();
                }).create();
        tipDialog.show();
    }

}
