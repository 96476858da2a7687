/*
 * Plays a video with MediaPlayer on a SurfaceView, under an overlay with a seek bar, elapsed and
 * total times, and a play/pause button. The player's lifetime follows the surface. surfaceCreated
 * opens the source with prepareAsync, and onPrepared seeks to the saved position, starts playback
 * and shows the overlay. surfaceDestroyed saves the position and releases the player. A Handler
 * drives the overlay: SHOW_PROGRESS repeats about once per playback second while the overlay is
 * shown and the video plays, and FADE_OUT hides it after a timeout. Buffering events from onInfo
 * and onBufferingUpdate switch between the spinner and the pause button and feed the seek bar's
 * secondary progress.
 */
package com.dordanix.galsazo_normal.ui.machinehome;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvonia.galsazo.emc.bean.EmcProductBean;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;
import com.dordanix.galsazo_normal.R;
import com.dordanix.galsazo_normal.ui.BaseActivity;
import com.dordanix.galsazo_normal.widget.MediaPlayerControl;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * 功  能：视频播放页面（MediaPlayer）
 */
public class BrandMediaPlayerDetailActivity extends BaseActivity 
		implements View.OnClickListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener,
			MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayerControl {
	//--------与线程通信的command
	private static final int FADE_OUT = 1;					//-- 控件隐藏
	private static final int SHOW_PROGRESS = 2;		//-- 刷新播放进度
	//--------控件默认停留时长  毫秒
	private static final int sDefaultTimeout = 3000;
	//--------< SurfaceView
	private SurfaceView mSurfaceView;						//-- 视频展示界面
	private  MediaPlayer mPlayer;								//-- 视频播放实例
	private View mController;								//-- 视频控制层
	private TextView mSumTime;							//-- 右下角视频总长度时间(00:00:00)
	private TextView mCurrTime;							//-- 左下角视频当前播放时间(00:00:00)
	private SeekBar mSeekBar;								//-- 控制视频播放进度
	private TextView mTitle;									//-- 视频标题
	
	private boolean mShowing;								//-- 控制层控件是否显示
	private boolean seekBarAutoFlag = false;			//-- 状态flag，是否更新进度条
	/**
	 * Saved playback point in milliseconds. onPrepared seeks only when it is above 0, so both -1
	 * and 0 mean starting from the beginning.
	 */
	private int mPlayPosition = -1;							//-- 上次播放进度点
	private TextView mBufferPercent;						//-- 视频buffer百分比
	private int mCurrentBufferPercentage;				//-- 记录视频buffer进度值
	private View loadView;										//-- 视频buffer控制视图
	private ProgressBar mProgressbar;					//-- 视频缓冲进度条
	private Button mRetryBtn;									//-- 视频加载错误，显示"重试"按钮
	private int screenHeight;									//-- 屏幕高度
	private int screenWidth;									//-- 屏幕宽度
	private int videoLen;											//-- 视频总长度
	private Button btnSize;										//-- 更改视频播放界面大小button（最大化 ， 普通尺寸）
	private Button mPauseBtn;								//-- "暂停"/"播放"button
	private boolean isError = false;
	/**
	 * Source address set by initIntent. openVideo shows an error toast, and does not prepare, when
	 * it is empty.
	 */
	private String path;
		
	public boolean isError() {
		return isError;
	}

	/**
	 * Because start is called only while the player is already playing, this does nothing on a
	 * paused or unprepared player; resuming goes through doPauseResume.
	 */
	@Override
	public void start() {
		//-- 仅当mPlayer存在且正在播放时调用start
		if (null != mPlayer && mPlayer.isPlaying()) {
			mPlayer.start();
		}
	}
	@Override
	public void pause() {
		//-- mPlayer存在且正在播放时暂停
		if (null != mPlayer && mPlayer.isPlaying()) {
			mPlayer.pause();
		}
	}
	/**
	 * This and the next three accessors dereference mPlayer directly, so they may be called only
	 * between openVideo and release, while the player exists.
	 */
	@Override
	public int getDuration() {
		return mPlayer.getDuration();
	}
	@Override
	public int getCurrentPosition() {
		return mPlayer.getCurrentPosition();
	}
	@Override
	public void seekTo(int msec) {
		mPlayer.seekTo(msec);
	}
	@Override
	public boolean isPlaying() {
		return mPlayer.isPlaying();
	}
	@Override
	public int getBufferPercentage() {
		// Returns 0 when there is no player, otherwise the last percentage, from 0 to 100,
		// reported by onBufferingUpdate.
		int result = 0;
		//-- 如果mPlayer不为空，返回当前buffer百分比
		if(null != mPlayer){
			result = mCurrentBufferPercentage;
		}
		return result;
	}

	/**接收与线程通信的command,执行相应动作	*/
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Log.i("fcy", "------------- handler.msg.what="+msg.what);
			switch (msg.what) {
			case FADE_OUT:
				//-- 控制控件隐藏
				hide();
				break;
			case SHOW_PROGRESS:
				//-- 刷新播放进度
				int pos = setProgress();
				//-- 延时发送command，持续刷新进度
				if (!mShowing || !mPlayer.isPlaying()) {
					//-- 若控件隐藏或mPlayer未在播放，则不触发command
					return;
				}
				// Re-posts itself only while the overlay is shown and the video is playing, so
				// hide, pause or completion ends the refresh loop.
				msg = obtainMessage(SHOW_PROGRESS);
				// The delay lines the next tick up with the next whole second of playback. For
				// example, at position 3400 ms the delay is 600 ms, so the next tick comes near
				// 4000 ms.
				sendMessageDelayed(msg, 1000 - (pos % 1000));
				break;
			}
		}
	};

	/**初始化传入参数*/
	private void initIntent(Bundle bundle) {
		// The bundle argument is not read; path is always set to this fixed address.
		path = "http://baidu.boosj.com/watch/02017172648290644826.html";
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mediaplayer);
		initTitle();//初始化标题栏
		// Runs before init registers the surface callback, so path is already set when
		// surfaceCreated calls openVideo.
		initIntent(null);
		//获得屏幕的分辨率 
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		init();
	}
	/**
	 * 控件初始化
	 */
	private void init() {
		mSurfaceView = (SurfaceView) findViewById(R.id.surfaceView);
		mSurfaceView.setOnClickListener(BrandMediaPlayerDetailActivity.this);
		mController = findViewById(R.id.ll_controller);
		mTitle = (TextView) findViewById(R.id.tv_title);
		btnSize = (Button) findViewById(R.id.btn_change_size);
		mSeekBar =(SeekBar) findViewById(R.id.seekBar);
		// Seek bar progress is measured in thousandths of the duration, matching the 1000L factors
		// in setProgress and onProgressChanged.
		mSeekBar.setMax(1000);
		mCurrTime = (TextView) findViewById(R.id.tv_curr_time);
		mSumTime = (TextView) findViewById(R.id.tv_sum_time);
		findViewById(R.id.btn_back).setOnClickListener(BrandMediaPlayerDetailActivity.this);
		mPauseBtn = (Button) findViewById(R.id.btn_pause);
		mPauseBtn.setOnClickListener(BrandMediaPlayerDetailActivity.this);
		loadView = findViewById(R.id.ll_buffer);
		mProgressbar = (ProgressBar) findViewById(R.id.progressBar);
		mBufferPercent = (TextView) findViewById(R.id.tv_buffer_percent);
		mRetryBtn = (Button) findViewById(R.id.btn_retry);
		mRetryBtn.setOnClickListener(BrandMediaPlayerDetailActivity.this);
		//-- surfaceHolder 回调  (callback)
		mSurfaceView.getHolder().addCallback(mSHCallback);
		mSurfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		mSurfaceView.setFocusable(true); 
		mSurfaceView.setFocusableInTouchMode(true); 
		mSurfaceView.requestFocus(); 
	}

	/**播放进度条变化监听事件*/
	private class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
		//-- 开始拖动进度条时触发
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}
		//-- 停止拖动进度条时触发 
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}
		//-- 进度条变化时触发 
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			if (fromUser) {
				long duration = mPlayer.getDuration();
				// The multiplication is done in long so that duration times progress cannot
				// overflow int. For example, a duration of 200000 ms at progress 250 seeks to
				// 50000 ms.
				long newPosition = (duration *progress) / 1000L;
				mPlayer.seekTo((int) newPosition);
				//-- 左下角 刷新当前播放时间
				if (mCurrTime != null) {
					mCurrTime.setText(getShowTime((int) newPosition));
				}
				// Calling show restarts the fade-out timer, so the overlay stays up while the user
				// drags.
				show();
			}
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.surfaceView:
			//-- 视频区域被点击时，切换控件显隐
			toggleMediaControlsVisibility();
			break;
		case R.id.btn_pause:
			doPauseResume();
			break;
			
		case R.id.btn_retry:
			Toast.makeText(BrandMediaPlayerDetailActivity.this, "加载视频错误！", Toast.LENGTH_LONG).show();
			break;
		case R.id.btn_back:
			finish();
			break;
		default:
			break;
		}
	}
	/**surfaceHolder 回调状态监听(callback)*/
	  SurfaceHolder.Callback mSHCallback = new SurfaceHolder.Callback() {

		//-- surface被改变.如改变为横屏
		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
			// No seek here: after surfaceCreated the player is still preparing. onPrepared seeks
			// to mPlayPosition.
			start();
		}
		//-- surface创建时调用，打开视频
		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			// The holder must be stored before openVideo, because openVideo passes it to
			// setDisplay.
			mSurfaceHolder = holder;
			openVideo();
		}
		//-- surface被销毁时调用
		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			//-- after we return from this we can't use the surface any more
			mSurfaceHolder = null;
			if (mPlayer != null) {
				// The position is saved before release so that the next surfaceCreated, through
				// onPrepared, resumes from this point.
				mPlayPosition = mPlayer.getCurrentPosition();
			}
			// hide removes pending SHOW_PROGRESS messages. Without it, a queued tick would call
			// setProgress on mPlayer after release has set it to null.
			hide();
			release();
		}
	};
	/**执行播放或停止动作*/
	private void doPauseResume() {
		// show comes first so the overlay and timer restart; the final updatePausePlay then shows
		// the label for the state after the toggle.
		show();
		if (mPlayer.isPlaying()) {
			mPlayer.pause();
		} else {
			mPlayer.start();
		}
		updatePausePlay(0);
	}
	/** 刷新"播放"/"暂停"按钮*/
	private void updatePausePlay(int state) {
		// The label follows isPlaying alone; the state argument is not read.
		if (mPlayer.isPlaying()) {
			mPauseBtn.setText("暂停");
		}else{
			mPauseBtn.setText("播放");
		}
	}
	/** 视频mp关闭*/
	private void release() {
		if (mPlayer != null) {
			// Setting mPlayer to null afterwards lets the null checks in start, pause,
			// getBufferPercentage and surfaceDestroyed treat the player as gone.
			mPlayer.reset();
			mPlayer.release();
			mPlayer = null;
		}
	}

	/** 视频播放方法*/
	public void openVideo() {
		// Releasing first means a repeated surfaceCreated never leaves an earlier player alive
		// alongside the new one.
		release();
		mPlayer = new MediaPlayer();
		mPlayer.setOnCompletionListener(this);
		mPlayer.setOnInfoListener(this);
		mPlayer.setOnPreparedListener(this);
		mPlayer.setOnErrorListener(this);
		mPlayer.setOnBufferingUpdateListener(this);
		// The buffer percentage is reset so the seek bar's secondary progress does not carry over
		// from a previous source.
		mCurrentBufferPercentage = 0;
		if(TextUtils.isEmpty(path)){
			Toast.makeText(BrandMediaPlayerDetailActivity.this, "加载视频错误！", Toast.LENGTH_LONG).show();
		} else {
			Uri uri = Uri.parse(path);
			try {
				mPlayer.setDataSource(BrandMediaPlayerDetailActivity.this, uri);
				mPlayer.setDisplay(mSurfaceHolder);
				mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mPlayer.setScreenOnWhilePlaying(true);
				// prepareAsync returns at once; onPrepared, or onError, arrives later on the
				// listener set above.
				mPlayer.prepareAsync();
			} catch (IOException e) {
				e.printStackTrace();
				Toast.makeText(BrandMediaPlayerDetailActivity.this, "加载视频错误！", Toast.LENGTH_LONG).show();
			}
		}
	}
	
	/** 视频播放完成监听*/
	@Override
	public void onCompletion(MediaPlayer mp) {
		// hide also stops the progress loop, since no further ticks are needed after completion.
		hide();
		Log.i("fcy", "------------- onCompletion=播放结束");
	}
	/**
	 * 根据加载状态切换控件和缓冲进度条的显示
	 */
	public void updateLoadState(boolean isLoading) {
		if (isLoading) {
			// show(0) keeps the overlay up with no fade-out timer while buffering; once rendering
			// starts or buffering ends, it is hidden.
			show(0);
			showLoadingProgressbar(true);
		} else {
			hide();
			showLoadingProgressbar(false);
		}
	}
	
	/**
	 * 监听视频开始渲染及缓冲开始、结束状态
	 */
	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		// Returns true only for the three rendering and buffering codes handled here, and false
		// for all others.
		boolean result = true;
		Log.i("fcy", "------------- onInfo.what="+what);
		switch (what) {
		//-- 开始渲染视频
		case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
			updateLoadState(false);
			break;
		//-- 接收到新数据，所以停止缓冲
		case MediaPlayer.MEDIA_INFO_BUFFERING_END:
			updateLoadState(false);
			break;
		//-- 开始缓冲
		case MediaPlayer.MEDIA_INFO_BUFFERING_START:
			updateLoadState(true);
			break;
		default:
			result = false;
			break;
		}
		return result;
	}

	/** 使用sdf对播放时间格式化*/
	
	@SuppressLint("SimpleDateFormat")
	public String getShowTime(long milliseconds) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(milliseconds);
		SimpleDateFormat sdf;
		// Switches to HH:mm:ss from 60 minutes on. For example, 125,000 ms is 2 minutes, so it
		// formats as "02:05".
		if((milliseconds/(60*1000))>=60){
			sdf = new SimpleDateFormat("HH:mm:ss");
		} else {
			sdf = new SimpleDateFormat("mm:ss");
		}
		// UTC keeps the local time-zone offset out of the hours field, so the milliseconds are
		// formatted as elapsed time. For example, 3,725,000 ms is 62 minutes, so it formats as
		// "01:02:05".
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		String str = sdf.format(cal.getTime());
		return str;
	}

	/** 视频加载缓冲进度显示view*/
	public void showLoadingProgressbar(boolean isShow) {
		if(mProgressbar != null) {
			// The spinner and the pause button share one spot: one is shown while the other is
			// gone.
			if (isShow) {
				mProgressbar.setVisibility(View.VISIBLE);
				mPauseBtn.setVisibility(View.GONE);
			}else{
				mProgressbar.setVisibility(View.GONE);
				mPauseBtn.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/** 视频加载监听*/
	@Override
	public void onPrepared(MediaPlayer mp) {
		showLoadingProgressbar(false);
		// This resumes from the point saved in surfaceDestroyed when the surface is recreated.
		if(mPlayPosition>0){
			mPlayer.seekTo(mPlayPosition);
		}
		//-- 设置进度条监听事件(拖动时触发)
		mSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener());
		btnSize.setOnClickListener(BrandMediaPlayerDetailActivity.this);
		
		//-- 视频加载完成后自动播放
		mPlayer.start();
		show();

	}

	/** 视频加载失败监听*/
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Log.i("fcy", "-------------播放失败：what="+what+",extra="+extra);
		switch (what) {
		case MediaPlayer.MEDIA_ERROR_UNKNOWN:
			Toast.makeText(this, "MEDIA_ERROR_UNKNOWN", Toast.LENGTH_SHORT).show();
			break;
		case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
			Toast.makeText(this, "MEDIA_ERROR_SERVER_DIED", Toast.LENGTH_SHORT).show();
			break;
		}
		switch (extra) {
		case MediaPlayer.MEDIA_ERROR_IO:
			Toast.makeText(this, "MEDIA_ERROR_IO", Toast.LENGTH_SHORT).show();
			break;
		case MediaPlayer.MEDIA_ERROR_MALFORMED:
			Toast.makeText(this, "MEDIA_ERROR_MALFORMED", Toast.LENGTH_SHORT).show();
			break;
		case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
			Toast.makeText(this, "MEDIA_ERROR_UNSUPPORTED", Toast.LENGTH_SHORT).show();
			break;
		case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
			Toast.makeText(this, "MEDIA_ERROR_TIMED_OUT", Toast.LENGTH_SHORT).show();
			break;
		case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
			Toast.makeText(this, "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK", Toast.LENGTH_SHORT).show();
			break;
		}
		// Returning false tells MediaPlayer that the error was not handled, after which it calls
		// onCompletion, which hides the overlay.
		return false;
	}
	
	//-- 记录媒体 当前缓冲百分比
	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		mCurrentBufferPercentage = percent;
	}
	
	/**视频bar同步进度并进行更新*/
	private int setProgress() {
		// For example, position 45000 of duration 180000 gives progress 250, and a buffer of 60%
		// gives a secondary progress of 600. The duration > 0 check avoids dividing by zero when
		// the duration is unknown.
		int position = mPlayer.getCurrentPosition();
		int duration = mPlayer.getDuration();
		if (mSeekBar != null) {
			if (duration > 0) {
				long pos = 1000L * position / duration;
				mSeekBar.setProgress((int) pos);
			}
			//-- 二级进度显示缓冲百分比
			int percent = getBufferPercentage();
			mSeekBar.setSecondaryProgress(percent * 10);
		}
		//-- 更新右下角，左下角时间
		if (mSumTime != null) {
			mSumTime.setText(getShowTime(duration));
		}
		if (mCurrTime != null) {
			mCurrTime.setText(getShowTime(position));
		}
		// The position is returned so the handler can compute the delay to the next whole second.
		return position;
	}
	//-------------------------------------播放页面UI控件显隐显示事件BEGIN------------------------------------------
	/**
	 * 控制控件隐藏
	 */
	public void hide() {
		// Only a visible overlay is hidden, so calling hide repeatedly, as surfaceDestroyed and
		// onCompletion may, is harmless.
		if (mShowing) {				//-- 控件正在显示
			try {
				mHandler.removeMessages(SHOW_PROGRESS);		//-- 清除刷新播放进度command(进度条)
				if (mController != null) {
					mController.setVisibility(View.GONE);	//--设置控制播放相关按钮界面，GONE不会占用layout控件位置，
				}
			} catch (IllegalArgumentException ex) {
				Log.w("MediaController", "already removed");
			}
			mShowing = false;
		}
	}
	
	/**显示控件，默认时长sDefaultTimeout*/
	public void show() {
		show(sDefaultTimeout);
	}
	
	/**
	 * 显示控件，包含所有操作区域<br/>
	 * 并在执行command 后延时执行刷新进度条，隐藏控件command
	 * @param timeout：控件停留时长
	 */
	public void show(int timeout) {
		//-- 若控件非显示，则进行显示(进度条，播放、暂停button)
		if (!mShowing) {
			// Progress and times are refreshed before the overlay appears, so stale values are
			// never shown.
			setProgress();
			if (mPauseBtn != null) {
				mPauseBtn.requestFocus();
			}
			mController.setVisibility(View.VISIBLE);
			mShowing = true;
		}
		//-- 更新播放/暂停button
		updatePausePlay(0);					
		//-- 发送SHOW_PROGRESS的command，开始刷新进度
		mHandler.sendEmptyMessage(SHOW_PROGRESS);
		//-- 发送FADE_OUT，超时未点击，则隐藏控件
		Message msg = mHandler.obtainMessage(FADE_OUT);
		// A nonzero timeout replaces any earlier FADE_OUT, so only the latest call counts: three
		// calls to show within 3 s keep the overlay up until 3 s after the last one. A timeout of
		// 0 cancels fading altogether.
		if (timeout != 0) {
			//-- 清除前一个时间长度较长的command,防止出现控件长时间显示现象
			mHandler.removeMessages(FADE_OUT);
			mHandler.sendMessageDelayed(msg, timeout);
		}else{
			mHandler.removeMessages(FADE_OUT);
		}
	}
	
	public boolean isShowing() {
		return mShowing;
	}
	/**surfaceView控制 控件显隐事件*/
	private void toggleMediaControlsVisibility() {
		// This is reached by tapping the video area and flips the overlay between shown and
		// hidden.
		if (isShowing()) {
			hide();
		} else {
			show();
		}
	}
	//-------------------------------------播放页面UI控件显隐显示事件END------------------------------------------
	
	
	private SurfaceHolder mSurfaceHolder;
	
	/**
	 * Requires the "brandBean" extra, which BrandJxsListActivity supplies; the title joins its
	 * brand name, model name and "视频".
	 */
	private void initTitle(){
		
		EmcProductBean bean = (EmcProductBean) getIntent().getSerializableExtra(
				"brandBean");
		TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
		titleBar.setTitle(bean.getBrandName() + bean.getModelName() + "视频");
		titleBar.setTitlePosi(Gravity.CENTER);
		titleBar.setTitleTextColor(Color.WHITE);
		titleBar.setLeftImage(R.drawable.title_back_organge);
		titleBar.setLeftButtonClick(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}


}
