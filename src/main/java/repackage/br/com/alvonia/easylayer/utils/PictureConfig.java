/*
 * Wraps a caller's bitmap in a printer ImageUnit, optionally rotated 180 degrees, placed by a left
 * offset and aligned and sized from a PrintConfig.
 */
package repackage.br.com.alvonia.easylayer.utils;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.obtatec.cloudpos.aidl.printer.Align;
import com.obtatec.cloudpos.aidl.printer.ImageUnit;

import repackage.br.com.alvonia.easylayer.printer.Alignment;
import repackage.br.com.alvonia.easylayer.printer.PrintConfig;

public class PictureConfig {

	public int id;
	private int defaultOffset = 0;
	private ImageUnit img;
	public Bitmap bitmap;
	
	public PictureConfig(int offset, PrintConfig config, Bitmap bmp, Boolean isShow) {
		initPictureConfig(offset, config, bmp, isShow);
	}
	
	private void initPictureConfig(int offset, PrintConfig config, Bitmap bmp, boolean isShow) {

		// The offset becomes the rect's left edge, and the other three edges stay at zero.
		Rect rect = new Rect(offset, 0, 0, 0);

		bitmap = bmp;

		if (isShow)
			bitmap = BitmapUtils.rotationBitmap(bmp,180);

		// The configured size applies only when both dimensions are nonzero. If either is 0, the
		// bitmap's own size after rotation is used.
		if (config.getHeight() != 0 && config.getWidth() != 0)
			img = new ImageUnit(rect, bitmap, config.getWidth(), config.getHeight());
		else
			img = new ImageUnit(rect, bitmap, bitmap.getWidth(), bitmap.getHeight());

		// Any alignment other than LEFT or CENTER, null included, falls through to RIGHT.
		if (config.getAlignment() == Alignment.LEFT)
			img.setAlign(Align.LEFT);
		else if (config.getAlignment() == Alignment.CENTER)
			img.setAlign(Align.CENTER);
		else
			img.setAlign(Align.RIGHT);

	}

	public ImageUnit getImageUnit() {
		return img;
	}

}
