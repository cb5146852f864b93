/*
 * Draws one string turned 90 degrees: it runs down the view when direction is 0 and up the view
 * otherwise. Measuring swaps the text's bounds, so the text height sets the wanted width and its
 * length sets the wanted height. onMeasure refreshes text_bounds, which onDraw then reads. Text,
 * size, color and direction come from the verticaltextview XML attributes or from the setters.
 */
package com.dorvafen.spiralis.ped.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.dorvafen.spiralis.sdk.R;

public class VerticalTextView extends View
{
    private String TAG = "VerticalTextView";

    private TextPaint mTextPaint;
    private String mText;
    private int direction;


    public static final int DEFAULT_TEXT_SIZE = 15;
    /**
     * Opaque black in ARGB; the default size of 15 is in pixels.
     */
    public static final int DEFAULT_TEXT_COLOR = 0xFF000000;

    private final void init()
    {
        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(DEFAULT_TEXT_SIZE);
        mTextPaint.setColor(DEFAULT_TEXT_COLOR);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public VerticalTextView(Context context)
    {
        super(context);
        init();
    }

    public VerticalTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.verticaltextview);
        CharSequence s = a.getString(R.styleable.verticaltextview_text);
        if (s != null)
        {
            mText = s.toString();
        }
        // The pixel size is truncated to an int; zero or less keeps the default of 15.
        int textSize = a.getDimensionPixelOffset(R.styleable.verticaltextview_textSize, DEFAULT_TEXT_SIZE);
        if (textSize > 0)
        {
            mTextPaint.setTextSize(textSize);
        }

        mTextPaint.setColor(a.getColor(R.styleable.verticaltextview_textColor, DEFAULT_TEXT_COLOR));

        // Defaults to 0, which is top to bottom.
        direction = a.getInt(R.styleable.verticaltextview_direction, 0);

        a.recycle();
        requestLayout();
        invalidate();
    }

    private int measureWidth(int pWidthMeasureSpec)
    {
        int result = 0;
        int widthMode = MeasureSpec.getMode(pWidthMeasureSpec);
        int widthSize = MeasureSpec.getSize(pWidthMeasureSpec);

        // The Text's width
        if (widthMode == MeasureSpec.EXACTLY)
        {
            result = widthSize; // Fill Father Container
        }
        else
        {
            // The text lies on its side, so the height of its bounds becomes the width: bounds of
            // 80 by 20 give 20 when unconstrained, or 15 under AT_MOST 15.
            result = text_bounds.height();
            if (widthMode == MeasureSpec.AT_MOST)
            {
                result = Math.min(result, widthSize);
            }
        }
        return result;
    }

    private int measureHeight(int pHeightMeasureSpec)
    {
        int result = 0;

        int heightMode = MeasureSpec.getMode(pHeightMeasureSpec);
        int heightSize = MeasureSpec.getSize(pHeightMeasureSpec);

        if (heightMode == MeasureSpec.EXACTLY)
        {
            result = heightSize; // Fill Father Container
        }
        else
        {
            // In the same way, the text length becomes the height, 80 in that example; null text
            // leaves empty bounds and so gives 0.
            result = text_bounds.width();
            if (heightMode == MeasureSpec.AT_MOST)
            {
                result = Math.min(result, heightSize);
            }
        }
        return result;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        if (null != mText)
        {
            // This must run before the two measure helpers, which read text_bounds.
            mTextPaint.getTextBounds(mText, 0, mText.length(), text_bounds);
        }
        else
        {
            text_bounds.setEmpty();
        }
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    public Rect text_bounds = new Rect();

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (null != mText)
        {
            // The path length is the view height, so the text is laid out along the height.
            int textWidth = getHeight();
            Path path = new Path();
            if (direction == 0)
            {
                // On a downward path the glyph tops face right, so the baseline sits half the text
                // height left of center. A width of 40 and a bounds height of 20 give x = 10, so
                // the text fills about 10 to 30.
                float x = (getWidth() >> 1) - (text_bounds.height() >> 1);
                path.moveTo(x, 0);
                path.lineTo(x, textWidth);
            }
            else
            {
                // On an upward path the glyph tops face left, so the baseline sits half the text
                // height right of center, x = 30 in the same example.
                float x = (getWidth() >> 1) + (text_bounds.height() >> 1);
                path.moveTo(x, textWidth);
                path.lineTo(x, 0);
            }

            canvas.drawTextOnPath(mText, path, 0, 0, mTextPaint);
        }
    }

    /**
     * Null becomes an empty string, so mText is non-null after any call; a layout pass is
     * requested because the measured size follows the text.
     */
    public void setText(String text)
    {
        if (null != text)
        {
            mText = text;
        }
        else
        {
            mText = "";
        }
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color)
    {
        // Color does not change the size, so only a redraw is needed.
        mTextPaint.setColor(color);
        invalidate();
    }

    public void setTextSize(int size)
    {
        // Size is in pixels; it changes the bounds, so a new measure is requested.
        mTextPaint.setTextSize(size);
        requestLayout();
        invalidate();
    }
}
