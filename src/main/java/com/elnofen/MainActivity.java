/*
 * Hosts a tabbed Android screen with a splash view, one WebView page and ten paged image and
 * article lists, plus a search dialog and a navigation drawer. onCreate shows the splash layout
 * first, sets up shared preferences, the image loader, the toolbar and tab strip, then builds
 * every page into pageViews and hands them to a ViewPager. Each list page keeps its own layout
 * manager, adapter, page counter and loading flags, and its loadX method puts the counter into an
 * HTTP GET whose callback receives this activity. The WebView page restores saved cookies before
 * loading its home address, and file-chooser results come back through onActivityResult.
 */
package com.elnofen;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.elnofen.adapter.CoverAdapter;
import com.elnofen.adapter.NewsAdapter;
import com.elnofen.adapter.PicAdapter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;
import com.umeng.update.UmengUpdateAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends AppCompatActivity {
    private static int defaultPage = 1;

    /**
     * Masks screenLayout down to its size class and compares it with the LARGE constant, so both
     * large and extra-large screens count as tablets. For example, an extra-large screen gives 4
     * >= 3, which is true, and each list then uses two staggered columns instead of one.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Opened on the private "MyApp" file in onCreate. createWebPage reads the saved "cookies"
     * string from it, so it has to be assigned before setupPages runs.
     */
    private SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    int pendingRequests = 0;

    // File chooser result for request code 1 (single Uri).
    ValueCallback fileUploadCallback;
    // File chooser result for request code 2 (Uri array).
    ValueCallback fileUploadCallbackMulti = null;

    private boolean firstLaunch = true;
    boolean startupPending = true;
    /**
     * Counts the WebView steps the back key may still undo. onBackPressed decrements it once for
     * each goBack, and when it reaches 0 the activity's default back handling runs.
     */
    int historyDepth = 0;

    /**
     * Shows the views in pageViews, and the order they were added becomes the tab order.
     */
    ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;

    static String[] categoryIds = {"", "2", "5", "6", "3", "23"};

    /**
     * Holds the page views in the order the setupX methods append them. The web page is at index
     * 0, then news, games, cover, movie, china, hentai, cosplay, pic, shop and sanci. Changing the
     * call order in setupPages changes which tab each page lands on.
     */
    private ArrayList pageViews = new ArrayList<>();

    AlertDialog searchDialog;
    EditText searchEditText;

    private Drawer drawer;
    protected Toolbar toolbar;

    private float density;

    RelativeLayout startupView;
    LinearLayout mainView;

    /**
     * Builds the dialog lazily on the first call and reuses it on later calls, so the chosen
     * spinner entry and typed text survive between openings. searchEditText stays null until this
     * method has run once.
     */
    final void showSearchDialog() {
        if (searchDialog == null) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
            alertDialog.setTitle("搜索");
            alertDialog.setPositiveButton("搜索", new SearchPositiveListener(this));
            alertDialog.setNegativeButton("关闭", new SearchNegativeListener(this));
            LinearLayout searchAlert =
                    (LinearLayout) getLayoutInflater().inflate(R.layout.alert_search, null);
            Spinner searchCategorySpinner = (Spinner) searchAlert.findViewById(R.id.search_spinner);
            searchCategorySpinner.setOnItemSelectedListener(new SearchSpinnerListener(this));
            searchEditText = (EditText) searchAlert.findViewById(R.id.search_editText);
            alertDialog.setView(searchAlert);
            searchDialog = alertDialog.create();
        }
        searchDialog.show();

    }

    @Override
    public void onBackPressed() {
        // The drawer gets the back key first. After that the chrome client gets a chance to
        // consume it, and only when it returns false does the WebView history counter decide what
        // happens.
        if (this.drawer != null && this.drawer.isDrawerOpen()) {
            this.drawer.closeDrawer();
        } else if (!webChromeClient.handleBackPressed()) {
            // Go back in case WebView navigate to new stuff.
            if (historyDepth == 0) {
                // With no counted WebView history left, the default behaviour finishes the
                // activity.
                super.onBackPressed();
            } else {
                // Decrements before navigating, so the counter stays in step with the single
                // goBack call made for this key press.
                historyDepth -= 1;
                webView.goBack();
            }
        }
    }

    /**
     * Needs viewPager, tabStrip, swipeRefresh, webContainer and prefs to be assigned already,
     * since createWebPage and the adapter use them. onCreate meets this by calling it last among
     * the view setup steps.
     */
    private void setupPages() {
        // Goes first, so the web page is always at tab position 0, which setCurrentItem(0) below
        // then selects.
        pageViews.add(createWebPage());
        setupNewsPage();
        setupGamesPage();
        setupCoverPage();
        setupMoviePage();
        setupChinaPage();
        setupHentaiPage();
        setupCosplayPage();
        setupPicPage();
        setupShopPage();
        setupSanciPage();
        // The adapter receives the same list object, so the pages it shows are the ones appended
        // above, in that order.
        MainPagerAdapter adapter = new MainPagerAdapter(this, pageViews);
        viewPager.setAdapter(adapter);
        // Has to come after setAdapter, because the tab strip reads its tab titles and count from
        // the pager's adapter.
        tabStrip.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    /**
     * Each list page has its own staggered grid manager. Sharing one between recyclers would not
     * work, because a layout manager can belong to only one RecyclerView.
     */
    StaggeredGridLayoutManager coverLayoutManager, newsLayoutManager, picLayoutManager, hentaiLayoutManager;
    /**
     * coverFirstLoad and coverLoading start false. loadCover sets coverLoading to true before it
     * sends its request, and the callback and listeners see these fields through the activity
     * reference they are given.
     */
    boolean coverFirstLoad = false, coverLoading = false;
    ArrayList coverItems = new ArrayList<>();
    /**
     * Starts at 1 and is read each time loadCover runs. A caller that wants the next page has to
     * change it before calling.
     */
    int coverPage = 1;
    CoverAdapter coverAdapter;
    NewsAdapter newsAdapter;
    PicAdapter picAdapter, hentaiAdapter;
    EasyRecyclerView coverRecycler, newsRecycler, picRecycler, hentaiRecycler;
    /**
     * All ten list setups follow the same steps: a one- or two-column vertical grid chosen by
     * isTablet, a pink refresh spinner, a page-specific adapter, refresh and scroll listeners that
     * hold this activity, and finally an append to pageViews.
     */
    private void setupCoverPage() {
        coverLayoutManager = new StaggeredGridLayoutManager(isTablet(this) ? 2 : 1, StaggeredGridLayoutManager.VERTICAL);
        coverRecycler = new EasyRecyclerView(this);
        coverRecycler.setLayoutManager(coverLayoutManager);
        coverRecycler.getSwipeToRefresh().setColorSchemeColors(Color.parseColor("#f4c5d6"));
        coverAdapter = new CoverAdapter(this);
        coverRecycler.setAdapter(coverAdapter);
        coverRecycler.setRefreshListener(new CoverRefreshListener(this));
        coverRecycler.setOnScrollListener(new CoverScrollListener(this));
        // The append is the last step, so this page's tab position depends on where setupPages
        // calls this method.
        pageViews.add(coverRecycler);
    }

    boolean newsFirstLoad = false, newsLoading = false;
    ArrayList newsItems = new ArrayList<>();
    int newsPage = 1;
    private void setupNewsPage() {
        newsLayoutManager = new StaggeredGridLayoutManager(isTablet(this) ? 2 : 1, StaggeredGridLayoutManager.VERTICAL);
        newsRecycler = new EasyRecyclerView(this);
        newsRecycler.setLayoutManager(newsLayoutManager);
        newsRecycler.getSwipeToRefresh().setColorSchemeColors(Color.parseColor("#f4c5d6"));
        newsAdapter = new NewsAdapter(this);
        newsRecycler.setAdapter(newsAdapter);
        newsRecycler.setRefreshListener(new NewsRefreshListener(this));
        newsRecycler.setOnScrollListener(new NewsScrollListener(this));
        pageViews.add(newsRecycler);
    }

    /**
     * The pic, hentai, cosplay, games and shop pages use PicAdapter, while cover, china, movie and
     * sanci use CoverAdapter. A page's loading flags and counter belong to that page alone.
     */
    boolean picFirstLoad = false, picLoading = false;
    ArrayList picItems = new ArrayList<>();
    int picPage = 1;
    private void setupPicPage() {
        picLayoutManager = new StaggeredGridLayoutManager(isTablet(this) ? 2 : 1, StaggeredGridLayoutManager.VERTICAL);
        picRecycler = new EasyRecyclerView(this);
        picRecycler.setLayoutManager(picLayoutManager);
        picRecycler.getSwipeToRefresh().setColorSchemeColors(Color.parseColor("#f4c5d6"));
        picAdapter = new PicAdapter(this);
        picRecycler.setAdapter(picAdapter);
        picRecycler.setRefreshListener(new PicRefreshListener(this));
        picRecycler.setOnScrollListener(new PicScrollListener(this));
        pageViews.add(picRecycler);
    }

    boolean hentaiFirstLoad = false, hentaiLoading = false;
    ArrayList hentaiItems = new ArrayList<>();
    int hentaiPage = 1;
    private void setupHentaiPage() {
        hentaiLayoutManager = new StaggeredGridLayoutManager(isTablet(this) ? 2 : 1, StaggeredGridLayoutManager.VERTICAL);
        hentaiRecycler = new EasyRecyclerView(this);
        hentaiRecycler.setLayoutManager(hentaiLayoutManager);
        hentaiRecycler.getSwipeToRefresh().setColorSchemeColors(Color.parseColor("#f4c5d6"));
        // Creates a separate PicAdapter instance, so this page's items do not mix with the pic
        // page's items even though both use the same adapter class.
        hentaiAdapter = new PicAdapter(this);
        hentaiRecycler.setAdapter(hentaiAdapter);
        hentaiRecycler.setRefreshListener(new HentaiRefreshListener(this));
        hentaiRecycler.setOnScrollListener(new HentaiScrollListener(this));
        pageViews.add(hentaiRecycler);
    }

    /**
     * These six pages are declared together. They still keep separate managers, recyclers and
     * adapters per page.
     */
    StaggeredGridLayoutManager cosplayLayoutManager, chinaLayoutManager, movieLayoutManager, sanciLayoutManager, gamesLayoutManager, shopLayoutManager;
    EasyRecyclerView cosplayRecycler, chinaRecycler, movieRecycler, sanciRecycler, gamesRecycler, shopRecycler;
    CoverAdapter chinaAdapter, movieAdapter, sanciAdapter;
    PicAdapter cosplayAdapter, gamesAdapter, shopAdapter;
    boolean cosplayFirstLoad = false, cosplayLoading = false;
    ArrayList cosplayItems = new ArrayList<>();
    int cosplayPage = 1;
    private void setupCosplayPage() {
        cosplayLayoutManager = new StaggeredGridLayoutManager(isTablet(this) ? 2 : 1, StaggeredGridLayoutManager.VERTICAL);
        cosplayRecycler = new EasyRecyclerView(this);
        cosplayRecycler.setLayoutManager(cosplayLayoutManager);
        cosplayRecycler.getSwipeToRefresh().setColorSchemeColors(Color.parseColor("#f4c5d6"));
        cosplayAdapter = new PicAdapter(this);
        cosplayRecycler.setAdapter(cosplayAdapter);
        cosplayRecycler.setRefreshListener(new CosplayRefreshListener(this));
        cosplayRecycler.setOnScrollListener(new CosplayScrollListener(this));
        pageViews.add(cosplayRecycler);
    }

    boolean chinaFirstLoad = false, chinaLoading = false;
    ArrayList chinaItems = new ArrayList<>();
    int chinaPage = 1;
    private void setupChinaPage() {
        chinaLayoutManager = new StaggeredGridLayoutManager(isTablet(this) ? 2 : 1, StaggeredGridLayoutManager.VERTICAL);
        chinaRecycler = new EasyRecyclerView(this);
        chinaRecycler.setLayoutManager(chinaLayoutManager);
        chinaRecycler.getSwipeToRefresh().setColorSchemeColors(Color.parseColor("#f4c5d6"));
        chinaAdapter = new CoverAdapter(this);
        chinaRecycler.setAdapter(chinaAdapter);
        chinaRecycler.setRefreshListener(new ChinaRefreshListener(this));
        chinaRecycler.setOnScrollListener(new ChinaScrollListener(this));
        pageViews.add(chinaRecycler);
    }

    boolean movieFirstLoad = false, movieLoading = false;
    ArrayList movieItems = new ArrayList<>();
    int moviePage = 1;
    private void setupMoviePage() {
        movieLayoutManager = new StaggeredGridLayoutManager(isTablet(this) ? 2 : 1, StaggeredGridLayoutManager.VERTICAL);
        movieRecycler = new EasyRecyclerView(this);
        movieRecycler.setLayoutManager(movieLayoutManager);
        movieRecycler.getSwipeToRefresh().setColorSchemeColors(Color.parseColor("#f4c5d6"));
        movieAdapter = new CoverAdapter(this);
        movieRecycler.setAdapter(movieAdapter);
        movieRecycler.setRefreshListener(new MovieRefreshListener(this));
        movieRecycler.setOnScrollListener(new MovieScrollListener(this));
        pageViews.add(movieRecycler);
    }

    boolean sanciFirstLoad = false, sanciLoading = false;
    ArrayList sanciItems = new ArrayList<>();
    int sanciPage = 1;
    private void setupSanciPage() {
        sanciLayoutManager = new StaggeredGridLayoutManager(isTablet(this) ? 2 : 1, StaggeredGridLayoutManager.VERTICAL);
        sanciRecycler = new EasyRecyclerView(this);
        sanciRecycler.setLayoutManager(sanciLayoutManager);
        sanciRecycler.getSwipeToRefresh().setColorSchemeColors(Color.parseColor("#f4c5d6"));
        sanciAdapter = new CoverAdapter(this);
        sanciRecycler.setAdapter(sanciAdapter);
        sanciRecycler.setRefreshListener(new SanciRefreshListener(this));
        sanciRecycler.setOnScrollListener(new SanciScrollListener(this));
        pageViews.add(sanciRecycler);
    }

    boolean gamesFirstLoad = false, gamesLoading = false;
    ArrayList gamesItems = new ArrayList<>();
    int gamesPage = 1;
    /**
     * Gets position 2 in pageViews, because setupPages calls it right after the news page.
     */
    private void setupGamesPage() {
        gamesLayoutManager = new StaggeredGridLayoutManager(isTablet(this) ? 2 : 1, StaggeredGridLayoutManager.VERTICAL);
        gamesRecycler = new EasyRecyclerView(this);
        gamesRecycler.setLayoutManager(gamesLayoutManager);
        gamesRecycler.getSwipeToRefresh().setColorSchemeColors(Color.parseColor("#f4c5d6"));
        gamesAdapter = new PicAdapter(this);
        gamesRecycler.setAdapter(gamesAdapter);
        gamesRecycler.setRefreshListener(new GamesRefreshListener(this));
        gamesRecycler.setOnScrollListener(new GamesScrollListener(this));
        pageViews.add(gamesRecycler);

    }

    boolean shopFirstLoad = false, shopLoading = false;
    ArrayList shopItems = new ArrayList<>();
    int shopPage = 1;
    private void setupShopPage() {
        shopLayoutManager = new StaggeredGridLayoutManager(isTablet(this) ? 2 : 1, StaggeredGridLayoutManager.VERTICAL);
        shopRecycler = new EasyRecyclerView(this);
        shopRecycler.setLayoutManager(shopLayoutManager);
        shopRecycler.getSwipeToRefresh().setColorSchemeColors(Color.parseColor("#f4c5d6"));
        shopAdapter = new PicAdapter(this);
        shopRecycler.setAdapter(shopAdapter);
        shopRecycler.setRefreshListener(new ShopRefreshListener(this));
        shopRecycler.setOnScrollListener(new ShopScrollListener(this));
        pageViews.add(shopRecycler);
    }

    /**
     * Turns the spinner on only when it isn't already spinning. A pull-to-refresh gesture has
     * already started it, while a call from scrolling or a first load has not.
     */
    final void loadCover() {
        if(!coverRecycler.getSwipeToRefresh().isRefreshing())
            coverRecycler.getSwipeToRefresh().setRefreshing(true);
        // Set before the request goes out, so the flag is already true while the response is
        // pending.
        coverLoading = true;
        // The page number is added to the query as it stands now. With coverPage = 3, for example,
        // the request asks for PageNo=3.
        String url = "http://m.animehub.example/cover?PageNo=" + coverPage;
        // Runs asynchronously through OkHttpUtils. CoverCallback receives this activity, so it can
        // update the cover fields and views when the response arrives.
        OkHttpUtils.get().url(url).build().execute(new CoverCallback(this));
    }

    /**
     * Works the same way as loadCover, but for the news recycler, the newsPage counter and
     * NewsCallback.
     */
    final void loadNews() {
        if(!newsRecycler.getSwipeToRefresh().isRefreshing())
            newsRecycler.getSwipeToRefresh().setRefreshing(true);
        newsLoading = true;
        OkHttpUtils.get().url("http://m.animehub.example/news?PageNo=" + newsPage).build()
                .execute(new NewsCallback(this));
    }

    final void loadPic() {
        if(!picRecycler.getSwipeToRefresh().isRefreshing())
            picRecycler.getSwipeToRefresh().setRefreshing(true);
        picLoading = true;
        OkHttpUtils.get().url("http://m.animehub.example/acgpic?PageNo=" + picPage).build()
                .execute(new PicCallback(this));
    }

    final void loadHentai() {
        if(!hentaiRecycler.getSwipeToRefresh().isRefreshing())
            hentaiRecycler.getSwipeToRefresh().setRefreshing(true);
        hentaiLoading = true;
        OkHttpUtils.get().url("http://m.animehub.example/hentai?PageNo=" + hentaiPage).build()
                .execute(new HentaiCallback(this));
    }

    final void loadCosplay() {
        if(!cosplayRecycler.getSwipeToRefresh().isRefreshing())
            cosplayRecycler.getSwipeToRefresh().setRefreshing(true);
        cosplayLoading = true;
        OkHttpUtils.get().url("http://m.animehub.example/cosplay?PageNo=" + cosplayPage).build()
                .execute(new CosplayCallback(this));
    }

    final void loadChina() {
        if(!chinaRecycler.getSwipeToRefresh().isRefreshing())
            chinaRecycler.getSwipeToRefresh().setRefreshing(true);
        chinaLoading = true;
        OkHttpUtils.get().url("http://m.animehub.example/china?PageNo=" + chinaPage).build()
                .execute(new ChinaCallback(this));
    }

    final void loadMovie() {
        if(!movieRecycler.getSwipeToRefresh().isRefreshing())
            movieRecycler.getSwipeToRefresh().setRefreshing(true);
        movieLoading = true;
        OkHttpUtils.get().url("http://m.animehub.example/movie?PageNo=" + moviePage).build()
                .execute(new MovieCallback(this));
    }

    /**
     * The method name says sanciyuan while the fields say sanci. Both the sanciPage counter and
     * the "sanciyuan" path segment refer to the same page.
     */
    final void loadSanciyuan() {
        if(!sanciRecycler.getSwipeToRefresh().isRefreshing())
            sanciRecycler.getSwipeToRefresh().setRefreshing(true);
        sanciLoading = true;
        OkHttpUtils.get().url("http://m.animehub.example/sanciyuan?PageNo=" + sanciPage).build()
                .execute(new SanciCallback(this));
    }

    final void loadGames() {
        if(!gamesRecycler.getSwipeToRefresh().isRefreshing())
            gamesRecycler.getSwipeToRefresh().setRefreshing(true);
        gamesLoading = true;
        OkHttpUtils.get().url("http://m.animehub.example/games?PageNo=" + gamesPage).build()
                .execute(new GamesCallback(this));
    }

    /**
     * This is the last of the ten loaders. Each one follows the same sequence: spinner, then
     * loading flag, then a GET with the current page number and a callback bound to this activity.
     */
    final void loadShop() {
        if(!shopRecycler.getSwipeToRefresh().isRefreshing())
            shopRecycler.getSwipeToRefresh().setRefreshing(true);
        shopLoading = true;
        OkHttpUtils.get().url("http://m.animehub.example/shop?PageNo=" + shopPage).build()
                .execute(new ShopCallback(this));
    }

    /**
     * Uses toolbar and density, so it has to run after onCreate has assigned both. Otherwise the
     * drawer would have no toolbar toggle, and the header would have zero height if density were
     * still 0.
     */
    final void buildDrawer() {
        PrimaryDrawerItem home = new PrimaryDrawerItem().withName("主页").withIcon(R.drawable.ic_home_black_18dp).withOnDrawerItemClickListener(new HomeItemListener(this));
        // The section labels such as this one are not selectable and have no click listener. They
        // only group the clickable entries that follow them.
        SecondaryDrawerItem anime = new SecondaryDrawerItem().withName("动画").withTextColor(Color.BLACK).withIcon(R.drawable.ic_movie_black_18dp).withSelectable(false);
        SecondaryDrawerItem newAnime = new SecondaryDrawerItem().withName("新番动漫").withIcon(R.drawable.ic_select_all_black_18dp).withOnDrawerItemClickListener(new NewAnimeItemListener(this));
        SecondaryDrawerItem theater = new SecondaryDrawerItem().withName("动漫剧场").withIcon(R.drawable.ic_select_all_black_18dp).withOnDrawerItemClickListener(new TheaterItemListener(this));
        SecondaryDrawerItem chinese = new SecondaryDrawerItem().withName("国漫精品").withIcon(R.drawable.ic_select_all_black_18dp).withOnDrawerItemClickListener(new ChinaItemListener(this));
        SecondaryDrawerItem threeD = new SecondaryDrawerItem().withName("三次元剧").withIcon(R.drawable.ic_select_all_black_18dp).withOnDrawerItemClickListener(new ThreeDItemListener(this));
        SecondaryDrawerItem pic = new SecondaryDrawerItem().withName("图集").withTextColor(Color.BLACK).withIcon(R.drawable.ic_image_black_18dp).withSelectable(false);
        SecondaryDrawerItem gentleman = new SecondaryDrawerItem().withName("绅士仓库").withIcon(R.drawable.ic_select_all_black_18dp).withOnDrawerItemClickListener(new GentlemanItemListener(this));
        SecondaryDrawerItem cosplay = new SecondaryDrawerItem().withName("Cosplay").withIcon(R.drawable.ic_select_all_black_18dp).withOnDrawerItemClickListener(new CosplayItemListener(this));
        SecondaryDrawerItem picture = new SecondaryDrawerItem().withName("动漫美图").withIcon(R.drawable.ic_select_all_black_18dp).withOnDrawerItemClickListener(new PicItemListener(this));
        SecondaryDrawerItem other = new SecondaryDrawerItem().withName("综合").withTextColor(Color.BLACK).withIcon(R.drawable.ic_dns_black_18dp).withSelectable(false);
        SecondaryDrawerItem news = new SecondaryDrawerItem().withName("动漫新闻").withIcon(R.drawable.ic_select_all_black_18dp).withOnDrawerItemClickListener(new NewsItemListener(this));
        SecondaryDrawerItem game = new SecondaryDrawerItem().withName("游戏中心").withIcon(R.drawable.ic_select_all_black_18dp).withOnDrawerItemClickListener(new GameItemListener(this));
        SecondaryDrawerItem peripheral = new SecondaryDrawerItem().withName("动漫周边").withIcon(R.drawable.ic_select_all_black_18dp).withOnDrawerItemClickListener(new PeripheralItemListener(this));
        SecondaryDrawerItem miscellaneous = new SecondaryDrawerItem().withName("其它").withTextColor(Color.BLACK).withIcon(R.drawable.ic_chrome_reader_mode_black_18dp).withSelectable(false);
        // Unlike the category entries, the entries from here on are not selectable. Tapping them
        // runs their listener without marking them as the current selection.
        SecondaryDrawerItem about = new SecondaryDrawerItem().withName("关于我们").withIcon(R.drawable.ic_select_all_black_18dp).withSelectable(false).withOnDrawerItemClickListener(new AboutItemListener(this));
        SecondaryDrawerItem feedback = new SecondaryDrawerItem().withName("意见反馈").withIcon(R.drawable.ic_select_all_black_18dp).withSelectable(false).withOnDrawerItemClickListener(new FeedbackItemListener(this));
        SecondaryDrawerItem help = new SecondaryDrawerItem().withName("帮助我们").withIcon(R.drawable.ic_select_all_black_18dp).withSelectable(false).withOnDrawerItemClickListener(new HelpItemListener(this));
        SecondaryDrawerItem advertise = new SecondaryDrawerItem().withName("广告合作").withIcon(R.drawable.ic_select_all_black_18dp).withSelectable(false).withOnDrawerItemClickListener(new AdItemListener(this));

        FrameLayout headerContainer = new FrameLayout(this);
        headerContainer.setBackgroundColor(getResources().getColor(R.color.primary));
        // Converts 120 dp to pixels by multiplying by density. At density 3.0 the header is 360 px
        // tall.
        headerContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (120 * density)));

        RelativeLayout header = new RelativeLayout(this);
        header.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (120 * density)));
        // Uses 10 dp of padding on every side, which is 30 px at density 3.0, so the title keeps
        // away from the header edges.
        header.setPadding((int) (10 * density), (int) (10 * density), (int) (10 * density), (int) (10 * density));

        TextView title = new TextView(this);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Puts the title at the bottom of the header, inside the padding.
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        title.setLayoutParams(relativeLayoutParams);
        title.setText("漫游屋");
        title.setTextSize(30);
        title.setTextColor(Color.WHITE);

        header.addView(title);
        headerContainer.addView(header);

        // Items appear in the order they are added. Dividers split the list into home, anime,
        // pictures, general and other groups, each led by its non-selectable label. The drawer is
        // built with a fixed width of 240 dp.
        this.drawer = new DrawerBuilder().withActivity(this).withTranslucentStatusBar(false).withToolbar(toolbar)
                .withDrawerWidthDp(240).addDrawerItems(home).addDrawerItems(new DividerDrawerItem())
                .addDrawerItems(anime).addDrawerItems(newAnime).addDrawerItems(theater).addDrawerItems(chinese).addDrawerItems(threeD)
                .addDrawerItems(new DividerDrawerItem()).addDrawerItems(pic).addDrawerItems(gentleman).addDrawerItems(cosplay).addDrawerItems(picture)
                .addDrawerItems(new DividerDrawerItem()).addDrawerItems(other).addDrawerItems(news).addDrawerItems(game).addDrawerItems(peripheral)
                .addDrawerItems(new DividerDrawerItem()).addDrawerItems(miscellaneous).addDrawerItems(about).addDrawerItems(feedback).addDrawerItems(help)
                .addDrawerItems(advertise).withHeader(headerContainer).build();
    }

    VideoEnabledWebView webView;
    private RelativeLayout webContainer;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Used by onBackPressed, so back presses can leave full-screen video before the WebView
     * history is used.
     */
    private VideoChromeClient webChromeClient;

    /**
     * Needs swipeRefresh, webContainer and prefs to exist already, and onCreate creates all three
     * before setupPages. It returns webContainer, which holds the refresh layout with the WebView
     * and a full-size video layer.
     */
    private RelativeLayout createWebPage() {
        this.webView = new VideoEnabledWebView(MainActivity.this);
        this.webView.setId(R.id.webview);
        // JavaScript, DOM storage, the database and the app cache are all turned on for the pages
        // this WebView loads.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setAllowFileAccess(true);
        this.webView.getSettings().setAppCacheEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setDatabaseEnabled(true);

        this.webView.setWebViewClient(new MainWebViewClient(this));

        /** Show video in full screen when user hit full screen button. */
        RelativeLayout videoLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        videoLayout.setLayoutParams(videoParams);

        // The chrome client gets the refresh layout and the video layer, so it can switch between
        // them when a video goes full screen. FullscreenToggle is notified of each switch.
        this.webChromeClient = new FullscreenChromeClient(this, swipeRefresh, videoLayout);
        this.webChromeClient.setFullscreenListener(new FullscreenToggle(this));
        this.webView.setWebChromeClient(this.webChromeClient);
        // Downloads started in the WebView go to DownloadListenerImpl, which is handed this
        // activity.
        this.webView.setDownloadListener(new DownloadListenerImpl(this));

        RelativeLayout.LayoutParams webViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Makes the refresh layout fill webContainer. The WebView fills the refresh layout as its
        // only child.
        this.swipeRefresh.setLayoutParams(webViewParams);

        // Restore the cookies saved in the preferences.
        CookieSyncManager.createInstance(MainActivity.this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Reads the cookies saved in preferences, or an empty string when none are saved. The
        // domain and path suffix is added only when there is something to add, so an empty value
        // is passed on unchanged.
        String cookies = prefs.getString("cookies", "");
        if (!cookies.equals("")) {
            cookies += ";domain:m.animehub.example/;path:/";
        }
        cookieManager.setCookie("http://m.animehub.example/", cookies);
        CookieSyncManager.getInstance().sync();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.acceptThirdPartyCookies(this.webView);
        }

        // The page starts loading here, before the WebView is in the view tree. The cookies have
        // already been set above, so this first request carries them.
        this.webView.loadUrl("http://m.animehub.example/#androidclient");
        this.swipeRefresh.addView(this.webView);
        this.webContainer.addView(this.swipeRefresh);
        // Added after the refresh layout, so in the RelativeLayout the video layer is drawn on top
        // of the WebView.
        this.webContainer.addView(videoLayout);
        return this.webContainer;
    }

    /**
     * Shared options for image displays: a transparent placeholder while loading, the launcher
     * icon when loading fails, a 500 ms fade-in, and caching in both memory and on disk. It is
     * static, so it is null until the first onCreate assigns it.
     */
    public static DisplayImageOptions displayOptions;

    /**
     * Has to run before any ImageLoader display call, because the singleton needs init first.
     * onCreate calls it before building displayOptions or any page.
     */
    public void initImageLoader() {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(this);
        config.threadPriority(3);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // 52428800 bytes is 50 × 1024 × 1024, which is 50 MiB of disk cache. The MD5 name
        // generator above hashes each image address into a cache file name.
        config.diskCacheSize(52428800);  // 50 MiB
        // Runs the most recently queued tasks first. On a fast scroll, the images just scrolled
        // into view load before those already scrolled past.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        ImageLoader.getInstance().init(config.build());
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data)
    {
        // Request code 1 answers a chooser that expects a single Uri. It returns early when no
        // callback is waiting.
        if (requestCode == 1)
        {
            if (this.fileUploadCallback == null) return;

            // Stays null when the chooser was cancelled or returned no data, and the null is
            // passed on so the waiting page still gets an answer.
            Uri result = null;
            if (data != null && resultCode == RESULT_OK)
            {
                result = data.getData();
            }
            this.fileUploadCallback.onReceiveValue(result);
            // Cleared after one delivery, so a later result can't reach a callback that has
            // already been answered.
            this.fileUploadCallback = null;
        }
        // Request code 2 answers a chooser that expects a Uri array. On success the single
        // returned Uri is wrapped in a one-element array, and otherwise null is passed on.
        if (requestCode == 2) {
            if (this.fileUploadCallbackMulti != null) {
                Uri[] results = null;
                if (data != null && resultCode == RESULT_OK)
                {
                    Uri result = data.getData();
                    results = new Uri[] {result};
                }
                this.fileUploadCallbackMulti.onReceiveValue(results);
                this.fileUploadCallbackMulti = null;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before any of this activity's own setup.
        AppSetup.setup(this);

        // Stored for the dp-to-pixel conversions in onCreate and buildDrawer, so it has to be set
        // before either uses it.
        density = getResources().getDisplayMetrics().density;

        initImageLoader();
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(new ColorDrawable(android.graphics.Color.TRANSPARENT))
                .showImageOnFail(R.mipmap.ic_launcher)
                .displayer(new FadeInBitmapDisplayer(500))
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        // The editor and the reader both open the same private "MyApp" file, so values written
        // through prefsEditor are what prefs later returns.
        prefsEditor = getSharedPreferences("MyApp", MODE_PRIVATE).edit();
        prefs = getSharedPreferences("MyApp", MODE_PRIVATE);

        // Both layouts are inflated up front. Only startupView becomes the content in this method,
        // while mainView supplies the toolbar, tab strip and pager found below.
        startupView = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_startup, null);
        mainView = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_main, null);

        /** Build toolbar. */
        toolbar = (Toolbar) mainView.findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setSubtitleTextColor(Color.WHITE);
        // The toolbar becomes the action bar and is then hidden. Menu clicks go through
        // SearchMenuListener instead of onOptionsItemSelected.
        setSupportActionBar(toolbar);
        // Set listener to menu button.
        toolbar.setOnMenuItemClickListener(new SearchMenuListener(this));
        getSupportActionBar().hide();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Removes the shadow under the action bar. The elevation setting only applies from
            // Lollipop on, hence the version check.
            getSupportActionBar().setElevation(0);
        }
        setTitle("漫游屋");

        /** Build tab strip. */
        tabStrip = (PagerSlidingTabStrip) mainView.findViewById(R.id.viewpagerindicator);
        tabStrip.setBackgroundResource(R.color.colorPrimary);
        // Each tab strip size is given in dp and multiplied by density. At density 2.0, for
        // example, the text is 30 px, the indicator 4 px and the side padding 30 px.
        tabStrip.setTextSize( (int) (15 * density));
        tabStrip.setTextColor(Color.WHITE);
        tabStrip.setDividerColor(Color.parseColor("#66FFFFFF"));
        tabStrip.setDividerPadding( (int) (1 * density));
        tabStrip.setIndicatorColor(Color.WHITE);
        tabStrip.setIndicatorHeight((int) (2 * density));
        // A height of 0 hides the underline, leaving only the white indicator under the selected
        // tab.
        tabStrip.setUnderlineHeight(0);
        tabStrip.setTabPaddingLeftRight((int) (15 * density));

        viewPager = (ViewPager) mainView.findViewById(R.id.viewpager);

        // The handler and timer both receive this activity, and the timer is started before the
        // splash content is set. The delay and whatever happens when it ends live in those
        // classes.
        SplashHandler handler = new SplashHandler(this);
        StartupTimer t = new StartupTimer(this, handler);
        t.start();
        ImageView image = (ImageView) startupView.findViewById(R.id.start_up_logo);
        // Picks one of seven splash images. The cases map 1 to startup7 and 2 to 7 to startup1
        // through startup6. Any other value leaves the logo that the layout already has.
        switch (StartupImageIndex.pick()) {
            case 1: image.setImageResource(R.drawable.startup7); break;
            case 2: image.setImageResource(R.drawable.startup1); break;
            case 3: image.setImageResource(R.drawable.startup2); break;
            case 4: image.setImageResource(R.drawable.startup3); break;
            case 5: image.setImageResource(R.drawable.startup4); break;
            case 6: image.setImageResource(R.drawable.startup5); break;
            case 7: image.setImageResource(R.drawable.startup6); break;
            default: break;
        }

        this.setContentView(startupView);

        // Created here, before setupPages, because createWebPage sets its layout params, passes it
        // to the chrome client and adds the WebView to it.
        swipeRefresh = new SwipeRefreshLayout(this);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshHandler(this));
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        // Also has to exist before setupPages, because createWebPage adds the refresh layout and
        // video layer to it and returns it as page 0.
        webContainer = new RelativeLayout(this);
        webContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        // Runs after every view and field it depends on has been assigned above. Moving it earlier
        // would leave createWebPage or the tab strip with null references.
        setupPages();

        AnalyticsConfig.enableEncrypt(true);

        // Umeng message.
        PushAgent.getInstance(this).enable();
        PushAgent.getInstance(this).onAppStart();
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(this);
        UmengRegistrar.getRegistrationId(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Inflates main_menu. Item clicks are handled by the toolbar listener set in onCreate.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume below, so the analytics agent can track each foreground session of
        // this activity.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    HashMap extras = new HashMap();
}
