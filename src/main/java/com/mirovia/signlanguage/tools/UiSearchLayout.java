/*
 * Runs a search screen with two pages. The home page lists either the search history or an indexed
 * dictionary. The detail page filters both by substring as the user types. init must be called
 * once, after the layout's children exist, because every view is looked up by id and all later
 * steps use those views. Text changes go through afterTextChanged, which refills searchSimilar and
 * dictionarySimilar and shows at most five of each. A tap on a section label expands that section
 * to its full list and hides the other section. The listener is handed to every adapter and also
 * receives back and search actions.
 */
package com.mirovia.signlanguage.tools;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.signlanguage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A RelativeLayout whose children come from the XML that inflates it; the constructors do no
 * setup, so nothing works until init runs.
 */
public class UiSearchLayout extends RelativeLayout {
    private Context context;
    private AutoCompleteTextView editQuery;
    private TextView backBtn;
    private RecyclerView recordRecy,dictionaryRecy;
    private ImageView ivClearSearch;
    private TextView btnSearch;
    private List<String> recordList;
    private TextView moreIcon,dicMoreIcon,dicIndexBtn,searchHistoryBtn;
    private OnItemClickListener listener;
    private RelativeLayout recordLayout,dicRecordLayout,searchDetailLayout,homeLayout;
    private TextView recordLabel,dicLabel;
    private RecyclerView rvContacts;
    private WaveSideBar sideBar;
    private List<Contact> dictionaryList;
    private List<String> dicStringList = new ArrayList<>();
    /**
     * True while the home list shows the dictionary through ContactsAdapter, false while it shows
     * search history; it starts false to match the history adapter set in initHomePage.
     */
    private boolean currDirection = false;

    public UiSearchLayout(Context context) {
        super(context);
    }

    public UiSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UiSearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The order matters: views must be found before any listener or adapter uses them, and
     * setDicDataString must fill dicStringList before initData takes its five-item preview. A
     * second call would append every dictionary name again, because dicStringList is never
     * cleared.
     */
    public void init(Context mContext, List<String> searchList, List<Contact> mDictionaryList, OnItemClickListener listener){
        context = mContext;
        recordList = searchList;
        this.dictionaryList = mDictionaryList;
        this.listener = listener;
        initCompoments();
        initHomePage();
        setDicDataString();
        initData();
        BindEvents();
    }

    /**
     * Copies each contact's name in dictionaryList order, so index i in dicStringList matches
     * contact i.
     */
    private void setDicDataString() {
        for (Contact contact : dictionaryList) {
            dicStringList.add(contact.getName());
        }
    }

    private void initHomePage() {

        // The home list opens on search history, the state that currDirection false stands for.
        rvContacts.setLayoutManager(new LinearLayoutManager(context));
        //设置适配器
        rvContacts.setAdapter(new SearchRecordAdapter(
                R.layout.dic_history,
                recordList,
                3,
                "",
                listener));
        //设置右侧SideBar触摸监听
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                //该字母首次出现的位置
                for (int i = 0; i < dictionaryList.size(); i++) {
                    if (dictionaryList.get(i).getIndex().equals(index)) {
                        ((LinearLayoutManager) rvContacts.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });

        dicIndexBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the dictionary is already shown, the tap returns at once, so the adapter is
                // not rebuilt and the scroll position is kept.
                if(currDirection){
                    return;
                }else{
                    rvContacts.setAdapter(new ContactsAdapter(
                            dictionaryList,
                            R.layout.item_contacts,
                            listener));
                    currDirection = true;
                    sideBar.setVisibility(View.VISIBLE);
                    dicIndexBtn.setBackgroundResource(R.drawable.down_blue_bg);
                    dicIndexBtn.setTextColor(Color.WHITE);
                    searchHistoryBtn.setBackgroundResource(R.drawable.down_white_bg);
                    searchHistoryBtn.setTextColor(Color.BLACK);
                }
            }
        });

        searchHistoryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This mirrors dicIndexBtn: it acts only when the dictionary is shown, swaps back
                // to history, hides the side bar and swaps the two button styles.
                if(currDirection){
                    rvContacts.setAdapter(new SearchRecordAdapter(
                            R.layout.dic_history,
                            recordList,
                            3,
                            "",
                            listener));
                    currDirection = false;
                    sideBar.setVisibility(GONE);
                    searchHistoryBtn.setBackgroundResource(R.drawable.down_blue_bg);
                    searchHistoryBtn.setTextColor(Color.WHITE);
                    dicIndexBtn.setBackgroundResource(R.drawable.down_white_bg);
                    dicIndexBtn.setTextColor(Color.BLACK);
                }else{
                    return;
                }
            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnBackClick();
            }
        });
    }

    /**
     * Every lookup searches this layout's own children, so a view that is not yet inflated or
     * attached comes back null, and later calls on it would throw.
     */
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
        rvContacts = findViewById(R.id.rv_contacts);
        sideBar = findViewById(R.id.side_bar);
        dicIndexBtn = findViewById(R.id.dicIndexBtn);
        searchHistoryBtn = findViewById(R.id.searchHistoryBtn);
    }

    private void initData() {
        editQuery.addTextChangedListener(textWatcher);
        editQuery.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    searchBtnClick();
                }
                // Returning false leaves the IME action unconsumed, so the editor's default
                // handling still runs after the search.
                return false;
            }
        });

        recordRecy.setLayoutManager(new LinearLayoutManager(context));
        dictionaryRecy.setLayoutManager(new LinearLayoutManager(context));
        // 设置适配器
        List<String> list = new ArrayList<>();
        // Takes a preview of at most five entries. With 8 records, items 0 to 4 are shown; with 3,
        // all three are shown.
        if(recordList.size() > 5){
            for(int i = 0 ; i < 5 ; i++){
                list.add(recordList.get(i));
            }
        }else{
            list.addAll(recordList);
        }

        // In this class, 0 is passed for every history list and 1 for every dictionary list. The
        // empty string is the query while no text has been typed.
        recordRecy.setAdapter(new SearchItemAdapter(list,0, "", listener));

        List<String> dicItems = new ArrayList<>();
        if(dicStringList.size() > 5){
            for(int i = 0 ; i < 5 ; i++){
                dicItems.add(dicStringList.get(i));
            }
        }else{
            dicItems.addAll(dicStringList);
        }
        dictionaryRecy.setAdapter(new SearchItemAdapter(dicItems,1, "", listener));
    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int before,
                                      int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any non-empty text switches to the detail page. Empty text, including the result of
            // the clear button, returns to the home page and leaves similarText unchanged.
            if(!"".equals(s.toString())){
                // similarText is stored so the label handlers can tell whether a filter is active
                // when they rebuild their lists.
                similarText = s.toString();
                homeLayout.setVisibility(GONE);
                searchDetailLayout.setVisibility(VISIBLE);
                ivClearSearch.setVisibility(VISIBLE);
                getSimilarList(s.toString());
                // With 7 history matches, subList(0,5) shows the first five. The subList is a view
                // of searchSimilar, not a copy.
                recordRecy.setAdapter(new SearchItemAdapter(
                        searchSimilar.size() > 5 ? searchSimilar.subList(0,5) : searchSimilar,0,s.toString(),listener));
                dictionaryRecy.setAdapter(new SearchItemAdapter(
                        dictionarySimilar.size() > 5 ? dictionarySimilar.subList(0,5) : dictionarySimilar,1,s.toString(),listener));
            }else{
                ivClearSearch.setVisibility(GONE);
                homeLayout.setVisibility(VISIBLE);
                searchDetailLayout.setVisibility(GONE);
            }
        }
    };

    /**
     * These fields share the latest query and its matches between the text watcher and the label
     * handlers. An empty similarText means no filter is active.
     */
    String similarText = "";
    List<String> searchSimilar = new ArrayList<>();
    List<String> dictionarySimilar = new ArrayList<>();

    /**
     * The parameter shadows the field of the same name. The match is a case-sensitive contains
     * test, and matches keep the order of the source lists. Both result lists are cleared first,
     * so they hold only the matches for this query.
     */
    private void getSimilarList(String similarText) {
        searchSimilar.clear();
        dictionarySimilar.clear();
        for (String s:recordList){
            if(s.contains(similarText)){
                searchSimilar.add(s);
            }
        }

        for (String s:dicStringList){
            if(s.contains(similarText)){
                dictionarySimilar.add(s);
            }
        }
    }

    private void BindEvents(){
        ivClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") fires afterTextChanged with empty text, which shows the home page.
                // similarText is reset here because the watcher only sets it for non-empty text.
                ivClearSearch.setVisibility(GONE);
                editQuery.setText("");
                similarText = "";
            }
        });

        recordLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation;
                // The isRotated flag is read and flipped by this handler and by the dicLabel
                // handler below. When false, the tap expands this section; when true, it collapses
                // it.
                if(!isRotated){
                    animation = AnimationUtils.loadAnimation(context, R.anim.rotate180);
                    isRotated = true;
                    dicRecordLayout.setVisibility(GONE);
                    // The expanded view shows the whole list: every record when no filter is
                    // active, every match otherwise.
                    recordRecy.setAdapter(new SearchItemAdapter(
                            similarText.equals("") ? recordList : searchSimilar, 0,
                            similarText,
                            listener));
                }else{
                    animation = AnimationUtils.loadAnimation(context, R.anim.backrotate180);
                    isRotated = false;
                    dicRecordLayout.setVisibility(VISIBLE);
                    if(similarText.equals("")){
                        recordRecy.setAdapter(new SearchItemAdapter(
                                recordList.size() > 5 ? new ArrayList<>(recordList.subList(0,5)) : recordList,
                                0,
                                similarText,listener));
                    }else{
                        recordRecy.setAdapter(new SearchItemAdapter(
                                searchSimilar.size() > 5 ? searchSimilar.subList(0,5) : searchSimilar,
                                0,
                                similarText,listener));
                    }
                }

                // rotate180 plays on expand and backrotate180 on collapse, so the arrow's
                // direction follows isRotated.
                moreIcon.startAnimation(animation);
            }
        });

        dicLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation;
                if(!isRotated){
                    animation = AnimationUtils.loadAnimation(context, R.anim.rotate180);
                    isRotated = true;
                    recordLayout.setVisibility(GONE);
                    // This mirrors the history label: it hides the history section and shows all
                    // dictionary names, or all dictionary matches while a query is active.
                    dictionaryRecy.setAdapter(new SearchItemAdapter(similarText.equals("") ? dicStringList : dictionarySimilar,1, similarText, listener));
                }else{
                    animation = AnimationUtils.loadAnimation(context, R.anim.backrotate180);
                    isRotated = false;
                    recordLayout.setVisibility(VISIBLE);
                    // Which list is cut to five depends on whether a query is active. An empty
                    // similarText restores the plain dictionary preview.
                    if(similarText.equals("")){
                        dictionaryRecy.setAdapter(new SearchItemAdapter(
                                dicStringList.size() > 5 ? dicStringList.subList(0,5) : dicStringList,
                                1,
                                similarText,listener));
                    }else{
                        dictionaryRecy.setAdapter(new SearchItemAdapter(
                                dictionarySimilar.size() > 5 ? dictionarySimilar.subList(0,5) : dictionarySimilar,
                                1,
                                similarText, listener));
                    }
                }
                dicMoreIcon.startAnimation(animation);
            }
        });

        // The button and the keyboard's search action both go through searchBtnClick, so the
        // empty-text check applies to both.
        btnSearch.setOnClickListener(view -> searchBtnClick());


    }

    private void searchBtnClick(){
        // Empty text shows a toast and never reaches the listener. The text is not trimmed, so a
        // query of only spaces is passed on.
        if (editQuery.getText().toString().equals("")) {
            Toast.makeText(context, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            listener.OnSearchBtnClick(editQuery.getText().toString());
        }
    }
    /**
     * false means the sections are collapsed, the state both label handlers expect on their first
     * tap.
     */
    private boolean isRotated = false;
}
