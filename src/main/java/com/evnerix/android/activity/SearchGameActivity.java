/*
 * Game search screen with two modes. With an empty query it shows four tabbed pages of game lists.
 * With text it shows a list of matching games read from the local database. initView builds the
 * pages, creates gamelist and hands it to SearchKeyAdapt. initlistener's text watcher later clears
 * and refills gamelist on every edit and switches which container is visible. The listeners read
 * gamelist, searchKeyAdapt and the bound views, so initView must have run before any text changes.
 * tvSearch closes the screen, and buNull opens CallUsActivity.
 */
package com.evnerix.android.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evnerix.android.R;
import com.evnerix.android.adapter.SearchKeyAdapt;
import com.evnerix.android.bean.GameListsBean;
import com.evnerix.android.db.DbManager;
import com.evnerix.android.fragement.FragementGameItem;
import com.evnerix.android.fragement.FragementMyItem;
import com.evnerix.android.fragement.FragmentBase;
import com.evnerix.android.utils.Utils;
import com.evnerix.android.view.LazyViewsPager;
import com.evnerix.android.view.SearchView;

import java.util.ArrayList;
import java.util.List;

public class SearchGameActivity  extends BaseActivity {



	@Bind(R.id.tablayout)
	TabLayout tablayout;
	@Bind(R.id.viewpager)
	LazyViewsPager viewpager;
	@Bind(R.id.split)
	View split;
	@Bind(R.id.et_search)
	SearchView etSearch;
	@Bind(R.id.tv_search)
	TextView tvSearch;
	@Bind(R.id.title_layout)
	LinearLayout titleLayout;
	@Bind(R.id.ll_default)
	LinearLayout llDefault;
	@Bind(R.id.bu_refresh)
	Button buRefresh;
	@Bind(R.id.recyleview)
	RecyclerView recyleview;
	@Bind(R.id.ll_error)
	LinearLayout llError;
	@Bind(R.id.ll_net)
	LinearLayout llNet;
	@Bind(R.id.bu_null)
	Button buNull;
	@Bind(R.id.ll_null)
	LinearLayout llNull;


	private List<FragmentBase> fragmentList;
	/**
	 * Tab titles are looked up by page position, so this array must have one entry per fragment in
	 * fragmentList. Four titles match the four pages added in initView.
	 */
	private String[] strings={"国服","外服","影音","已添加"};
	/**
	 * Created in initView and given to the adapter; the search listener empties and refills it.
	 */
	private ArrayList<GameListsBean> gamelist;
	private View view;
	private SearchKeyAdapt searchKeyAdapt;


	@Override
	protected void initlistener() {
		// buNull sits in the no-results view and opens CallUsActivity.
		buNull.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SearchGameActivity.this,CallUsActivity.class);
				startActivity(intent);
			}
		});

		tvSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		etSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String content = etSearch.getText().toString();
				// Emptied first so results from the previous query never mix with the new ones.
				gamelist.clear();
				if (!TextUtils.isEmpty(content)){
					List<GameListsBean> games = DbManager.getInstance().queryGamesData(content);
					// Any non-empty query hides the tab pages and shows the results area, whether
					// or not anything matched.
					llDefault.setVisibility(View.GONE);
					llError.setVisibility(View.VISIBLE);
					if (games.size() > 0) {
						gamelist.addAll(games);
						llNull.setVisibility(View.GONE);
						recyleview.setVisibility(View.VISIBLE);
						// The saved-games list goes to the adapter before replaceAll, so it is
						// already set when the new rows are supplied.
						List<GameListsBean> myGames = DbManager.getInstance().queryMyGameDatas();
						searchKeyAdapt.setMyGame(myGames);
						searchKeyAdapt.replaceAll(gamelist);

					}else {//如果查询数据为0,提示没有数据
						// Zero matches show the empty-result view in place of the list.
						llNull.setVisibility(View.VISIBLE);
						recyleview.setVisibility(View.GONE);

					}
				}else {
					// Clearing the text returns to the tab pages and hides the results area.
					llDefault.setVisibility(View.VISIBLE);
					llError.setVisibility(View.GONE);
				}
			}
		});


	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_searchspeed);
		ButterKnife.bind(this);
		etSearch.setShowClearIcon(true);

		// Three FragementGameItem pages take the arguments 1, 2 and 3 in order, followed by one
		// FragementMyItem page. The order must match the titles in strings.
		fragmentList = new ArrayList<>();
		fragmentList.add(FragementGameItem.newInstance(1));
		fragmentList.add(FragementGameItem.newInstance(2));
		fragmentList.add(FragementGameItem.newInstance(3));
		fragmentList.add(FragementMyItem.newInstance());
		PageAdapter pageAdapter= new PageAdapter(getSupportFragmentManager());


		viewpager.setAdapter(pageAdapter);
		// Tabs are created from the adapter's pages and titles, so the adapter must be set on the
		// pager first.
		tablayout.setupWithViewPager(viewpager);
		Utils.setIndicatorWidth(tablayout);

		gamelist = new ArrayList<GameListsBean>();
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyleview.setLayoutManager(linearLayoutManager);
		recyleview.setItemAnimator(new DefaultItemAnimator());
		// searchKeyAdapt gets gamelist at construction, and later results are passed in through
		// replaceAll.
		searchKeyAdapt = new SearchKeyAdapt(this, R.layout.fragement_search_item, gamelist);
		recyleview.setAdapter(searchKeyAdapt);



	}

	@Override
	protected void initData() {

	}


	/**
	 * Inner class, so it reads the activity's fragmentList and strings directly.
	 */
	public class PageAdapter extends FragmentPagerAdapter {

		//super(fragmentManager);是因为父类没有空参构造方法
		public PageAdapter(FragmentManager fragmentManager) {
			super(fragmentManager);
		}

		@Override
		public Fragment getItem(int position) {
			// Returns the prebuilt fragment for the position, so a page keeps the same fragment
			// instance each time.
			return fragmentList.get(position);
		}

		@Override
		public int getCount() {
			return fragmentList.size();
		}

		/**
		 * Not calling super skips FragmentPagerAdapter's detach step, so a page that scrolls out
		 * of range keeps its fragment attached.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
		}

		@Nullable//这个注解主要用在方法上,表示返回值可为null
		@Override
		public CharSequence getPageTitle(int position) {
			// Throws if position is at or beyond strings.length, which is why the array and
			// fragmentList must stay the same size.
			return strings[position];
		}
	}

}
