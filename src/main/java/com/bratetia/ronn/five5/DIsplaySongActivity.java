/*
 * Shows one song's title and lyrics, taken from the launching intent's extras, in a custom font
 * under a banner ad. The favourite button reads the song's fav column through DatabaseHelper on
 * start and flips it on each tap, keeping favState, the icon and the table in step. Share sends
 * the title, lyrics and a store link as plain text, and play opens a YouTube watch URL built from
 * the slink extra. Back either finishes or returns to FavActivity, depending on the chk extra.
 */
package com.bratetia.ronn.five5;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

public class DIsplaySongActivity extends Activity implements View.OnClickListener {

    TextView titleView;
    TextView lyricsView;

    Integer songId;
    String songName;
    String lyrics;

    Integer favFlag,checkFlag;

    /**
     * 1 when the song is a favourite, 0 otherwise; set from getSong and changed only by the
     * favourite button.
     */
    int favState;
    ImageView favButton;
    ImageView shareButton;
    ImageView playButton;

    String videoLink;
    ScrollView lyricsScroll;
    String albumLink;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_song_display);
        AdUtil.loadBanner(this, (com.google.android.gms.ads.AdView)findViewById(R.id.adView));

        lyricsView = (TextView) findViewById(R.id.txtLyrics);
        titleView = (TextView) findViewById(R.id.txtSngTitle);
        lyricsScroll= (ScrollView)findViewById(R.id.actionSongsLyrics);
        final DatabaseHelper helper = new DatabaseHelper(getApplicationContext());
        // Copies the bundled database on first run, so getSong and the favourite updates find the
        // songs table.
        helper.createDataBase();


        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/AveriaSansLibre-Light.ttf");
        favButton = (ImageView)findViewById(R.id.ImgFav);
        shareButton = (ImageView)findViewById(R.id.ImgShare);
        playButton = (ImageView)findViewById(R.id.ImgPlay);


        Intent i=getIntent();
        // sid, sfav and chk must hold integer strings; a missing or non-numeric extra makes
        // Integer.valueOf throw, and the activity fails to start.
        songId = Integer.valueOf(i.getStringExtra("sid"));
        songName = i.getStringExtra("sname");
        lyrics = i.getStringExtra("slyrics");
        videoLink = i.getStringExtra("slink");
        favFlag= Integer.valueOf(i.getStringExtra("sfav"));
        checkFlag = Integer.valueOf(i.getStringExtra("chk"));
        albumLink= i.getStringExtra("alblink");

        titleView.setTypeface(tf);
        titleView.setText(songName);
        // getSong returns 0 when no row matches, so an unknown id starts as not a favourite.
        if(helper.getSong(songId)==1)
        {
            favState = 1;
            favButton.setImageResource(R.drawable.remove_fav);
        }
        else
        {
            favState = 0;
            favButton.setImageResource(R.drawable.add_fav);
        }

        lyricsView.setTypeface(tf);
        lyricsView.setText(lyrics);




        favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap writes straight to the songs table, so FavActivity sees the change the
                // next time it builds its list.
                if(favState == 1 ){
                    helper.removeFav(songId);
                    favState = 0;
                    favButton.setImageResource(R.drawable.add_fav);
                }
                else{
                    helper.addFav(songId);
                    favState = 1;
                    favButton.setImageResource(R.drawable.remove_fav);

                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appName=getResources().getString(R.string.title);
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");

                // For a song titled X in an app titled Y this yields "X [Y]", a blank line, the
                // lyrics, a blank line and the store URL ending in this package name.
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,songName+" ["+appName+"] " +"\n\n" +lyrics+ "\n\n" +
                        "https://play.google.com/store/apps/details?id=" + getPackageName());

                startActivity(Intent.createChooser(shareIntent, "Share Via"));
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String vlink="https://www.youtube.com/watch?v="+videoLink;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(vlink));
                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press is handled here; repeats from a held key go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if(checkFlag ==1){
                finish();
            }
            else{
                // If FavActivity is already in the task, every activity above it, including this
                // screen, is finished.
                Intent i = new Intent(getApplicationContext(), FavActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
