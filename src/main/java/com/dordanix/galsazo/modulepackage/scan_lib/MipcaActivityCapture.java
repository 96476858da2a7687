/*
 * Runs a camera barcode scanner and routes each decoded text according to the "versionFlag" extra.
 * Depending on the flag, the text goes to a detail page, back to the caller as a result, to
 * another app package's screens, or to a background subscription or token request. onResume opens
 * the camera as soon as the preview surface exists, either directly or through surfaceCreated.
 * initCamera then starts a CaptureActivityHandler bound to this activity, and handleDecode
 * receives each decoded Result. onPause stops that handler and closes the camera driver, so every
 * resume rebuilds them.
 */
package com.dordanix.galsazo.modulepackage.scan_lib;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.cyvonia.bean.Tuser;
import com.cyvonia.galsazo.emc.bean.EmcSubscriptionBean;
import com.cyvonia.galsazo.emc.service.EmcSubscriptionServiceI;
import com.dordanix.galsazo.modulepackage.MyApp;
import com.dordanix.galsazo.modulepackage.R;
import com.dordanix.galsazo.modulepackage.base.UIUtil;
import com.dordanix.galsazo.modulepackage.scan_lib.zxing.CameraManager;
import com.dordanix.galsazo.modulepackage.scan_lib.zxing.CaptureActivityHandler;
import com.dordanix.galsazo.modulepackage.scan_lib.zxing.InactivityTimer;
import com.dordanix.galsazo.modulepackage.scan_lib.zxing.ViewfinderView;
import com.dordanix.galsazo.modulepackage.util.HttpUtils;
import com.dordanix.galsazo.modulepackage.widget.TitleBar;

import emc.client.NaispWsContextEmc;

import java.io.IOException;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.Vector;

/**
 * 扫描二维码
 * 
 */
public class MipcaActivityCapture extends Activity implements
		Callback {

	/**
	 * Created by initCamera and discarded in onPause; it is null whenever the camera is not
	 * running.
	 */
	private CaptureActivityHandler handler;
	private ViewfinderView viewfinderView;
	/**
	 * Records whether the preview surface currently exists, so onResume knows whether to open the
	 * camera now or wait for surfaceCreated.
	 */
	private boolean hasSurface;
	private Vector<BarcodeFormat> decodeFormats;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	private boolean playBeep;
	private static final float BEEP_VOLUME = 0.10f;
	private boolean vibrate;
	private TitleBar titleBar;
	private static final long VIBRATE_DURATION = 200L;

	private String VERSION_FLAG;

	private Class<?> clz;
	private String title;

	/**
	 * Used only in the "M" branch: 0 opens the detail page, and 2 returns the text after the last
	 * '=' to the caller.
	 */
	private int type = 0;
	private String from;

	private String guid;

	/**
	 * Identifier parsed from an "SYS" code; ConcernedAsyncTask subscribes to it.
	 */
	private String guidGet;

	private boolean loginOrnot;

	/**
	 * Text after the first '=' of an "EWM" code, which LoginForGetTokenTask posts as the key.
	 */
	private String getTokenForKey;

	private MyApp app;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);

		clz = (Class<?>) getIntent().getSerializableExtra("clz");
		title = getIntent().getStringExtra("title");
		from = getIntent().getStringExtra("from");
		VERSION_FLAG = getIntent().getStringExtra("versionFlag");
		guid = getIntent().getStringExtra("guid");
		loginOrnot = getIntent().getBooleanExtra("login", false);
		
		app = (MyApp) getApplication();

		// Initialised before any CameraManager.get() call in initCamera or onPause.
		CameraManager.init(getApplication());

		viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
		initTitle();
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);

		type = getIntent().getIntExtra("type", 0);
	}

	private void initTitle() {
		titleBar = (TitleBar) findViewById(R.id.titleBar);
		// Only "M", "N" and "E" change the styling; any other flag keeps the layout's default back
		// image.
		if (VERSION_FLAG.equals("M")) {
			titleBar.setLeftImage(R.drawable.title_back_blue);
		} else if (VERSION_FLAG.equals("N")) {
			titleBar.setTitlePosi(Gravity.CENTER);
			titleBar.setTitleTextColor(Color.WHITE);
			titleBar.setLeftImage(R.drawable.title_back_organge);
		} else if (VERSION_FLAG.equals("E")) {
			titleBar.setLeftImage(R.drawable.title_back_green);
		}
		titleBar.setTitle("扫一扫");
		titleBar.setLeftButtonClick(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// If the surface survived a pause, the camera opens at once; otherwise surfaceCreated
		// opens it once the surface exists.
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;

		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Beeping is skipped in silent or vibrate ringer modes, while vibration is still enabled
		// below.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();
		vibrate = true;

	}

	@Override
	protected void onPause() {
		super.onPause();
		// The decode handler is stopped before the driver closes; initCamera rebuilds it on the
		// next resume.
		if (handler != null) {
			handler.quitSynchronously();
			handler = null;
		}
		CameraManager.get().closeDriver();
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	/**
	 * 处理扫描结果
	 * 
	 * @param result
	 * @param barcode
	 */
	public void handleDecode(Result result, Bitmap barcode) {
		inactivityTimer.onActivity();
		playBeepSoundAndVibrate();
		Intent intent = new Intent();
		String resultString = result.getText();
		// Empty text only shows a toast and then falls through to finish.
		if (resultString.equals("")) {
			Toast.makeText(MipcaActivityCapture.this, "扫描失败",
					Toast.LENGTH_SHORT).show();
		} else if (VERSION_FLAG.equals("E")) {
			intent.setClass(MipcaActivityCapture.this,
					NewsDetailActivity.class);
			intent.putExtra("url", resultString);
			intent.putExtra("versionFlag", "E");
			intent.putExtra("clean", true);
			startActivity(intent);
		} else if (VERSION_FLAG.equals("M")) {
			// Keeps what follows the last '='; for "a=b=c" that is "c", and with no '=' it is the
			// whole text.
			String kqzhm = (String) resultString.subSequence(resultString
					.lastIndexOf('=') + 1, resultString.length());
			// Types other than 0 and 2 start nothing and simply finish.
			switch (type) {
			case 0:
				intent.setClass(MipcaActivityCapture.this,
						NewsDetailActivity.class);
				intent.putExtra("url", resultString);
				intent.putExtra("versionFlag", "M");
				intent.putExtra("clean", true);
				startActivity(intent);
				break;
			case 2:
				intent.setClass(MipcaActivityCapture.this, clz);
				intent.putExtra("RESULT", kqzhm);
				// The result reaches the calling activity when finish() runs below.
				setResult(RESULT_OK, intent);
				break;
			}
		} else if (VERSION_FLAG.equals("N")) {
			// Codes containing "SYS" carry an identifier after the first '='; all other codes are
			// opened as a page.
			if (resultString.contains("SYS")) {
				String string;
				// When "load" is present, the last four characters are also dropped:
				// "SYSload=ab12wxyz" yields "ab12".
				if (resultString.contains("load")) {
					string = resultString.substring(
							resultString.indexOf("=") + 1,
							resultString.length() - 4);
				} else {
					string = resultString.substring(
							resultString.indexOf("=") + 1,
							resultString.length());
				}
				guidGet = string;
				if (loginOrnot) {

					// Without a "from" extra, the identifier goes to another app package's account
					// screen; with one, it is subscribed to in the background.
					if (from == null) {
						ComponentName componentName = new ComponentName(
								"com.dordanix.galsazo_normal",
								"com.dordanix.galsazo_normal.ui.mine.AccountInfoUpdateActivity");
						intent.setComponent(componentName);
						intent.putExtra("guid", string);
						intent.putExtra("title", "扫一扫");
						startActivity(intent);
					} else {
						new ConcernedAsyncTask().execute();
					}

				} else {
					UIUtil.showMsg(MipcaActivityCapture.this, "请先登录", true);
				}
			} else {
				intent.setClass(MipcaActivityCapture.this,
						NewsDetailActivity.class);
				intent.putExtra("url", resultString);
				intent.putExtra("versionFlag", "N");
				intent.putExtra("clean", true);
				startActivity(intent);

			}

		} else {
			// "EWM" codes carry a key after the first '=' for a token request, and the request
			// needs a logged-in user.
			if (resultString.contains("EWM")) {
				if (app.isLogin()) {
					getTokenForKey = resultString.substring(resultString.indexOf("=")+1, resultString.length());
					
					// An empty key, as in "EWM=", starts no request, and the scan just finishes.
					if (!TextUtils.isEmpty(getTokenForKey)) {
						new LoginForGetTokenTask().execute();
					}
				} else {
					UIUtil.showMsg(MipcaActivityCapture.this, "请先登录", true);
					ComponentName componentName = new ComponentName(
							"com.dordanix.galsazo_normal",
							"com.dordanix.galsazo_normal.ui.mine.LoginActivity");
					intent.setComponent(componentName);
					startActivity(intent);
				}
			} else {
				intent.setClass(MipcaActivityCapture.this,
						NewsDetailActivity.class);
				intent.putExtra("url", resultString);
				intent.putExtra("title", "扫一扫");
				intent.putExtra("clean", true);
				startActivity(intent);
			}
		}
		// Runs for every result, even when an AsyncTask was just started; that task's callbacks
		// still show messages and start activities from this activity.
		finish();

	}

	/**
	 * Posts the scanned key to the token service and, on a usable reply, opens another app
	 * package's login screen with the token.
	 */
	private class LoginForGetTokenTask extends AsyncTask<Void, Void, String> {

		String getToken;

		@Override
		protected void onPreExecute() {

		}

		@Override
		protected String doInBackground(Void... params) {

			try {
				Map<String, String> param = new HashMap<>();
				param.put("key", getTokenForKey);

				URL localURL = new URL("http://token.example/getToken.jspx");

				getToken = HttpUtils.submitPostData(param, "UTF-8", localURL);

			} catch (Exception e) {
				// Any network or parse failure yields null, which onPostExecute reports as a
				// failed scan.
				getToken = null;
			}
			return getToken;
		}

		@Override
		protected void onPostExecute(String result) {
			if (!TextUtils.isEmpty(result)) {
				
				// A literal "fail" reply means the code has expired; any other non-empty reply is
				// taken as the token.
				if (!result.equals("fail")) {
					Intent intent2 = new Intent();
					ComponentName componentName = new ComponentName(
							"com.dordanix.galsazo_normal",
							"com.dordanix.galsazo_normal.ui.mine.LoginForComputerActivity");
					intent2.setComponent(componentName);
					intent2.putExtra("token", getToken);
					startActivity(intent2);
					finish();
				}else {
					UIUtil.showMsg(MipcaActivityCapture.this, "二维码已过期，请刷新", true);	
				}
				
			} else {
				UIUtil.showMsg(MipcaActivityCapture.this, "扫描失败", true);
			}
		}
	}

	/**
	 * Subscribes the current user to the scanned identifier; the returned Tuser is not used, and
	 * success is carried by the out flag.
	 */
	private class ConcernedAsyncTask extends AsyncTask<Void, Void, Tuser> {

		@Override
		protected void onPreExecute() {

		}

		/**
		 * Stays false unless addSubscription returns true; any exception leaves it false.
		 */
		boolean out = false;

		Tuser result = null;

		@Override
		protected Tuser doInBackground(Void... params) {
			try {

				EmcSubscriptionServiceI serviceIConnect = NaispWsContextEmc
						.getContext("http://emc.example/WebService/request")
						.getManager(EmcSubscriptionServiceI.class, 6000);

				// 订阅扫描得到的guid
				EmcSubscriptionBean sEmcSubscriptionBean = new EmcSubscriptionBean();
				sEmcSubscriptionBean.setDesGuid(guidGet);
				sEmcSubscriptionBean.setGuid(UUID.randomUUID().toString());
				sEmcSubscriptionBean.setCreateDate(new Date());
				// The adding person is the "login_guid" extra, or an empty string when that extra
				// is missing or empty.
				sEmcSubscriptionBean
						.setAddPersonGuid(!TextUtils.isEmpty(getIntent()
								.getStringExtra("login_guid")) ? getIntent()
								.getStringExtra("login_guid") : "");

				out = serviceIConnect.addSubscription(sEmcSubscriptionBean);
			} catch (Exception e) {
			}

			return result;
		}

		@Override
		protected void onPostExecute(Tuser result) {

			// Whichever message is shown, the activity finishes afterwards.
			if (out) {

				UIUtil.showMsg(MipcaActivityCapture.this, "已关注");
				Intent intent2 = new Intent();
				ComponentName componentName = new ComponentName(
						"com.dordanix.galsazo_normal",
						"com.dordanix.galsazo_normal.ui.find.FindNjqListNewActivity");
				intent2.setComponent(componentName);
				startActivity(intent2);
			} else {
				UIUtil.showMsg(MipcaActivityCapture.this, "关注失败");
			}
			finish();
		}
	}

	/**
	 * Any failure to open the driver shows a toast and leaves handler null, so no decoding starts.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
			return;
		} catch (RuntimeException e) {
			Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
			return;
		}
		// The null check keeps a single handler even if initCamera runs twice before a pause.
		if (handler == null) {
			handler = new CaptureActivityHandler(MipcaActivityCapture.this,
					decodeFormats, characterSet);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Prevents opening the camera twice if the callback fires again while a surface is already
		// known.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Cleared so that the next onResume waits for surfaceCreated instead of using a dead
		// surface.
		hasSurface = false;

	}

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public Handler getHandler() {
		return handler;
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();

	}

	private void initBeepSound() {
		// Builds the player once, and only when beeping is allowed; on an IOException the player
		// is dropped and scans stay silent.
		if (playBeep && mediaPlayer == null) {
			// 在音乐流上播放提示音
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
				mediaPlayer.prepare();
			} catch (IOException e) {
				mediaPlayer = null;
			}
		}
	}

	/**
	 * When the beep has finished playing, rewind to queue up another one.
	 */
	private final OnCompletionListener beepListener = new OnCompletionListener() {
		public void onCompletion(MediaPlayer mediaPlayer) {
			mediaPlayer.seekTo(0);
		}
	};

	private void playBeepSoundAndVibrate() {
		// The beep needs both the ringer check and a prepared player, while vibration depends only
		// on the vibrate flag, which is set true on every resume.
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
		if (vibrate) {
			Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			vibrator.vibrate(VIBRATE_DURATION);
		}
	}

}
