/*
 * Drives a printer through one of three back ends chosen by connectType and bPosSdk: the POI
 * printer service (connectType 0 with bPosSdk true), the remote printer service whose calls can
 * throw RemoteException (connectType 0 with bPosSdk false), or a Bluetooth link (connectType 1).
 * Style, size, spacing, alignment and gray setters record values in fields, and each print call
 * reads them through getTextAttributes or getTextPrintLine when it builds its job. printStr,
 * printBitmap, printBitmapWithMonoThreshold and lineWrap queue content that start() later prints,
 * while print, printStrDirectly and step print at once. start, print and printStrDirectly then
 * restore default formatting through initAttributes. Printed length goes into the service
 * manager's static currentPrintLength and is added to a running total kept as a string under
 * print_total_length in the "printer" SharedPreferences.
 */
package br.com.brariren.printer.impl;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import br.com.brariren.printer.IPrinter;
import br.com.brariren.printer.PrinterErrorCode;
import br.com.brariren.printer.PrinterException;
import br.com.brariren.printer.PrinterHelper;
import br.com.brariren.printer.PrinterListener;
import br.com.brariren.printer.enums.EPrinterAlignment;
import br.com.brariren.printer.enums.EPrinterBitmapMode;
import br.com.brariren.printer.enums.EPrinterReturns;
import br.com.brariren.printer.enums.EPrinterStyle;
import br.com.brariren.util.MatrizProperty;

import com.printer.printersdk.BluetoothPrinterHelper;
import com.printer.printersdk.PrinterAttributes;
import com.printer.printersdk.PrinterViewManager;
import com.printer.printerservice.IPrinterCallback;
import com.calmeza.pos.sdk.printer.POIPrinterManager;
import com.calmeza.pos.sdk.printer.PosPrinter;
import com.calmeza.pos.sdk.printer.PosPrinterInfo;
import com.calmeza.pos.sdk.printer.models.BitmapPrintLine;
import com.calmeza.pos.sdk.printer.models.TextPrintLine;
import com.selravel.transireservice.SelravelServiceManager;

import java.util.HashMap;
import java.util.Map;

public class Printer implements IPrinter {
	private static final String TAG = "Printer";
	/**
	 * Receives length, error, start and completion callbacks from the remote printer service; it
	 * is passed with every call on that path.
	 */
	private IPrinterCallback mPrinterCallback = new PrinterCallback();
	private Context mContext;
	/**
	 * True when the persist.sys.printer.type property is 1; with connectType 0 it sends calls to
	 * the POI printer service instead of the remote printer service.
	 */
	private boolean bPosSdk;
	/**
	 * Letter spacing, passed to the remote service, to PrinterViewManager and to each POI
	 * TextPrintLine.
	 */
	private float nLetterSpace;
	private int nLineSpace;
	/**
	 * Gray level, kept in 0..200 by setGray; the POI path multiplies it by 9, the remote path
	 * passes it as is, and the Bluetooth path sends its low byte.
	 */
	private int nIntensity;
	/**
	 * Alignment code set by setAlignment: 0 left, 1 center, 2 right.
	 */
	private int nAlignment;
	private int nLeftSpace;
	private boolean isBold;
	private boolean isItalic;
	private boolean isInvert;
	private boolean isInvertWords;
	private boolean isDoubleHeight;
	private boolean isDubleWidth;
	private int nSize;
	private String strFontPath;
	/**
	 * Cut requested by presetCutPaper: -1 none, 0 or 1 handed to cutPaper by start on the remote
	 * service path and then reset to -1.
	 */
	private int cutPaperMode;
	/**
	 * 0 selects the service paths and 1 the Bluetooth path; with any other value the print, feed,
	 * cut and status methods reach none of their branches.
	 */
	private int connectType;
	/**
	 * Count of items queued on the POI path since the last start; a zero count makes the next
	 * queued call clear the cache first, and start begins a job only when it is above zero.
	 */
	private int printStrIndex;
	/**
	 * Sum of the lengths of Bluetooth buffers queued since the last start, each taken from
	 * calcPrinterLength.
	 */
	private double btPrintLength;
	/**
	 * Static, so every Printer instance shares it: Bluetooth bytes queued by lineWrap, printStr
	 * and the bitmap calls, sent and emptied by start.
	 */
	private static byte[] all_tx = new byte[0];
	
	/**
	 * Listener handed to beginPrint on the POI path; it records the job length and total when a
	 * job finishes.
	 */
	private POIPrinterListener printer_callback;

	/**
	 * Starts with the same formatting defaults that initAttributes restores, plus no preset cut,
	 * connectType 0 and empty queues, then picks the back end and reloads the saved font path.
	 */
	public Printer(Context context) {
		isBold = false;
		isItalic = false;
		isInvert = false;
		isInvertWords = false;
		isDoubleHeight = false;
		isDubleWidth = false;
		nLeftSpace = 0;
		nLineSpace = 4;
		nLetterSpace = 0;
		nAlignment = 0;
		nIntensity = 100;
		nSize = 24;
		strFontPath = null;
		cutPaperMode = -1;
		connectType = 0;
		printStrIndex = 0;
		btPrintLength = 0;
		bPosSdk = false;
		
		printer_callback = new POIPrinterListener();
		
		mContext = context;
		// A missing property yields -1, which leaves the remote service path; a value that is not
		// an integer makes parseInt throw NumberFormatException out of the constructor.
		int printerType = Integer.parseInt(MatrizProperty.getProperty("persist.sys.printer.type", "-1"));
		if (printerType == 1) bPosSdk = true;
		else bPosSdk = false;
		// Type 2 switches to Bluetooth; bPosSdk is then false, and it has no effect there since
		// every bPosSdk check sits inside a connectType 0 branch.
		if (printerType == 2)  connectType = 1;
		Log.i(TAG, "printerType = " + printerType);

		SharedPreferences share = mContext.getSharedPreferences("printer", Context.MODE_PRIVATE);
		// Restores the path saved by setFontPath; null when none was saved, which makes the print
		// calls skip setting a font.
		strFontPath = share.getString("font_path", null);
		Log.i(TAG, "strFontPath = " + strFontPath);
	}
	
	/**
	 * Returns a new array holding data1 followed by data2, so lengths 3 and 5 give length 8;
	 * neither input is changed and a null argument throws NullPointerException. The Bluetooth
	 * queue grows by reallocating through this on every append.
	 */
	public byte[] byteMerger(byte[] data1, byte[] data2) {
		byte[] bt3 = new byte[data1.length + data2.length];
		System.arraycopy(data1, 0, bt3, 0, data1.length);
		System.arraycopy(data2, 0, bt3, data1.length, data2.length);
		return bt3;
	}

	/**
	 * Accepts only 0 or 1, else INVALID_PARAMETER_CODE. Only the remote service path sends
	 * anything: mode 0 sends cutPaperFull's bytes and mode 1 cutPaperPartial's. The POI and
	 * Bluetooth paths return 0 without sending.
	 */
	@Override
	public int cutPaper(int cutMode) throws PrinterException {		
		Log.i(TAG, "cutPaper, mode = " + cutMode);
		if(cutMode != 0 && cutMode != 1){
			throw new PrinterException(PrinterErrorCode.INVALID_PARAMETER_CODE, "Used parameter is invalid");
		}
		
		if (connectType == 0) {
			if (bPosSdk) return 0;
			// Checked before use so a missing service surfaces as SERVICE_UNAVAILABLE_CODE instead
			// of a NullPointerException.
			if (SelravelServiceManager.getInstance().getPrinterService() == null) {
				throw new PrinterException(PrinterErrorCode.SERVICE_UNAVAILABLE_CODE, "The service hasn't started or it's unavailable");
			}		
			try {
				if (cutMode == 0) {
					SelravelServiceManager.getInstance().getPrinterService().sendRAWData(cutPaperFull(), mPrinterCallback);
				} else if(cutMode == 1) {
					SelravelServiceManager.getInstance().getPrinterService().sendRAWData(cutPaperPartial(), mPrinterCallback);
				} 
				
    		return 0;
		   } catch (RemoteException e) {
		     e.printStackTrace();
	       throw new PrinterException(PrinterErrorCode.GENERIC_ERROR_CODE, e.getMessage());
		   }
		}
		return 0;
	}

	@Override
	public void doubleHeight(boolean isDoubleHeight) throws PrinterException {
		this.isDoubleHeight = isDoubleHeight;
	}

	@Override
	public void doubleWidth(boolean isDubleWidth) throws PrinterException {
		this.isDubleWidth = isDubleWidth;
	}

	/**
	 * Reads persist.sys.printer.cutmode only on connectType 0; returns -1 when the property is
	 * absent or the connection is Bluetooth.
	 */
	@Override
	public int getCutMode() throws PrinterException {
		int cutMode = -1;
		if (connectType == 0) {
			cutMode = Integer.parseInt(MatrizProperty.getProperty("persist.sys.printer.cutmode", "-1"));
		}
		Log.i(TAG, "getCutMode, cutMode= " + cutMode);
		return cutMode;
	}

	/**
	 * Truncates the shared last-job length to int, so 40.9 becomes 40; the value is whatever the
	 * last callback, Bluetooth start or immediate Bluetooth print stored.
	 */
	@Override
	public int getDotLine() throws PrinterException {
		return (int)SelravelServiceManager.currentPrintLength;
	}

	/**
	 * Reports printer state for the current back end. On the POI path missing paper wins over high
	 * temperature, so no paper while hot gives WITHOUT_PAPER.
	 */
	@Override
	public EPrinterReturns getStatus() throws PrinterException {
		EPrinterReturns returnCode = EPrinterReturns.NORMALLY;
		if (connectType == 0) {
			if (bPosSdk) {
				boolean bHavePaper = printerPaper();
				Log.i(TAG, "bHavePaper = " + bHavePaper);
				boolean bHighTemperature = printerHighTemperature();
				Log.i(TAG, "bHighTemperature = " + bHighTemperature);
				if (!bHavePaper) returnCode = EPrinterReturns.WITHOUT_PAPER;
				else if (bHighTemperature) returnCode = EPrinterReturns.OVERHEATED;
				else returnCode = EPrinterReturns.NORMALLY;
			} else {
				if (SelravelServiceManager.getInstance().getPrinterService() == null) {
					return EPrinterReturns.SERVICE_UNAVAILABLE;
				}

				try {
					int status = SelravelServiceManager.getInstance().getPrinterService().printerState(mPrinterCallback);
					Log.i(TAG, "printerState = " + status);
					// Codes other than 0, 1, 2, 4, 5 and 505, such as 3, match no case and keep
					// NORMALLY.
					switch (status) {
					case 0: returnCode = EPrinterReturns.NORMALLY; break;
					case 1: returnCode = EPrinterReturns.WITHOUT_PAPER; break;
					case 2: returnCode = EPrinterReturns.OVERHEATED; break;
					case 4: returnCode = EPrinterReturns.BUSY_PRINTER; break;
					case 5: returnCode = EPrinterReturns.ABNORMAL_COMMUNICATION; break;
					case 505: returnCode = EPrinterReturns.NO_PRINTER_DETECTED; break;
					}
				} catch (RemoteException e) {
					e.printStackTrace();
					throw new PrinterException(PrinterErrorCode.GENERIC_ERROR_CODE, e.getMessage());
				}
			}
		} else if (connectType == 1) {
			// The loop runs at most once because every branch ends in break. It sends a three-byte
			// status request, waits 100 ms and reads the helper's shared bufferRead, which must
			// echo the request's first two bytes or the result stays NORMALLY.
			while (true) {
				if (BluetoothPrinterHelper.btConnected) {
					byte[] cmd_status = new byte[] {0x23, (byte)0xBB, 0x00, };
					BluetoothPrinterHelper.sendData(mContext, cmd_status);

					try {
						// An interrupt ends the wait early; the exception is only printed, and
						// catching it leaves the thread's interrupt flag cleared.
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					if ((BluetoothPrinterHelper.bufferRead[0] != 0x23) || (BluetoothPrinterHelper.bufferRead[1]) != (byte)0xBB) break;
					// Flags are tested in order 0x02, 0x01, 0x10, so 0x03 gives WITHOUT_PAPER; a
					// nonzero byte with none of these bits, such as 0x04, stays NORMALLY.
					if (BluetoothPrinterHelper.bufferRead[2] == 0) {
						returnCode = EPrinterReturns.NORMALLY;
					} else if ((BluetoothPrinterHelper.bufferRead[2] & 0x02) == 0x02) {
						returnCode = EPrinterReturns.WITHOUT_PAPER;
					} else if ((BluetoothPrinterHelper.bufferRead[2] & 0x01) == 0x01) {
						returnCode = EPrinterReturns.OVERHEATED;
					} else if ((BluetoothPrinterHelper.bufferRead[2] & 0x10) == 0x10) {
						returnCode = EPrinterReturns.BUSY_PRINTER;
					}
					break;
				} else {
					returnCode = EPrinterReturns.ABNORMAL_COMMUNICATION;
					break;
				}
			}
		}
		return returnCode;
	}

	/**
	 * Only the remote service path contacts the printer; every path returns SUCCESS except that
	 * one when its service is missing.
	 */
	@Override
	public EPrinterReturns init() throws PrinterException {
		Log.i(TAG, "init");
		if (connectType == 0) {
			if (bPosSdk) return EPrinterReturns.SUCCESS;
			if (SelravelServiceManager.getInstance().getPrinterService() == null) {
				return EPrinterReturns.SERVICE_UNAVAILABLE;
			}
			// A RemoteException here is only logged, and init still returns SUCCESS.
			try {
				SelravelServiceManager.getInstance().getPrinterService().printerInit(mPrinterCallback);
				return EPrinterReturns.SUCCESS;
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} else if (connectType == 1) {
			return EPrinterReturns.SUCCESS;
		}
		return EPrinterReturns.SUCCESS;
	}

	@Override
	public void invert(boolean isInvert) throws PrinterException {
		this.isInvert = isInvert;
	}

	@Override
	public void invertWords(boolean isInvertWords) throws PrinterException {
		this.isInvertWords = isInvertWords;
	}

	@Override
	public void leftIndent(int nLeftSpace) throws PrinterException {
		this.nLeftSpace = nLeftSpace;
	}
	
	/**
	 * Feeds nLine blank lines with an 8-pixel step. The POI path queues them for start, the remote
	 * path sends them through the WithStart call, and Bluetooth appends their bytes to all_tx and
	 * adds their length to btPrintLength. The Bluetooth branch checks no connection; start does.
	 */
	@Override
	public void lineWrap(int nLine) throws PrinterException {
		Log.i(TAG, "lineWrap, lines = " + nLine);
		if (connectType == 0) {
			if (bPosSdk) {
				if (SelravelServiceManager.getInstance().getPOIPrinterService() == null) {
					throw new PrinterException(PrinterErrorCode.SERVICE_UNAVAILABLE_CODE, "The service hasn't started or it's unavailable");
				}
				// The first item queued since the last start clears the service cache before
				// adding; later items join the same job.
				if (printStrIndex == 0) {
					Log.i(TAG, "printerManager.cleanCache");
					SelravelServiceManager.getInstance().getPOIPrinterService().cleanCache();
				}
				SelravelServiceManager.getInstance().getPOIPrinterService().setBlankViewPixel(8);
				SelravelServiceManager.getInstance().getPOIPrinterService().addBlankView(nLine);
				printStrIndex++;
			} else {
				if(SelravelServiceManager.getInstance().getPrinterService() == null){
					throw new PrinterException(PrinterErrorCode.SERVICE_UNAVAILABLE_CODE, "The service hasn't started or it's unavailable");
				}
				try {
					SelravelServiceManager.getInstance().getPrinterService().setLineWrapStep(8, mPrinterCallback);
					SelravelServiceManager.getInstance().getPrinterService().printLineWrapWithStart(nLine, mPrinterCallback);
	     	   } catch (RemoteException e) {
	     		   e.printStackTrace();
	        	   throw new PrinterException(PrinterErrorCode.GENERIC_ERROR_CODE, e.getMessage());
	         }
			}
		} else if (connectType == 1) {
			PrinterViewManager.setStep(8);
			byte[] buffer = PrinterViewManager.getWrapPaperByte(nLine);
			btPrintLength += calcPrinterLength(buffer);
			all_tx = byteMerger(all_tx, buffer);
		}
	}

	/**
	 * Stores a cut for the next start, and -1 cancels it. Only start's remote service path acts on
	 * it, and that path resets it to -1 whether or not the job proceeds.
	 */
	@Override
	public void presetCutPaper(int cutMode) throws PrinterException {
		if(cutMode != -1 && cutMode != 0 && cutMode != 1){
			throw new PrinterException(PrinterErrorCode.INVALID_PARAMETER_CODE, "Used parameter is invalid");
		}
		cutPaperMode = cutMode;
	}

	/**
	 * Queues a bitmap for start. Double width or height is applied first by rebuilding the bitmap
	 * with PrinterHelper.CreateBitmap at the current alignment.
	 */
	@Override
	public void printBitmap(Bitmap bitmap) throws PrinterException {
		Log.i(TAG, "printBitmap");
		Log.i(TAG, "Width = " + bitmap.getWidth());
		Log.i(TAG, "Height = " + bitmap.getHeight());
		if (isDubleWidth || isDoubleHeight) {
			bitmap = PrinterHelper.CreateBitmap(bitmap, isDubleWidth, isDoubleHeight, nAlignment);
			Log.i(TAG, "new Width = " + bitmap.getWidth());
			Log.i(TAG, "new Height = " + bitmap.getHeight());
		}
		if (connectType == 0) {
			if (bPosSdk) {
				if (SelravelServiceManager.getInstance().getPOIPrinterService() == null) {
					throw new PrinterException(PrinterErrorCode.SERVICE_UNAVAILABLE_CODE, "The service hasn't started or it's unavailable");
				}
				if (printStrIndex == 0) {
					Log.i(TAG, "printerManager.cleanCache");
					SelravelServiceManager.getInstance().getPOIPrinterService().cleanCache();
				}
				// POI gray is nIntensity times 9: the default 100 becomes 900 and the maximum 200
				// becomes 1800.
				SelravelServiceManager.getInstance().getPOIPrinterService().setPrintGray(nIntensity * 9);
				BitmapPrintLine line = new BitmapPrintLine();
				line.setType(1);
				line.setPosition(nAlignment);
				line.setBitmap(bitmap);
				SelravelServiceManager.getInstance().getPOIPrinterService().addPrintLine(line);
				// Each queued bitmap adds one print line and raises printStrIndex, so start knows
				// a job is pending.
				printStrIndex++;
			} else {
				if(SelravelServiceManager.getInstance().getPrinterService() == null){
					throw new PrinterException(PrinterErrorCode.SERVICE_UNAVAILABLE_CODE, "The service hasn't started or it's unavailable");
				}
				
				try {
    			SelravelServiceManager.getInstance().getPrinterService().setGray(nIntensity, mPrinterCallback);
    			Map<String, Integer> attributes = this.getTextAttributes();
    			SelravelServiceManager.getInstance().getPrinterService().printBitmapWithStart(bitmap, attributes, mPrinterCallback);
	      } catch (RemoteException e) {
	    	  e.printStackTrace();
	        	throw new PrinterException(PrinterErrorCode.GENERIC_ERROR_CODE, e.getMessage());
	        }
			}
		} else if (connectType == 1) {
			if (BluetoothPrinterHelper.btConnected == false) throw new PrinterException(PrinterErrorCode.BLUETOOTH_NOT_CONNECTED, "Bluetooth not connected");
			// sendGray writes to the link at once, while the bitmap bytes wait in all_tx until
			// start.
			sendGray();
			Map<String, Integer> attributes = getTextAttributes();
			PrinterAttributes printerAttributes = new PrinterAttributes();
			printerAttributes.applyHashMapValues(attributes);
			byte[] buffer = PrinterViewManager.createPrinterBitmapBytes(mContext, printerAttributes, bitmap);
			btPrintLength += calcPrinterLength(buffer);
			all_tx = byteMerger(all_tx, buffer);
		}
	}

	/**
	 * Like printBitmap, but the gray comes from bitmapMode: GRAYSCALE uses 0,
	 * HIGH_INTENSITY_BLACK_WHITE uses 200, any other mode keeps nIntensity.
	 */
	@Override
	public void printBitmapWithMonoThreshold(Bitmap bitmap, EPrinterBitmapMode bitmapMode) throws PrinterException {
		Log.i(TAG, "printBitmapWithMonoThreshold");
		Log.i(TAG, "Width = " + bitmap.getWidth());
		Log.i(TAG, "Height = " + bitmap.getHeight());
		int grayIntensity = nIntensity;
			if (isDubleWidth || isDoubleHeight) {
				bitmap = PrinterHelper.CreateBitmap(bitmap, isDubleWidth, isDoubleHeight, nAlignment);
				Log.i(TAG, "new Width = " + bitmap.getWidth());
				Log.i(TAG, "new Height = " + bitmap.getHeight());
			}
		if (bitmapMode == EPrinterBitmapMode.GRAYSCALE) {
			grayIntensity = 0;
		} else if (bitmapMode == EPrinterBitmapMode.HIGH_INTENSITY_BLACK_WHITE) {
			grayIntensity = 200;
		}
		// grayIntensity reaches the POI setPrintGray and the remote setGray; the attribute map and
		// sendGray carry nIntensity.
		if (connectType == 0) {
			if (bPosSdk) {
				if (SelravelServiceManager.getInstance().getPOIPrinterService() == null) {
					throw new PrinterException(PrinterErrorCode.SERVICE_UNAVAILABLE_CODE, "The service hasn't started or it's unavailable");
				}
				if (printStrIndex == 0) {
					SelravelServiceManager.getInstance().getPOIPrinterService().cleanCache();
				}
				SelravelServiceManager.getInstance().getPOIPrinterService().setPrintGray(grayIntensity * 9);
				BitmapPrintLine line = new BitmapPrintLine();
				line.setType(1);
				line.setPosition(nAlignment);
				line.setBitmap(bitmap);
				SelravelServiceManager.getInstance().getPOIPrinterService().addPrintLine(line);
				printStrIndex++;
			} else {
				if (SelravelServiceManager.getInstance().getPrinterService() == null) {
					throw new PrinterException(PrinterErrorCode.SERVICE_UNAVAILABLE_CODE, "The service hasn't started or it's unavailable");
				}
				try {
					SelravelServiceManager.getInstance().getPrinterService().setGray(grayIntensity, mPrinterCallback);
					Map<String, Integer> attributes = this.getTextAttributes();
					SelravelServiceManager.getInstance().getPrinterService().printBitmapWithStart(bitmap, attributes, mPrinterCallback);
				} catch (RemoteException e) {
					e.printStackTrace();
					throw new PrinterException(PrinterErrorCode.GENERIC_ERROR_CODE, e.getMessage());
				}
			}
		} else if (connectType == 1) {
			if (BluetoothPrinterHelper.btConnected == false) throw new PrinterException(PrinterErrorCode.BLUETOOTH_NOT_CONNECTED, "Bluetooth not connected");
			sendGray();
			Map<String, Integer> attributes = getTextAttributes();
			PrinterAttributes printerAttributes = new PrinterAttributes();
			printerAttributes.applyHashMapValues(attributes);
			byte[] buffer = PrinterViewManager.createPrinterBitmapBytes(mContext, printerAttributes, bitmap);
			btPrintLength += calcPrinterLength(buffer);
			all_tx = byteMerger(all_tx, buffer);
		}
	}

	/**
	 * Prints one bitmap at once instead of queueing, then resets formatting. The POI path clears
	 * the cache on every call whatever printStrIndex holds, and it does not use cutMode. The
	 * remote path prints, feeds with printWrap(2) and cuts. Bluetooth sends the bytes directly and
	 * records their length as both last and total.
	 */
	@Override
	public void print(Bitmap bitmap, int cutMode, PrinterListener listener) throws PrinterException {
		Log.i(TAG, "print cutMode");
		Log.i(TAG, "Width = " + bitmap.getWidth());
		Log.i(TAG, "Height = " + bitmap.getHeight());
			if (isDubleWidth || isDoubleHeight) {
				bitmap = PrinterHelper.CreateBitmap(bitmap, isDubleWidth, isDoubleHeight, nAlignment);
				Log.i(TAG, "new Width = " + bitmap.getWidth());
				Log.i(TAG, "new Height = " + bitmap.getHeight());
			}
		if (connectType == 0) {
			if (bPosSdk) {
				if (SelravelServiceManager.getInstance().getPOIPrinterService() == null) {
					throw new PrinterException(PrinterErrorCode.SERVICE_UNAVAILABLE_CODE, "The service hasn't started or it's unavailable");
				}
				SelravelServiceManager.getInstance().getPOIPrinterService().cleanCache();
				SelravelServiceManager.getInstance().getPOIPrinterService().setPrintGray(nIntensity * 9);
				BitmapPrintLine line = new BitmapPrintLine();
				line.setType(1);
				line.setPosition(nAlignment);
				line.setBitmap(bitmap);
				SelravelServiceManager.getInstance().getPOIPrinterService().addPrintLine(line);
				SelravelServiceManager.getInstance().getPOIPrinterService().beginPrint(printer_callback);
				initAttributes();
			} else {
				if(SelravelServiceManager.getInstance().getPrinterService() == null){
					throw new PrinterException(PrinterErrorCode.SERVICE_UNAVAILABLE_CODE, "The service hasn't started or it's unavailable");
				}
				
				try {
	     	  SelravelServiceManager.getInstance().getPrinterService().setGray(nIntensity, mPrinterCallback);
	     	  		Map<String, Integer> attributes = this.getTextAttributes();
	     	  		SelravelServiceManager.getInstance().getPrinterService().printBitmapWithAttributes(bitmap, attributes, mPrinterCallback);
	     	  		SelravelServiceManager.getInstance().getPrinterService().printWrap(2, mPrinterCallback);
	     	  		// cutPaper throws INVALID_PARAMETER_CODE for a cutMode other than 0 or 1; that
	     	  		// happens after the bitmap and feed were sent, and initAttributes is then
	     	  		// skipped.
	     	  		this.cutPaper(cutMode);
	     	  		initAttributes();
	       } catch (RemoteException e) {
	     	  e.printStackTrace();
	        	 throw new PrinterException(PrinterErrorCode.GENERIC_ERROR_CODE, e.getMessage());
	         }
			}
		} else if (connectType == 1) {
			if (BluetoothPrinterHelper.btConnected == false) throw new PrinterException(PrinterErrorCode.BLUETOOTH_NOT_CONNECTED, "Bluetooth not connected");
			sendGray();
			Map<String, Integer> attributes = getTextAttributes();
			PrinterAttributes printerAttributes = new PrinterAttributes();
			printerAttributes.applyHashMapValues(attributes);
			byte[] buffer = PrinterViewManager.createPrinterBitmapBytes(mContext, printerAttributes, bitmap);
			double length = calcPrinterLength(buffer);
			// A buffer shorter than 8 bytes gives length 0, which leaves the last length and the
			// total unchanged.
			if (length > 0) {
       	  SelravelServiceManager.currentPrintLength = length;
       	  setTotalPrintLength(length);
         }
			BluetoothPrinterHelper.sendData(mContext, buffer);
			initAttributes();
		}
	}

	/**
	 * Same as the cutMode variant, but the remote path does no feed and no cut afterwards.
	 */
	@Override
	public void print(Bitmap bitmap, PrinterListener listener) throws PrinterException {
		Log.i(TAG, "print");
		Log.i(TAG, "Width = " + bitmap.getWidth());
		Log.i(TAG, "Height = " + bitmap.getHeight());
			if (isDubleWidth || isDoubleHeight) {
				bitmap = PrinterHelper.CreateBitmap(bitmap, isDubleWidth, isDoubleHeight, nAlignment);
				Log.i(TAG, "new Width = " + bitmap.getWidth());
				Log.i(TAG, "new Height = " + bitmap.getHeight());
			}
		if (connectType == 0) {
			if (bPosSdk) {
				if (SelravelServiceManager.getInstance().getPOIPrinterService() == null) {
					throw new PrinterException(PrinterErrorCode.SERVICE_UNAVAILABLE_CODE, "The service hasn't started or it's unavailable");
				}
				SelravelServiceManager.getInstance().getPOIPrinterService().cleanCache();
				SelravelServiceManager.getInstance().getPOIPrinterService().setPrintGray(nIntensity * 9);
				BitmapPrintLine line = new BitmapPrintLine();
				line.setType(1);
				line.setPosition(nAlignment);
				line.setBitmap(bitmap);
				SelravelServiceManager.getInstance().getPOIPrinterService().addPrintLine(line);
				SelravelServiceManager.getInstance().getPOIPrinterService().beginPrint(printer_callback);
				initAttributes();
			} else {
				if(SelravelServiceManager.getInstance().getPrinterService() == null){
					throw new PrinterException(PrinterErrorCode.SERVICE_UNAVAILABLE_CODE, "The service hasn't started or it's unavailable");
				}
				
				try {
	     	  SelravelServiceManager.getInstance().getPrinterService().setGray(nIntensity, mPrinterCallback);
	     	  		Map<String, Integer> attributes = this.getTextAttributes();
	      		SelravelServiceManager.getInstance().getPrinterService().printBitmapWithAttributes(bitmap, attributes, mPrinterCallback);
	      		initAttributes();
	       } catch (RemoteException e) {
	      	 e.printStackTrace();
	        	 throw new PrinterException(PrinterErrorCode.GENERIC_ERROR_CODE, e.getMessage());
	         }
			}
		} else if (connectType == 1) {
			if (BluetoothPrinterHelper.btConnected == false) throw new PrinterException(PrinterErrorCode.BLUETOOTH_NOT_CONNECTED, "Bluetooth not connected");
			sendGray();
			Map<String, Integer> attributes = getTextAttributes();
			PrinterAttributes printerAttributes = new PrinterAttributes();
			printerAttributes.applyHashMapValues(attributes);
			byte[] buffer = PrinterViewManager.createPrinterBitmapBytes(mContext, printerAttributes, bitmap);
			double length = calcPrinterLength(buffer);
			if (length > 0) {
       	  SelravelServiceManager.currentPrintLength = length;
       	  setTotalPrintLength(length);
         }
			BluetoothPrinterHelper.sendData(mContext, buffer);
			initAttributes();
		}
	}

	/**
	 * Prints text at once with the current font, gray, letter spacing and style, then resets
	 * formatting. Only the POI path applies nLineSpace through setLineSpace; the other paths pass
	 * it in the attribute map.
	 */
	@Override
	public void printStrDirectly(String text, PrinterListener listener) throws PrinterException {
		Log.i(TAG, "printStrDirectly");
		TextPrintLine line = null;
		if (connectType == 0) {
			if (bPosSdk) {
				if (SelravelServiceManager.getInstance().getPOIPrinterService() == null) {
					throw new PrinterException(PrinterErrorCode.SERVICE_UNAVAILABLE_CODE, "The service hasn't started or it's unavailable");
				}
				SelravelServiceManager.getInstance().getPOIPrinterService().cleanCache();
				SelravelServiceManager.getInstance().getPOIPrinterService().setLineSpace(nLineSpace);
				SelravelServiceManager.getInstance().getPOIPrinterService().setPrintGray(nIntensity * 9);
				if (strFontPath != null) SelravelServiceManager.getInstance().getPOIPrinterService().setPrintFont(strFontPath);
				// getTextPrintLine also writes nSize into the service manager's TextSize.
				line = getTextPrintLine(text);
				SelravelServiceManager.getInstance().getPOIPrinterService().addPrintLine(line);
				SelravelServiceManager.getInstance().getPOIPrinterService().beginPrint(printer_callback);
				initAttributes();
			} else {
				if(SelravelServiceManager.getInstance().getPrinterService() == null){
					throw new PrinterException(PrinterErrorCode.SERVICE_UNAVAILABLE_CODE, "The service hasn't started or it's unavailable");
				}
				
				try {
					if(strFontPath != null){	
	      			SelravelServiceManager.getInstance().getPrinterService().setFontPath(strFontPath, mPrinterCallback);
	      		}
	      		SelravelServiceManager.getInstance().getPrinterService().setGray(nIntensity, mPrinterCallback);
	      		SelravelServiceManager.getInstance().getPrinterService().setLetterSpace(nLetterSpace, mPrinterCallback);
	      		Map<String, Integer> attributes = this.getTextAttributes();
	      		SelravelServiceManager.getInstance().getPrinterService().printTextWithAttributes(text, attributes, mPrinterCallback);
	      		initAttributes();
	       } catch (RemoteException e) {
	      	 e.printStackTrace();
	        	 throw new PrinterException(PrinterErrorCode.GENERIC_ERROR_CODE, e.getMessage());
	         }
			}
		} else if (connectType == 1) {
			if (BluetoothPrinterHelper.btConnected == false) throw new PrinterException(PrinterErrorCode.BLUETOOTH_NOT_CONNECTED, "Bluetooth not connected");
			if (strFontPath != null) PrinterViewManager.setFontPath(strFontPath);
			sendGray();
			PrinterViewManager.setLetterSpace(nLetterSpace);
			Map<String, Integer> attributes = getTextAttributes();
			PrinterAttributes printerAttributes = new PrinterAttributes();
			printerAttributes.applyHashMapValues(attributes);
			byte[] buffer = PrinterViewManager.createPrinterTextBytes(mContext, printerAttributes, text);
			double length = calcPrinterLength(buffer);
			if (length > 0) {
       	  SelravelServiceManager.currentPrintLength = length;
       	  setTotalPrintLength(length);
         }
			BluetoothPrinterHelper.sendData(mContext, buffer);
			initAttributes();
		}
	}

	/**
	 * Queues text for start. encode is used only on the remote service path, through
	 * setPrintEncode.
	 */
	@Override
	public void printStr(String text, String encode) throws PrinterException {
		Log.i(TAG, "printStr");
		TextPrintLine line = null;
		if (connectType == 0) {
			if (bPosSdk) {
				if (SelravelServiceManager.getInstance().getPOIPrinterService() == null) {
					throw new PrinterException(PrinterErrorCode.SERVICE_UNAVAILABLE_CODE, "The service hasn't started or it's unavailable");
				}
				if (printStrIndex == 0) {
					SelravelServiceManager.getInstance().getPOIPrinterService().cleanCache();
				}
				SelravelServiceManager.getInstance().getPOIPrinterService().setLineSpace(nLineSpace);
				SelravelServiceManager.getInstance().getPOIPrinterService().setPrintGray(nIntensity * 9);
				if (strFontPath != null) SelravelServiceManager.getInstance().getPOIPrinterService().setPrintFont(strFontPath);
				line = getTextPrintLine(text);
				SelravelServiceManager.getInstance().getPOIPrinterService().addPrintLine(line);
				printStrIndex++;
			} else {
				if(SelravelServiceManager.getInstance().getPrinterService() == null){
					throw new PrinterException(PrinterErrorCode.SERVICE_UNAVAILABLE_CODE, "The service hasn't started or it's unavailable");
				}
				
				try {
	      		SelravelServiceManager.getInstance().getPrinterService().setPrintEncode(encode, mPrinterCallback);
	      		if(strFontPath != null){

	      			SelravelServiceManager.getInstance().getPrinterService().setFontPath(strFontPath, mPrinterCallback);
	      		}
	      		SelravelServiceManager.getInstance().getPrinterService().setGray(nIntensity, mPrinterCallback);
	      		SelravelServiceManager.getInstance().getPrinterService().setLetterSpace(nLetterSpace, mPrinterCallback);
	      		Map<String, Integer> attributes = this.getTextAttributes();
	      		SelravelServiceManager.getInstance().getPrinterService().printTextWithStart(text, attributes, mPrinterCallback);
	       } catch (RemoteException e) {
	      	 e.printStackTrace();
	        	 throw new PrinterException(PrinterErrorCode.GENERIC_ERROR_CODE, e.getMessage());
	         }
			}
		} else if (connectType == 1) {
			// No connection check comes first here; sendGray throws BLUETOOTH_NOT_CONNECTED when
			// the link is down, before anything is appended.
			if (strFontPath != null) PrinterViewManager.setFontPath(strFontPath);
			sendGray();
			PrinterViewManager.setLetterSpace(nLetterSpace);
			Map<String, Integer> attributes = getTextAttributes();
			PrinterAttributes printerAttributes = new PrinterAttributes();
			printerAttributes.applyHashMapValues(attributes);
			byte[] buffer = PrinterViewManager.createPrinterTextBytes(mContext, printerAttributes, text);
			btPrintLength += calcPrinterLength(buffer);
			all_tx = byteMerger(all_tx, buffer);
		}
	}

	/**
	 * Callback for the remote printer service; only onLength changes state, and the other methods
	 * log.
	 */
	class PrinterCallback extends IPrinterCallback.Stub {

		@Override
		public void onLength(double current, double total) throws RemoteException {
			Log.d(TAG, "onLength current = " + current + ", total = " + total);
			// Reports of zero or less are ignored; each positive report becomes the last length
			// and is added to the stored total, so 30 on a total of 100 leaves 130.
			if (current > 0) {
				SelravelServiceManager.currentPrintLength = current;
				setTotalPrintLength(SelravelServiceManager.currentPrintLength);
			}
		}
		 
		@Override
		public void onException(int errorCode, String detail) throws RemoteException {
			Log.d(TAG, "pint error errorCode:" + errorCode + ", detail:" + detail);
		}
		 
		@Override
		public void onStart() throws RemoteException {
			Log.d(TAG, "start print");
		}
		 
		@Override
		public void onComplete() throws RemoteException {
			Log.d(TAG, "pint success");
		}
		 
	};

	/**
	 * Maps the enum to the codes every back end uses; other values leave nAlignment unchanged, and
	 * a null alignment throws NullPointerException from the switch.
	 */
	@Override
	public void setAlignment(EPrinterAlignment alignment) throws PrinterException {
		switch (alignment) {
		case CENTER: nAlignment = 1; break;
		case LEFT: nAlignment = 0; break;
		case RIGHT: nAlignment = 2; break;
		}
	}

	/**
	 * Keeps the path for later print calls and persists it with a synchronous commit, so the next
	 * Printer instance reloads it; always returns 0.
	 */
	@Override
	public int setFontPath(String path) throws PrinterException {
		Log.i(TAG, "fontPath = " + path);
		strFontPath = path;
		SharedPreferences share = mContext.getSharedPreferences("printer", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = share.edit();
		edit.putString("font_path", path);
		edit.commit();
		return 0;
	}

	/**
	 * Clamps to 0..200, so -5 gives 0 and 250 gives 200; the level applies to the next print and
	 * initAttributes sets it back to 100. Always returns NORMALLY.
	 */
	@Override
	public EPrinterReturns setGray(int grayLevel) throws PrinterException {
		if(grayLevel < 0){
			nIntensity = 0;
		} else if(grayLevel > 200){
			nIntensity = 200;
		} else {
			nIntensity = grayLevel;
		}

		return EPrinterReturns.NORMALLY;
	}

	/**
	 * isInverse is the on or off value for the chosen style; INVERTED_STYLE sets isInvert, not
	 * isInvertWords, and other styles are ignored.
	 */
	@Override
	public void setPrinterStyle(EPrinterStyle printType, boolean isInverse) throws PrinterException {
		switch (printType) {
		case BOLD_STYLE: isBold = isInverse; break;
		case ITALIC_STYLE: isItalic = isInverse; break;
		case INVERTED_STYLE: isInvert = isInverse; break;
		case DOUBLE_HEIGHT: isDoubleHeight = isInverse; break;
		case DOUBLE_WIDTH: isDubleWidth = isInverse; break;
		}
	}

	/**
	 * Only LEFT_SPACE and LINE_SPACE take a size, stored without the range check that spaceSet
	 * applies.
	 */
	@Override
	public void setPrinterStyle(EPrinterStyle printType, int printSize) throws PrinterException {
		 switch (printType) {
     case LEFT_SPACE: nLeftSpace = printSize; break;
     case LINE_SPACE: nLineSpace = printSize; break;
		 }
	}

	/**
	 * Line space is capped at 200 with no lower bound, so 300 gives 200 and -2 stays -2; letter
	 * space is stored unchanged.
	 */
	@Override
	public void spaceSet(float charSpace, int lineSpace) throws PrinterException {
		nLetterSpace = charSpace;
		if(lineSpace > 200){
			nLineSpace = 200;
		} else {
			nLineSpace = lineSpace;
		}
	}

	/**
	 * Prints what the queueing calls built up. On the POI path a job begins only with paper,
	 * normal temperature and at least one queued item, yet the count and formatting are reset in
	 * every case. The remote path checks state, starts, then applies any preset cut. Bluetooth
	 * sends all_tx in one write.
	 */
	@Override
	public EPrinterReturns start() throws PrinterException {
		Log.i(TAG, "start");
		EPrinterReturns returnCode = EPrinterReturns.SUCCESS;
		if (connectType == 0) {
			if (bPosSdk) {
				if (SelravelServiceManager.getInstance().getPOIPrinterService() == null) {
					return EPrinterReturns.SERVICE_UNAVAILABLE;
				}
				boolean bHavePaper = printerPaper();
				boolean bHighTemperature = printerHighTemperature();
				if (!bHavePaper) returnCode = EPrinterReturns.WITHOUT_PAPER;
				else if (bHighTemperature) returnCode = EPrinterReturns.OVERHEATED;
				else if(printStrIndex > 0) {
					SelravelServiceManager.getInstance().getPOIPrinterService().beginPrint(printer_callback);
				}
				printStrIndex = 0;
				initAttributes();
			} else {
				if(SelravelServiceManager.getInstance().getPrinterService() == null){
					return EPrinterReturns.SERVICE_UNAVAILABLE;
				}

				try {
					int status = SelravelServiceManager.getInstance().getPrinterService().printerState(mPrinterCallback);
					// Only states 1 and 2 stop the job; any other state, including 4, 5 or 505,
					// goes on to printStart.
					if (status == 1){
						returnCode = EPrinterReturns.WITHOUT_PAPER;
					} else if (status == 2) {
						returnCode = EPrinterReturns.OVERHEATED;
					} else {
						SelravelServiceManager.getInstance().getPrinterService().printStart(mPrinterCallback);
						if (cutPaperMode == 0) {
							this.cutPaper(0);
						} else if(cutPaperMode == 1){
							this.cutPaper(1);
						}

					}
					// The preset cut is cleared even when the job was refused.
					cutPaperMode = -1;

					initAttributes();

				} catch (RemoteException e) {
					e.printStackTrace();
					throw new PrinterException(PrinterErrorCode.GENERIC_ERROR_CODE, e.getMessage());
				}
			}
		} else if (connectType == 1) {
			// When this throws, all_tx and btPrintLength are kept for a later start.
			if (BluetoothPrinterHelper.btConnected == false) throw new PrinterException(PrinterErrorCode.BLUETOOTH_NOT_CONNECTED, "Bluetooth not connected");
			BluetoothPrinterHelper.sendData(mContext, all_tx);

			if (btPrintLength > 0) {
       	  SelravelServiceManager.currentPrintLength = btPrintLength;
       	  setTotalPrintLength(btPrintLength);
         }
			// Emptying the queue here stops the next start from sending these bytes again.
			btPrintLength = 0;
			all_tx = new byte[0];
			initAttributes();
		}
		return returnCode;
	}

	/**
	 * Feeds nStep pixels at once on every path: one blank view of that height on POI, one wrap at
	 * that step on the remote service, and one wrap block on Bluetooth. The POI branch clears the
	 * cache without touching printStrIndex, and no branch resets formatting.
	 */
	@Override
	public void step(int nStep) throws PrinterException{
		Log.i(TAG, "step, pixels = " + nStep);
		if (connectType == 0) {
			if (bPosSdk) {
				if (SelravelServiceManager.getInstance().getPOIPrinterService() == null) {
					throw new PrinterException(PrinterErrorCode.SERVICE_UNAVAILABLE_CODE, "The service hasn't started or it's unavailable");
				}
				SelravelServiceManager.getInstance().getPOIPrinterService().cleanCache();
				SelravelServiceManager.getInstance().getPOIPrinterService().setBlankViewPixel(nStep);
				SelravelServiceManager.getInstance().getPOIPrinterService().addBlankView(1);
				SelravelServiceManager.getInstance().getPOIPrinterService().beginPrint(printer_callback);
			} else {
				if(SelravelServiceManager.getInstance().getPrinterService() == null){
					throw new PrinterException(PrinterErrorCode.SERVICE_UNAVAILABLE_CODE, "The service hasn't started or it's unavailable");
				}
				
				try {
					SelravelServiceManager.getInstance().getPrinterService().setLineWrapStep(nStep, mPrinterCallback);
					SelravelServiceManager.getInstance().getPrinterService().printWrap(1, mPrinterCallback);

				} catch (RemoteException e) {
					e.printStackTrace();
					throw new PrinterException(PrinterErrorCode.GENERIC_ERROR_CODE, e.getMessage());
				}
			}
		} else if (connectType == 1) {
			PrinterViewManager.setStep(nStep);
			byte[] buffer = PrinterViewManager.getWrapPaperByte(1);
			double length = calcPrinterLength(buffer);
			if (length > 0) {
	   	  SelravelServiceManager.currentPrintLength = length;
	   	  setTotalPrintLength(length);
	     }
			// Sent straight away with no connection check, where lineWrap queues instead.
			BluetoothPrinterHelper.sendData(mContext, buffer);
		}
	}

	/**
	 * Also writes the size into the service manager's TextSize, which getFontSize returns;
	 * initAttributes later sets nSize back to 24 but leaves TextSize alone.
	 */
	@Override
	public void setFontSize(int nSize) throws PrinterException{
		this.nSize = nSize;
		SelravelServiceManager.TextSize = nSize;
	}

	/**
	 * Only opens the link; setConnectType(1) is still needed before the Bluetooth branches run.
	 */
	@Override
	public void connectBluetooth(BluetoothDevice device, Handler handler) throws PrinterException {
		BluetoothPrinterHelper.connect(device, handler);
	}

	/**
	 * Stores the value unchecked, overriding the choice the constructor made from the system
	 * property.
	 */
	@Override
	public void setConnectType(int codeLine) throws PrinterException{
		Log.i(TAG, "setConnectType = " + codeLine);
		connectType = codeLine;
	}

	@Override
	public int getConnectType() throws PrinterException {
		Log.i(TAG, "getConnectType = " + connectType);
    return connectType;
	}

	/**
	 * Reads the stored total and truncates it, so "1234.5" gives 1234; a stored value that does
	 * not parse makes Double.valueOf throw NumberFormatException.
	 */
	@Override
	public int getTotalPrintedLength() throws PrinterException {
		SharedPreferences preferences = mContext.getSharedPreferences("printer", Context.MODE_PRIVATE);
    String length = preferences.getString("print_total_length", "0");
    return (int)(double)Double.valueOf(length);
	}

	/**
	 * Zeroes both the last-job length and the stored total.
	 */
	@Override
	public void resetTotalPrintedLength() throws PrinterException {
		SelravelServiceManager.currentPrintLength = 0;
		SharedPreferences share = mContext.getSharedPreferences("printer", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = share.edit();
		edit.putString("print_total_length", "0");
		edit.commit();
	}

	/**
	 * Returns the shared TextSize, which setFontSize and every attribute build write, not the
	 * nSize field.
	 */
	@Override
	public int getFontSize() throws PrinterException {
		return SelravelServiceManager.TextSize;
	}

	/**
	 * Command bytes that cutPaper sends for mode 1; each call returns a new array.
	 */
	private static byte[] cutPaperPartial() {
		byte[] buffer = { 0x21, 0x23, 0x08 };
		return buffer;
	}

	/**
	 * Command bytes that cutPaper sends for mode 0.
	 */
	private static byte[] cutPaperFull() {
		byte[] buffer = { 0x21, 0x23, 0x07 };
		return buffer;
	}
	
	/**
	 * Queries printer 0's info; only mHavePaper equal to 1 counts as paper present.
	 */
	private boolean printerPaper(){
		PosPrinterInfo printerInfo = new PosPrinterInfo();
		PosPrinter.getPrinterInfo(0, printerInfo);
		
		if(printerInfo.mHavePaper == 1){
			return true;
		}
		
		return false;
	}

	/**
	 * True only above 65, so exactly 65 counts as normal; it queries the info again instead of
	 * reusing printerPaper's result.
	 */
	private boolean printerHighTemperature(){
		PosPrinterInfo printerInfo = new PosPrinterInfo();
		PosPrinter.getPrinterInfo(0, printerInfo);
		if(printerInfo.mTemperature > 65){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Inicializa os atributos de fonte
	 */
	private void initAttributes(){
		// Resets formatting only; the font path, preset cut, connect type and queues carry over
		// between jobs.
		isBold = false;
		isItalic = false;
		isInvert = false;
		isInvertWords = false;
		isDoubleHeight = false;
		isDubleWidth = false;
		nLeftSpace = 0;
		nLineSpace = 4;
		nLetterSpace = 0;
		nAlignment = 0;
		nIntensity = 100;
		nSize = 24;
	}
	
	/**
	 * Cria attributos de fontes com dados recebidos pela API.
	 */
	private TextPrintLine getTextPrintLine(String text){
		// Builds a POI text line whose scale and size follow the doubling flags. With nSize 24,
		// double width gives scale 2.0 and size 24, double height gives scale 0.5 and size 48, and
		// both give scale 1.0 and size 48.
		final TextPrintLine line = new TextPrintLine();
		line.setType(0);
		line.setBold(isBold);
		line.setItalic(isItalic);
		line.setInvert(isInvert);
		line.setMirrorInvertY(isInvertWords);
		line.setPaddingLeft(nLeftSpace);
		line.setPosition(nAlignment);
		if(isDubleWidth && isDoubleHeight){
			line.setTextScaleX(1.0f);
			line.setSize(nSize * 2);
		} else if(isDubleWidth){
			line.setTextScaleX(2.0f);
			line.setSize(nSize);
		} else if(isDoubleHeight){
			line.setTextScaleX(0.5f);
			line.setSize(nSize * 2);
		} else {
			line.setTextScaleX(1.0f);
			line.setSize(nSize);
		}
		line.setLetterSpacing(nLetterSpace);
		line.setContent(text);
		SelravelServiceManager.TextSize = nSize;
		
		return line;
	}
	
	/**
	 * Cria attributos de fontes com dados recebidos pela API.
	 */
	private Map<String, Integer> getTextAttributes(){
		// Builds the attribute map for the remote and Bluetooth paths, with typeface 0 plain, 1
		// bold, 2 italic, 3 both. Values are integers, so double height uses scale 1 and size 48
		// for nSize 24, where the POI line uses 0.5.
		Map<String, Integer> attributes = new HashMap<String, Integer>();
		if(isBold && isItalic){
			attributes.put("key_attributes_typeface", 3);
		} else if(isBold){
			attributes.put("key_attributes_typeface", 1);
		} else if(isItalic){
			attributes.put("key_attributes_typeface", 2);
		} else {
			attributes.put("key_attributes_typeface", 0);
		}
		
		attributes.put("key_attributes_reverse", isInvert ? 1 : 0);
		attributes.put("key_attributes_invert_bitmap", isInvertWords ? 1 : 0);
		attributes.put("key_attributes_marginleft", nLeftSpace);
		attributes.put("key_attributes_align", nAlignment);
		if(isDubleWidth && isDoubleHeight){
			attributes.put("key_attributes_textscalex", 1);
			attributes.put("key_attributes_textsize", nSize * 2);
		} else if(isDubleWidth){
			attributes.put("key_attributes_textscalex", 2);
			attributes.put("key_attributes_textsize", nSize);
		} else if(isDoubleHeight){
			attributes.put("key_attributes_textscalex", 1);
			attributes.put("key_attributes_textsize", nSize * 2);
		} else {
			attributes.put("key_attributes_textscalex", 1);
			attributes.put("key_attributes_textsize", nSize);
		}

		attributes.put("key_attributes_linespace", nLineSpace);
		attributes.put("key_attributes_gray", nIntensity);
		SelravelServiceManager.TextSize = nSize;
		
		return attributes;
	}
	
	/**
	 * Envia o nível de cinza para impressora Bluetooth.
	 * @throws PrinterException
	 */
	private void sendGray() throws PrinterException {
		// Sends the gray level immediately instead of queueing it, as a three-byte command whose
		// last byte is nIntensity's low byte, so 200 becomes 0xC8.
		if (BluetoothPrinterHelper.btConnected == false) {
			throw new PrinterException(PrinterErrorCode.BLUETOOTH_NOT_CONNECTED, "Bluetooth not connected");
		}
		
		byte[] buffer = new byte[] {0x12, 0x23, (byte) (nIntensity & 0x0ff), };
		BluetoothPrinterHelper.sendData(mContext, buffer);
	}
	
	/**
	 * Calcula o tamanho da impressão a partir dos bytes 6 e 7 do buffer.
	 * @param buffer Buffer contendo os bytes para envio da impressão.
	 * @return Tamanho da impressão, ou 0 se o buffer for nulo ou curto.
	 */
	private double calcPrinterLength(byte[] buffer) {
    // Reads bytes 6 and 7 as a little-endian count and divides by 8, so 0x40 and 0x01 give (64 +
    // 256) / 8 = 40.0.
    if ((buffer == null) || (buffer.length < 8)) return 0;
    float lLength = ((buffer[6] & 0x0FF) + (buffer[7] & 0x0FF) * 256) / 8f;
    return lLength;
  }
	
	/**
	 * Soma o tamanho impresso ao total guardado nas preferências.
	 * @param length Tamanho impresso.
	 */
	private void setTotalPrintLength(double length) {
    // Reads, adds and writes back as a decimal string, so "40.0" plus 12.5 stores "52.5"; commit
    // writes synchronously.
    SharedPreferences share = mContext.getSharedPreferences("printer", Context.MODE_PRIVATE);
    double totalLength = Double.valueOf(share.getString("print_total_length", "0")) + length;
    SharedPreferences.Editor edit = share.edit();
    edit.putString("print_total_length", String.valueOf(totalLength));
    edit.commit();
  }
	
	/**
	 * Implementação do callback de impressão para impressoras Pos SDK.
	 */
	class POIPrinterListener implements POIPrinterManager.IPrinterListener {
    /**
     * Listener for POI jobs; both onFinish and onError call setPOIPrinterService on the manager.
     */
    @Override
    public void onStart() {
    	Log.d(TAG, "start print");
    }
    
    @Override
    public void onFinish() {
    	// Derives this job's length from the service's after and before counters: 150 after 100
    	// gives 50, equal positive values such as 80 and 80 give 80, and anything else gives 0.
    	// The result is then added to the stored total.
    	if(SelravelServiceManager.getInstance().getPOIPrinterService() != null){
    		double currentLength = SelravelServiceManager.getInstance().getPOIPrinterService().getPrinterLength();
    		double lastLength = SelravelServiceManager.getInstance().getPOIPrinterService().getBeforePrinterLength();
    		Log.d(TAG, "pint success PrinterLength = " + currentLength + ", BeforePrinterLength = " + lastLength);
    		if (currentLength == lastLength && currentLength > 0) SelravelServiceManager.currentPrintLength = currentLength;
    		else if (currentLength > lastLength) SelravelServiceManager.currentPrintLength = currentLength - lastLength;
    		else SelravelServiceManager.currentPrintLength = 0;
    		setTotalPrintLength(SelravelServiceManager.currentPrintLength);
    	}
    	// Runs after every finish, including when the POI service was missing.
    	SelravelServiceManager.getInstance().setPOIPrinterService();
    }
    
    @Override
    public void onError(final int errorCode, final String detail) {
    	Log.d(TAG, "pint error errorCode:" + errorCode + ", detail:" + detail);
    	SelravelServiceManager.getInstance().setPOIPrinterService();
    }
  };
}
