/*
 * Shows four dictionary lists as raw JSON text, each one taken from shared preferences or fetched
 * when missing. initData first registers four receivers, one each for the actions "1002", "1001",
 * "1012" and "ArgkindsBean3", and only then calls initDictionary. For each key, initDictionary
 * shows the cached value if it is non-empty; otherwise it starts the matching task with no dialog.
 * When a task finishes, its broadcast reaches the receiver with the same action, which copies the
 * newly stored value into its text view. onDestroy unregisters the same four receivers.
 */
package com.dordanix.galsazo.modulepackage.dictionary_class_lib;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.base.OptsharepreInterface;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;

/**
 * <h1>字典类库Demo</h1>
 */
public class DictionaryClassDemo extends Activity {
    private static final String LOG_TAG = "DictionaryClassDemo";
    private Activity ac;
    private TitleBar titlebar;
    private OptsharepreInterface share;
    private TextView dictionaryText2;
    private TextView dictionaryText1;
    private TextView dictionaryText3;
    private TextView dictionaryText4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary_class_demo);
        ac = this;
        share = new OptsharepreInterface(ac);
        initView();
        initData();
    }

    /**
     * Matches ArgkindsTypeAsyncTask with mark 3, whose key and action are both "ArgkindsBean3",
     * and fills the fourth text view.
     */
    private BroadcastReceiver reeviver4 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context,Intent intent) {
            // Acts only on broadcasts carrying loadComplete true; the tasks send one only after
            // storing data.
            if(intent.getBooleanExtra("loadComplete",false)){
                dictionaryText4.setText(share.getPres("ArgkindsBean3"));
            }
        }
    };
    /**
     * Handles mark 1012, which is shown in dictionaryText3, not dictionaryText2.
     */
    private BroadcastReceiver reeviver2 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context,Intent intent) {
            if(intent.getBooleanExtra("loadComplete",false)){
                dictionaryText3.setText(share.getPres("1012"));
            }
        }
    };
    /**
     * Handles mark 1001 for the first text view.
     */
    private BroadcastReceiver reeviver1 = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context,Intent intent) {
            if(intent.getBooleanExtra("loadComplete",false)){
                dictionaryText1.setText(share.getPres("1001"));
            }
        }
    };
    /**
     * Handles mark 1002 for the second text view.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context,Intent intent) {
            if(intent.getBooleanExtra("loadComplete",false)){
                dictionaryText2.setText(share.getPres("1002"));
            }
        }
    };

    /**
     * Registration happens before any task is started, so a task finishing quickly cannot
     * broadcast before its receiver is listening.
     */
    private void initData() {
        //字典类的广播接收者
        IntentFilter intentFliter = new IntentFilter("1002");
        ac.registerReceiver(receiver, intentFliter);
        IntentFilter intentFilter1 = new IntentFilter("1001");
        ac.registerReceiver(reeviver1, intentFilter1);
        IntentFilter intentFilter2 = new IntentFilter("1012");
        ac.registerReceiver(reeviver2, intentFilter2);
        IntentFilter intentFilter4 = new IntentFilter("ArgkindsBean3");
        ac.registerReceiver(reeviver4, intentFilter4);

        initDictionary();
    }

    private void initView() {
        titlebar = (TitleBar) findViewById(R.id.titlebar);
        titlebar.setTitle("字典类Demo");
        titlebar.setLeftButtonClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ac.finish();
            }
        });
        dictionaryText1 = (TextView) findViewById(R.id.dictionaryText1);
        dictionaryText2 = (TextView) findViewById(R.id.dictionaryText2);
        dictionaryText3 = (TextView) findViewById(R.id.dictionaryText3);
        dictionaryText4 = (TextView) findViewById(R.id.dictionaryText4);
    }

    /**
     * Each key is fetched only while its preference is empty; once a task has stored a non-empty
     * list, later launches show the cached text and skip the network.
     */
    private void initDictionary() {
        if (TextUtils.isEmpty(share.getPres("1002"))) {
            // The arguments are mark 1002, no dialog and not cancelable; the task stores under
            // "1002" and broadcasts that action to receiver.
            new DictionaryClassAsyncTask(ac, 1002, false, false).execute();
        } else {
            dictionaryText2.setText(share.getPres("1002"));
        }

        if (TextUtils.isEmpty(share.getPres("1001"))) {
            new DictionaryClassAsyncTask(ac, 1001, false, false).execute();
        } else {
            dictionaryText1.setText(share.getPres("1001"));
        }

        if (TextUtils.isEmpty(share.getPres("1012"))) {
            new DictionaryClassAsyncTask(ac, 1012, false, false).execute();
        } else {
            dictionaryText3.setText(share.getPres("1012"));
        }

        //ArgkindsBean类的字典
        if (TextUtils.isEmpty(share.getPres("ArgkindsBean3"))) {
            // An empty pCode and mark 3 give the key "ArgkindsBean3", which matches the check
            // above and reeviver4's filter.
            new ArgkindsTypeAsyncTask(ac, false, false, 3, "").execute();
        } else {
            dictionaryText4.setText(share.getPres("ArgkindsBean3"));
        }
    }

    /**
     * Unregisters the same four receivers that initData registered, each of which was registered
     * exactly once.
     */
    @Override
    protected void onDestroy() {
        //注销广播
        ac.unregisterReceiver(receiver);
        ac.unregisterReceiver(reeviver1);
        ac.unregisterReceiver(reeviver2);
        ac.unregisterReceiver(reeviver4);
        super.onDestroy();
    }

}
