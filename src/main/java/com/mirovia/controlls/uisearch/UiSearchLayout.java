/*
 * A search panel that filters a list of search-history strings and a list of contacts as the user
 * types, and shows the matches in two sections. The caller must call init after the layout is
 * inflated: it copies the data, looks up the child views, builds the adapters and wires the
 * listeners, in an order where each step reads what the previous one set up. While the query is
 * empty a home page is shown, with tabs that switch one list between history and an alphabetical
 * contact list with a side index. Once text is typed, a detail page shows up to five matches per
 * section, and each section label can expand its list to show every match.
 */
package com.mirovia.controlls.uisearch;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.videoprocess.R;

import java.util.ArrayList;
import java.util.List;

public class UiSearchLayout extends RelativeLayout {
    private Context context;
    private List<String> recordList = new ArrayList<>();
    /**
     * Source for the contact tab and side-index scrolling; its order must match the positions in
     * the ContactsAdapter built from it.
     */
    private List<Contact> dictionaryList = new ArrayList<>();
    /**
     * Contact names, in the same order as dictionaryList, rebuilt by setDicDataString and used for
     * matching and the dictionary section.
     */
    private List<String> dicStringList = new ArrayList<>();
    private OnItemClickListener listener;

    private AutoCompleteTextView editQuery;
    private ImageView ivClearSearch;
    private TextView btnSearch;
    private TextView backBtn;

    private RecyclerView recordRecy, dictionaryRecy, rvContacts;
    private TextView recordLabel, dicLabel, dicMoreIcon, moreIcon, dicIndexBtn, searchHistoryBtn;
    private RelativeLayout recordLayout, dicRecordLayout, homeLayout, searchDetailLayout;
    private WaveSideBar sideBar;

    /**
     * Home tab state: false while the history tab is shown, true while the contact tab with its
     * side bar is shown.
     */
    private boolean currDirection = false;

    public UiSearchLayout(Context context) {
        super(context);
    }

    public UiSearchLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UiSearchLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Copies the given lists into this view's own lists, so later changes to the caller's lists
     * are not seen. Calling it again replaces the data and detaches the old contacts adapter
     * first.
     */
    public void init(Context context, List<String> recordList, List<Contact> dictionaryList, OnItemClickListener listener) {
        this.context = context;

        this.recordList.clear();
        this.dictionaryList.clear();
        if(rvContacts != null)
            rvContacts.setAdapter(null);

        this.recordList.addAll(recordList);
        this.dictionaryList.addAll(dictionaryList);
        this.listener = listener;

        // initCompoments must run before initHomePage, whose back-button listener uses backBtn.
        // setDicDataString must run before initData, which reads dicStringList.
        initCompoments();
        initHomePage();
        setDicDataString();
        initData();
        initTabbar();
        BindEvents();
    }

    /**
     * Puts the home page back into its starting state: the history tab is selected and
     * highlighted, and the side index is hidden.
     */
    private void initTabbar() {
        rvContacts.setAdapter(new SearchRecordAdapter(R.layout.dic_history, recordList, 3, "", listener));
        currDirection = false;
        sideBar.setVisibility(GONE);
        searchHistoryBtn.setBackgroundResource(R.drawable.down_blue_bg);
        searchHistoryBtn.setTextColor(Color.WHITE);
        dicIndexBtn.setBackgroundResource(R.drawable.down_white_bg);
        dicIndexBtn.setTextColor(Color.BLACK);
    }

    private void setDicDataString() {
        dicStringList.clear();
        for (Contact contact : dictionaryList) {
            dicStringList.add(contact.getName());
        }
    }

    /**
     * Looks up the home page views and wires the two tabs, the side index and the back button.
     */
    private void initHomePage() {
        rvContacts = findViewById(R.id.rv_contacts);
        sideBar = findViewById(R.id.side_bar);
        dicIndexBtn = findViewById(R.id.dicIndexBtn);
        searchHistoryBtn=findViewById(R.id.searchHistoryBtn);

        rvContacts.setLayoutManager(new LinearLayoutManager(context));
        rvContacts.setAdapter(new SearchRecordAdapter(R.layout.dic_history, recordList, 3, "", listener));
        // Scrolls the contact list so the first contact whose index equals the chosen letter sits
        // at the top. If no contact has that index, nothing happens.
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                for (int i = 0; i < dictionaryList.size(); i++) {
                    if (dictionaryList.get(i).getIndex().equals(index)) {
                        ((LinearLayoutManager) rvContacts.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });

        dicIndexBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reacts when the history tab is active, so a repeated tap does not rebuild
                // the adapter.
                if (!currDirection) {
                    rvContacts.setAdapter(new ContactsAdapter(dictionaryList, R.layout.item_contacts, listener));
                    currDirection = true;
                    sideBar.setVisibility(VISIBLE);
                    dicIndexBtn.setBackgroundResource(R.drawable.down_blue_bg);
                    dicIndexBtn.setTextColor(Color.WHITE);
                    searchHistoryBtn.setBackgroundResource(R.drawable.down_white_bg);
                    searchHistoryBtn.setTextColor(Color.BLACK);
                }
            }
        });

        searchHistoryBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the contact-tab handler: it only acts while the contact tab is active.
                if (currDirection) {
                    rvContacts.setAdapter(new SearchRecordAdapter(R.layout.dic_history,recordList,3,"",listener));
                    currDirection = false;
                    sideBar.setVisibility(GONE);
                    searchHistoryBtn.setBackgroundResource(R.drawable.down_blue_bg);
                    searchHistoryBtn.setTextColor(Color.WHITE);
                    dicIndexBtn.setBackgroundResource(R.drawable.down_white_bg);
                    dicIndexBtn.setTextColor(Color.BLACK);
                }
            }
        });

        backBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notifies the listener first, then hides the soft keyboard using the query
                // field's window token.
                listener.OnBackClick();
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(editQuery.getWindowToken(), 0);
                }
            }
        });
    }

    private void initCompoments() {
        editQuery = findViewById(R.id.edit_query);
        backBtn = findViewById(R.id.backBtn);
        recordRecy = findViewById(R.id.recordRecy);
        dictionaryRecy = findViewById(R.id.dictionaryRecy);
        ivClearSearch = findViewById(R.id.iv_clear_search);
        recordLabel = findViewById(R.id.record_label);
        dicLabel = findViewById(R.id.dic_label);
        recordLayout = findViewById(R.id.recordLayout);
        dicRecordLayout = findViewById(R.id.dicRecordLayout);
        dicMoreIcon = findViewById(R.id.dic_more_icon);
        moreIcon = findViewById(R.id.more_icon);
        btnSearch = findViewById(R.id.btn_search);
        homeLayout = findViewById(R.id.homeLayout);
        searchDetailLayout = findViewById(R.id.searchDetailLayout);

        // Caps the query at 100 characters, so filtering never runs on longer input.
        editQuery.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
    }

    /**
     * Hooks the query field up to live filtering and to the keyboard's search key, then fills both
     * detail sections with their unfiltered first five entries.
     */
    private void initData() {
        editQuery.addTextChangedListener(textWatcher);
        editQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchBtnClick();
                }
                // Returning false lets the default editor-action handling go on after the search
                // runs.
                return false;
            }
        });

        recordRecy.setLayoutManager(new LinearLayoutManager(context));
        dictionaryRecy.setLayoutManager(new LinearLayoutManager(context));

        List<String> records = new ArrayList<>();

        // Shows at most five entries. With 8 records only indices 0 to 4 are shown; with 3 records
        // all of them are.
        if (recordList.size() > 5) {
            for (int i = 0; i < 5; i++) {
                records.add(recordList.get(i));
            }
        } else {
            records.addAll(recordList);
        }
        // Record sections pass 0 and dictionary sections pass 1 as the adapter's third-to-last
        // argument, together with the current query text.
        recordRecy.setAdapter(new SearchItemAdapter(records, 0, "", listener));

        List<String> dictionaries = new ArrayList<>();
        if (dicStringList.size() > 5) {
            for (int i = 0; i < 5; i++) {
                dictionaries.add(dicStringList.get(i));
            }
        } else {
            dictionaries.addAll(dicStringList);
        }
        dictionaryRecy.setAdapter(new SearchItemAdapter(dictionaries, 1, "", listener));
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable edit) {
            // Only an exactly empty string returns to the home page, so a query of spaces still
            // shows the detail page and filters on the spaces.
            if (!"".equals(edit.toString())) {
                // Remembered so that the label toggles and the clear button know whether a filter
                // is active.
                similarText = edit.toString();
                homeLayout.setVisibility(GONE);
                searchDetailLayout.setVisibility(VISIBLE);
                ivClearSearch.setVisibility(VISIBLE);
                getSimilarList(edit.toString());
                // Each section shows at most five matches; a label tap expands it to the full
                // match list.
                recordRecy.setAdapter(new SearchItemAdapter(searchSimilar.size() > 5 ? searchSimilar.subList(0, 5) : searchSimilar, 0, edit.toString(), listener));
                dictionaryRecy.setAdapter(new SearchItemAdapter(dictionarySimilar.size() > 5 ? dictionarySimilar.subList(0, 5) : dictionarySimilar, 1, edit.toString(), listener));
            } else {
                ivClearSearch.setVisibility(GONE);
                homeLayout.setVisibility(VISIBLE);
                searchDetailLayout.setVisibility(GONE);
            }
        }
    };

    //获取相似的列表
    String similarText = "";
    List<String> searchSimilar = new ArrayList<>();
    List<String> dictionarySimilar = new ArrayList<>();

    /**
     * Rebuilds both match lists with a case-sensitive substring test. For example, the key "ab"
     * over records ["abc", "xab", "b"] gives ["abc", "xab"].
     */
    private void getSimilarList(String key) {
        searchSimilar.clear();
        dictionarySimilar.clear();

        for (String his : recordList) {
            if (his.contains(key)) {
                searchSimilar.add(his);
            }
        }

        for (String dic : dicStringList) {
            if (dic.contains(key)) {
                dictionarySimilar.add(dic);
            }
        }
    }

    /**
     * Wires the clear button, the two expandable section labels and the search button.
     */
    private void BindEvents() {
        ivClearSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ivClearSearch.setVisibility(GONE);
                // Setting empty text fires afterTextChanged, whose empty branch shows the home
                // page again.
                editQuery.setText("");
                similarText = "";
            }
        });

        recordLabel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation;
                // Expanding shows every entry, filtered or not, and hides the dictionary section.
                // Collapsing shows the dictionary section again and cuts the list back to five.
                if (!isRotated) {
                    animation = AnimationUtils.loadAnimation(context, R.anim.rotate180);
                    isRotated = true;
                    dicRecordLayout.setVisibility(GONE);

                    // An empty similarText means no filter is active, so the full history is shown
                    // instead of the matches.
                    recordRecy.setAdapter(new SearchItemAdapter("".equals(similarText) ? recordList : searchSimilar, 0, similarText, listener));
                } else {
                    animation = AnimationUtils.loadAnimation(context, R.anim.backrotate180);
                    isRotated = false;
                    dicRecordLayout.setVisibility(VISIBLE);

                    if (similarText.equals("")) {
                        recordRecy.setAdapter(new SearchItemAdapter(recordList.size() > 5 ? new ArrayList<>(recordList.subList(0, 5)) : recordList, 0, similarText, listener));
                    } else {
                        recordRecy.setAdapter(new SearchItemAdapter(searchSimilar.size() > 5 ? searchSimilar.subList(0, 5) : searchSimilar, 0, similarText, listener));
                    }
                }
                // Rotates the record section's arrow to match the new expanded or collapsed state.
                moreIcon.startAnimation(animation);
            }
        });

        dicLabel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation;
                // Reads and flips the same isRotated flag as the record label.
                if (!isRotated) {
                    animation = AnimationUtils.loadAnimation(context, R.anim.rotate180);
                    isRotated = true;
                    // While the dictionary section is expanded, the record section is hidden.
                    recordLayout.setVisibility(GONE);
                    dictionaryRecy.setAdapter(new SearchItemAdapter("".equals(similarText) ? dicStringList : dictionarySimilar, 1, similarText, listener));
                } else {
                    animation = AnimationUtils.loadAnimation(context, R.anim.backrotate180);
                    isRotated = false;
                    recordLayout.setVisibility(VISIBLE);

                    if (similarText.equals("")) {
                        dictionaryRecy.setAdapter(new SearchItemAdapter(dicStringList.size() > 5 ? dicStringList.subList(0, 5) : dicStringList, 1, similarText, listener));
                    } else {
                        dictionaryRecy.setAdapter(new SearchItemAdapter(dictionarySimilar.size() > 5 ? dictionarySimilar.subList(0, 5) : dictionarySimilar, 1, similarText, listener));
                    }
                }
                // Rotates the dictionary section's arrow to match the new state.
                dicMoreIcon.startAnimation(animation);
            }
        });

        btnSearch.setOnClickListener(view -> searchBtnClick());
    }

    /**
     * Expanded state for the section labels; both label handlers read and flip this one flag.
     */
    private boolean isRotated = false;

    /**
     * Shared by the search button and the keyboard's search action. Whitespace-only input is
     * refused with a short toast.
     */
    private void searchBtnClick() {
        if (editQuery.getText().toString().trim().equals("")) {
            Toast.makeText(context, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // The listener gets the untrimmed text. Clearing the field afterwards fires the
            // watcher and returns to the home page.
            listener.OnSearchBtnClick(editQuery.getText().toString());
            ivClearSearch.setVisibility(GONE);
            editQuery.setText("");
            similarText = "";
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(editQuery.getWindowToken(), 0);
            }
        }
    }
}
