/*
 * Lists the songs marked as favourites under a banner ad and lets the user clear them all.
 * getSongList reads every fav = 1 row through DatabaseHelper and installs a new adapter, so it
 * runs once on create and again after each clear.
 */
package com.bratetia.ronn.five5;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FavActivity extends Activity {

    ListView favListView;
    Button clearButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_favotites);
        AdUtil.loadBanner(this, (com.google.android.gms.ads.AdView)findViewById(R.id.adView));

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/AveriaSansLibre-Light.ttf");

        favListView=(ListView)findViewById(R.id.listFavsAll);
        clearButton=(Button)findViewById(R.id.bttnClearFav);

        clearButton.setTypeface(tf);
        TextView appTitle = (TextView)findViewById(R.id.txtFavlisttitle);
        appTitle.setTypeface(tf);



        getSongList();

        favListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> a, View v, int pos, long id) {

            }
        });



        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final DatabaseHelper helper = new DatabaseHelper(getApplicationContext());
                helper.createDataBase();
                // Resets fav to 0 for every song, then rebuilds the list, which now shows empty.
                helper.clearFav();
                getSongList();

            }
        });
    }


    public void getSongList(){

        final DatabaseHelper helper = new DatabaseHelper(getApplicationContext());
        // Needed on the first launch, so getFavList finds the copied songs table.
        helper.createDataBase();

        List<FavsData> favSongsData =  helper.getFavList();
        // Collected into an ArrayList, the type passed to ListAdapterFavs; each item keeps the
        // values read from the table.
        ArrayList<FavsData> favList = new ArrayList<FavsData>();

        for(FavsData fav : favSongsData){
            fav.setFid(fav.getFid());
            fav.setFname(fav.getFname());
            fav.setFlyrics(fav.getFlyrics());
            fav.setFvlink(fav.getFvlink());
            fav.setFaid(fav.getFaid());
            favList.add(fav);

        }
        ListAdapterFavs favAdapter =new ListAdapterFavs(this,favList);
        // The new adapter replaces the old one, so stale rows disappear after a clear.
        favListView.setAdapter(favAdapter);


    }
}
