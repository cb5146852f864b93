// Stand-in for the receipt drawing library: draws text lines, images and blank space, top to bottom, onto one bitmap.
package com.github.jaldemex.drawreceiptlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public class ReceiptBuilder {
  private final int width;
  private int marginTop, marginBottom, marginLeft, marginRight;
  private float textSize = 12f;
  private int color = Color.BLACK;
  private int backgroundColor = Color.WHITE;
  private Typeface typeface;
  private Paint.Align align = Paint.Align.LEFT;
  private final List<Item> items = new ArrayList<>();

  /** One thing on the receipt: text (with the settings it was added under), an image, or blank space. */
  private static final class Item {
    String text;
    Paint paint;
    Bitmap image;
    Paint.Align align;
    int height;
  }

  public ReceiptBuilder(int width) {
    this.width = width;
  }

  public ReceiptBuilder setMargin(int leftRight, int topBottom) {
    marginLeft = marginRight = leftRight;
    marginTop = marginBottom = topBottom;
    return this;
  }

  public ReceiptBuilder setMarginTop(int margin) { marginTop = margin; return this; }

  public ReceiptBuilder setMarginBottom(int margin) { marginBottom = margin; return this; }

  public ReceiptBuilder setMarginLeft(int margin) { marginLeft = margin; return this; }

  public ReceiptBuilder setMarginRight(int margin) { marginRight = margin; return this; }

  public ReceiptBuilder setTextSize(float size) { textSize = size; return this; }

  public ReceiptBuilder setColor(int color) { this.color = color; return this; }

  public ReceiptBuilder setBackgroudColor(int color) { backgroundColor = color; return this; }

  public ReceiptBuilder setAlign(Paint.Align align) { if (align != null) this.align = align; return this; }

  /** The font is an asset path, e.g. "fonts/robotomono_bold.ttf"; a missing asset throws. */
  public ReceiptBuilder setTypeface(Context context, String assetPath) {
    typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
    return this;
  }

  public ReceiptBuilder addText(String text) {
    Item item = new Item();
    item.text = text;
    item.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    item.paint.setTextSize(textSize);
    item.paint.setColor(color);
    item.paint.setTextAlign(align);
    if (typeface != null) item.paint.setTypeface(typeface);
    Paint.FontMetrics metrics = item.paint.getFontMetrics();
    item.height = (int) Math.ceil(Math.max(metrics.descent - metrics.ascent, textSize));
    items.add(item);
    return this;
  }

  public ReceiptBuilder addImage(Bitmap image) {
    if (image == null) return this;
    Item item = new Item();
    item.image = image;
    item.align = align;
    item.height = image.getHeight();
    items.add(item);
    return this;
  }

  public ReceiptBuilder addBlankSpace(int height) {
    Item item = new Item();
    item.height = height;
    items.add(item);
    return this;
  }

  public Bitmap build() {
    int height = marginTop + marginBottom;
    for (Item item : items) height += item.height;
    Bitmap bitmap = Bitmap.createBitmap(width, Math.max(height, 1), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(backgroundColor);
    int y = marginTop;
    for (Item item : items) {
      if (item.text != null) {
        canvas.drawText(item.text, x(item.paint.getTextAlign(), 0), y - item.paint.getFontMetrics().ascent, item.paint);
      } else if (item.image != null) {
        canvas.drawBitmap(item.image, x(item.align, item.image.getWidth()), y, null);
      }
      y += item.height;
    }
    return bitmap;
  }

  /** Left edge for an image of the given width (0 for text, whose paint aligns itself on this point). */
  private float x(Paint.Align align, int itemWidth) {
    switch (align) {
      case CENTER: return (marginLeft + width - marginRight - itemWidth) / 2f;
      case RIGHT: return width - marginRight - itemWidth;
      default: return marginLeft;
    }
  }
}
