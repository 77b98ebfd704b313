/*
 * Holds the display settings for one on-screen element: its text or hint, whether it is an input
 * box, an image resource, colours, border, padding, side icons, size, weight, gravity, typeface,
 * layout params, a tag and a click listener. Both constructors set the same starting values apart
 * from text, font size and layout params. Getters and setters are plain field access with no
 * checks, so any value, including null, is stored as given. Most numeric fields start at -1, width
 * and height at -3, and padding and icon fields at 0.
 */
package com.raltenex.sdk.obj;

import android.view.View;
import android.widget.LinearLayout;

public class Bean_UI {
	/**
	 * Text to show; the default constructor makes it empty, while the second constructor stores
	 * whatever it is given, null included.
	 */
	private String str;
	private boolean space;
	private boolean input ;// 是否为输入框
	private String hint;// 输入框的提示语
	private int res = -1;// 图片的具体资源id
	private boolean html;// 是否需用html方式去设定str
	/**
	 * Font size, 13 by default; no unit is applied in this class.
	 */
	private int font;
	/**
	 * Text colour as an ARGB int; the default 0xFF333333 is an opaque dark grey.
	 */
	private int cor;
	private Object tag;
	/**
	 * Width and height both start at -3 in each constructor, a different starting value from the
	 * -1 used by most other numeric fields.
	 */
	private int width;
	private int height;
	/**
	 * Layout weight, starting at -1f.
	 */
	private float weight;
	private int gravity;
	private int typeface;
	/**
	 * Layout params are held by reference and left null by the default constructor.
	 */
	private LinearLayout.LayoutParams lp;
	private View.OnClickListener onClickListener;

	/**
	 * Background colour and background resource both start at -1.
	 */
	private int bgcor = -1;
	private int bgres = -1;
// 带边框的输入框的三个参数 1.linenum，stroke，strokecor
	private int lines = 1;// 输入框行数
	private int stroke = -1;// 边框的像素
	private int strokecor = -1;// 边框色值
	private int radius = -1;// 圆角值
// 文字控件内边距（像素）
	private int pl = 0;
	private int pt = 0;
	private int pr = 0;
	private int pb = 0;
// 文字控件图标
	private int iconl = 0;
	private int icont = 0;
	private int iconr = 0;
	private int iconb = 0;
	/**
	 * The only field that neither constructor assigns, so it keeps its initializer value of 0 in
	 * both.
	 */
	private int iconp = 0;

	/**
	 * Default element: empty text and hint, not an input, no image, 13 font, dark grey text, one
	 * line, no tag, layout params or listener.
	 */
	public Bean_UI() {
		str = "";
		space = false;
		input = false;
		hint = "";
		res = -1;
		html = false;
		font = 13;
		cor = 0xFF333333;
		bgcor = -1;
		bgres = -1;
		lines = 1;
		stroke = -1;
		strokecor = -1;
		radius = -1;
		pl = 0;
		pt = 0;
		pr = 0;
		pb = 0;
		iconl = 0;
		icont = 0;
		iconr = 0;
		iconb = 0;
		width = -3;
		height = -3;
		weight = -1f;
		gravity = -1;
		typeface = -1;
		tag = null;
		lp = null;
		onClickListener = null;
	}

	/**
	 * Apart from str, font and lp, every field gets the same value as in the default
	 * constructor. The layout params object is kept by reference, so later changes the caller
	 * makes to it show up here.
	 */
	public Bean_UI(String str, int font, int widthpx, LinearLayout.LayoutParams llp) {
		space = false;
		input = false;
		html = false;
		hint = "";
		res = -1;
		this.str = str;
		this.font = font;
		cor = 0xFF333333;
		bgcor = -1;
		bgres = -1;
		lines = 1;
		stroke = -1;
		strokecor = -1;
		radius = -1;
		pl = 0;
		pt = 0;
		pr = 0;
		pb = 0;
		iconl = 0;
		icont = 0;
		iconr = 0;
		iconb = 0;
		width = -3;
		height = -3;
		weight = -1f;
		gravity = -1;
		typeface = -1;
		tag = null;
		onClickListener = null;
		// Assigned last; a null argument simply leaves the element with no layout params.
		lp = llp;

	}

	public String getStr() {
		return str;
	}

	public void setStr(String str) {
		this.str = str;
	}

	public boolean isInput() {
		return input;
	}

	public void setInput(boolean input) {
		this.input = input;
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public int getFont() {
		return font;
	}

	public void setFont(int font) {
		this.font = font;
	}

	public int getCor() {
		return cor;
	}

	public void setCor(int cor) {
		this.cor = cor;
	}

	public int getTypeface() {
		return typeface;
	}

	public void setTypeface(int typeface) {
		this.typeface = typeface;
	}

	public int getLines() {
		return lines;
	}

	public void setLines(int lines) {
		this.lines = lines;
	}

	public int getStroke() {
		return stroke;
	}

	public void setStroke(int stroke) {
		this.stroke = stroke;
	}

	public int getStrokecor() {
		return strokecor;
	}

	public void setStrokecor(int strokecor) {
		this.strokecor = strokecor;
	}

	public boolean isSpace() {
		return space;
	}

	public void setSpace(boolean space) {
		this.space = space;
	}

	public int getRadius() {
		return radius;
	}

	public void setRadius(int radius) {
		this.radius = radius;
	}

	public int getPl() {
		return pl;
	}

	public void setPl(int pl) {
		this.pl = pl;
	}

	public int getPt() {
		return pt;
	}

	public void setPt(int pt) {
		this.pt = pt;
	}

	public int getPr() {
		return pr;
	}

	public void setPr(int pr) {
		this.pr = pr;
	}

	public int getPb() {
		return pb;
	}

	public void setPb(int pb) {
		this.pb = pb;
	}

	public int getIconl() {
		return iconl;
	}

	public void setIconl(int iconl) {
		this.iconl = iconl;
	}

	public int getIcont() {
		return icont;
	}

	public void setIcont(int icont) {
		this.icont = icont;
	}

	public int getIconr() {
		return iconr;
	}

	public void setIconr(int iconr) {
		this.iconr = iconr;
	}

	public int getIconb() {
		return iconb;
	}

	public void setIconb(int iconb) {
		this.iconb = iconb;
	}

	public int getIconp() {
		return iconp;
	}

	public void setIconp(int iconp) {
		this.iconp = iconp;
	}

	public float getWeight() {
		return weight;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}

	public int getGravity() {
		return gravity;
	}

	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	public int getRes() {
		return res;
	}

	public void setRes(int res) {
		this.res = res;
	}

	public int getBgcor() {
		return bgcor;
	}

	public void setBgcor(int bgcor) {
		this.bgcor = bgcor;
	}

	public int getBgres() {
		return bgres;
	}

	public void setBgres(int bgres) {
		this.bgres = bgres;
	}

	public Object getTag() {
		return tag;
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public LinearLayout.LayoutParams getLp() {
		return lp;
	}

	/**
	 * Stores the given object itself, so later changes to it by the caller show through getLp.
	 */
	public void setLp(LinearLayout.LayoutParams lp) {
		this.lp = lp;
	}

	public boolean isHtml() {
		return html;
	}

	public void setHtml(boolean html) {
		this.html = html;
	}

	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

}
