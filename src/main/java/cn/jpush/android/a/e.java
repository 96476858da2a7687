package cn.jpush.android.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import cn.jpush.android.util.ac;

final class e extends BroadcastReceiver {
	private static final String[] z;
	final d a;

	// Decodes the string table.
	static {
		String[] table = new String[3];
		String encoded = "";
		int stage = -1;
		String[] result = table;
		int index = 0;
		decode:
		while(true) {
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int pos;
			int decodedFlag;
			if(length <= 1) {
				pos = 0;
				decodedFlag = 0;
			}
			else {
				pos = 0;
				decodedFlag = 1;
			}
			while(true) {
				if(decodedFlag == 0) {
					int keyIndex = pos;
					char[] buffer = chars;
					while(true) {
						char ch = buffer[pos];
						int key;
						switch(keyIndex % 5) {
							case 0:
								key = 75;
								break;
							case 1:
								key = 88;
								break;
							case 2:
								key = 106;
								break;
							case 3:
								key = 13;
								break;
							default:
								key = 49;
								break;
						}

						buffer[pos] = ((char)(key ^ ch));
						pos = keyIndex + 1;
						if(length != 0) {
							break;
						}

						buffer = chars;
						keyIndex = pos;
						pos = length;
					}

					decodedFlag = 1;
					continue;
				}
				if(length <= pos) {
					String decoded = new String(chars).intern();
					switch(stage) {
						case 0:
							table[index] = decoded;
							index = 2;
							table = result;
							encoded = "";
							stage = 1;
							continue decode;
						case 1:
							table[index] = decoded;
							z = result;
							break decode;
						default:
							table[index] = decoded;
							encoded = "";
							index = 1;
							table = result;
							stage = 0;
							continue decode;
					}
				}
				decodedFlag = 0;
			}
		}
	}

	private e(d task) {
		super();
		this.a = task;
	}

	e(d task, byte marker) {
		this(task);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if(this.a.x && d.access$7300(this.a, this.a.j)) {
			if(this.a.p != 2) {
				return;
			}

			String action = intent.getAction();
			if(e.z[0].equals(action)) {
				this.a.l.removeMessages(5);
				if(System.currentTimeMillis() - this.a.o > 4000) {
					this.a.l.sendEmptyMessageDelayed(5, 4000);
				}
				else {
					this.a.l.sendEmptyMessage(5);
				}
			}
			else if(this.a.r) {
				action = intent.getAction();
				if(e.z[1].equals(action) && intent.getIntExtra(e.z[2], 4) == 2) {
					this.a.d = true;
					d.access$7400(this.a, false);
					ac.b();
					return;
				}
				return;
			}

			return;
		}

		if(intent.getIntExtra(e.z[2], 4) != 3) {
			return;
		}

		WifiManager manager = this.a.s.b();
		if(!(manager != null ? manager.startScan() : false)) {
			return;
		}

		try {
			this.a.A = this.a.s.c();
			this.a.j.unregisterReceiver(this.a.n);
			if(!this.a.x) {
				this.a.d();
			}
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}
}
