/*
 * Shows a full-screen grid of sticker images fetched from a JSON feed, and sends two buttons
 * through an interstitial ad before another screen opens. onCreate starts a background task that
 * downloads the feed and fills two parallel lists of image URLs and package ids. When the task
 * ends, those lists are bound to the grid through the adapter, and tapping a cell opens the store
 * page for that package. A button tap shows a waiting dialog and requests an ad one second later.
 * The next activity starts when the ad closes or fails to load, and the ad listener dismisses the
 * dialog that open created.
 */
package com.brilavia.republicdaysticker;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class secondclass extends AppCompatActivity {
    Button policy,skip;
    GridView gridview;
    /**
     * Prefix put in front of each category_logo value, so a logo "a.png" becomes this prefix
     * followed by "a.png".
     */
    String urlstring = "https://sticker-feed.example/json/";
    String Gridviewimgurl = "https://sticker-feed.example/json/newlist.php";
    ImageAdapter imageAdapter;
    /**
     * Filled in step with the URL list below, so index i in both lists describes the same grid
     * cell.
     */
    ArrayList<String> prouctimagepkgArrayList = new ArrayList<>();
    ArrayList<String> prouctimageURLArrayList = new ArrayList<>();
    ProgressDialog progressDialog;
    InterstitialAd interstitialAds;
    ProgressDialog dilogads;

    /**
     * Builds a new interstitial on each call and starts the target only from listener callbacks,
     * so navigation waits until the ad closes or fails.
     */
    public void loadads(final Class<?> targetActivity) {

        interstitialAds = new InterstitialAd(getApplicationContext());
        interstitialAds.setAdUnitId(getResources().getString(R.string.instrial_admob));
        // The request is tagged for child-directed treatment before loading.
        AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
        interstitialAds.loadAd(adRequest);
        interstitialAds.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (interstitialAds.isLoaded()) {
                    interstitialAds.show();
                    // Dismisses the dialog created in open, so open must run before this callback
                    // fires.
                    dilogads.dismiss();
                }
            }

            @Override
            public void onAdClosed() {
                Log.e("aaaaa","aaaa");
                // The target screen starts only after the user dismisses a shown ad.
                startActivity(new Intent(secondclass.this, targetActivity));
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorcode) {
                Log.e("aaaaa","aaaa"+errorcode);

                // A failed load still navigates, so the tap never leaves the user waiting with no
                // new screen.
                startActivity(new Intent(secondclass.this, targetActivity));

                dilogads.dismiss();
                super.onAdFailedToLoad(errorcode);
            }


        });
    }

    private void open(final Class<?> targetActivity) {
        dilogads = ProgressDialog.show(this, "Please Wait",
                "Ad loads");

        // The ad request waits 1000 ms while the waiting dialog is already on screen.
        new Handler().postDelayed(new OpenTargetRunnable(targetActivity), 1000);


    }

    /**
     * Carries the chosen target class into the delayed callback.
     */
    class OpenTargetRunnable implements Runnable {
        Class<?> targetActivity;

        OpenTargetRunnable(Class<?> targetActivity) {
            this.targetActivity = targetActivity;
        }

        public void run() {
            loadads(targetActivity);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.secondsc);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.secondsc);

        policy = findViewById(R.id.policy);
        skip = findViewById(R.id.skip);
        gridview = findViewById(R.id.gridview);

        // Starts the feed download, and the grid stays empty until the task finishes.
        product pro = new product(Gridviewimgurl);
        pro.execute();


        policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(PrivacyPolicy.class);
            }
        });

        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(StartActivity.class);

            }
        });



    }

    public class product extends AsyncTask<Void, Void, Void> {
        private String url;


        product(String url) {
            this.url = url;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(secondclass.this);
            progressDialog.setMessage("Please Wait ");
            progressDialog.setCanceledOnTouchOutside(false);
            // The dialog is built but kept hidden, and getView dismisses it once cells are drawn.
            progressDialog.hide();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            HttpHandler httphandler = new HttpHandler();
            // Runs on the background thread, and a null response leaves both lists empty, so the
            // grid shows no cells.
            String jsonStr = httphandler.makeServiceCall(url);
            if (jsonStr != null) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // Expects a top-level object with a "category" array. A missing key in any
                    // entry throws and ends the loop, and entries added before it are kept.
                    JSONArray jsonArray = jsonObject.getJSONArray("category");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        String logo = obj.getString("category_logo");
                        String pkg = obj.getString("app_pakege");

                        String imageurl = urlstring + logo;

                        // Both values are added only after both reads succeed, so the two lists
                        // always have the same length.
                        prouctimageURLArrayList.add(imageurl);
                        prouctimagepkgArrayList.add(pkg);


                    }
                } catch (JSONException e) {
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // The adapter receives the activity's own lists rather than copies.
                    imageAdapter = new ImageAdapter(secondclass.this, prouctimageURLArrayList, prouctimagepkgArrayList);
                    gridview.setAdapter(imageAdapter);
                }
            });
        }

    }

    /**
     * Takes its cell count from the URL list and reads the package at the same position from the
     * package list.
     */
    public class ImageAdapter extends BaseAdapter {

        Context mContext;
        ArrayList<String> prouctimagepkgArrayList;
        ArrayList<String> prouctimageURLArrayList;
        LayoutInflater mInflater;

        public ImageAdapter(Context c, ArrayList<String> urls, ArrayList<String> pkg) {
            this.mContext = c;
            mInflater = LayoutInflater.from(c);
            this.prouctimageURLArrayList = urls;
            this.prouctimagepkgArrayList = pkg;
        }

        @Override
        public int getCount() {
            return prouctimageURLArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {

            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            progressDialog.dismiss();

            try {

                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.nav_childitems, parent, false);
                    // Stores the ImageView in the view's tag under R.id.img, so a recycled view
                    // reuses it without another lookup.
                    convertView.setTag(R.id.img, convertView.findViewById(R.id.img));
                }
                ImageView holder = (ImageView) convertView.getTag(R.id.img);
                // Picasso loads the image asynchronously into the reused ImageView.
                Picasso.with(secondclass.this).load(prouctimageURLArrayList.get(position)).into(holder);
                holder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the final position captured for this cell to look up the package
                        // when the cell is tapped.
                        String pkg = prouctimagepkgArrayList.get(position);
                        // Uri.encode escapes the package text before it is appended as the id
                        // query value.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + Uri.encode(pkg))));

                    }
                });
            } catch (Exception e) {

            }


            return convertView;
        }
    }

    @Override
    public void onBackPressed() {
       // Closes this activity when back is pressed.
       finish();
        super.onBackPressed();
    }
}
