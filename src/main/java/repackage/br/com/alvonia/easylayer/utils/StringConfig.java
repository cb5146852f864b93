/*
 * Turns one string into a printable ImageUnit. The constructor records whether the output is
 * turned and then runs textToBitmap. That method measures the text and lays it out on its own
 * bitmap. It then builds the ImageUnit from the bitmap returned by TextToImage.textToBitmap for
 * the same text, format and deviation, turned 180 degrees when orientation is true, and
 * getImageUnit returns that unit.
 */
package repackage.br.com.alvonia.easylayer.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import com.obtatec.cloudpos.aidl.printer.Align;
import com.obtatec.cloudpos.aidl.printer.ImageUnit;

import java.util.ArrayList;
import java.util.List;

import repackage.br.com.alvonia.easylayer.printer.TextFormat;

public class StringConfig {

    /**
     * Bitmap width in pixels; text measuring wider than this is broken into several lines.
     */
    private static int MAX_PRINT_WIDTH = 384;

    //rotation -- false: normal; true: 180 degrees
    private boolean orientation = false;

    //ImageUnit
    private ImageUnit img;

    /**
     * All work happens here, so getImageUnit has its result as soon as the object exists.
     */
    public StringConfig(int deviation, TextFormat textFormat, String text, boolean orientation){
        initStringConfig(deviation, textFormat, text, orientation);
    }

    //@return ImageUnit
    public ImageUnit getImageUnit(){
        return this.img;
    }

    //@return boolean
    public boolean getRotation(){ return this.orientation; }

    //@params deviation, textFormat, text, orientation
    private void initStringConfig(int deviation, TextFormat textFormat, String text, boolean orientation) {
        this.orientation = orientation;

        textToBitmap(text, textFormat, deviation);
    }

    /**
     * Replaces img on every call, so calling it again after construction swaps the stored image
     * for one made from the new text.
     */
    public void textToBitmap(String mText, TextFormat textFormat, int deviation){
        TextPaint mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(textFormat.getBold());
        mTextPaint.setUnderlineText(textFormat.getUnderscore());
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(textFormat.getFontSize());

        if(textFormat.getAlignment().equals("LEFT"))
            mTextPaint.setTextAlign(Paint.Align.LEFT);
        else if(textFormat.getAlignment().equals("CENTER"))
            mTextPaint.setTextAlign(Paint.Align.CENTER);
        else
            mTextPaint.setTextAlign(Paint.Align.RIGHT);

        Bitmap textBitmap;
        float mTextWidth = mTextPaint.measureText(mText);

        // Text wider than the print width is split on runs of whitespace, and the words are packed
        // greedily into lines.
        if (mTextWidth > MAX_PRINT_WIDTH) {

            List<String> itemsSeparated = new ArrayList<>();
            String lineText = "";
            String[] itemSplt = mText.split("\\s+");
            int y = 0;
            int x = 0;
            int count = 0;

            while (count < itemSplt.length) {
                //Get length of String
                float len = mTextPaint.measureText(itemSplt[count]);
                // x is the width used so far, counting one space after each word. Example with a
                // space of 10: words of 200, 150 and 100 pixels give x of 210, then 370; 370 plus
                // 100 exceeds 384, so the first two words form a line and the third starts the
                // next.
                if (x + len <= MAX_PRINT_WIDTH) {
                    x += len + mTextPaint.measureText(" ");
                    count++;
                } else {
                    // A word wider than the whole line goes on a line of its own
                    if (y == count)
                        count++;

                    lineText = "";
                    for (int j = y; j < count; j++) {
                        lineText += itemSplt[j] + " ";
                    }

                    itemsSeparated.add(lineText.trim());

                    // y marks the first word of the next line, and x restarts at zero for it.
                    y = count;
                    x = 0;
                }
            }

            // Words still pending when the loop ends form the last line.
            if (y < count) {
                lineText = "";
                for (int j = y; j < count; j++) {
                    lineText += itemSplt[j] + " ";
                }
                itemsSeparated.add(lineText.trim());
            }

            int fontSpacing = (int) mTextPaint.getFontSpacing();
            // Each line gets one font spacing of height.
            int height = itemsSeparated.size() * fontSpacing;
            x = 0;

            textBitmap = Bitmap.createBitmap(MAX_PRINT_WIDTH, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(textBitmap);
            canvas.drawColor(Color.WHITE);
            // drawText places text by its baseline, so the first line sits one font spacing down.
            y = fontSpacing;

            for (String mList : itemsSeparated) {
                if (mList.length() < MAX_PRINT_WIDTH) {
                    if (mTextPaint.getTextAlign() == Paint.Align.LEFT) {
                        x = 0;
                    } else if (mTextPaint.getTextAlign() == Paint.Align.CENTER) {
                        x = (int) (MAX_PRINT_WIDTH * 0.5);
                    } else {
                        x = MAX_PRINT_WIDTH;
                    }
                }
                canvas.drawText(mList, x, y, mTextPaint);
                y += fontSpacing;

            }
            
        } else {

            // Text that fits gets a single line one font spacing tall.
            textBitmap = Bitmap.createBitmap(MAX_PRINT_WIDTH, (int) mTextPaint.getFontSpacing(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(textBitmap);
            canvas.drawColor(Color.WHITE);

            float x = 0;
            if (mTextPaint.getTextAlign() == Paint.Align.LEFT) {
                x = 0;
            } else if (mTextPaint.getTextAlign() == Paint.Align.CENTER) {
                x = (int) (MAX_PRINT_WIDTH * 0.5);
            } else {
                x = MAX_PRINT_WIDTH;
            }
            canvas.drawText(mText, x, mTextPaint.getFontSpacing(), mTextPaint);
        }

        //Passing Values to The Image
        Bitmap bitmap = TextToImage.textToBitmap(mText, textFormat, deviation);
        // When orientation is true, the finished image is turned upside down.
        if(this.orientation)
            bitmap = BitmapUtils.rotationBitmap(bitmap, 180f);

        Rect mBounds = new Rect(0,0,0,0);
        // The ImageUnit takes a zero rectangle, centre alignment and the bitmap's own size.
        img = new ImageUnit(mBounds, Align.CENTER, bitmap, bitmap.getWidth(), bitmap.getHeight());
    }

}
