/*
 * Speaks text through the iFlytek cloud synthesizer, optionally behind a dialog that shows
 * buffering and playback progress. The constructors read voice, speed, volume, pitch and the
 * dialog switch from the NjtSoftSet preferences and apply them once through setParam. Each speak
 * call starts a PlayThread that prepares its own Looper, asks the handler to build the dialog,
 * calls startSpeaking, and then loops until MySynthesizerListener.onCompleted or textdestory quits
 * that Looper. Synthesizer callbacks and dialog buttons reach the UI only by posting numbered
 * messages to the handler, and messages 2, 3 and 5 use views that message 1 creates.
 */
package com.dordanix.galsazo_normal.util;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.dordanix.galsazo_normal.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TextToSpeechUtil {

    private String TAG = "TextToSpeechUtil";

    private Context context;

    /**
     * Shared by PlayThread, the button listeners and textdestory; textdestory destroys it and no
     * code here creates a replacement.
     */
    private SpeechSynthesizer mTts;

    /**
     * True while speech is paused; StopListener flips it on each click to choose between pause and
     * resume.
     */
    private boolean isStopOrResume;

    private Button stopButton;

    private TextView title;

    private ImageView curDot;
    private TranslateAnimation anim;
    /**
     * Width of the dot in pixels, refreshed by the pre-draw listener and used as the step size for
     * each animation position.
     */
    private int offset;
    private int position = 0;

    private int millisInFuture = 700;
    private int countDownInterval = 100;

    private PlayThread playThread;

    private View framelayout;
    private LinearLayout seekbarLinearLayout;
    private SeekBar progressBar;

    /**
     * Gates message 1 and the progress messages 2, 3 and 5; read from the isShow preference and
     * forced to false for good by textToSpeechTextWithoutDialog.
     */
    private boolean isShowProgressDialog;

    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that constructs
     * this object and handleMessage runs there, which must be the UI thread for the dialog work.
     * Codes: 1 builds and shows the dialog, 2 and 3 set buffer and speak progress, 4 dismisses, 5
     * swaps the waiting frame for the seek bar.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // Kept across messages so case 4 can dismiss the dialog that case 1 built; each case 1
        // replaces it with a new one.
        private AlertDialog dialog;
        private Button negativeButton;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    ViewGroup root = (ViewGroup) inflater.inflate(R.layout.voice_dialog_layout, null);
                    negativeButton = (Button) root.findViewById(R.id.negativeButton);

                    stopButton = (Button) root.findViewById(R.id.stopButton);
                    stopButton.setBackgroundResource(R.drawable.voice_stop);

                    curDot = (ImageView) root.findViewById(R.id.cur_dot);
                    title = (TextView) root.findViewById(R.id.title);

                    // A null or empty title keeps whatever text the layout gives the title view.
                    if (!TextUtils.isEmpty(titleString)) {
                        title.setText(titleString);
                    }
                    // Returning true lets each draw go ahead; the listener stays registered, so
                    // offset follows the dot's width before every frame.
                    curDot.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {

                            offset = curDot.getWidth();
                            return true;
                        }
                    });
                    framelayout = root.findViewById(R.id.framelayout);
                    seekbarLinearLayout = (LinearLayout) root.findViewById(R.id.seekbarLinearLayout);
                    progressBar = (SeekBar) root.findViewById(R.id.progressBar);
                    stopButton.setOnClickListener(new StopListener());
                     negativeButton.setOnClickListener(new CancelListener());

                    dialog = new AlertDialog.Builder(context).create();
                    dialog.setOnCancelListener(new DilogCancelListener());
                    dialog.setView(root, -1, -1, -1, -1);
                    // An outside touch cancels the dialog, which runs DilogCancelListener and
                    // stops speech just like the cancel button.
                    dialog.setCanceledOnTouchOutside(true);
                    // The dot animation starts before speech begins and keeps restarting until the
                    // dot is no longer shown.
                    MyCount count = new MyCount(millisInFuture, countDownInterval);
                    count.start();
                    dialog.show();
                    break;
                case 2:
                    Bundle data = msg.getData();
                    progressBar.setSecondaryProgress(data.getInt("BufferProgress"));
                    break;
                case 3:
                    Bundle data1 = msg.getData();
                    progressBar.setProgress(data1.getInt("SpeakProgress"));
                    break;
                case 4:
                    dialog.dismiss();
                    break;
                case 5:
                    // Sent from onSpeakBegin: once audio starts, the waiting frame with the dot is
                    // hidden and the seek bar takes its place.
                    seekbarLinearLayout.setVisibility(View.VISIBLE);
                    framelayout.setVisibility(View.GONE);
                    break;
            }
        }
    };

    private SharedPreferences Voice;
    private String name;
    private String speed;
    private String volume;
    private String pitch;

    private String titleString;

    /**
     * Must run on a thread with a Looper because the handler field is created during construction.
     * Any isShow value ending in yes, such as the default, turns the dialog on; a value like no
     * turns it off.
     */
    public TextToSpeechUtil(Context context) {
        this.context = context;
        SpeechUtility.createUtility(context, "appid=YOUR_IFLYTEK_APPID");
        mTts = SpeechSynthesizer.createSynthesizer(context, mTtsInitListener);
        Voice = context.getSharedPreferences("NjtSoftSet", Context.MODE_PRIVATE);
        name = Voice.getString("name", "xiaoyan");
        speed = Voice.getString("speed", "50");
        volume = Voice.getString("volume", "50");
        pitch = Voice.getString("pitch", "50");

        String isShow = Voice.getString("isShow", "yes");
        if (isShow.endsWith("yes")) {
            isShowProgressDialog = true;
        } else {
            isShowProgressDialog = false;
        }
        setParam();
    }

    /**
     * Same setup as the single-argument constructor, plus a title that case 1 shows when it is
     * non-empty.
     */
    public TextToSpeechUtil(Context mcontext, String title) {
        this.context = mcontext;
        SpeechUtility.createUtility(this.context, "appid=YOUR_IFLYTEK_APPID");
        mTts = SpeechSynthesizer.createSynthesizer(context, mTtsInitListener);
        Voice = context.getSharedPreferences("NjtSoftSet",
                Context.MODE_PRIVATE);
        name = Voice.getString("name", "xiaoyan");
        speed = Voice.getString("speed", "50");
        volume = Voice.getString("volume", "50");
        pitch = Voice.getString("pitch", "50");
        String isShow = Voice.getString("isShow", "yes");
        if (isShow.endsWith("yes")) {
            isShowProgressDialog = true;
        } else {
            isShowProgressDialog = false;
        }
        this.titleString = title;
        setParam();
    }


    /**
     * Runs only from the constructors, so preference changes made later need a new instance to
     * take effect.
     */
    private void setParam() {
        mTts.setParameter("engine_type", "cloud");
        // 设置发音人
        mTts.setParameter("voice_name", name);
        // 设置合成语速
        mTts.setParameter("speed", speed);
        // 设置合成音调
        mTts.setParameter("pitch", pitch);
        // 设置合成音量
        mTts.setParameter("volume", volume);

        // 设置播放器音频流类型
        mTts.setParameter("stream_type", "3");
    }

    /**
     * Clears the dialog flag for the life of this object, so later textToSpeechDialog calls on it
     * also run without a dialog.
     */
    public void textToSpeechTextWithoutDialog(String text) {
        isShowProgressDialog = false;
        textToSpeech(text);
    }

    public void textToSpeechDialog(String text) {
        // text must not be null. Only the literal "&nbsp;" is removed; anything else is spoken as
        // it is.
        text = text.replace("&nbsp;", "");
        textToSpeech(text);
    }

    /**
     * Each call starts a new thread and overwrites playThread, so textdestory can quit only the
     * most recent thread's Looper.
     */
    private void textToSpeech(String text) {
        playThread = new PlayThread(text);
        playThread.start();
    }

    /**
     * 监听开始或者停止按钮
     */
    private class StopListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Pausing also interrupts playThread; resuming only calls resumeSpeaking, and the
            // button image follows the state.
            if (isStopOrResume) {
                isStopOrResume = false;
                mTts.resumeSpeaking();

                stopButton.setBackgroundResource(R.drawable.voice_stop);
            } else {
                isStopOrResume = true;
                mTts.pauseSpeaking();
                playThread.interrupt();

                stopButton.setBackgroundResource(R.drawable.voice_resume);
            }
        }

    }

    /**
     * 监听取消按钮
     */
    private class CancelListener implements View.OnClickListener {
        /**
         * Stops and destroys the synthesizer and quits the play thread's Looper, then posts
         * message 4 so the handler dismisses the dialog.
         */
        @Override
        public void onClick(View v) {
            // 退出
            textdestory();

            Message msg = new Message();
            msg.what = 4;
            handler.sendMessage(msg);
        }
    }

    private class DilogCancelListener implements DialogInterface.OnCancelListener {

        @Override
        public void onCancel(DialogInterface dialog) {
            // Runs on back press or an outside touch and repeats the cancel button's teardown and
            // dismiss.
            textdestory();
            Message msg = new Message();
            msg.what = 4;
            handler.sendMessage(msg);
        }

    }

    /**
     * Start and end X are both offset * position, so the dot jumps rather than slides and
     * fillAfter holds it there; with offset 20 and position 3 it sits 60 px right of its start.
     */
    private void startAnimation(int position) {//动画移动
        anim = new TranslateAnimation(offset * position, offset * position,
                0, 0);
        anim.setDuration(50);
        anim.setFillAfter(true);
        curDot.startAnimation(anim);
    }


    /**
     * 700 ms with 100 ms ticks gives about seven steps (positions 0 to 6) per cycle. onFinish
     * resets position and starts a fresh timer while the dot is still shown.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restarts only while the dot is on screen, so dismissing the dialog ends the cycle
            // after the current timer.
            position = 0;
            if (curDot != null && curDot.isShown()) {
                MyCount count = new MyCount(millisInFuture, countDownInterval);
                count.start();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            startAnimation(position);
            position++;
        }
    }

    /**
     * 初始化监听器。
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d(TAG, "InitListener init() code = " + code);
            // Any nonzero code is shown to the user with the code in the text; zero is only
            // logged.
            if (code != 0) {
                com.cyvonia.util.UIUtil.showMsg(context, "初始化失败,错误码：" + code);
            }
        }
    };

    /**
     * Runs one synthesis request on a thread with its own Looper, published in looper so
     * textdestory can end the thread from outside.
     */
    class PlayThread extends Thread {

        private String text;
        /**
         * volatile because run writes it on this thread while textdestory reads it from another.
         */
        private volatile Looper looper;

        public PlayThread(String text) {
            this.text = text;
        }

        @Override
        public void run() {
            // prepare() gives this thread a Looper. loop() at the end then blocks, keeping the
            // thread alive after startSpeaking returns until speech completes or is stopped.
            Looper.prepare();
            looper = Looper.myLooper();

            Message msg = new Message();

            // 显示进度对话框
            if (isShowProgressDialog) {
                msg.what = 1;
                handler.sendMessage(msg);
            }

            // The listener is built here, after Looper.prepare, so its looper field captures this
            // thread's Looper and onCompleted can end the loop below.
            int code = mTts.startSpeaking(text, new MySynthesizerListener());
            if (code != 0) {
                // 21001: 组件未安装
                if (code == 21001) {
                    // 未安装则跳转到提示安装页面
                    Log.e(TAG, "未安装则跳转到提示安装页面");
                    com.cyvonia.util.UIUtil.showMsg(context, "未安装则跳转到提示安装页面");
                } else {
                    Log.e(TAG, "语音合成失败,错误码: " + code);
                }
            }
            Looper.loop();
        }


    }

    /**
     * 合成回调监听。
     */
    class MySynthesizerListener implements SynthesizerListener {

        /**
         * Captures the Looper of the constructing thread, which is the PlayThread; onCompleted
         * quits it so run can return.
         */
        private final Looper looper = Looper.myLooper();

        @Override
        public void onSpeakBegin() {
            if (isShowProgressDialog) {
                Message msg = new Message();
                msg.what = 5;
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onSpeakPaused() {

        }

        @Override
        public void onSpeakResumed() {

        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // percent goes to the secondary progress via message 2 and to the main progress in
            // onSpeakProgress via message 3; positions and info are not used.
            if (isShowProgressDialog) {
                Message msg = new Message();
                msg.what = 2;
                Bundle bundle = new Bundle();
                bundle.putInt("BufferProgress", percent);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            if (isShowProgressDialog) {
                Message msg = new Message();
                msg.what = 3;
                Bundle bundle = new Bundle();
                bundle.putInt("SpeakProgress", percent);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onCompleted(SpeechError error) {
            // Completion logs and ends the speaking thread's loop; the dialog stays open until
            // the user cancels it.
            if (error == null) {
                Log.e(TAG, "播放完成");
            } else if (error != null) {
                Log.e(TAG, error.getPlainDescription(true));
            }
            if (looper != null) {
                looper.quit();
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    }

    /**
     * Public teardown used by both dialog listeners: stops and destroys the synthesizer, then
     * quits the latest play thread's Looper so its run method returns.
     */
    public void textdestory() {
        if (mTts != null) {
            mTts.stopSpeaking();
            mTts.destroy();
        }
        if (playThread != null && playThread.looper != null) {
            playThread.looper.quit();
        }
    }

    /**
     * Cuts msg into pieces of num - 1 characters with the remainder last, unless the whole text
     * fits in num. With length 1200 and num 500 the pieces are 499, 499 and 202 characters. A text
     * of exactly num characters stays whole, but num + 1 becomes num - 1 plus 2. num must exceed 1
     * for longer text, since num - 1 is a divisor.
     */
    public static String[] split(String msg, int num) {
        String[] result;
        int length = msg.length();
        if (length <= num) {
            result = new String[1];
            result[0] = msg;
            return result;
        }
        // size becomes the ceiling of length / (num - 1): 1200 / 499 gives 2, and 998 falls short
        // of 1200, so it rises to 3; 998 with num 500 stays at 2.
        int size = length / (num - 1);
        if (length <= (num - 1) * size) {
            size += 0;
        } else {
            size += 1;
        }
        result = new String[size];
        int offset = 0;
        int len = 0;
        for (int i = 0; i < size; i++) {
            // The last piece takes what remains, at most num - 1 characters because size was
            // rounded up.
            if (i == size - 1) {
                len = length - offset;
            } else {
                len = num - 1;
            }
            result[i] = msg.substring(offset, offset + len);
            offset += len;
        }
        return result;
    }

    /**
     * 将长文字按500字分段
     *
     * @param text
     * @return
     */
    public List<String> splitText(String text) {
        List<String> textlist = new ArrayList<String>();
        String[] texts = split(text, 500);
        // Arrays.asList gives a fixed-size list backed by the array, so add or remove on the
        // result throws UnsupportedOperationException.
        textlist = Arrays.asList(texts);
        int size = textlist.size();
        return textlist;
    }

}
