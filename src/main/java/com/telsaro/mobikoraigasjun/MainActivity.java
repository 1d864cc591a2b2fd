/*
 * Runs the app's main screen: a drawer lists feed pages read from a content provider, and a
 * RecyclerView shows the feed rows of the chosen page or of the favourites. On a first run, while
 * the page table holds fewer rows than the static URL arrays in resources, onCreate seeds page
 * rows, fetches menu pages through Retrofit and parses outside RSS or Atom feeds in an AsyncTask.
 * Otherwise it asks a dashboard endpoint whether the app may run. Both feed paths insert rows
 * through the ContentResolver and then rewrite the page's page_count_feeds, and two cursor loaders
 * feed the menu and item adapters. Static counters, raised by clicks and by a ten-second scheduled
 * task, decide when AdsClass shows interstitial and banner ads. Theme and locale come from
 * SharedPreferences and are applied before setContentView.
 */
package com.telsaro.mobikoraigasjun;

import android.app.Dialog;
import android.app.LoaderManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.telsaro.mobikoraigasjun.Connection.AppCheckApi;
import com.telsaro.mobikoraigasjun.Connection.feedApi;
import com.telsaro.mobikoraigasjun.FeedData.FeedContract;
import com.telsaro.mobikoraigasjun.FeedData.FeedDB;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Serves as the drawer's navigation listener and as the callback for both cursor loaders, so
 * onCreateLoader, onLoadFinished and onLoaderReset switch on the loader id.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Checked first by onBackPressed and closed after any drawer or static-menu choice.
     */
    DrawerLayout drawer;




    /**
     * Latest cursor delivered by the feed loader; the recycler adapter reads the same cursor
     * through its mCursorAdapter.
     */
    public Cursor cr;
    /**
     * Drawer adapter whose cursor comes from the page loader; the menu click reads _id, title,
     * type, pageid and token from that cursor.
     */
    public PageCursorAdabter mnuAdabter;
    public ArrayList<MainMenu> mnuList;
    /**
     * Body of the last successful feed response, set to null when a response is not successful.
     */
    public ArrayList<Feed> feeds;
    /**
     * Base URL for the menu and feed Retrofit calls, taken from R.string.basUrl; creatPageUrl also
     * prefixes it to page tokens.
     */
    String baseUrl;


    /**
     * PAGELOADER_ID loads the whole page table for the drawer, and FEEDLODER_ID loads feed rows
     * for one page or for the favourites; onCreateLoader throws on any other id.
     */
    public static final int PAGELOADER_ID = 1;
    public static final int FEEDLODER_ID = 2;
    public static final int PageProprty_LOADER = 3;


    /**
     * Shown in place of feed_rv when the feed loader returns zero rows; it holds the resync image.
     */
    private LinearLayout emptyView;





    public ProgressDialog loading;
    /**
     * Page whose feeds are on screen. showData and the drawer click set it, and pull-to-refresh
     * and the resync image pass it to syncNewFeedsForPage. Page _id values must parse as int.
     */
    public  int currentPageId;
    /**
     * Language preference read from defualtLocal with a default of 2; 1 selects Arabic and any
     * other value English.
     */
    public  int curentLocal;
    /**
     * Starts as "0" so the lastPage default can be parsed even when no home-page property exists;
     * onCreate and setHomePage replace it from the page-property table.
     */
    public String homePageId = "0";
    /**
     * Id built for the last outrss page during seeding: "20000" with the array index appended, so
     * index 3 gives "200003".
     */
    public String rssPageId;
    /**
     * Editor on the same preferences file as prefs; it writes lastPage and defualtLocal.
     */
    SharedPreferences.Editor editor;
   /**
    * Dialog style matching the current theme; it keeps its earlier value when currenTheme is none
    * of the four colour styles.
    */
   public static int dialogThem;
   /**
    * Style resource applied by setTheme in onCreate; static, so the last chosen style is shared by
    * every instance.
    */
   public   static  int currenTheme;

    /**
     * Full-screen dialog used as the splash screen; showUpdateError dismisses it first if it is
     * still showing.
     */
    public Dialog splashDialog;
    /**
     * Page id restored from lastPage on each creation and handed to showData.
     */
    public   static int lastOpenPage;
    /**
     * Shared interstitial counter starting at 2. Each tick of the scheduled task adds one, and
     * ShowAds or ShowShareAds reset it to 0 after showing an ad.
     */
    public static int showAdsWhen = 2;

    /**
     * Counts menu and feed clicks; showBannerAdsWhenDue shows a banner when it reaches 10 and
     * resets it.
     */
    public static int showBannerAdsWhen ;
    /**
     * Counts interstitials shown by ShowAds. At 3, ShowAds stops and ShowShareAds takes over and
     * resets it to 0.
     */
    public static  int showShareInterstitialAd;
    /**
     * Result of the dashboard check, kept static so a recreated activity reuses it. While its code
     * is null, the scheduled task repeats the check on every tick.
     */
    public static  AppCheck appCheck;
    /**
     * Base URL for the app-check call, separate from the feed base URL.
     */
    String dashBoard_baseUrl;


    /**
     * Owns the banner and both interstitials. It is built after mAdView is found, and every ad
     * call goes through it.
     */
    public AdsClass adsClass;
    /**
     * Banner view that stays hidden until its first ad loads; onPause and onResume forward to it.
     */
    public static AdView mAdView;
    /**
     * Pull-to-refresh container. Every network path stops its spinner on success, failure or no
     * connection.
     */
    public SwipeRefreshLayout swipeRefreshLayout;





    /**
     * Cursor over all page rows from the DAO. Its count decides whether seeding runs, and
     * syncNewFeeds closes and requeries it before each run.
     */
    public Cursor pageFeed;
    public  SharedPreferences prefs;
    public FeedDB db;
    public RecyclerView feed_rv;

    /**
     * Recycler adapter built with no cursor. The feed loader swaps cursors into its
     * mCursorAdapter, and item clicks read row ids from it.
     */
    public MyRecyclerAdapter myRecyclerAdapter;
    private NotificationManager notifManager;
    public ArrayList<StatickMenuElment> settingList;

    /**
     * Per-page item count from R.string.no_of_feed, appended by creatPageUrl as the last path
     * segment.
     */
    String noOfFeed;

    private InterstitialAd mInterstitialAd;
    private String mUrl;
    /**
     * Runs the ad and app-check task every ten seconds off the main thread; onDestroy shuts it
     * down.
     */
    ScheduledExecutorService scheduler ;
    /**
     * Set by a back press and cleared 2000 ms later; a second press inside that window finishes
     * the activity.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Applies theme and locale from preferences before inflating the layout, builds the adapters
     * and click handlers, then seeds or checks pages, restores the last page and starts the ad
     * scheduler. Splash, job scheduling and the app check run only when there is no saved state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);

        // The preferences file name is a fixed prefix joined to the package name; the same file is
        // reopened for editor below.
        prefs =getSharedPreferences("feedTempsetting"+getApplicationContext().getPackageName(), Context.MODE_PRIVATE);
       // The stored theme code falls back to R.string.default_theme parsed as an int, so that
       // resource must hold digits or parseInt throws.
       int themData = prefs.getInt("currenTheme",  Integer.parseInt(getResources().getString(R.string.default_theme)));
        Log.v("Default_In_Setting_File",String.valueOf(themData));
        // Codes 1 to 4 map to the four colour styles, and any other stored value is used as a
        // style resource id directly. For example, 3 gives AppTheme_Blue, while a stored style id
        // passes through unchanged.
        switch (themData){
            case 1:
                currenTheme = R.style.AppTheme_Red;
                break;
            case 2:
                currenTheme = R.style.AppTheme_Green;
                break;
            case 3:
                currenTheme = R.style.AppTheme_Blue;
                break;
            case 4:
                currenTheme = R.style.AppTheme_Orange;
                break;
            default:
                currenTheme = themData;
                break;
        }

        Log.v("currenTheme_File",String.valueOf(currenTheme));
        curentLocal=  prefs.getInt("defualtLocal", 2);
        Log.v("curentLocal ////",String.valueOf(curentLocal));
        // The locale is set before setTheme and setContentView so strings inflated below come out
        // in the chosen language.
        if (curentLocal == 1) {
            setLocale(this,"ar");
        }
        else
        {
            setLocale(this,"en");
        }
        // setTheme must run before setContentView; a theme set after inflation does not restyle
        // views that already exist.
        setTheme(currenTheme);

       // Picks the dialog style from the resolved activity style; showUpdateError uses it for its
       // dialog.
       switch (currenTheme){
           case R.style.AppTheme_Red :dialogThem=R.style.AppTheme_Dialog_Alert_Red;
               break;
           case R.style.AppTheme_Blue :
               dialogThem=R.style.AppTheme_Dialog_Alert_Blue;
               break;
           case R.style.AppTheme_Green :
               dialogThem=R.style.AppTheme_Dialog_Alert_Green;
               break;
           case R.style.AppTheme_Orange :dialogThem=R.style.AppTheme_Dialog_Alert_Orange;
               break;
       }






        editor = getSharedPreferences("feedTempsetting"+getApplicationContext().getPackageName(), MODE_PRIVATE).edit();

        dashBoard_baseUrl  = getString(R.string.dashBoard_baseUrl);
        // Builds the check URL as the dashboard base plus app_check.php, with this package name as
        // app and ver=1.
        String dashBoardUrl = dashBoard_baseUrl+"app_check.php?app="+getApplicationContext().getPackageName()+"&ver=1";




        // A new AppCheck with a null code is made on first creation or when the static one is
        // missing. A recreated activity keeps the earlier result and skips the check.
        if (savedInstanceState == null || appCheck == null)
            appCheck = new AppCheck();
        // Must exist before showsplash, which configures and shows this same dialog.
        splashDialog =  new Dialog(MainActivity.this,R.style.BaseThemFullScreen);
        setContentView(R.layout.activity_main);

        // With no saved state the splash shows and the background job is scheduled.
        // onSaveInstanceState always stores a value, so recreation skips both.
        if (savedInstanceState == null) {
            showsplash(false);
            runSyncServic();
        }

        Log.i("ACtivity Is Created","created");


        MobileAds.initialize(this, getResources().getString(R.string.APP_ID));

        mAdView = findViewById(R.id.adView);
        // The banner stays hidden until an ad loads. The first load shows it and gives the refresh
        // layout a 150-pixel bottom margin, and the visibility check keeps later loads from
        // repeating that.
        mAdView.setVisibility(View.GONE);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mAdView.getVisibility()==View.GONE) {
                    mAdView.setVisibility(View.VISIBLE);
                    setMargins(swipeRefreshLayout, 0,0,0,150);

                }
            }
        });
         drawer = findViewById(R.id.drawer_layout);

         noOfFeed  = getString(R.string.no_of_feed);


         baseUrl =  getString(R.string.basUrl);


                db=FeedDB.getInstance(this);

                // This cursor's row count against the static URL list decides below whether pages
                // are seeded.
                pageFeed = db.pageDao().getAllMnuItems();



                swipeRefreshLayout = findViewById(R.id.feed_refresh);
                // Pull-to-refresh resyncs only the page currently shown, not every page.
                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        syncNewFeedsForPage(String.valueOf(currentPageId));
                    }
                });



                // The four string arrays are read as parallel lists indexed by testList, so each
                // of the other three must be at least as long as testList or the loop throws.
                String[] testList = getResources().getStringArray(R.array.testList);
                Log.v("dddddddddddddddddd",testList[1]);
                String[] typeList = getResources().getStringArray(R.array.typeList);
                String[] webPageTitle = getResources().getStringArray(R.array.webPageTitle);
                String[] webPageImage = getResources().getStringArray(R.array.webPageImage);
                ArrayList<staticURl> staticUrls= new ArrayList<>();
                for (int i =0 ; i<testList.length;i++){
                    staticUrls.add(new staticURl(typeList[i],testList[i],webPageTitle[i],webPageImage[i]));
                    Log.v("wwwwwwwwwwwwwwwwwww",staticUrls.get(i).getUrl()+" Type is "+ staticUrls.get(i).getUrlType()+"Title Is " + staticUrls.get(i).getUrlTitle());

                }






                // Both adapters start with no cursor; the page and feed loaders supply their
                // cursors later.
                myRecyclerAdapter = new MyRecyclerAdapter(this,null);
                ListView mnutListView =  findViewById(R.id.rr);
                mnuAdabter = new PageCursorAdabter(MainActivity.this, null);



                // Seeding runs while the table holds fewer pages than static entries. With 5
                // stored pages and 6 entries, every entry is processed again. rss entries go to
                // the menu API, outrss and web entries become page rows directly, and other types
                // are ignored.
                if (pageFeed.getCount()<staticUrls.size()){

                    rssListMnu = new ArrayList<>();
                    for (int i =0; i<staticUrls.size();i++){
                     switch (staticUrls.get(i).getUrlType()){
                         case "rss":

                             rssListMnu.add(staticUrls.get(i).getUrl());
                             break;

                         // An outrss page gets _id "20000" plus the index and pageid "B" plus the
                         // index. Its XML is fetched at once, and it is offered as home page.
                         case "outrss" :
                             rssPageId = "20000"+i;
                             ContentValues valuPage = new ContentValues();
                             valuPage.put("_id",rssPageId);
                             valuPage.put("pageid","B"+i);
                             valuPage.put("title",staticUrls.get(i).getUrlTitle());
                             valuPage.put("token",staticUrls.get(i).getUrl());
                             valuPage.put("type",staticUrls.get(i).getUrlType());
                             valuPage.put("page_count_feeds","0");
                             valuPage.put("photo",staticUrls.get(i).getmUrlImag());

                             getContentResolver().insert(FeedContract.feedEntry.PAGE_CONTENT_URI,valuPage);

                                getXMLFeed(staticUrls.get(i).getUrl(),rssPageId);
                             PageProperty newPageProperty = new PageProperty();
                             newPageProperty.setPagid(rssPageId);
                             // setHomePage inserts the property only when the page has no property
                             // row yet; the page row above is inserted first because setHomePage
                             // reads its title.
                             newPageProperty.setAsHome("1");
                             setHomePage(newPageProperty);
                             break;

                         // A web page gets an int _id of 30000 plus the index, so index 4 gives
                         // 30004. It is only stored, since opening it launches a viewer instead of
                         // loading feeds.
                         case "web":
                             ContentValues values = new ContentValues();
                             values.put("_id",30000+i);
                             values.put("pageid","C"+i);
                             values.put("title",staticUrls.get(i).getUrlTitle());
                             values.put("token",staticUrls.get(i).getUrl());
                             values.put("type",staticUrls.get(i).getUrlType());
                             values.put("page_count_feeds","0");
                             values.put("photo",staticUrls.get(i).getmUrlImag());

                             getContentResolver().insert(FeedContract.feedEntry.PAGE_CONTENT_URI,values);

                             break;
                     }
                    }
                    // Queues one menu request per rss URL; that method calls syncNewFeeds once the
                    // last request is queued.
                    getMnuItemFomUrl(rssListMnu);





                }else {
                    // An empty list here lets syncNewFeeds' page-count check pass with any number
                    // of stored pages.
                    rssListMnu = new ArrayList<>();
                    if (savedInstanceState ==null){
                        // Only the first creation asks the dashboard; a code of 200 in the reply
                        // starts syncNewFeeds and the ads.
                        CheckApp(dashBoardUrl);
                    }


        }

               // Intitlize Static Menu
                settingList = new ArrayList<>();
                settingList.add(new StatickMenuElment(R.drawable.baseline_favorite_white_48,getString(R.string.static_menu_fav)));
                settingList.add(new StatickMenuElment(R.drawable.baseline_sync_white_48dp,getString(R.string.static_menu_sync)));
                settingList.add(new StatickMenuElment(R.drawable.ic_palette,getString(R.string.static_menu_theme)));
                StaticMenuAdapter menuAdabter = new StaticMenuAdapter(MainActivity.this,0,settingList);
                ListView staticMenu = findViewById(R.id.static_list);
                staticMenu.setAdapter(menuAdabter);
                staticMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                   @Override
                   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                       switch (position){
                           case 0:
                               if (drawer.isDrawerOpen(GravityCompat.START)) {

                                   drawer.closeDrawer(GravityCompat.START);
                               }
                               // Loads favourites without changing currentPageId, so a later
                               // pull-to-refresh still syncs the last real page.
                               showFavFeed();
                               setTitle(settingList.get(position).getmItmName());
                               break;
                           case 1:
                               if (drawer.isDrawerOpen(GravityCompat.START)) {

                                   drawer.closeDrawer(GravityCompat.START);
                               }

                               Snackbar.make(view, R.string.snackbar_sync, Snackbar.LENGTH_LONG).setAction("Action", null).show();
                               syncNewFeeds();
                               break;
                           case 2 :
                               // Request code 1 is handled in onActivityResult, which recreates
                               // the activity on RESULT_OK so the new theme applies.
                               Intent intent = new Intent(MainActivity.this, ThemeActivity.class);
                               startActivityForResult(intent,1);
                       }
                   }
               });


                //initilize List View Adabter
                emptyView =  findViewById(R.id.empty_view);
             // The resync image in the empty view retries the current page, like pull-to-refresh.
             final    ImageView reSync= findViewById(R.id.reSyncNoData);
                reSync.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        syncNewFeedsForPage(String.valueOf(currentPageId));
                    }
                });

                // Loads the page table for the drawer; onLoadFinished swaps the result into
                // mnuAdabter.
                getLoaderManager().initLoader(PAGELOADER_ID,null,MainActivity.this);

                Log.v("FFFFFFFFFFFFFF",String.valueOf(mnuAdabter.getCount()));
                mnutListView.setAdapter(mnuAdabter);
                mnutListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                        view.setSelected(true);
                        // Every drawer tap counts toward the banner threshold, whichever branch
                        // runs below.
                        showBannerAdsWhen ++;
                        showBannerAdsWhenDue();
                        Cursor cr2 = mnuAdabter.getCursor();
                        Log.v("position is ",String.valueOf(position));
                        Log.v("Cr2 Count ",String.valueOf(cr2.getCount()));
                        // The clicked row is read from the adapter's current cursor; a position
                        // past its end does nothing.
                        if (cr2.moveToPosition(position)){
                            String pageId =  cr2.getString(cr2.getColumnIndex("_id"));
                            String pageTitl =  cr2.getString(cr2.getColumnIndex("title"));
                            String type = cr2.getString(cr2.getColumnIndex("type"));
                            String pageIdBack =  cr2.getString(cr2.getColumnIndex("pageid"));

                            // web pages open in another activity by URL substring, tested in
                            // order: .mp3 audio, then video extensions or the video prefix, then
                            // "youtube", then a web view. Every other page becomes the current
                            // page and is saved as lastPage.
                            if (type.equals("web")){
                                Log.v("YYYYYYYYYYYYY ",pageIdBack);
                                String webUrl = cr2.getString(cr2.getColumnIndex("token"));
                                String title =  cr2.getString(cr2.getColumnIndex("title"));
                                // Both ad methods run on each web-page open; ShowAds runs first,
                                // so it can change the counters ShowShareAds reads.
                                ShowAds();
                                ShowShareAds();

                                // Audio is tested first, so a URL containing both ".mp3" and
                                // ".mp4" goes to the audio player.
                                if (webUrl.contains(".mp3")){
                                    Intent mpIntent = new Intent(MainActivity.this,PlayerActivty.class);
                                    mpIntent.putExtra("url",webUrl);
                                    mpIntent.putExtra("windowTitl",title);
                                    mpIntent.putExtra("feedthump","http://www.fff.fff.fff");
                                    startActivity(mpIntent);
                                }
                                else if (webUrl.contains(".mp4") || webUrl.contains(".3gp")|| webUrl.contains(".MP4") || webUrl.contains(".m3u8")|| webUrl.contains(".ogv") || webUrl.contains(".ts") || webUrl.contains(".TS") || webUrl.contains("appyet.video:")){

                                    if (webUrl.contains("appyet.video:")){

                                        // The prefix is removed so only the remaining address is
                                        // parsed into the video intent's data Uri.
                                        webUrl = webUrl.replace("appyet.video:","");

                                    }

                                    Intent videoIntent = new Intent(MainActivity.this,VideoPlayerActivity.class);
                                    videoIntent.setData(Uri.parse(webUrl));
                                    startActivity(videoIntent);
                                }
                                else if (webUrl.contains("youtube")){
                                    Intent videoIntent = new Intent(MainActivity.this,YoutubePlayerActivity.class);
                                    videoIntent.putExtra("url",webUrl);
                                    videoIntent.putExtra("windowTitl",title);
                                    startActivity(videoIntent);

                                }
                                else {
                                    Intent webViewIntent = new Intent(MainActivity.this, FeedWebView.class);
                                    webViewIntent.putExtra("url",webUrl);
                                    webViewIntent.putExtra("windowTitl",pageTitl);
                                    startActivity(webViewIntent);


                                }




                            }
                            else {
                                setTitle(pageTitl);
                                Log.v("YYYYYYYYYYYYY ",pageIdBack);
                                // The row's _id must parse as int. It becomes the refresh target
                                // and is saved as lastPage, so the next launch reopens it.
                                currentPageId = Integer.parseInt(pageId);
                                editor.putInt("lastPage", Integer.parseInt(pageId));
                                editor.apply();
                                showData(pageId);

                            }
                            // The drawer closes after either branch, so a launched viewer or the
                            // new page is not hidden behind it.
                            if (drawer.isDrawerOpen(GravityCompat.START)) {
                            drawer.closeDrawer(GravityCompat.START);
                            }
                        }
                    }
                });

        feed_rv  = findViewById(R.id.rv_feed);

                Log.v("AdabterSeize ggggggggg", String.valueOf(myRecyclerAdapter.getItemCount()));
               feed_rv.setAdapter(myRecyclerAdapter);
                LinearLayoutManager layoutManager= new LinearLayoutManager(this
                        ,LinearLayoutManager.VERTICAL,false);
                feed_rv.setLayoutManager(layoutManager);
                feed_rv.setItemAnimator(new DefaultItemAnimator());
                feed_rv.setClickable(true);
                // Fixed size lets RecyclerView skip relayout of the view itself when only the item
                // contents change.
                feed_rv.setHasFixedSize(true);

                // Opens FeedDetails for the tapped row with request code 3. onActivityResult then
                // updates that feed and recounts its page.
                ItemClickSupport.addTo(feed_rv).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        showBannerAdsWhen ++;
                        showBannerAdsWhenDue();

                        Intent intent = new Intent(MainActivity.this,FeedDetails.class);
                        // The feed row id comes from the cursor adapter and is appended to
                        // FEED_CONTENT_URI, so the detail screen receives a single-row URI.
                        Uri currentFeedPage = Uri.withAppendedPath(FeedContract.feedEntry.FEED_CONTENT_URI,String.valueOf(myRecyclerAdapter.mCursorAdapter.getItemId(position)));
                        Log.i("Uri To Next Intent ", String.valueOf(currentFeedPage));

                        intent.setData(currentFeedPage);
                        startActivityForResult(intent, 3);
                        ShowAds();
                        ShowShareAds();

                    }
                });
                feed_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        recyclerView.canScrollVertically(1);
                    }
                });



        // Reads the stored home-page property; if there is none, homePageId keeps "0".
        PageProperty homePageProperty =  db.pageProprtyDAO().getIdHomePage();
  if (homePageProperty!=null){
      homePageId = homePageProperty.getPagid();
  }


        // Reopens the last viewed page, falling back to the home page id; with neither stored,
        // page 0 is loaded.
        lastOpenPage = prefs.getInt("lastPage",Integer.parseInt(homePageId));
        showData(String.valueOf(lastOpenPage));

                Toolbar toolbar =  findViewById(R.id.toolbar);
               setSupportActionBar(toolbar);

                // Ties the drawer to the toolbar's navigation icon; syncState draws the icon for
                // the drawer's current state.
                ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                        this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
                drawer.addDrawerListener(toggle);
                toggle.syncState();

                NavigationView navigationView = findViewById(R.id.nav_view);
                navigationView.setNavigationItemSelectedListener(MainActivity.this);
               // Built only now, after mAdView is found; the scheduled task and the check
               // callbacks use it.
               adsClass = new AdsClass(mAdView,MainActivity.this);


        // Runs on the scheduler thread and posts its work to the UI thread, since it touches views
        // and ad objects. Starting from 2, three ticks (about 30 seconds) bring showAdsWhen to 5,
        // from which point interstitials are preloaded.
        final Runnable adRunable = new Runnable() {
            @Override
            public void run() {

                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        showAdsWhen ++;

                        Log.i("showAdsWhen ",String.valueOf(showAdsWhen)+"ShowShareAds : "+String.valueOf(showShareInterstitialAd));
                        Log.v("AppCheckInScadualFFFF",String.valueOf(appCheck.getCode()));
                        // A null code means no reply has arrived yet, so the check is sent again
                        // on every tick; with no network, CheckApp returns before sending
                        // anything.
                        if (appCheck.getCode()==null){
                            CheckApp(dashBoardUrl);
                            Log.v("AppCheckInScadual",String.valueOf(appCheck.getCode()));

                        }
                        if (showAdsWhen >=5){


                            // Preparing only when no ad is ready stops each tick from loading
                            // another interstitial.
                            if (!adsClass.adsIsRedy()){
                                adsClass.prepAds();


                            }
                        }

                    }
                });
            }

        };
           scheduler =  Executors.newSingleThreadScheduledExecutor();
           // First run after 10 seconds, then every 10 seconds until onDestroy shuts the scheduler
           // down.
           scheduler.scheduleAtFixedRate(adRunable,10,10, TimeUnit.SECONDS);
    }

    /**
     * Changes margins only when the view's layout params carry margins. Values are raw pixels, and
     * requestLayout makes the change take effect.
     */
    private void setMargins (View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }
    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Pauses the banner before the superclass pause; onResume resumes it after the superclass
     * resume.
     */
    @Override
   protected void onPause() {
        mAdView.pause();
        super.onPause();
        Log.i("Activty Is Paused","Paused");

    }

    @Override
    public void onResume() {
        super.onResume();
        mAdView.resume();

    }
    @Override
   protected void onDestroy(){
        super.onDestroy();
        // Stops further ticks so the task no longer posts work to a destroyed activity.
        scheduler.shutdown();
    }

    /**
     * Handles results of three screens: 1 the theme picker, 2 the layout picker, 3 feed details.
     * Each acts only on RESULT_OK.
     */
    @Override
      protected void onActivityResult(int requestCode, int resultCode, Intent data){
                if (requestCode == 1 && resultCode == RESULT_OK ){
                    recreate();
                }
        if (requestCode == 2 && resultCode == RESULT_OK ){

                                    // A missing viewCode extra keeps the list layout.
                                    int feedLayoutCode =  data.getIntExtra("viewCode",FeedContract.feedEntry.LIST_VIEW_AS_LIST);
                                    Log.v("KKKKKKKKKKKKKK",String.valueOf(feedLayoutCode));
              switch (feedLayoutCode){
                  case FeedContract.feedEntry.LIST_VIEW_AS_LIST:
                    feed_rv.setLayoutManager(new LinearLayoutManager(this));
                      break;
                  case FeedContract.feedEntry.LIST_VIEW_AS_GRID:
                      // The grid layout shows two vertical columns of varying height.
                      feed_rv.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
                      break;
              }








         }

         // The feed URI and page id come back from the detail screen. The update passes no values,
         // so its effect depends on the provider, and the page count is then recomputed from the
         // DAO.
         if (requestCode== 3 && resultCode == RESULT_OK){

             Uri  uriFeed = data.getData();
             String pageIdFromNextAct = data.getStringExtra("pagId");

             getContentResolver().update(uriFeed,null,null,null);
             int feedCount = db.feedDAO().getFeedCountInPage(pageIdFromNextAct);
             ContentValues values = new ContentValues();
             values.put("page_count_feeds",feedCount);
             updatPageCount(pageIdFromNextAct,values);


         }

        }

/**
 * Returns a relative path: base URL, token, "/" and the per-page count. For example, token "abc"
 * with a count of "20" gives the base URL followed by "abc/20".
 */
public String creatPageUrl(FeedPage page ){
            String pagingUrl = baseUrl;
               pagingUrl += page.getToken()+"/"+noOfFeed;
               Log.v("Full URL From PageDB",pagingUrl+" / "+page.getType());
      return pagingUrl;
}

        /**
         * With no network it stops the spinner and returns. Otherwise it enqueues a Retrofit call,
         * inserts one feed row per item returned, writes the new row count into the page, and
         * stops the spinner on every outcome.
         */
        private void getDataFromUrl(String url,final String pageId){

                if (!isNetworkConnected()) {
                    swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(MainActivity.this, R.string.error_connection, Toast.LENGTH_LONG).show();
                    return;
                }

                    // A new Retrofit instance is built per call against baseUrl; the url argument
                    // is resolved against it.
                    Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                      .addConverterFactory(GsonConverterFactory.create()).build();

              feedApi getDataApi = retrofit.create(feedApi.class);
                Call<ArrayList<Feed>> call =  getDataApi.getFeeds(url);




                call.enqueue(new Callback<ArrayList<Feed>>() {
                    @Override
                    public void onResponse(Call<ArrayList<Feed>> call, Response<ArrayList<Feed>> response) {

                        if (!response.isSuccessful()){
                            Log.v("ResponsIs Not Sucssess",String.valueOf(response.code()));
                            Toast.makeText(MainActivity.this,getString(R.string.error_in_respons)+response.code(),Toast.LENGTH_LONG).show();
                            feeds = null;
                            swipeRefreshLayout.setRefreshing(false);
                            return;

                        }

                        feeds=response.body();
                        // Each item's data object is turned into ContentValues and inserted into
                        // the feed table.
                        for (int i =0;i<feeds.size();i++){

                            getContentResolver().insert(FeedContract.feedEntry.FEED_CONTENT_URI,Data.getValuFromFeed(feeds.get(i).getData()));

                        }

                        // The count is taken after all inserts, so page_count_feeds matches the
                        // rows now stored for the page.
                        int feedCoun = db.feedDAO().getFeedCountInPage(pageId);
                        ContentValues pageValues = new ContentValues();
                        pageValues.put("page_count_feeds",feedCoun);
                        updatPageCount(pageId,pageValues);
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(Call<ArrayList<Feed>> call, Throwable t) {
                      Log.v("Error Connection",t.getMessage());
                        Toast.makeText(MainActivity.this,getString(R.string.error_in_server)+t.getMessage(),Toast.LENGTH_LONG).show();
                        swipeRefreshLayout.setRefreshing(false);
                        return;
                    }
                });



        }

    /**
     * Returns true whenever any active network exists, whatever its state.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Updates one page row by appending its id to the page URI. Both the Retrofit and XML paths
     * use this to store page_count_feeds.
     */
    public void updatPageCount(String pageId, ContentValues value){
       Uri pageUri = Uri.withAppendedPath(FeedContract.feedEntry.PAGE_CONTENT_URI,pageId);
      getContentResolver().update(pageUri,value,null,null);
    }

   /**
    * Only the finishing branch returns, so closing the drawer also arms the flag and shows the
    * exit toast; a second press within 2000 ms then exits.
    */
   @Override
   public  void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {

            drawer.closeDrawer(GravityCompat.START);

        } else if (doubleBackToExitPressedOnce) {
                finish();
                super.onBackPressed();
                return;
        }
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(MainActivity.this, R.string.exit_toast, Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce=false;
                }
            }, 2000);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    /**
     * Inflates the menu and ticks the language item that matches curentLocal.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem aritem = menu.findItem(R.id.action_ar);
        MenuItem enitem = menu.findItem(R.id.action_en);
        if (curentLocal == 1) {
            aritem.setChecked(true);
            enitem.setChecked(false);
        }
        else
        {
            aritem.setChecked(false);
            enitem.setChecked(true);
        }
        return true;
    }

    /**
     * Settings opens the layout picker with request code 2. The language items save defualtLocal
     * and relaunch this activity with its original intent, so onCreate applies the new locale.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_settings) {
            Intent switchLayout  = new Intent(MainActivity.this,FeedLayoutSelectActivity.class);
            startActivityForResult(switchLayout,2);
        }

        if (id == R.id.action_about)
        {
            Intent aboutIntent = new Intent(this, AboutActivity.class);
            startActivity(aboutIntent);
        }

        if (id == R.id.action_ar) {
            setLocale(this,"ar");
            editor.putInt("defualtLocal",1);
            editor.apply();
            finish();
            startActivity(getIntent());
        }
        if (id == R.id.action_en) {
            setLocale(this,"en");
            editor.putInt("defualtLocal",2);
            editor.apply();
            finish();
            startActivity(getIntent());
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * URLs of rss-type static entries collected during seeding; left empty otherwise, which
     * syncNewFeeds relies on.
     */
    ArrayList<String> rssListMnu;
    /**
     * Shared by every menu callback, so each response overwrites the previous one.
     */
    MnuItems mnuItems;
    public int i = 3;

 /**
  * Queues one menu request per URL. Each reply's page gets its list index as pageid, is inserted,
  * and has its feeds fetched; only index 0 is offered as home page. syncNewFeeds runs right after
  * the last request is queued, not after the replies arrive. An empty list queues nothing and
  * skips the sync.
  */
 public  void getMnuItemFomUrl(final ArrayList<String> menuUrls){
     if (!isNetworkConnected()) {
         swipeRefreshLayout.setRefreshing(false);
         Toast.makeText(MainActivity.this, getString(R.string.error_connection), Toast.LENGTH_LONG).show();
         return;
     }
      Log.v("getMnuItemFomUrl Start ","Now");

  for (int i=0;i<menuUrls.size(); i++ ){
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
              .addConverterFactory(GsonConverterFactory.create()).build();

                feedApi getMnuApi = retrofit.create(feedApi.class);
Call<MnuItems> call =  getMnuApi.getItems(menuUrls.get(i));
 // Copies the loop index into a final variable so each callback knows which URL it answers.
 final int finalR = i;
       call.enqueue(new Callback<MnuItems>() {
            @Override
          public void onResponse(Call<MnuItems> call, Response<MnuItems> response) {

            Log.i("ResponsMessage:",String.valueOf(response.isSuccessful()));

            if (response.isSuccessful()){

              mnuItems = response.body();
              // The page's pageid becomes its list index, so the second URL's page gets "1".
              mnuItems.getFeedPage().setPageid(String.valueOf(finalR));
              getContentResolver().insert(FeedContract.feedEntry.PAGE_CONTENT_URI,FeedPage.getValueFromPage(mnuItems.getFeedPage()));
              if (finalR == 0){
                 PageProperty newPageProperty = new PageProperty();
                  newPageProperty.setPagid(mnuItems.getFeedPage().getId());
                  newPageProperty.setAsHome("1");
                  setHomePage(newPageProperty);
               }

              // The page's own feeds are fetched as soon as its row is stored.
              getDataFromUrl(creatPageUrl(mnuItems.getFeedPage()),mnuItems.getFeedPage().getId());


            }else {
              Toast.makeText(MainActivity.this,getString(R.string.error_in_respons)+response.message(),Toast.LENGTH_LONG).show();
              Log.i("Error From Mnu Api",response.message());
             swipeRefreshLayout.setRefreshing(false);
                }
          }
           @Override
           public void onFailure(Call<MnuItems> call, Throwable t) {
                Toast.makeText(MainActivity.this,getString(R.string.error_in_server)+t.getMessage(),Toast.LENGTH_LONG).show();
                Log.i("Error From Server",t.getMessage());
            swipeRefreshLayout.setRefreshing(false);

            }
        });

     // indexOf returns the first match, so with duplicate URLs, as in [a, b, a], the sync fires at
     // index 0 and not after the last request.
     if (i == menuUrls.indexOf(menuUrls.get(menuUrls.size()-1))){

       Log.v("DDDDDDDDDDDDDDDDDD",String.valueOf(this.i)+"//"+String.valueOf(menuUrls.indexOf(menuUrls.get(menuUrls.size()-1))));
             syncNewFeeds();
    }
          }

 }

/**
 * With no network it shows a toast, stops the spinner and returns; otherwise an AsyncTask fetches
 * and parses the feed for the given page.
 */
public void getXMLFeed(String urlLink,String pageId){
    if (!isNetworkConnected()) {
        Toast.makeText(MainActivity.this, getString(R.string.error_connection), Toast.LENGTH_LONG).show();
        swipeRefreshLayout.setRefreshing(false);
        return;
    }
    new FetchFeedTask(pageId).execute(urlLink);

}

    /**
     * Fetches and parses one XML feed off the main thread, inserting rows from there, then
     * recounts the page on the main thread. Each instance can run only once.
     */
    public class FetchFeedTask extends AsyncTask<String, Void, Boolean> {
        private String urlLink;
        public String mPagId;
        // Each task parses into its own list, so tasks that run one after another keep theirs.
        private List<Data> mFeedModelList;
        public   FetchFeedTask(String pagId){
         this.mPagId = pagId;
        }
        @Override
        protected void onPreExecute() {
            mFeedModelList = new ArrayList<>();
        }

        @Override
        protected Boolean doInBackground(String... params) {

            urlLink = params[0];
            if (TextUtils.isEmpty(params[0])) {
                return false;
            }
            try {
                if(!urlLink.startsWith("http://") && !urlLink.startsWith("https://"))
                    urlLink = "http://" + urlLink;
                // parseFeed closes this stream in its finally block.
                InputStream inputStream = new URL(urlLink).openConnection().getInputStream();
                mFeedModelList = parseFeed(inputStream,mPagId);
                return true;
            } catch (IOException e) {
                Log.e("ContentValues", "Error", e);
            } catch (XmlPullParserException e) {
                Log.e("ContentValues", "Error", e);
            }
            // IO and parser errors are only logged; false makes onPostExecute show a toast with
            // the URL.
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {


            // The page count is rewritten once per parsed item.
            if (success) {

                Log.v("RSSLISTSIZE",String.valueOf(mFeedModelList.size()));


                for (int i = 0; i <mFeedModelList.size(); i++ ){
                    Log.v("FeedXMLListInsert",mFeedModelList.get(i).getId()+" / "+mFeedModelList.get(i).getPageId()+" / "+mFeedModelList.get(i).getTitle());
                    int feedCoun = db.feedDAO().getFeedCountInPage(mPagId);
                    ContentValues pageValues = new ContentValues();
                    pageValues.put("page_count_feeds",feedCoun);
                    updatPageCount(mPagId,pageValues);
                    swipeRefreshLayout.setRefreshing(false);
                }

            } else {
                Log.i("Enter Rss feed url","bad Url");
                // The toast shows the URL as fetched, including any scheme added in
                // doInBackground.
                Toast.makeText(MainActivity.this,getString(R.string.error_in_server)+urlLink,Toast.LENGTH_LONG).show();
            }
            // The spinner stops even on success with zero items, when the loop above never runs.
            swipeRefreshLayout.setRefreshing(false);
        }
    }





    /**
     * Feed-level fields written by parseFeed outside any item.
     */
    private String mFeedTitle;
    private String mFeedLink;
    private String mFeedDescription;

    /**
     * Reads RSS <item> and Atom <entry> elements. Their fields are cleared when one starts, and at
     * its end tag an item is emitted if title, link and description are all set. Outside an item,
     * title, link and description once all set are the feed's own fields.
     */
    public List<Data> parseFeed(InputStream inputStream, String pageId) throws XmlPullParserException, IOException {
        String title = null;
        String link = null;
        String description = null;
        String imageUrl = null;
        String pubDate  = null;
        // True between an item's start and end tags; it decides whether fields belong to an item
        // or to the feed itself.
        boolean isItem = false;
        List<Data> items = new ArrayList<>();

        try {
            XmlPullParser xmlPullParser = Xml.newPullParser();
            // With namespaces off, prefixed tags such as media:thumbnail arrive as one full name,
            // which the name checks below compare against.
            xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            xmlPullParser.setInput(inputStream, null);
            // Moves to the root element; the loop then reads events after it.
            xmlPullParser.nextTag();
            while (xmlPullParser.next() != XmlPullParser.END_DOCUMENT) {
                int eventType = xmlPullParser.getEventType();

                String name = xmlPullParser.getName();
                // Text and other nameless events have no name and are skipped here; field text is
                // read directly after its start tag.
                if(name == null)
                    continue;

                if(eventType == XmlPullParser.END_TAG) {
                    // An item missing any of title, link or description is dropped; for example,
                    // an entry with no description produces nothing.
                    if(name.equalsIgnoreCase("item") || name.equalsIgnoreCase("entry")) {
                        if (title != null && link != null && description != null) {
                            Data item = new Data();
                            item.setTitle(title);
                            item.setDescription(description);
                            item.setLink(link);
                            item.setImage(imageUrl);
                            item.setPageId(pageId);
                            item.setPubDate(pubDate);
                            items.add(item);
                        }
                        isItem = false;
                    }
                    continue;
                }

                if (eventType == XmlPullParser.START_TAG) {
                    // A new item clears all five fields, so values from the last item cannot carry
                    // over.
                    if(name.equalsIgnoreCase("item") || name.equalsIgnoreCase("entry")) {
                        isItem = true;
                        title = link = description = imageUrl = pubDate = null;
                        continue;
                    }
                }

                Log.d("MyXmlParser", "Parsing name ==> " + name);
                // Only a field's own tag is read: its one text node, then on to its closing tag, so
                // no child's start tag is skipped. A tag with no direct text gives an empty result.
                // Its attributes are read first, while the parser is still on its start tag.
                if (!name.matches("(?i)title|link|description|media:description|enclosure|media:thumbnail|published|pubDate"))
                    continue;
                // href supplies Atom links with no text, and url supplies enclosure and thumbnail
                // tags with no text.
                String href = xmlPullParser.getAttributeValue(null, "href"), url = xmlPullParser.getAttributeValue(null, "url");
                String result = "";
                if (xmlPullParser.next() == XmlPullParser.TEXT) {
                    result = xmlPullParser.getText();
                    xmlPullParser.nextTag();
                }

                if (name.equalsIgnoreCase("title")) {
                    title = result;
                } else if (name.equalsIgnoreCase("link")) {

                    // For example, <link href="h"/> gives empty text, so the link becomes "h";
                    // with no href either, it stays null and the item is dropped.
                    link = result.isEmpty() ? href : result;
                } else if (name.equalsIgnoreCase("description") || name.equalsIgnoreCase("media:description")) {
                    description = result;
                }
                else if (name.equalsIgnoreCase("enclosure") || name.equalsIgnoreCase("media:thumbnail")) {
                    // The image takes the tag's text if it has any, else its url attribute, which
                    // may be null.
                    imageUrl = result.isEmpty() ? url : result;
                }
                else if (name.equalsIgnoreCase("published") || name.equalsIgnoreCase("pubDate")) {
                    pubDate = result;
                }


                if (!isItem && title != null && link != null && description != null) {
                    mFeedTitle = title;
                    mFeedLink = link;
                    mFeedDescription = description;
                }
            }
            Log.v("ITEMSIZE",String.valueOf(items.size()));
            // Each parsed item is inserted before returning, so called from FetchFeedTask the
            // inserts run on the worker thread.
            for (int i = 0 ; i < items.size(); i++ ){
                Log.v("Rsss Title",items.get(i).getId()+" / "+items.get(i).getPageId()+" / "+items.get(i).getTitle()+items.get(i).getLink()+" / "+items.get(i).getImage());
                 getContentResolver().insert(FeedContract.feedEntry.FEED_CONTENT_URI,Data.getValuFromFeed(items.get(i)));
            }
            return items;
        } finally {
            // Closes the stream on success and on any parse error.
            inputStream.close();
        }
    }

    /**
     * Does nothing when the page already has a property row. Otherwise it inserts one, then reads
     * back whatever getIdHomePage returns, titles the screen from that page's row and shows it.
     * That page row must already exist, since its title is read at position 0.
     */
    public void setHomePage(PageProperty pageProperty){
        int rowCount = db.pageProprtyDAO().getPageProprty(pageProperty.getPagid());
        Log.i("FFFFFAAAAAAAA",String.valueOf(rowCount));
        if ( rowCount > 0){

            Log.i("ThiisPageAradyadd",String.valueOf(rowCount));

        }else {
            db.pageProprtyDAO().insertPage(pageProperty);

            PageProperty propertyRe = db.pageProprtyDAO().getIdHomePage();
            homePageId = propertyRe.getPagid();
            Log.i("HomPAGE FrpmDB",homePageId);
            Cursor c=db.pageDao().getPageById(homePageId);
            c.moveToPosition(0);
            setTitle(c.getString(c.getColumnIndex("title")));
            c.close();
            showData(homePageId);
        }
    }

    /**
     * Shows an interstitial once showAdsWhen reaches 6, then resets it and raises
     * showShareInterstitialAd. At 2 it preloads the share ad, and at 3 or more it yields to
     * ShowShareAds. Starting from 0/0, three shows move the share counter 1, 2, 3.
     */
    public  void ShowAds(){

        Log.v("ShowAdsFunction",String.valueOf(showAdsWhen));
        if (showShareInterstitialAd>=3){

            return;

        }
        if (showAdsWhen >=6){



            adsClass.showInterstitialAd();
            showAdsWhen = 0;
            showShareInterstitialAd++;
            if (showShareInterstitialAd==2) {

                if (!adsClass.ShareAdsIsRedy()) {
                    adsClass.prepShareInterstitialAds();

            }}
        }
    }

    /**
     * Runs only after ShowAds has shown three interstitials. Called right after ShowAds, which has
     * just reset showAdsWhen to 0, it waits until the counter reaches 3 again (about 30 seconds of
     * ticks), then shows the share ad and resets both counters.
     */
    public  void ShowShareAds(){

        Log.v("ShowAdsFunction",String.valueOf(showAdsWhen));
        if (showShareInterstitialAd<3) {
            return;
        }

        if (showAdsWhen >=3){




            adsClass.showShareInterstitialAd();
            showAdsWhen = 0;
            showShareInterstitialAd = 0;

        }
        }


/**
 * Shows a banner on every tenth counted click and resets the counter.
 */
public void showBannerAdsWhenDue(){

    Log.v("showBannerAdsWhen",String.valueOf(showBannerAdsWhen));
    if (showBannerAdsWhen >= 10){
        adsClass.showBannerAds();
        showBannerAdsWhen = 0;
    }
}
    /**
     * Replaces the splash with a dialog for a non-200 check code. 304, 401 and 404 allow only
     * exit. 405 forces a store update. 406 offers one: non-forced it can be cancelled to continue
     * as normal, forced it keeps both buttons and cannot be cancelled. Other codes build the
     * dialog without showing it.
     */
    public void showUpdateError(final AppCheck appCheck){


        if (splashDialog.isShowing()){
            splashDialog.dismiss();
        }
        final Dialog errorDialog = new Dialog(MainActivity.this, dialogThem);
        errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        errorDialog.setContentView(R.layout.need_reinstall_new_pack);
        final TextView txt_newPack = errorDialog.findViewById(R.id.txt_newPack);
        errorDialog.setCancelable(false);
        final Button btn_newPack = errorDialog.findViewById(R.id.btn_newPack);

        final Button btn_newPack_exit = errorDialog.findViewById(R.id.btn_newPack_Exit);
         btn_newPack_exit.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 finishAndRemoveTask();
             }
         });

        // getCode is unboxed here; showUpdateError is only called once a reply has set a code.
        switch (appCheck.getCode()) {
            case 304:
            case 401:
            case 404:
                txt_newPack.setText(getErrorByCode(appCheck.getCode()));
                btn_newPack.setText(getString(R.string.btn_exit));
                btn_newPack_exit.setVisibility(View.GONE);
                btn_newPack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishAndRemoveTask();
                    }
                });
                try {
                    errorDialog.show();
                } catch (Exception e) {
                    Log.v("ErrorInShowUpdateDialog", e.getMessage());
                }
                break;
            case 405:
                    txt_newPack.setText(getErrorByCode(appCheck.getCode()));
                btn_newPack.setText(getString(R.string.btn_Update));
                btn_newPack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tries the market scheme first and falls back to the web store page when
                        // no activity handles it.
                        Uri uri = Uri.parse("market://details?id=" + appCheck.getData().getPackage());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                        // These flags open the store in its own task, kept out of this activity's
                        // back stack.
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + appCheck.getData().getPackage())));
                        }
                        errorDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                finishAndRemoveTask();
                            }
                        });
                        errorDialog.dismiss();
                        finishAndRemoveTask();
                    }
                });

                try {
                    errorDialog.show();
                } catch (Exception e) {
                    Log.v("ErrorInShowUpdateDialog", e.getMessage());
                }
                break;


           case 406:
               // A non-forced update can be cancelled and hides the exit button. A forced one
               // keeps exit, stays non-cancelable and shows the e406_2 text.
               if (!appCheck.getData().getForce()){
                   errorDialog.setCancelable(true);
                   btn_newPack_exit.setVisibility(View.GONE);
                   txt_newPack.setText(getErrorByCode(appCheck.getCode()));
               }else {
                   txt_newPack.setText(getString(R.string.e406_2));
               }

                 btn_newPack.setText(getString(R.string.btn_Update));

                 btn_newPack.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         Uri uri = Uri.parse("market://details?id=" + appCheck.getData().getPackage());
                         Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                         goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                 Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                 Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                         try {
                             startActivity(goToMarket);
                         } catch (ActivityNotFoundException e) {
                             startActivity(new Intent(Intent.ACTION_VIEW,
                                     Uri.parse("http://play.google.com/store/apps/details?id=" + appCheck.getData().getPackage())));
                         }
                         finishAndRemoveTask();
                   }
                     });
                     // Cancelling is possible only in the non-forced case, and then continues the
                     // way a code of 200 does: sync, ad preparation and a delayed banner.
                     errorDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                         @Override
                         public void onCancel(DialogInterface dialog) {

                             syncNewFeeds();
                             adsClass.prepAds();
                             new Handler().postDelayed(new Runnable() {
                                 @Override
                                 public void run() {
                                     adsClass.showBannerAds();
                                 }
                             }, getResources().getInteger(R.integer.splashScreenTimeOut));
                         }
                     });
                     try {
                         errorDialog.show();
                     } catch (Exception e) {
                         Log.v("ErrorInShowUpdateDialog", e.getMessage());
                     }
                     break;


        }

    }

/**
 * Maps the five check codes to their message strings; any other code returns null.
 */
public String getErrorByCode(int code){
        String mesage = null;
        switch (code) {
case 304:mesage=getString(R.string.e304);
        break;
case 405:mesage=getString(R.string.e405);
        break;
case 401:mesage=getString(R.string.e401);
        break;
case 404:mesage=getString(R.string.e404);
        break;
case 406:mesage=getString(R.string.e406);
        break;

        }
                return  mesage;
        }

/**
 * With no network it stops the spinner and returns without a request, leaving the code null so the
 * scheduled task retries. A reply of 200 starts the sync and ads, and any other code goes to
 * showUpdateError. Unsuccessful replies and failures are only logged.
 */
public void CheckApp(String url){
           Log.v("Check_URL",url);
        final Dialog errorDialog = new Dialog(MainActivity.this, R.style.BaseThemFullScreen);
        errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        errorDialog.setContentView(R.layout.need_reinstall_new_pack);
        final TextView txt_newPack = errorDialog.findViewById(R.id.txt_newPack);
        errorDialog.setCancelable(false);
        final Button btn_newPack = errorDialog.findViewById(R.id.btn_newPack);

        if (!isNetworkConnected()) {
        swipeRefreshLayout.setRefreshing(false);
        return;
        }
        Retrofit retrofit = new Retrofit.Builder().baseUrl(dashBoard_baseUrl)
        .addConverterFactory(GsonConverterFactory.create()).build();

        AppCheckApi appCheckApi = retrofit.create(AppCheckApi.class);

        Call<AppCheck> call =  appCheckApi.getAppCheck(url);

        call.enqueue(new Callback<AppCheck>() {
        @Override
        public void onResponse(Call<AppCheck> call, Response<AppCheck> response) {

         if(response.isSuccessful()){
              // The reply body replaces the static appCheck that the scheduled task checks on each
              // tick.
              appCheck = response.body();



              if (appCheck.getCode()==200){
                  syncNewFeeds();
                  adsClass.prepAds();
                  // The banner is shown once the splash timeout has passed.
                  new Handler().postDelayed(new Runnable() {
                      @Override
                      public void run() {
                          adsClass.showBannerAds();
                      }
                  }, getResources().getInteger(R.integer.splashScreenTimeOut));

         }else
         {
          showUpdateError(appCheck);
         }


         }else
         {
           Log.v("Respons_Fail",response.message());
        }
        }

        @Override
        public void onFailure(Call<AppCheck> call, Throwable t) {
        Log.v("Error_From_Server ",t.getMessage());
        }
        });
       }

/**
 * true returns at once. false shows the splash for R.integer.splashScreenTimeOut milliseconds and
 * then dismisses it. requestWindowFeature must come before setContentView on the dialog.
 */
public void showsplash(boolean isFirstRun){

        if (isFirstRun)
        {
              return;
        }

        splashDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        splashDialog.setContentView(R.layout.activity_splash_screen);
        splashDialog.setCancelable(true);

        splashDialog.show();
        new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
        splashDialog.dismiss();
        Log.v("AppCheckAfterSplash",String.valueOf(appCheck.getCode()));


        }
        }, getResources().getInteger(R.integer.splashScreenTimeOut));


        }
    /**
     * The feed loader takes its selection and single argument from the bundle, so args must not be
     * null; showData and showFavFeed supply both keys. The page loader reads every page sorted by
     * pageid.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        // Define a projection that specifies the columns from the table we care about.
        String[] projection = {
                "*" };
        String selectionArg,selection;
        switch (id){
            case FEEDLODER_ID :
                selectionArg = args.getString("hompage");
                selection  = args.getString("selectCoulum");

                String[] selectionArgs = {
                        selectionArg};
                CursorLoader feedLoader = new CursorLoader(this,
                        FeedContract.feedEntry.FEED_CONTENT_URI,
                        projection,
                        selection,
                        selectionArgs,
                        null);

                myRecyclerAdapter.notifyDataSetChanged();

                return feedLoader;
            case PAGELOADER_ID:

                CursorLoader pageLoader = new CursorLoader(this,
                        FeedContract.feedEntry.PAGE_CONTENT_URI,
                        projection,
                        null,
                        null,
                        "pageid ASC");

                return pageLoader;
            default:
                throw  new IllegalArgumentException("Error With Loader ID");

        }

    }

    /**
     * The page result goes to the drawer adapter. The feed result is kept in cr, swapped into the
     * recycler's cursor adapter, and switches between the list and the empty view.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

        int loaderId = loader.getId();
        switch (loaderId){
            case PAGELOADER_ID :
                mnuAdabter.swapCursor(cursor);

                try {
                    mnuAdabter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case FEEDLODER_ID :
                cr =cursor;
                myRecyclerAdapter.mCursorAdapter.swapCursor(cursor);
                myRecyclerAdapter.notifyDataSetChanged();

                int rowCount = cursor.getCount();
                // Zero rows, as on a page that has not synced yet, hide the list and show the
                // empty view with its resync image.
                if (rowCount == 0){
                    feed_rv.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);

                }else {
                    feed_rv.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }


                Log.v("RecycleAdapter Size", String.valueOf(myRecyclerAdapter.getItemCount()));

                break;
        }




    }





    /**
     * Drops the adapters' cursors when a loader resets; a page-loader reset clears both adapters.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        int loaderId = loader.getId();
        switch (loaderId){
            case FEEDLODER_ID :
                myRecyclerAdapter.mCursorAdapter.swapCursor(null);
                break;
            case PAGELOADER_ID :
                mnuAdabter.swapCursor(null);
                myRecyclerAdapter.mCursorAdapter.swapCursor(null);
                break;


        }

    }

    /**
     * Parses the id into currentPageId, so a non-numeric id throws. The feed loader is destroyed
     * before initLoader because initLoader reuses a live loader and ignores new arguments.
     */
    public void showData(String pageId)
        {
            Log.v("Hommmmmmmmmmm",pageId);
            currentPageId = Integer.parseInt(pageId);

            // The bundle holds the loader's selection and its argument.

            Bundle feedBundle = new Bundle();

            feedBundle.putString("hompage",pageId);
            feedBundle.putString("selectCoulum","feedpage=?");
            getLoaderManager().destroyLoader(FEEDLODER_ID);
            getLoaderManager().initLoader(FEEDLODER_ID,feedBundle,MainActivity.this);

            myRecyclerAdapter.notifyDataSetChanged();




        }
/**
 * Loads favourite rows with the same destroy-then-init step; the argument is the FAVORET_TRUE
 * constant as text.
 */
public void showFavFeed(){
    Bundle feedBundle = new Bundle();

    feedBundle.putString("hompage",String.valueOf(FeedContract.feedEntry.FAVORET_TRUE));
    feedBundle.putString("selectCoulum","favrorit=?");
    getLoaderManager().destroyLoader(FEEDLODER_ID);
    getLoaderManager().initLoader(FEEDLODER_ID,feedBundle,MainActivity.this);

    myRecyclerAdapter.notifyDataSetChanged();



}

    /**
     * Inserts one fixed test row with the given _id into feed page "55".
     */
    public void insertDummyFeed(int index){

            ContentValues values = new ContentValues();
            values.put("_id", index);
            values.put("title", "Test Feeds");
            values.put("description", "Test Page");
            values.put("link", "safasdal;kda;lskd");
            values.put("thumbnail", "https://www.freeiconspng.com/uploads/no-image-icon-6.png");
            values.put("feedpage", "55");



            getContentResolver().insert(FeedContract.feedEntry.FEED_CONTENT_URI,values);
    }


    /**
     * With no network it stops the spinner, shows a toast and returns. Otherwise it requeries the
     * page table and, when there are at least as many pages as menu URLs, syncs each page by type:
     * outrss by XML, web not at all, others by JSON. The first callback to finish stops the
     * spinner.
     */
    public void syncNewFeeds(){

        if (!isNetworkConnected()) {
            if (swipeRefreshLayout.isRefreshing()){
                swipeRefreshLayout.setRefreshing(false);
            }

            Toast.makeText(MainActivity.this, getString(R.string.error_connection), Toast.LENGTH_LONG).show();
            return;
        }
        swipeRefreshLayout.setRefreshing(true);
        Log.v("syncNewFeeds Is Start ","Now");

       // The old cursor is closed before the requery so it is not left open.
       pageFeed.close();
       pageFeed = db.pageDao().getAllMnuItems();
        // For example, 3 stored pages against 4 menu URLs skips the sync entirely, while an empty
        // URL list always passes.
        if (pageFeed.getCount()>=rssListMnu.size()) {
            Log.v("pageFeed pefor sync", String.valueOf(pageFeed.getCount()));

            for (int i = 0; i < pageFeed.getCount(); i++) {
                FeedPage page = new FeedPage();
                pageFeed.moveToPosition(i);
                String type = pageFeed.getString(pageFeed.getColumnIndex("type"));
                String pageId = pageFeed.getString(pageFeed.getColumnIndex("_id"));
                if (type.equals("outrss")){
                    getXMLFeed(pageFeed.getString(pageFeed.getColumnIndex("token")),pageId);
                }
                else if (type.equals("web")){

                }else {

                    page.setToken(pageFeed.getString(pageFeed.getColumnIndex("token")));
                    getDataFromUrl(creatPageUrl(page),pageId);
                }
            }
        }

    }

    /**
     * Sets the JVM default locale and updates the resources configuration, using a fresh
     * Configuration that carries only the locale.
     */
    protected static void setLocale(Context context,String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        context.getResources().updateConfiguration(config, null);
    }

    /**
     * Syncs one page by type, the same way syncNewFeeds does. An unknown id finds no row and
     * starts no request, and the cursor is closed in every case.
     */
    public void syncNewFeedsForPage(String pgId){
        if (!isNetworkConnected()) {
            if (swipeRefreshLayout.isRefreshing()){
                swipeRefreshLayout.setRefreshing(false);
            }

            Toast.makeText(MainActivity.this, getString(R.string.error_connection), Toast.LENGTH_LONG).show();
            return;
        }
        swipeRefreshLayout.setRefreshing(true);
        Log.v("syncNewFeeds Is Start ","Now");
        Cursor pageFeedsp = db.pageDao().getPageById(pgId);
        if (pageFeedsp.getCount()>0) {
            Log.v("pageFeed pefor sync", String.valueOf(pageFeedsp.getCount()));

                FeedPage page = new FeedPage();
                pageFeedsp.moveToPosition(0);
                String type = pageFeedsp.getString(pageFeedsp.getColumnIndex("type"));

                Log.v("PageTypeOutRssStartSyc", type);
                if (type.equals("outrss")) {
                    Log.v("PageTypeOutRssStartSyc", type);
                    getXMLFeed(pageFeedsp.getString(pageFeedsp.getColumnIndex("token")), pgId);
                } else if (type.equals("web")) {

                } else {
                    Log.v("PageTypeRSSStartSyc",type);
                    page.setToken(pageFeedsp.getString(pageFeedsp.getColumnIndex("token")));
                    getDataFromUrl(creatPageUrl(page), pgId);

                }
        }
        pageFeedsp.close();
    }



/**
 * Schedules OutRssSyncJob under the fixed job id 123, so scheduling again replaces the earlier
 * job. From Android N it is a one-shot job with a minimum delay of 60000 ms; below N it repeats
 * every 60000 ms. Both need a network and persist across reboots.
 */
public void runSyncServic(){

          ComponentName cn = new ComponentName(this,OutRssSyncJob.class);
          if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){

              JobInfo jobInfo = new JobInfo.Builder(123,cn)
                      .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                      .setPersisted(true)
                      .setMinimumLatency(1*60*1000)
                      .build();
              JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
              int result = jobScheduler.schedule(jobInfo);
              if (result == JobScheduler.RESULT_SUCCESS){
                  Log.d("Scheduler is Running",String.valueOf(result));
              }else {
                  Log.d("Scheduler is Fail",String.valueOf(result));
              }

          } else {
              JobInfo jobInfo = new JobInfo.Builder(123,cn)
                      .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                      .setPersisted(true)
                      .setPeriodic(1*60*1000)
                      .build();
              JobScheduler jobScheduler = (JobScheduler) getSystemService(JOB_SCHEDULER_SERVICE);
              int result = jobScheduler.schedule(jobInfo);
              if (result == JobScheduler.RESULT_SUCCESS){
                  Log.d("Scheduler is Running",String.valueOf(result));
              }else {
                  Log.d("Scheduler is Fail",String.valueOf(result));
              }
          }



}

    /**
     * Posts a notification that reopens MainActivity. On Android O and later, its channel is
     * created the first time only. The id is always 0, so each notification replaces the last.
     */
    public void createNotification(String aMessage, Context context) {
        final int NOTIFY_ID = 0; // ID of notification
        String id = "default_notification_channel_id";
        String title = "Notifycation Titel";

        if (notifManager == null) {
            notifManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        NotificationCompat.Builder builder;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel mChannel = notifManager.getNotificationChannel(id);
            if (mChannel == null) {
                mChannel = new NotificationChannel(id, title, NotificationManager.IMPORTANCE_HIGH);
                mChannel.enableVibration(true);
                mChannel.setVibrationPattern(
                        new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notifManager.createNotificationChannel(mChannel);
            }
            builder = new NotificationCompat.Builder(context, id);

            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);


            // Flags 0 with request code 0 give every notification the same PendingIntent for this
            // activity.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                    intent, 0);

            builder.setContentTitle(aMessage)
                    .setSmallIcon(android.R.drawable.ic_popup_reminder)
                    .setContentText(context.getString(R.string.app_name))
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setTicker(aMessage)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        } else {
            builder = new NotificationCompat.Builder(context, id);

            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);


            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                    intent, 0);

            builder.setContentTitle(aMessage)
                    .setSmallIcon(android.R.drawable.ic_popup_reminder)
                    .setContentText(context.getString(R.string.app_name))
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setTicker(aMessage)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                    .setPriority(Notification.PRIORITY_HIGH);
        } // else

        Notification notification = builder.build();
        notifManager.notify(NOTIFY_ID, notification);

    }


    /**
     * Storing any value keeps the saved bundle non-null, so onCreate skips the splash, job
     * scheduling and app check when it runs again after recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle mBundle) {
        mBundle.putSerializable("currentStat",1);
        super.onSaveInstanceState(mBundle);
    }

    /**
     * Returns true, so the item is shown as selected, but no item triggers an action.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();



        return true;
    }

}
