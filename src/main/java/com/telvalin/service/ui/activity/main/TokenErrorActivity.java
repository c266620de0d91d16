/*
 * Shows a full-screen alert, with no title bar, saying the login token has expired. Its only
 * button closes this activity, calls YQJApplication.finishAll, and then opens LoginActivity.
 */
package com.telvalin.service.ui.activity.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.telvalin.service.R;
import com.telvalin.service.config.YQJApplication;

/**
 * Token过期，请重新登录
 */
public class TokenErrorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉Activity上面的状态条
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window feature is requested before any content exists, which Android requires.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // The dialog is not cancellable, so Back and outside taps do nothing and the confirm
        // button is the only way out.
        new AlertDialog.Builder(this)
                .setTitle(R.string.token_error_title)
                .setMessage(R.string.token_error_message)
                .setPositiveButton(R.string.common_make_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // finish only schedules the close, so this activity can still start
                        // LoginActivity afterwards.
                        finish();
                        YQJApplication.finishAll();

                        Intent intent = new Intent(TokenErrorActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }
}
