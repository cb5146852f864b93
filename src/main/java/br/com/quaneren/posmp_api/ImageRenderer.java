/*
 * Process-wide facade that passes bitmap rendering and image-source creation on to the
 * ReceiptRenderer singleton, using the context it holds.
 */
package br.com.quaneren.posmp_api;

import android.content.Context;
import android.graphics.Bitmap;

public class ImageRenderer {
	
	private static ImageRenderer instance;
	private Context context;
	
	private ImageRenderer(Context context) {
		this.context = context;
	}

	/**
	 * The context from the first call is kept; contexts passed on later calls are ignored.
	 */
	public static synchronized ImageRenderer getInstance(Context context) {
		if (instance == null) {
			instance = new ImageRenderer(context);
		}
		return instance;
	}
	
	public Bitmap renderBitmap(ImageSource imageSource, int containerWidth) {
		return ReceiptRenderer.getInstance(context)
				.renderBitmap(imageSource, containerWidth);
	}
	
	public ImageSource createImageSource() {
		ReceiptRenderer renderer = ReceiptRenderer.getInstance(context);
		// ReceiptBuilder2 is an inner class, so it is created bound to this renderer instance.
		return renderer.new ReceiptBuilder2();
	}
}
