/*
 * Turns an ImageSource, rows of text and image cells, into a bitmap by building an offscreen view
 * tree: horizontal row layouts stacked in a vertical layout inside a ScrollView, measured without
 * limits, laid out at the requested width and drawn onto a new ARGB canvas. ReceiptBuilder2,
 * RowBuilder and CellData are in-memory implementations of ImageSource, Row and Cell for
 * assembling that input. TextCellView draws its own text with explicit line breaks, using
 * typefaces cached by font file path.
 */
package br.com.quaneren.posmp_api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import br.com.quaneren.posmp_api.ImageSource.Row;
import br.com.quaneren.posmp_api.ImageSource.Row.Cell;

class ReceiptRenderer {

    private static ReceiptRenderer instance;
    private Context context;
    private static Hashtable<String, Typeface> typefaceCache = new Hashtable<String, Typeface>();

    private ReceiptRenderer(Context context) {
        this.context = context;
    }

    static ReceiptRenderer getInstance(Context context) {
        // The first caller's context is kept; later calls return that instance and ignore their
        // argument.
        if (instance == null) {
            instance = new ReceiptRenderer(context);
        }


        return instance;
    }

    /**
     * Typefaces are cached by path in a synchronized Hashtable; a file that fails to load returns
     * null and is not cached, so the next call tries it again.
     */
    static Typeface loadTypeface(String typefacPath) {
        Typeface typeface = null;
        typeface = typefaceCache.get(typefacPath);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromFile(typefacPath);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            typefaceCache.put(typefacPath, typeface);
        }
        return typeface;
    }

    /**
     * containerWidth is the output width in pixels. The height follows from the measured content.
     */
    final Bitmap renderBitmap(ImageSource imageSource, int containerWidth) {
        Context context = this.context;
        List<ImageSource.Row> mList = imageSource.getRows();
        // Create a scroll view
        ScrollView scrollView = new ScrollView(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(containerWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        scrollView.setLayoutParams(layoutParams1);
        scrollView.setBackgroundColor(Color.WHITE);

        // Create linear layout
        LinearLayout linearLayout = new LinearLayout(context);
        layoutParams1 = new LinearLayout.LayoutParams(containerWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		linearLayout.setLayoutParams(layoutParams1);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(Color.WHITE);

		int cnt = 0;
        for (ImageSource.Row mItem : mList) {
            ++cnt;
            LinearLayout linearLayout2 = new LinearLayout(context);
			linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
            // CENTER_VERTICAL lines up cells of different heights; an image cell below may replace
            // this gravity for the whole row.
            linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
            List<ImageSource.Row.Cell> cells = mItem.getCells();
            for (Row.Cell mCell : cells) {
                String fontPath = imageSource.getFontPath();
                float marginWidth = mCell.getWeight();
                Bitmap bitmap = mCell.getBitmap();
                String text = mCell.getText2();
				// A cell with neither text nor image becomes an empty text view that still takes
				// its weighted share of the row as blank space.
				if ((bitmap == null) && (text == null)) {
					TextView textView = new TextCellView(context, fontPath);
					textView.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
					textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, marginWidth));
					linearLayout2.addView(textView);
					continue;
				}
				// A cell with empty text skips to the image branch, which is how addImage cells
				// (text "") get drawn; with no image either, the cell adds no view.
				if ((text != null) && (text.length() > 0)) {
					TextView textView = new TextCellView(context, fontPath);
					// Width 0 with a weight splits the row's width by weight: two cells of weight
					// 1 in a 384 px row get 192 px each.
					LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, marginWidth);
					textView.setLayoutParams(layoutParams2);
					SpannableString spannableString = new SpannableString(mCell.getText2());
					// AbsoluteSizeSpan with an int size is in pixels, while setTextSize below
					// reads the same number as sp; TextCellView.onDraw undoes the sp scaling, so
					// the text is drawn at that number in pixels.
					spannableString.setSpan(new AbsoluteSizeSpan(mCell.getTextSize2()), 0, spannableString
							.toString().length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

					textView.setText(spannableString);

					// Set optional properties
					textView.setTextColor(Color.BLACK);
					textView.setTextSize(mCell.getTextSize2());
					// The switch map turns alignment ordinal 0 into 1, 1 into 2 and 2 into 3; 2
					// means center, 3 means right and anything else falls to left.
					switch (getAlignmentSwitchMap()[mCell
							.getAlignment().ordinal()]) {
						case 2:
							textView.setGravity(Gravity.CENTER);
							break;
						case 3:
							textView.setGravity(Gravity.RIGHT);
							break;
						default:
							textView.setGravity(Gravity.LEFT);
							break;
					}

					// Both flags are cleared first so each cell starts from plain text before its
					// style bits apply.
					textView.getPaint().setFakeBoldText(false);
					textView.getPaint().setUnderlineText(false);

					// style bit 1 = bold, bit 2 = underline
					if ((mCell.getStyle() & 1) != 0) {
						textView.getPaint().setFakeBoldText(true);
					}
					if ((mCell.getStyle() & 2) != 0) {
						textView.getPaint().setUnderlineText(true);
					}
					linearLayout2.addView(textView);
					continue;
				}

				if (bitmap != null) {
	                ImageView imageView = new ImageView(context);
	                // The image keeps its own pixel size and weight 0, so it takes no share of
	                // leftover width; CENTER scale type draws it unscaled.
	                imageView.setLayoutParams(new LinearLayout.LayoutParams(
	                        bitmap.getWidth(), bitmap.getHeight(), 0.0f));
	                imageView.setScaleType(ImageView.ScaleType.CENTER);

	                // An image cell's alignment sets the gravity of the whole row, so with several
	                // images in a row the last one's alignment applies to all.
	                switch (getAlignmentSwitchMap()[mCell
	                        .getAlignment().ordinal()]) {
	                    case 2:
	                        linearLayout2.setGravity(Gravity.CENTER);
	                        break;
	                    case 3:
	                        linearLayout2.setGravity(Gravity.RIGHT);
	                        break;
	                    default:
	                        linearLayout2.setGravity(Gravity.LEFT);
	                        break;
	                }
	                imageView.setImageBitmap(bitmap);
	                linearLayout2.addView(imageView);
				}
            }

            linearLayout.addView(linearLayout2);
			// Only rows after the first get a top margin; if either probed method is missing, the
			// exception is swallowed and the row keeps no margin.
			if (cnt != 1)
				try {
					// the margin methods are probed by name; they keep the names "c" and "a"
					ImageSource.class.getDeclaredMethod("c");
					Row.class.getDeclaredMethod("a");

					int marginTop = imageSource.c();
					int rowMarginTop = mItem.a();
					// 65535 marks a row without its own margin: with c() = 4, a row returning
					// 65535 gets 4 and one returning 10 gets 10.
					marginTop = rowMarginTop == 65535 ? marginTop : rowMarginTop;

					LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) linearLayout2.getLayoutParams();
					linearLayoutParams.topMargin = marginTop;
					linearLayout2.setLayoutParams(linearLayoutParams);
				} catch (NoSuchMethodException e) { }
        }

        scrollView.addView(linearLayout);

        // UNSPECIFIED lets the height grow to fit every row; widths still come out at
        // containerWidth because the inner layout asks for that exact width.
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout must follow measure and come before draw, since these views are never attached to
        // a window that would run those steps.
        scrollView.layout(0, 0, containerWidth, scrollView.getMeasuredHeight());

        // Create bitmap
        Bitmap bitmap = Bitmap.createBitmap(containerWidth, scrollView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        scrollView.draw(c);
        return bitmap;
    }

    /**
     * Collects rows in insertion order; as an inner class it needs a ReceiptRenderer instance to
     * be created. Its default margin is 0 and its empty font path makes TextCellView use the
     * default typeface.
     */
    class ReceiptBuilder2 implements ImageSource {
        private List<Row> rows = new ArrayList<Row>();
        private RowBuilder currentRow;

        ReceiptBuilder2() {
        }

        @Override
        public List<Row> getRows() {
            return rows;
        }

        @Override
        public Row addRow() {
            // currentRow is replaced on each call; a returned row still accepts cells after later
            // rows are added, since the list holds that same object.
            this.currentRow = new RowBuilder();
            getRows().add(this.currentRow);
            return currentRow;
        }

        /** Default top margin between rows. */
        @Override
        public int c() {
            return 0;
        }

        @Override
        public String getFontPath() {
            return "";
        }
    }

    /**
     * Each add method appends a new cell and returns this row for chaining; cell order is
     * left-to-right order in renderBitmap, and these rows always defer to the source's default
     * margin.
     */
    private class RowBuilder implements Row {
        private CellData currentCell;
        private List<Cell> cells = new ArrayList<Cell>();

        /** Top margin of this row; 0xFFFF means use the default. */
        @Override
        public int a() {
            return 0xFFFF;
        }

        private RowBuilder() {
        }

        @Override
        public List<Cell> getCells() {
            return cells;
        }

        @Override
        public Row addImage(Bitmap bitmap) {
            currentCell = new CellData();
            currentCell.setBitmap(bitmap);
            currentCell.setText("");

            cells.add(currentCell);

            return this;
        }

        @Override
        public Row addText(String text, int textSize) {
            // A null text leaves the cell with neither text nor image, which renderBitmap draws as
            // blank space.
            currentCell = new CellData();
            currentCell.setText(text);
            currentCell.setTextSize(textSize);
            cells.add(currentCell);
            return this;
        }

    }

    /**
     * onDraw never calls super, so only the view's text, size, gravity, width and bold and
     * underline flags shape the output, always in black.
     */
    private class TextCellView extends TextView {
        TextPaint paint = new TextPaint();
        Typeface typeface;

        public TextCellView(Context context, String typefacePath) {
            super(context);
            // A null or empty path leaves the typeface null, which means the platform default.
            if (typefacePath == null || typefacePath.equals("")) {
                typeface = null;
            } else {
                typeface = loadTypeface(typefacePath);
            }
            setTypeface(typeface);
        }

        @Override
        protected void onDraw(Canvas canvas) {

            paint.setTypeface(typeface);
            // getTextSize is in pixels after sp scaling; dividing by scaledDensity and rounding
            // recovers the cell's number, e.g. size 20 at scaledDensity 1.5 gives 30 px, then 30 /
            // 1.5 + 0.5 = 20.5, truncated to 20.
            paint.setTextSize((int) ((getTextSize()) / getResources().getDisplayMetrics().scaledDensity + 0.5f));
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(Color.BLACK);
            paint.setSubpixelText(true);
            paint.setLinearText(true);
            if (getPaint().isFakeBoldText()) {
                paint.setFakeBoldText(true);
            }
            if (getPaint().isUnderlineText()) {
                paint.setUnderlineText(true);
            }
            // split drops trailing empty strings, so trailing newlines produce no blank lines,
            // while empty lines between text are kept.
            String[] nln = getText().toString().split("\n");
            String text = "";
            for (String line : nln) {

                if (line.length() == 0) {
                    text += "\n";
                } else {
                    while (line.length() > 0) {
                        // breakText returns how many characters fit in the view width; Math.max(1,
                        // ...) forces progress when even one character is wider than the view,
                        // which would otherwise loop forever.
                        int len = Math.max(1, paint.breakText(line, true, getWidth(), null));
                        text += line.substring(0, len) + "\n";
                        line = line.substring(len);
                    }
                }
            }

            StaticLayout layout;
            // TextView.setGravity adds TOP when no vertical gravity is given, so the RIGHT and
            // LEFT set in renderBitmap arrive here as RIGHT|TOP and LEFT|TOP.
            switch (getGravity()) {
                case Gravity.RIGHT | Gravity.TOP:
                    layout = new StaticLayout(text, paint, getWidth(), Layout.Alignment.ALIGN_OPPOSITE, 1.0f, 0.0f, false);
                    break;
                case Gravity.TOP | Gravity.CENTER_HORIZONTAL:
                case Gravity.CENTER:
                case Gravity.START | Gravity.CENTER_VERTICAL:
                    layout = new StaticLayout(text, paint, getWidth(), Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
                    break;
                case Gravity.LEFT | Gravity.TOP:
                    layout = new StaticLayout(text, paint, getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                    break;
                default:
                    layout = new StaticLayout(text, paint, getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            }

            canvas.save();
            canvas.translate(0, 0);
            layout.draw(canvas);
            canvas.restore();


        }
    }

    private class CellData implements Cell {
        /**
         * A new cell has weight 1, size 20 and a single space as text, so it counts as non-empty
         * text until set otherwise.
         */
        private float weight = 1.0f;
        private int textSize;
        private String text;
        private Bitmap bitmap;

        private CellData() {
            textSize = 20;
            text = " ";

            bitmap = null;
        }

        public Cell setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Cell setText(String text) {
            this.text = text;
            return this;
        }

        public Cell setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /**
         * Every cell built here is left-aligned and has style 0, with no bold or underline,
         * whatever was added.
         */
        @Override
        public ImageSource.Alignment2 getAlignment() {
            return ImageSource.Alignment2.LEFT;
        }

        @Override
        public Bitmap getBitmap() {
            return bitmap;
        }

        @Override
        public String getText2() {
            return text;
        }

        @Override
        public float getWeight() {
            return weight;
        }

        @Override
        public int getTextSize2() {
            return textSize;
        }

        @Override
        public int getStyle() {
            return 0;
        }
    }

    static private int[] alignmentSwitchMap;

    /**
     * Built on first use and then reused; entries beyond the three set here stay 0, which
     * renderBitmap treats as left.
     */
    private static int[] getAlignmentSwitchMap() {
        if (alignmentSwitchMap != null) {
            return alignmentSwitchMap;
        }
        int[] arrn = new int[ImageSource.Alignment2.values().length];
        try {
            arrn[1] = 2;
        } catch (NoSuchFieldError nosuchfielderror) {
        }
        try {
            arrn[0] = 1;
        } catch (NoSuchFieldError nosuchfielderror) {
        }
        try {
            arrn[2] = 3;
        } catch (NoSuchFieldError nosuchfielderror) {
        }
        alignmentSwitchMap = arrn;
        return alignmentSwitchMap;
    }
}
