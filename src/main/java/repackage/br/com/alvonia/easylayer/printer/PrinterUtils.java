/*
 * Converts Android bitmaps into thresholded black-and-white images for printing. Each public
 * conversion turns the bitmap into an ARGB byte array with Image, thresholds that array at a 0-255
 * cut-off, and rebuilds a bitmap of the same width and height. The constructor runs the OpenCV
 * loader first, after a half-second pause on the calling thread. The private threshold helpers
 * work on OpenCV Mat objects instead, building a converted Mat before each threshold.
 */
package repackage.br.com.alvonia.easylayer.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.security.InvalidParameterException;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class PrinterUtils {

    /**
     * Intensity levels are the even numbers 2 to 10. applyIntensityLevel matches them exactly, so
     * any other int, such as 3, gets the fallback threshold.
     */
    public static final int INTENSITY_LEVEL_1 = 2;
    public static final int INTENSITY_LEVEL_2 = 4;
    public static final int INTENSITY_LEVEL_3 = 6;
    public static final int INTENSITY_LEVEL_4 = 8;
    public static final int INTENSITY_LEVEL_5 = 10;

    /**
     * Construction blocks for about 500 ms in sleep before OpenCV initialisation, so avoid
     * creating instances on a thread that must stay responsive.
     */
    public PrinterUtils( Context context ) {
        isLoadOpenCV(context);
    }

    public Bitmap toMonochromatic(Bitmap bitmap, double limiarCorte) {
        return this.toMonochromatic(bitmap, limiarCorte, false);
    }

    public Bitmap toMonochromatic(Bitmap bitmap, double limiarCorte, boolean imprimirEscuro) {
        // The check is written as negated comparisons so NaN fails both and is rejected, along
        // with any value outside 0..1.
        if (!(limiarCorte >= 0) || !(limiarCorte <= 1)) {
            throw new InvalidParameterException("Invalid parameter");
        }

        // Scales the fraction to a byte threshold: 0.5 gives Math.round(127.5) = 128, and 1.0
        // gives 255.
        int similaridade = (int) Math.round(limiarCorte * 255);
        byte[] provavelPontoPreto = Image.convertBitmapToARGB(bitmap);
        // The final true is the only difference from toInvertedMonochromatic, which passes false.
        provavelPontoPreto = Image.toMonochromatic(provavelPontoPreto, bitmap.getWidth(), bitmap.getHeight(), similaridade, true);
        return Image.convertARGBToBitmap(bitmap.getWidth(), bitmap.getHeight(), provavelPontoPreto);
    }

    public Bitmap toInvertedMonochromatic(Bitmap bitmap, double limiarCorte) {
        return this.toInvertedMonochromatic(bitmap, limiarCorte, false);
    }

    public Bitmap toInvertedMonochromatic(Bitmap bitmap, double limiarCorte, boolean imprimirEscuro) {
        if (!(limiarCorte >= 0) || !(limiarCorte <= 1)) {
            throw new InvalidParameterException("Invalid parameter");
        }

        int similaridade = (int) Math.round(limiarCorte * 255);
        byte[] provavelPontoPreto = Image.convertBitmapToARGB(bitmap);
        provavelPontoPreto = Image.toMonochromatic(provavelPontoPreto, bitmap.getWidth(), bitmap.getHeight(), similaridade, false);
        return Image.convertARGBToBitmap(bitmap.getWidth(), bitmap.getHeight(), provavelPontoPreto);
    }

    public Bitmap applyIntensityLevel(Bitmap bitmap, int intensityLevel) {
        // Unknown levels fall back to a threshold of 6
        int similaridade = 6;
        // Matches on the constant values, not their order. Passing 6 (INTENSITY_LEVEL_3) gives
        // 128, while passing 3 keeps the fallback of 6.
        switch (intensityLevel) {
            case PrinterUtils.INTENSITY_LEVEL_1: {
                similaridade = 32;
                break;
            }
            case PrinterUtils.INTENSITY_LEVEL_2: {
                similaridade = 64;
                break;
            }
            case PrinterUtils.INTENSITY_LEVEL_3: {
                similaridade = 128;
                break;
            }
            case PrinterUtils.INTENSITY_LEVEL_4: {
                similaridade = 192;
                break;
            }
            case PrinterUtils.INTENSITY_LEVEL_5: {
                similaridade = 224;
                break;
            }
        }

        byte[] provavelPontoPreto = Image.convertBitmapToARGB(bitmap);
        provavelPontoPreto = Image.toMonochromatic(provavelPontoPreto, bitmap.getWidth(), bitmap.getHeight(), similaridade, true);
        return Image.convertARGBToBitmap(bitmap.getWidth(), bitmap.getHeight(), provavelPontoPreto);
    }

    private Mat buildGrayscale(Bitmap bitmap) {
        Mat mat = new Mat();

        // Converts a fresh Mat copy of the bitmap with conversion code 6. cvtColor keeps the width
        // and height, which matToBitmap relies on.
        Imgproc.cvtColor(bitmapToMat(bitmap), mat, 6);

        return mat;
    }

    private Bitmap matToBitmap(Bitmap originalBitmap, Mat mat) {
        // The target is sized from the original bitmap, so the Mat must share its dimensions or
        // OpenCV's matToBitmap rejects it.
        Bitmap well2YouBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.RGB_565);
        org.opencv.android.Utils.matToBitmap(mat, well2YouBitmap);

        return well2YouBitmap;
    }

    private Mat bitmapToMat(Bitmap bitmap) {
        Mat mat = new Mat();

        org.opencv.android.Utils.bitmapToMat(bitmap, mat);

        return mat;
    }

    private Bitmap threshold(Bitmap bitmap) {
        Mat mat = new Mat();

        Imgproc.threshold(buildGrayscale(bitmap), mat, 127.0, 255.0, 0);

        return matToBitmap(bitmap, mat);
    }

    private Bitmap adaptiveThreshGaussian(Bitmap bitmap) {
        Mat mat, dstMat;
        // Both names point to one Mat, so returning mat returns the result written into dstMat.
        mat = dstMat = new Mat();
        Imgproc.adaptiveThreshold(buildGrayscale(bitmap), dstMat, 255.0, 1, 0, 11, 2.0);

        return matToBitmap(bitmap, mat);
    }

    private Bitmap thresholdOtsu(Bitmap bitmap) {
        Mat mat = new Mat();

        // With the Otsu flag, OpenCV computes the cut-off from the image histogram and ignores the
        // 0.0 passed here.
        Imgproc.threshold(buildGrayscale(bitmap), mat, 0.0, 255.0, 0 /* Imgproc.THRESH_BINARY */ | 8 /* Imgproc.THRESH_OTSU */);

        return matToBitmap(bitmap, mat);
    }

    private Bitmap thresholdInv(Bitmap bitmap) {
        Mat mat = new Mat();

        Imgproc.threshold(buildGrayscale(bitmap), mat, 127.0, 255.0, 1);

        return matToBitmap(bitmap, mat);
    }

    private Bitmap adaptiveThreshMean(Bitmap bitmap) {
        Mat mat = new Mat();

        Imgproc.adaptiveThreshold(buildGrayscale(bitmap), mat, 255.0, 0, 0, 11, 2.0);

        return matToBitmap(bitmap, mat);
    }

    private void loadLibOpenCV(Context context) {
        // OpenCV 4.9 dropped the manager's BaseLoaderCallback; the packaged library is already
        // loaded by initDebug, which is all the callback's SUCCESS case reported.
        Log.d("OpenCV", "OpenCV loaded successfully");
    }

    /**
     * Pauses, then tries the OpenCV library packaged with the app. When it is missing, only a log
     * line is written and nothing else is tried.
     */
    protected void isLoadOpenCV( Context context ){
        sleep();

        boolean libraryFound = OpenCVLoader.initDebug();
        if (!libraryFound) {
            Log.d("OpenCV", "Internal OpenCV library not found. Using OpenCV Manager for initialization");
        } else {
            Log.d("OpenCV", "OpenCV library found inside package. Using it!");
            loadLibOpenCV(context);
        }
    }

    private void sleep(){
        // An interruption ends the pause early; it is printed and initialisation continues.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
