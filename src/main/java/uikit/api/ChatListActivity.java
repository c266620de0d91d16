/*
 * Activity that only shows the activity_chat_list layout and sets no data or listeners itself.
 */
package uikit.api;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.telvalin.service.R;

public class ChatListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_list);
    }
}
