/*
 * Renders text in black on a white bitmap 384 pixels wide, applying the TextFormat's italic, bold,
 * underline, size, alignment and line spacing. getAlignment turns the paint's alignment and the
 * deviation offset into the x anchor for drawText. Text that fits is drawn as one line. Longer
 * text is cut into tokens and packed into lines that fit the width, and lines holding newlines are
 * split again both when the height is summed and when they are drawn.
 */
package repackage.br.com.alvonia.easylayer.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.List;

import repackage.br.com.alvonia.easylayer.printer.TextFormat;

public class TextToImage {

    /**
     * Width in pixels of every bitmap made here, and the limit used for wrapping.
     */
    private static int MAX_PRINT_WIDTH = 384;

    /**
     * With the paint aligned LEFT, CENTER or RIGHT, drawText starts, centres or ends the text at
     * x, so x is 0, 192 or 384 plus deviation; deviation 10 with CENTER gives 202.
     */
    private static float getAlignment(Paint.Align align, int deviation){
        float x;
        if(align == Paint.Align.LEFT)
            x = deviation;
        else if(align == Paint.Align.CENTER)
            x = (float) (MAX_PRINT_WIDTH*0.5)+deviation;
        else
            x = MAX_PRINT_WIDTH + deviation;

        return x;
    }

    //CONVERTING TEXT TO BITMAP
    public static Bitmap textToBitmap(String mText, TextFormat textFormat, int deviation) {

        TextPaint mTextPaint = new TextPaint();
        if(textFormat.getItalic())
            mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC));
        else
            mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(textFormat.getBold());
        mTextPaint.setUnderlineText(textFormat.getUnderscore());
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(textFormat.getFontSize());
        mTextPaint.clearShadowLayer();

        /*-- ALIGNMENT --*/
        switch(textFormat.getAlignment()){
            case LEFT:
                mTextPaint.setTextAlign(Paint.Align.LEFT);
                break;
            case CENTER:
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                break;
            default: //case RIGHT
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                break;
        }

        Bitmap textBitmap;
        float mTextWidth = mTextPaint.measureText(mText);
        // Height given to each line: the font spacing plus the format's extra line spacing.
        float mTextHeight = mTextPaint.getFontSpacing() + textFormat.getLineSpacing();

        if (mTextWidth > MAX_PRINT_WIDTH) {

            List<String> itemsSeparated = new ArrayList<>();
            String lineText = "";
            // The lookarounds split before and after each whitespace character without consuming
            // it, so "a b" gives "a", " ", "b", and joining the tokens rebuilds the text with its
            // spaces and newlines.
            String[] itemSplt = mText.split("(?<=\\s|\\n)|(?=\\s|\\n)");
            int y = 0;
            int x = 0;
            int count = 0;

            while (count < itemSplt.length) {
                //Get length of String
                float len = mTextPaint.measureText(itemSplt[count]);
                // x adds each token's width plus one space width; a token that would push x past
                // the width ends the current line.
                if (x + len <= MAX_PRINT_WIDTH) {
                    x += len + mTextPaint.measureText(" ");
                    count++;
                } else {

                    lineText = "";
                    // The token at count, which did not fit, is left to start the next line,
                    // unless it alone is wider than a whole line and so is placed on its own.
                    for (int j = y; j < count || j == y; j++) {
                        lineText += itemSplt[j];
                    }

                    // Whitespace at the ends of each full line is trimmed before the line is
                    // stored.
                    itemsSeparated.add(lineText.trim());

                    // A token wider than the whole line stays on a line of its own
                    if (y == count)
                        count++;

                    y = count;
                    x = 0;
                }

            }

            // Tokens left after the loop make the last line, which is kept untrimmed.
            if (y < count) {
                lineText = "";
                for (int j = y; j < count; j++) {
                    lineText += itemSplt[j];
                }
                itemsSeparated.add(lineText);
            }

            int height = 0;
            // Height sums one line height per stored line, or one per newline-separated piece, so
            // "ab\ncd" counts as two lines.
            for(String item : itemsSeparated)
                if(item.contains("\n")){
                    String[] stringLines = item.split("\n");
                    float lineHeight = mTextPaint.getFontSpacing() + textFormat.getLineSpacing();
                    height = (int) (height + (lineHeight*stringLines.length));
                } else
                    height = (int) (height + mTextHeight);

            // One more line height is added because the first baseline already sits one line
            // height down.
            textBitmap = Bitmap.createBitmap(MAX_PRINT_WIDTH, height+(int)mTextHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(textBitmap);
            canvas.drawColor(Color.WHITE);

            float textY = mTextHeight;
            float textX = 0;
            for (String mList : itemsSeparated) {
                if(mList.contains("\n")){
                    String[] stringLines = mList.split("\n");
                    float lineHeight = mTextPaint.getFontSpacing() + textFormat.getLineSpacing();
                    for(String line : stringLines){
                        if (line.length() < MAX_PRINT_WIDTH) {
                            // x is recomputed from the paint's alignment for each line drawn.
                            textX = getAlignment(mTextPaint.getTextAlign(), deviation);
                        }
                        canvas.drawText(line, textX, textY, mTextPaint);
                        textY += lineHeight;
                    }
                } else{
                    if (mList.length() < MAX_PRINT_WIDTH) {
                        textX = getAlignment(mTextPaint.getTextAlign(), deviation);
                    }
                    canvas.drawText(mList, textX, textY, mTextPaint);
                    textY += mTextHeight;
                }
            }

        } else {

            // Short text gets one line height plus ten pixels and is drawn at a baseline one font
            // spacing down.
            textBitmap = Bitmap.createBitmap(MAX_PRINT_WIDTH, (int) mTextPaint.getFontSpacing() + textFormat.getLineSpacing()+10, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(textBitmap);
            canvas.drawColor(Color.WHITE);

            canvas.drawText(mText, getAlignment(mTextPaint.getTextAlign(), deviation), mTextPaint.getFontSpacing(), mTextPaint);
        }

        return textBitmap;
    }

}
