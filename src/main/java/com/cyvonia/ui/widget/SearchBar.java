/*
 * Inflates a search bar into a stub or container, configures it from a bitmask of style flags, and
 * forwards search requests to one onSearchListener. The constructor fixes the call order:
 * constructObj decodes the style into FLAG_ fields, initWidgets looks up the child views and
 * applies those flags, and initListener attaches handlers to the views it found. The empty prepare
 * and initUI hooks let subclasses add steps. A search fires from the action button, the keyboard's
 * enter key, the IME search action or, when input is disabled, a tap on the text field; each path
 * ends in docallback with the current text.
 */
package com.cyvonia.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dordanix.uilib.R;

import java.io.Serializable;

public class SearchBar implements Serializable {
	/**
	 * 
	 * serial ID
	 */
	private static final long serialVersionUID = -988452860866110213L;
	protected Context context;
	protected InputMethodManager imm;
	protected MyTextWatcher myTextWatcher = new MyTextWatcher();
	protected int style = 0x0000;

	/**
	 * Style bits to OR together, e.g. BUTTON_RIGHT | ACTION_SEARCH | BUTTON_CLEAR = 0x0080 |
	 * 0x0020 | 0x0010 = 0x00B0.
	 */
	public static final int DISABLE_INPUT = 0x0002;
	public static final int BUTTON_LEFT = 0x0004;
	public static final int ICON_ZOOM = 0x0008;
	public static final int BUTTON_CLEAR = 0x0010;
	public static final int ACTION_SEARCH = 0x0020;
	public static final int ACTION_MIC = 0x0040;
	public static final int BUTTON_RIGHT = 0x0080;
	public static final int NO_BACKGROUND = 0x0100;

	/**
	 * Decoded from style in constructObj; within this class only FLAG_CLEAR_BUTTON is reassigned
	 * afterwards, through setClearFacilityEnabled.
	 */
	protected boolean FLAG_DISABLE_INPUT = false;
	protected boolean FLAG_LEFT_BUTTON = false;
	protected boolean FLAG_RIGHT_BUTTON = false;
	protected boolean FLAG_CLEAR_BUTTON = false;
	protected boolean FLAG_ACTION_SEARCH = false;
	protected boolean FLAG_ACTION_MIC = false;
	protected boolean FLAG_ZOOM_ICON = false;
	protected boolean FLAG_NO_BACKGROUND = false;

	protected EditText etSearch;
	protected Button btnAction;
	protected Button btnClear;
	protected Button btnRight;
	protected Button btnLeft;
	protected ProgressBar pgAction;
	protected View searchBarView;

	/**
	 * Receiver of every search; while it is null, searches are dropped in docallback.
	 */
	protected onSearchListener listener;

	public SearchBar(View parent, int style) {
		this.constructObj(parent, style);
		this.prepare();
		this.initWidgets();
		this.initListener();
		this.initUI();
	}

	public SearchBar(View parent) {
		this(parent, 0x0000);
	}

	private void constructObj(View parent, int style) {
		this.style = style;
		context = parent.getContext();
		// Taken before inflation so that both the disabled-input setup in initWidgets and the
		// focus handler can use it.
		imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (parent instanceof ViewStub) {
			ViewStub vs = (ViewStub) parent;
			vs.setLayoutResource(R.layout.search_bar);
			searchBarView = vs.inflate();
		} else if (parent instanceof ViewGroup) {
			LayoutInflater inflater = LayoutInflater.from(context);
			ViewGroup vp = (ViewGroup) parent;
			// With a non-null root, inflate attaches the layout and returns the parent itself, so
			// searchBarView is the container and not the new bar, and getRootView returns that
			// container.
			searchBarView = inflater.inflate(R.layout.search_bar, vp);
		}
		// Each flag is true only when its bit is set; for createSimpleSearchBar the style is
		// 0x0008 | 0x0002 = 0x000A, so only FLAG_ZOOM_ICON and FLAG_DISABLE_INPUT come out true.
		FLAG_DISABLE_INPUT = (DISABLE_INPUT == (style & DISABLE_INPUT));
		FLAG_LEFT_BUTTON = (BUTTON_LEFT == (style & BUTTON_LEFT));
		FLAG_RIGHT_BUTTON = (BUTTON_RIGHT == (style & BUTTON_RIGHT));
		FLAG_CLEAR_BUTTON = (BUTTON_CLEAR == (style & BUTTON_CLEAR));
		FLAG_ACTION_MIC = (ACTION_MIC == (style & ACTION_MIC));
		FLAG_ACTION_SEARCH = (ACTION_SEARCH == (style & ACTION_SEARCH));
		FLAG_ZOOM_ICON = (ICON_ZOOM == (style & ICON_ZOOM));
		FLAG_NO_BACKGROUND = (NO_BACKGROUND == (style & NO_BACKGROUND));
	}

	protected void prepare() {
	}

	protected void initWidgets() {
		btnLeft = (Button) searchBarView.findViewById(R.id.btnLeft);
		etSearch = (EditText) searchBarView.findViewById(R.id.etSearch);
		btnClear = (Button) searchBarView.findViewById(R.id.btnClear);
		btnAction = (Button) searchBarView.findViewById(R.id.btnAction);
		pgAction = (ProgressBar) searchBarView.findViewById(R.id.pgAction);
		btnRight = (Button) searchBarView.findViewById(R.id.btnRight);

		// Applied to searchBarView, so for a container parent the background lands on that
		// container.
		if (FLAG_NO_BACKGROUND) {
			searchBarView.setBackgroundResource(R.drawable.bg_transparent);
		} else {
			searchBarView.setBackgroundResource(R.drawable.widget_head_bg);
		}

		// With input disabled the keyboard is dismissed and the field cannot take focus, so it
		// only reacts through the touch listener from setEtSearchTouchListener.
		if (FLAG_DISABLE_INPUT) {
			imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
			etSearch.setClickable(false);
			etSearch.setFocusable(false);
		} else {
			etSearch.setClickable(true);
			etSearch.setFocusable(true);
		}
		// Buttons are only ever made visible here; when their flag is clear they keep whatever
		// visibility the layout gives them.
		if (FLAG_LEFT_BUTTON) {
			btnLeft.setVisibility(View.VISIBLE);
		}

		if (FLAG_ZOOM_ICON) {
			etSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_zoom, 0, 0, 0);
		}

		if (FLAG_ACTION_MIC || FLAG_ACTION_SEARCH) {
			btnAction.setVisibility(View.VISIBLE);
		}

		if (FLAG_ACTION_MIC) {
			btnAction.setBackgroundResource(R.drawable.btn_search_bg_mic);
		}
		// Checked after the mic case, so if both action bits are set the search background wins.
		if (FLAG_ACTION_SEARCH) {
			btnAction.setBackgroundResource(R.drawable.btn_search_bg);
		}

		if (FLAG_RIGHT_BUTTON) {
			btnRight.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Must run after initWidgets, since every handler is attached to a view found there.
	 */
	protected void initListener() {
		this.setBtnClearOnClickListener();
		this.setBtnActionOnClickListener();
		this.setEtSearchOnFocusChangeListener();
		this.setEtSearchOnKeyListener();
		this.setEtSearchOnEditorActionListener();
		this.setEtSearchOnChangeListener();
		this.setEtSearchTouchListener();
	}

	private void setBtnClearOnClickListener() {
		btnClear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing the text triggers MyTextWatcher, which then hides this button.
				etSearch.setText("");
			}
		});
	}

	protected void setEtSearchOnChangeListener() {
		etSearch.addTextChangedListener(myTextWatcher);
	}

	protected void setEtSearchTouchListener() {
		// Only installed when input is disabled. It returns true for every event so the field
		// never handles touches itself, and it searches once per tap, on ACTION_UP.
		if (FLAG_DISABLE_INPUT) {
			etSearch.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_UP:
						docallback(v);
						break;

					default:
						break;
					}
					return true;
				}
			});
		}

	}

	protected void setEtSearchOnEditorActionListener() {
		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean consumed = false;
				// Only the IME search action is consumed; other editor actions keep their default
				// handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					docallback(v);
					consumed = true;
				}
				return consumed;
			}
		});
	}

	protected void setEtSearchOnKeyListener() {
		etSearch.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean consumed = false;
				// Only the key-down half of an enter press searches, so one press gives one
				// callback; other keys pass through unconsumed.
				if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
					docallback(v);
					consumed = true;
				}
				return consumed;
			}
		});
	}

	protected void setEtSearchOnFocusChangeListener() {
		etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Shows the keyboard when the field gains focus and hides it when focus leaves.
				if (hasFocus) {
					imm.showSoftInput(v, 0);
				} else {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
		});

	}

	protected void setBtnActionOnClickListener() {
		btnAction.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				docallback(v);
			}
		});
	}

	/**
	 * Shared end point of all search triggers: passes the field's current text, which may be
	 * empty, and the view that fired.
	 */
	protected void docallback(View v) {
		if (listener != null) {
			listener.onSearch(etSearch.getText().toString(), v);
		}
	}

	protected void initUI() {

	}

	// -- getters
	public View getRootView() {
		return searchBarView;
	}

	public EditText getEtSearch() {
		return etSearch;
	}

	public Button getBtnAction() {
		return btnAction;
	}

	public Button getBtnClear() {
		return btnClear;
	}

	public Button getBtnRight() {
		return btnRight;
	}

	public Button getBtnLeft() {
		return btnLeft;
	}

	public ProgressBar getProgressBar() {
		return pgAction;
	}

	public int getStyle() {
		return style;
	}

	// -- setters
	public void setClearFacilityEnabled(boolean isEnabled) {
		// Only stored; the clear button's visibility follows on the next text change through
		// MyTextWatcher.
		FLAG_CLEAR_BUTTON = isEnabled;
	}

	public void setBtnLeftVisible(boolean visible) {
		if (visible) {
			btnLeft.setVisibility(View.VISIBLE);
		} else {
			btnLeft.setVisibility(View.GONE);
		}
	}

	public void setBtnRightVisible(boolean visible) {
		if (visible) {
			btnRight.setVisibility(View.VISIBLE);
		} else {
			btnRight.setVisibility(View.GONE);
		}
	}

	public void setProgressBarVisible(boolean visible) {
		if (visible) {
			pgAction.setVisibility(View.VISIBLE);
		} else {
			pgAction.setVisibility(View.GONE);
		}

	}

	public void setOnSearchListener(onSearchListener listener) {
		this.listener = listener;
	}

	// -- static methods

	public static SearchBar createSearchBar(View parent) {
		return new SearchBar(parent, 0x0000);
	}

	/**
	 * Each factory passes a fixed style combination to the two-argument constructor.
	 */
	public static SearchBar createSimpleSearchBar(View parent) {
		return new SearchBar(parent, ICON_ZOOM | DISABLE_INPUT);
	}

	public static SearchBar createSearchBarWithRightButton(View parent) {
		return new SearchBar(parent, BUTTON_RIGHT | ACTION_SEARCH | BUTTON_CLEAR);
	}

	public static SearchBar createSearchBarWithLeftButton(View parent) {
		return new SearchBar(parent, BUTTON_LEFT | ACTION_SEARCH | BUTTON_CLEAR);
	}

	public static SearchBar createSearchBarWithBothButtons(View parent) {
		return new SearchBar(parent, BUTTON_LEFT | BUTTON_RIGHT | ACTION_SEARCH | BUTTON_CLEAR);
	}

	public static SearchBar createStandardSearchBar(View parent) {
		return new SearchBar(parent, ACTION_SEARCH | BUTTON_CLEAR);
	}

	public static SearchBar createFillterBar(View parent) {
		return new SearchBar(parent, ICON_ZOOM | BUTTON_CLEAR);
	}

	/*
	 * -- inner classes
	 */
	private class MyTextWatcher implements TextWatcher {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Shows the clear button only while the text is non-empty and the clear flag is set;
			// otherwise it is hidden.
			if (FLAG_CLEAR_BUTTON) {
				if (TextUtils.isEmpty(s.toString())) {
					btnClear.setVisibility(View.GONE);
				} else {
					if (btnClear.getVisibility() == View.GONE) {
						btnClear.setVisibility(View.VISIBLE);
					}
				}
			} else {
				btnClear.setVisibility(View.GONE);
			}
		}

	}

	/*
	 * -- interface
	 */
	public interface onSearchListener {
		/**
		 * key is the search field's text at the moment of the trigger; v is the view that
		 * triggered it.
		 */
		public void onSearch(String key, View v);
	}
}
