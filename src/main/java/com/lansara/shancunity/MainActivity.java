package com.lansara.shancunity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.lansara.core.ScApp;
import com.lansara.platform.umeng.UmengHelper;
import com.meltalix.jtzb.vivo.R;

/**
 * The game's main screen, where the Unity player stands; here it shows the app's name in its place.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView game = new TextView(this);
        game.setText(R.string.app_name);
        setContentView(game);
        ScApp.setMainActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ScApp.getMainActivity() == this) {
            ScApp.setMainActivity(null);
        }
        if (isFinishing()) {
            UmengHelper.onAppExit(this);
        }
    }
}
