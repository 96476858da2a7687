package cn.jpush.android.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.telephony.CellLocation;
import android.widget.Toast;

import cn.jpush.android.util.ac;

import java.util.Date;

import org.json.JSONArray;

public abstract class d {

	private static final String[] B;

	public static int b_3 = 15 * 1000;
	public static boolean c = true;
	static boolean f = false;

	// Decodes the string table.
	static {
		String[] table = new String[5];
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
								key = 57;
								break;
							case 1:
								key = 7;
								break;
							case 2:
								key = 53;
								break;
							case 3:
								key = 17;
								break;
							default:
								key = 118;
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
							encoded = "";
							index = 2;
							table = result;
							stage = 1;
							continue decode;
						case 1:
							table[index] = decoded;
							encoded = "";
							index = 3;
							table = result;
							stage = 2;
							continue decode;
						case 2:
							table[index] = decoded;
							index = 4;
							table = result;
							encoded = "";
							stage = 3;
							continue decode;
						case 3:
							table[index] = decoded;
							B = result;
							b_3 = 15000;
							c = true;
							f = false;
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

	JSONArray A;
	protected boolean d;
	private String z;
	private JSONArray v;
	int g;
	boolean m;
	private boolean e;
	private boolean q;
	private final Date u;
	private int t;
	boolean x;
	Context j;
	private boolean w;
	int[] k;

	private boolean y;
	public String a;
	b h;
	j s;
	private g i;
	final BroadcastReceiver n;
	long o;
	f l;
	boolean r;
	int p;

	private d(Context context) {
		this.e = false;
		this.q = false;
		this.u = new Date();
		this.x = false;
		this.y = false;
		this.n = new e(this, (byte) 0);
		this.j = context.getApplicationContext();
		this.h = new b(context);
		this.s = new j(context);
		this.i = new g(context);
	}

	private d(Context context, String key) {
		this(context);
		if(key == null || "".equals(key)) {
			this.a = B[4];
		}
		else {
			this.a = key;
		}
	}

	private d(Context context, String key,
			boolean active) {
		this(context, key);
		this.x = active;
	}

	public d(Context context, String key,
			boolean active, boolean forceScan) {
		this(context, key, active);
		this.e = forceScan;
	}

	static int access$6900(d task, int state) {
		task.p = 3;
		return 3;
	}

	static void access$7200(d task,
			Object message) {
		if(!f) {
			return;
		}

		message.toString();
		ac.b();
		String text = String.valueOf(message);
		Toast.makeText(task.j, text, 0).show();
	}

	private static boolean a(Context context) {
		return !cn.jpush.android.util.b.c(context, B[2])
				|| !cn.jpush.android.util.b.c(context, B[1])
				|| !cn.jpush.android.util.b.c(context, B[3]) ?
						false
								: cn.jpush.android.util.b.c(context, B[0]);
	}

	static boolean access$7300(d task, Context context) {
		return a(context);
	}

	static boolean access$7400(d task, boolean value) {
		task.m = false;
		return false;
	}

	public final String a() {
		String cached = this.i.d();
		if(cached == null) {
			cached = "";
		}

		return cached;
	}

	public final void a(JSONArray data) {
		this.v = data;
	}

	public final JSONArray b() {
		if(!cn.jpush.android.util.b.c(this.j, B[2])) {
			return null;
		}

		if(this.h.e()) {
			return this.h.b();
		}

		return this.v;
	}

	public final void b(JSONArray cellInfo) {
		this.A = cellInfo;
	}

	public final JSONArray c() {
		if(this.A != null) {
			return this.A;
		}

		return null;
	}

	public abstract void d();

	public final void e() {
		if(this.p != 1) {
			return;
		}

		CellLocation.requestLocationUpdate();
		this.p = 2;
		this.l.sendEmptyMessage(1);
		if(this.s.b().isWifiEnabled()) {
			this.s.b().startScan();
			this.r = false;
		}
		else if(!this.e) {
			this.l.sendEmptyMessageDelayed(5, 0);
		}
		else {
			this.o = System.currentTimeMillis();
			if(!c) {
				this.l.sendEmptyMessageDelayed(5, 8000);
			}
			else {
				this.r = true;
			}
		}
	}

	public final void f() {
		if(this.y) {
			return;
		}

		this.y = true;
		this.e = false;
		this.x = false;
		if(cn.jpush.android.util.b.c(this.j, B[2])) {
			this.v = this.h.c();
		}
		else {
			ac.d();
			this.v = null;
		}

		if(!cn.jpush.android.util.b.c(this.j, B[1])) {
			ac.d();
			this.A = null;
		}
		else if(a(this.j) || cn.jpush.android.util.b.w(this.j)) {
			this.w = this.s.a();
			if(!(this.w)) {
				this.A = null;
			}
			else {
				this.A = this.s.c();
			}
		}
		else {
			this.A = null;
		}

		if(!cn.jpush.android.util.b.c(this.j, B[0])) {
			ac.d();
			this.z = "";
		}
		else if(this.i.a()) {
			this.i.b();
			if(("" != this.i.d()) && (this.i.d() != null) && System.currentTimeMillis() - this.i.e() < 30000) {
				this.t = 0;
				this.z = this.i.d();
			}
		}
		else {
			this.z = "";
		}

		if(this.q || (this.x)) {
			return;
		}

		this.d();
	}

	public final void g() {
		this.y = false;
		if(cn.jpush.android.util.b.c(this.j, B[0]) && this.i.a()) {
			this.i.c();
		}
	}
}
