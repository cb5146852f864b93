/*
 * Static helpers, most of which move bytes and strings for a byte-oriented message format. They
 * cover C-style memcpy, memset and memcmp that clamp or stop instead of throwing, GBK-based string
 * and byte conversion, hex-digit and BCD packing, big- and little-endian integer packing, and
 * money strings counted in hundredths. Many helpers are built on one another: the asc2hex and
 * hex2asc variants go through StrSubString, getByteArray, memcpy and BytesToStr, and text
 * conversions use GBK unless a charset is passed. The rest wraps Android and file-system calls,
 * and most errors are printed and swallowed, so callers get an empty, null or partial result
 * rather than an exception.
 */
package com.dorvafen.spiralis.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class Misc
{
	private static String LOG_TAG = "pub.misc";
	public static String m_app_data_path = "";
	public static String autoFiele11 = "";
	public static String autoFiele37 = "";
	public static String autoFiele38 = "";
	public static String m_app_db_path = "";

	private static SoundPool soundPool;
	/**
	 * Narrows each int to its low byte, so 0x1FF logs as FF, then delegates; indata must hold at
	 * least len entries.
	 */
	public static void traceHex(String TAG, String hdr, int[] indata,  int len)
	{
		byte[] b = new byte[len];
		for (int i = 0; i < len; i++)
		{
			b[i] = (byte)indata[i];
		}
		traceHex(TAG, hdr, b, len);
	}
	
	public static void traceHex(String TAG, String hdr, byte[] a)
	{
		traceHex(TAG, hdr, a, a.length);
	}
	
	public static void traceHex(String TAG, String hdr, byte[] a, int len)
	{
		// Appends two uppercase hex digits and a space per byte after hdr, e.g. bytes {0x0A, -1}
		// give hdr + "0A FF "; negative bytes are first shifted by 256 to their unsigned value.
		String str = hdr;
		for (int i = 0; i < len; i++)
		{
			int x = a[i];
			if (x < 0)
				x = 256 + x;
			String t = Integer.toHexString(x).toUpperCase();
			if (x < 0x10)
				t = "0" + t;
			str = str + t + " ";
		}		
		if (str != null) 
			Log.d(str);
	}

	public static int byteToInt(byte a)
	{
		// Gives the unsigned value 0..255 of a signed byte, e.g. -1 gives 255.
		if (a < 0)
			return 256+a;
		return a;
	}

	/*
	 * 将字节数组拷贝几个字节 
	 */
	public static int memcpy(byte[] to, byte[] from, int cnt)
	{
		// Copies from index 0 of both arrays with the same clamping as the offset overload.
		return memcpy(to, 0, from, 0, cnt);
	}

	/*
	 * 将字节数组拷贝几个字节 (数组拷贝)
	 */
	public static int memcpy(byte[] to, int toStart, byte[] from, int fromStart, int cnt)
	{
		// Clamps cnt first to the room left in to and then to the bytes left in from, and returns
		// the clamped count, e.g. to of length 8, toStart 6, cnt 5 copies 2 bytes and returns 2.
		// Exceptions such as a null array or a negative start are caught and printed, and the
		// value cnt held at that point is still returned.
		int n;

		try
		{
			if (cnt > to.length - toStart)
				cnt = to.length - toStart;

			if (cnt > from.length - fromStart)
				cnt = from.length - fromStart;

			for (n = 0; n < cnt; n++)
				to[toStart+n] = from[fromStart+n];
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return cnt;
	}
	/*
	 * 将字节数组拷贝几个字节 
	 */
	public static int memcpy(byte[] to, int toStart, String fromStr, int cnt)
	{
		// Encodes fromStr as GBK; the copy is clamped as usual, so a cnt above the encoded length
		// copies only the encoded bytes.
		byte[] from = StrToBytes(fromStr);
		return memcpy(to, toStart, from, 0, cnt);
	}

	
	public static void memmove(byte[] to, int toStart, byte[]from, int fromStart, int cnt)
	{
		// Same clamping as memcpy; the copied count is dropped.
		memcpy(to, toStart, from, fromStart, cnt);
	}

	/**
	 * A negative end means "to the end of the string". Bad indexes give "" instead of throwing.
	 */
	public static String StrSubString(String str, int start, int end)
	{
		String r = "";
		try
		{
			if (end >= 0)
				r = str.substring(start, end);
			else
				r = str.substring(start);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}	
		return r;
	}

	public static String StrSubLength(String str, int start, int len)
	{
		// Cuts len so the slice ends at the string end, e.g. "ABCDE" with start 3 and len 5 gives
		// "DE"; a start past the end or a null string is caught and yields "".
		String r = "";
		try
		{
			if (start+len > str.length())
				len = str.length() - start;
			r = str.substring(start, start+len);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}	
		return r;
	}

	public static byte[] StrToJniBytes(String str)
	{
		// Encodes as GBK and appends one zero byte as a C-style terminator, e.g. "AB" gives {0x41,
		// 0x42, 0}; if GBK is unsupported the one-element {0} array is returned.
		byte[] res = {0};
		try
		{
			byte[] gbks = str.getBytes("GBK");
			int len = gbks.length + 1;
			byte[] buf = new byte[len];
			memset(buf, 0, len);
			memcpy(buf, gbks, gbks.length);
			res = buf;
		}
		catch(UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		return res;
	}
	
	public static byte[] StrToBytes(String str)
	{
		// Returns null rather than an empty array when GBK is unsupported, and the memcpy and
		// memcmp overloads pass that result straight on.
		byte[] res = null;
		try
		{
			byte[] gbks = str.getBytes("GBK");
			res = gbks;
		}
		catch(UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		return res;
	}

	public static String BytesToStr(byte[] bytes, int offset, int len)
	{
		return BytesToStr(bytes, offset, len, "GBK");
	}
		
	public static String BytesToStr(byte[] bytes, int offset, int len, String charset)
	{
		// A len of zero or less returns "" without reading bytes. Otherwise the slice comes from
		// getByteArray, whose copy is clamped at the array end, so asking past the end leaves
		// trailing zero bytes in the decoded text.
		if (len <= 0)
			return "";
		byte[] t = getByteArray(bytes, offset, len);
		String s = "";
		try
		{
			s = new String(t, charset);			
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}	
		return s;
	}

	public static String BytesToStr(byte[] bytes)
	{
		return BytesToStr(bytes, 0, bytes.length);
	}
	public static byte[] getByteArray(byte[] a, int offset, int len)
	{
		// Always returns a new array of exactly len bytes; positions memcpy could not fill because
		// a ran out stay zero, and a negative len throws from the allocation.
		byte[] res = new byte[len];
		memcpy(res, 0, a, offset, len);
		return res;
	}
	
	public static byte[] getByteArray(byte[] a, int offset)
	{
		return getByteArray(a, offset, a.length - offset);
	}
	
	public static String BytesToStrByJni(byte[] bytes)
	{
		// Reads bytes as a zero-terminated string: the scan stops at the first zero byte, or
		// covers the whole array if there is none, and that prefix is decoded as UTF-8 rather than
		// GBK, e.g. {0x41, 0x42, 0, 0x43} gives "AB".
		int n;
		for (n = 0; n < bytes.length; n++)
		{
			if (bytes[n] == 0)
				break;
		}
		if (n >= bytes.length)
			n = bytes.length;
		return BytesToStr(bytes, 0, n, "UTF8");
	}	
	
	public static void memset(byte[] buffer, int offset, int c, int cnt)
	{
		// Writes the low 8 bits of c, e.g. c 0x141 writes 0x41. cnt is capped at the array length
		// rather than at the room after offset, so a fill that runs off the end stops at the first
		// bad index after printing the exception.
		int n = 0;
		if (cnt >= buffer.length)
			cnt = buffer.length;		
		for (n = 0; n < cnt; n++)
		{
			int m = n + offset;
			try
			{
				buffer[m] = (byte)(c & 0xff);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				break;
			}
		}
	}
	
	public static void memset(byte[] buffer, int c, int cnt)
	{
		memset(buffer, 0, c, cnt);
	}

	//0:相同 1:大于 -1:小于
	public static int memcmp(byte[] src, byte[] dest, int cnt)
	{
		// Compares from index 0 of both arrays.
		return memcmp(src, 0, dest, 0, cnt);
	}

	public static int memcmp(byte[] to, int toStart, String fromStr, int cnt)
	{
		// GBK-encodes fromStr and compares it from its start against to from toStart.
		byte[] from = StrToBytes(fromStr);
		return memcmp(to, toStart, from, 0, cnt);
	}

	/**
	 * 功能，比较cnt长度，返回0:相同 1:大于 -1:小于
	 * 
	 * */
	public static int memcmp(byte[] src, int srcOffset, byte[] dest, int destOffset, int cnt)
	{
		// Compares signed byte values, so 0x80 (-128) ranks below 0x7F, and the first differing
		// position decides. If either index runs past its array the exception is printed and the
		// bytes compared so far count as equal, giving 0.
		int x, y;
		int n;

		for (n = 0; n < cnt; n++)
		{
			try
			{
				x = src[n+srcOffset]; 
				y = dest[n+destOffset];
				if (x > y)
					return 1;
				else if (x < y)
					return -1;
			}
			catch(Exception e)
			{
				e.printStackTrace();
				break;
			}
		}
		return 0;
	}

	public static int BytesToInt(byte[] a, int n, int cnt)
	{
		// Reads cnt bytes from index n as an unsigned big-endian number, e.g. {0x01, 0x02} gives
		// 258; with cnt above 4 the high bytes overflow out of the int.
		int res = 0;
		for (int i = 0; i < cnt; i++)
		{
			int x = a[n+i];
			if (x < 0)
				x = 256 + x;
			res = res * 256 + x;
		}
		return res;
	}
	
	/*
	 * 字符串填充0
	 */
	 public static String paddingLeft(char appendChar, long length, String source)
	 {
		 // Prepends appendChar until the string has length characters, e.g. ('0', 5, "42") gives
		 // "00042"; a longer source comes back unchanged, not truncated.
		 if(source.length() > length)
		 {
			 return source;
		 }
		 String temp = "";
		 for(int index=0;index<length-source.length();index++)  
		 {
			 temp += appendChar;
		 }
		 return temp+source;
	 }
	 
	 public static String fillstr(String source, String appendChar, int length, int type)
		{
		 	// Counts length in GBK bytes, not characters, so a two-byte GBK character counts as 2;
		 	// type 0 prepends and any other value appends. Each step adds the whole appendChar, so
		 	// a multi-byte filler can overshoot, e.g. "1" with "ab", length 4 and type 0 gives
		 	// "abab1".
		 	int sourceLength = StrToBytes(source).length;
		 	int appendCharLength = StrToBytes(appendChar).length;
			while (sourceLength < length)
			{
				if (type == 0)
					source = appendChar + source;
				else	
					source = source + appendChar;
				sourceLength += appendCharLength;
			}
			return source;
		}
		public static String fillstr(long source, String appendChar, int iLen, int type)
		{
			return fillstr(String.valueOf(source), appendChar, iLen, type);
		}
	 public static String fillstr(int source, String appendChar, int iLen, int type)
		{
			return fillstr(String.valueOf(source), appendChar, iLen, type);
		}
	 public static String paddingRight(char appendChar, long length, String source)
	 {
		 // Appending counterpart of paddingLeft, e.g. ('0', 2, "5") gives "50".
		 if(source.length() > length)
		 {
			 return source;
		 }
		 String temp = source;
		 for(int index=0;index<(length-source.length());index++)  
		 {
			 temp += appendChar;
		 }
		 return temp;
	 }
	 public static void Random(byte[] dest, int len)
	 {
		// Seeds from the current millisecond, so calls within the same millisecond fill identical
		// bytes; nextInt(0xff) yields 0..254, so 0xFF never appears.
		Random random = new Random(System.currentTimeMillis());
		for (int i = 0; i < len; i++)
			dest[i] = (byte) random.nextInt(0xff);
	 }
	 /**
	  * 生成随机数
	  */
	 public static int Random(int limit){
			// Returns 0..limit-1 with the same per-millisecond seeding; a limit of zero or less
			// makes nextInt throw.
			return new Random(System.currentTimeMillis()).nextInt(limit);
		}
	 
	 public static void Sleep(long millisecond)
	 { 
		 try 
		 {
			// An interrupt is printed and swallowed, so the call can return early and the thread's
			// interrupted flag stays cleared.
			Thread.sleep(millisecond);
		 } catch (InterruptedException e)
		 {
			e.printStackTrace();
		 }
	 }
	 
	 public static void beep(int times)
	 {
	 }
	 
	 public static void beepInit(Context context)
	 {
	 }
	 
	 public static long StrToLong(String str){  
		    // Throws NumberFormatException on non-numeric text, unlike AmountToLong, which returns
		    // 0.
		    return Long.parseLong(str);  
		 }
	 public static int StrToInt(String str){  
		    return Integer.parseInt(str);  
		 }
	  
	//读取raw文件
	  public static byte[] rawRead(Context mContext, int resId)
		{
			InputStream inputStream;
			byte[] bytes = null;
			try
			{
			    inputStream=mContext.getResources().openRawResource(resId);
			    // Sizes the buffer from available() and reads once; bytes stays null if the
			    // resource cannot be opened.
			    bytes = new byte[inputStream.available()];
		        inputStream.read(bytes);
		        inputStream.close();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return bytes;
		}
	  
	  public static void  CreatInitDataFile(Context mContext, int resID, String dataFile)
	  {
			// A missing file also has length 0, so the resource is written only when dataFile is
			// missing or empty and an existing non-empty file is left as it is; nothing is written
			// if the resource cannot be read.
			File nf = new File(dataFile);
			 if (nf.length() > 0)
				 return;
			 
			byte[] data = rawRead(mContext, resID);
			if (data != null)
			{
		        FileOutputStream os = null;
				try {
					os = new FileOutputStream(dataFile);
					os.write(data, 0, data.length);
			        os.flush();
					os.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}		
	  }
	    /**
	     * 判断文件是否存在
	     */
	    public static boolean isFilePathExits(String strFile)
	    {
	    	// A null or empty path returns false before any File is built.
	    	if (TextUtils.isEmpty(strFile))
	    		return false;
	    	else	
	    		return new File(strFile).exists();
	    }	  
	    
		public static byte[] Short2Bytes(short outdata)
		{
			// Little-endian, low byte first, e.g. 0x1234 gives {0x34, 0x12}.
			byte[] a = new byte[2];
			a[0] = (byte)(outdata & 0xFF);
			a[1] = (byte)((outdata >> 8) & 0xFF);
			return a;
		}	    
	  
		public static long Ex_BcdtoUint64(byte[] bcdByte, int bcdLen)
		{
			// Unpacks packed BCD, high nibble then low nibble of each byte, into a decimal number,
			// e.g. {0x12, 0x34} with bcdLen 2 gives 1234; ten or more bytes make 20 digits, which
			// exceeds a long.
			long result = 0;
			if (bcdByte == null || bcdLen <= 0)
			{
				return result;
			}
			for (int i = 0; i < bcdLen; i++)
			{
				result = (result * 10
						+ byteToInt(bcdByte[i]) / 16) * 10
						+ byteToInt(bcdByte[i]) % 16;
			}
			return result;
		}		
		public static void IntToByte(int value, byte []buf, int offset, int len)
		{
			// Writes value as len-byte big-endian binary, not BCD, e.g. 258 with len 2 gives
			// {0x01, 0x02}. It uses Java's signed % and /, so -1 with len 4 gives {0, 0, 0, 0xFF}.
			// The result is then copied into buf at offset with memcpy clamping.
			byte[] bcd = new byte[len];
			int x = value;
			for (int i = 0; i < len; i++)
			{
				bcd[len - i -1] = (byte)(x % 256);
				x /= 256;
			}
			memcpy(buf, offset, bcd, 0, len);
		}		
		
	    public static void chmod(String permission, String path) 
	    {   
	        try 
	        {   
	            // Starts chmod as a separate process without waiting for it; only an IOException
	            // from starting the process is reported.
	            String command = "chmod " + permission + " " + path;   
	            Runtime runtime = Runtime.getRuntime();   
	            runtime.exec(command);   
	        } 
	        catch (IOException e )
	        {
	            e.printStackTrace();   
	        }   
	    }  
	    
	public static String hex2asc(byte[] data,int len,int iRight)
	{
		// Expands the first (len+1)/2 bytes into two uppercase hex digits each and keeps len
		// digits. With odd len and iRight 1 the leading digit is dropped, otherwise the trailing
		// one, e.g. {0x01, 0x23} with len 3 gives "123" for iRight 1 and "012" otherwise.
		int iPos = (len+1)/2;
		int iCnt = 0;
		String strOut = "";		
		for(iCnt=0; iCnt<iPos; iCnt++)
		{
			int stemp = data[iCnt]&0xff;
			String s = Integer.toHexString(stemp).toUpperCase();
			if(s.length() == 1)
				strOut += "0"+s;
			else
				strOut += s;
		}
		if ( ((len&0x01) == 1) && (iRight == 1))
		{
			iPos = 1;
		}
		else
			iPos = 0;
		return StrSubString(strOut, iPos, len+iPos);
	}
	
	public static String hex2asc(byte[] data, int start, int len, int iRight)
	{
		// Slices len bytes from start, zero-padded past the end, of which only the first (len+1)/2
		// are read.
		return hex2asc(getByteArray(data, start, len), len, iRight);
	}
	
	public static int hex2asc(byte[] data, int start, int len, int iRight, byte[] dest, int destStart)
	{
		return hex2asc(getByteArray(data, start, len), len, iRight, dest, destStart);
	}
		
	public static byte[] asc2hex(String asc, int len, int iRight)
	{
		// Packs hex digit pairs into bytes. For odd len a '0' is added on the left when iRight is
		// 1 and on the right otherwise, e.g. "123" with len 3 and iRight 1 gives {0x01, 0x23}. The
		// output size comes from len, not from the string, and a pair that fails, such as non-hex
		// text or one beyond that size, is logged and its byte is left as it was.
		byte[] out = null;
		String str = asc;
		if (len%2 == 1)
		{	if (iRight == 1)
				str = "0" + str;
			else
				str = str + "0";
		}
		int size = (len+1)/2*2;
		out = new byte[size/2];
		for(int i=0; i<str.length(); i+=2)
		{
			try
			{			
				String tstr = StrSubString(str, i, i+2);
				Integer intString = Integer.decode("0x" + tstr);   	
				out[i/2] = intString.byteValue();
			}
			catch (Exception e)
			{
				Log.v("error", "asc2hex error");
			}
		}	
		return out;		
	}
	
	public static byte[] asc2hex(String asc, int start, int len, int iRight)
	{
		// Cuts len characters starting at start before packing.
		return asc2hex(StrSubString(asc, start, start + len), len, iRight);
	}
	
	// 整个字符串按左对齐转换，len 和 iRight 不参与转换
	public static int asc2hex(byte[] dest, int destStart, String asc, int len, int iRight)
	{
		// Returns the packed byte count, (asc.length()+1)/2, even when memcpy fits fewer bytes
		// into dest; an odd-length string gets a '0' appended.
		byte[] t = asc2hex(asc, asc.length(), 0);
		memcpy(dest, destStart, t, 0, t.length);
		return t.length;
	}
	
	public static int asc2hex(byte[] str, int len, byte[] b, int iRight)
	{
		// Returns len, the number of hex characters read, not the (len+1)/2 bytes written, and
		// always writes from b[0].
		String s = BytesToStr(str);
		byte[] t = asc2hex(s, len, iRight);
		memcpy(b, 0, t, 0, t.length);
		return len;
	}
	
	public static int asc2hex(byte[] apduin, int apduinpos, int len, byte[] apduout,  int iRight)
	{
		// Decodes only len bytes from apduinpos; output always starts at apduout[0], and the
		// return is again the character count.
		String s = BytesToStr(apduin, apduinpos, len);
		byte[] t = asc2hex(s, len, iRight);
		memcpy(apduout, 0, t, 0, t.length);
		return len;
	}
	
	public static int asc2hex(byte[] apduin, int apduinpos, int len, byte[] apduout, int apduoutpos, int iRight)
	{
		// Same as the overload above, with an output offset.
		String s = BytesToStr(apduin, apduinpos, len);
		byte[] t = asc2hex(s, len, iRight);
		memcpy(apduout, apduoutpos, t, 0, t.length);
		return len;
	}
	
	public static int hex2asc(byte[] data, int len, int irght, byte[] dest, int destStart)
	{
		// Returns the digit count, len, even when dest has less room and memcpy writes fewer.
		String str = hex2asc(data, len, irght);
		byte[] tt = StrToBytes(str);
		memcpy(dest, destStart, tt, 0, tt.length);
		return tt.length;
	}
	
	public static byte[] getBytesFill8(byte[] a)
	{
		// Rounds the length up to a multiple of 8 and zero-fills the tail, e.g. 10 bytes give 16,
		// while 8 stays 8 and an empty array stays empty.
		int true8datalen = ((a.length+7)/8)*8;
		byte[] data8 = new byte[true8datalen];
		memset(data8, 0x00, true8datalen);
		memcpy(data8, a, true8datalen);
		return data8;
	}
	
	public static byte[] mergeBytes(byte[] ... dataArray)
	{ 
		// Concatenates the arguments in order and skips null entries, so (a, null, b) equals (a,
		// b); with no arguments the result is empty.
		int totalLength = 0;
		for (int i = 0; i < dataArray.length; i++)
		{
			byte[] r = dataArray[i];
			if (r != null)
			{
				totalLength += r.length;
			}
		}
		byte[] data = new byte[totalLength];
		int offset = 0;
		for (int i = 0; i < dataArray.length; i++)
		{
			byte[] r = dataArray[i];
			if (r != null)
			{
				System.arraycopy(r, 0, data, offset, r.length);
				offset += r.length;
			}
		}
		return data;		
	}

	/**
	 * 查询应用程序是否存在（以Intent匹配方式）
	 */
	public static boolean isIntentAvailable(Context context, String action)
	{
		// MATCH_DEFAULT_ONLY keeps only activities in the default category, the ones an implicit
		// startActivity with this action could launch.
		final PackageManager packageManager = context.getPackageManager();
		final Intent intent = new Intent(action);
		List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY);
		if (resolveInfo.size() > 0)
		{
			return true;
		}
		return false;
	}
	
	public static byte[] intToByteArray(int a)
	{
		byte[] ret = null;
        // Writes 4 big-endian bytes via DataOutputStream.writeInt, e.g. 258 gives {0, 0, 1, 2},
        // and prints each signed byte to standard output.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();  
        DataOutputStream dos = new DataOutputStream(baos);  
        try
		{
			dos.writeInt(a);
			ret = baos.toByteArray();
			for(byte b : ret){  
		         System.out.println(" " + b);  
		    }  
		} catch (IOException e)
		{
			e.printStackTrace();
		}  
        
        return ret;
	}
	
	public static int bytes2int(byte []byteA, int ofs)
	{  
		// Reads 4 little-endian bytes at ofs, the inverse of int2bytes and the reverse order of
		// intToByteArray, e.g. {0x02, 0x01, 0, 0} gives 258.
		int a = 0;
		a += (byteA[3 + ofs]&0xff) << 24;
		a += (byteA[2 + ofs]&0xff) << 16;
		a += (byteA[1 + ofs]&0xff)<< 8 ;
		a += (byteA[0 + ofs]&0xff)<< 0 ;
		return a;
	}  
	
	public static int int2bytes(int pa, byte []byteA, int ofs)
	{  
		// Writes little-endian and returns ofs + 4, so successive calls can carry the position
		// along.
		byteA[3 + ofs] = ((byte)((pa>>24)&0xff));
		byteA[2 + ofs] = ((byte)((pa>>16)&0xff));
		byteA[1 + ofs] = ((byte)((pa>>8)&0xff));
		byteA[0 + ofs] = ((byte)((pa>>0)&0xff));
		return ofs+4;
	}
	
	public static long GetTick()
	{
		// Wall-clock milliseconds since the epoch, not a monotonic counter.
		Calendar t = Calendar.getInstance();
		return t.getTimeInMillis();
    }
	
	public static String format2TransAmt(String money)
	{
		// Produces 12 zero-padded digits in hundredths. Without a dot, or with the dot at index 0,
		// the text is padded as it is, e.g. "5" gives "000000000005". With a dot the fraction is
		// padded or cut to two digits, e.g. "12.5" gives "000000001250" and "1.239" gives
		// "000000000123"; a result longer than 12 keeps its first 12 characters.
		String[] moneystr = null;
		if (money.indexOf(".")>0) 
			moneystr = money.split("\\.", 2);
		else
			return paddingLeft('0', 12, money).substring(0, 12);
		if (moneystr.length<2) {
			money = moneystr[0]+paddingRight('0', 2, "");
		}else{
			if (moneystr[1].length()<=2) {
				money = moneystr[0]+paddingRight('0', 2,  moneystr[1]);
			}else {
				money = moneystr[0]+moneystr[1].substring(0,2);
			}
		}
		money = (paddingLeft('0',12,money)).substring(0, 12);
		return money;
	}

	public static int FindStrInString(byte[] buf, int bufpos, byte[] srcstr)
	{
		// Returns the index of the first full match of srcstr at or after bufpos, and 0 both for a
		// match at index 0 and for no match; srcstr must be non-empty.
		int i;
		for (i = bufpos; i < buf.length; i++)
		{
			if (buf[i] == srcstr[0] && i + srcstr.length <= buf.length)
			{
				int deslen = srcstr.length;
				if (Misc.memcmp(srcstr, 0, buf, i, deslen)== 0)
				{
					break;
				}
			}
		}
		if (i >= buf.length)
		{
			i = 0;
		}
		return i;
	}
	public static String Ex_ConvertDate(String date)
	{
		// Turns a six-character string into "20" + two + "/" + two + "/" + two, e.g. "ABCDEF"
		// gives "20AB/CD/EF"; digits are not checked and any other length gives "".
		String result = "";
		if (date.length() != 6)
		{
			return result;
		}
		result += "20";
		result += date.substring(0, 2) + "/";
		result += date.substring(2, 4) + "/";
		result += date.substring(4, 6);
		return result;
	}
	public static String Ex_ConvertTime(String time)
	{
		// Turns HHMMSS into HH:MM:SS, e.g. "123045" gives "12:30:45"; any other length gives "".
		String result = "";
		if (time.length() != 6)
		{
			return result;
		}
		result += time.substring(0, 2) + ":";
		result += time.substring(2, 4) + ":";
		result += time.substring(4, 6);
		return result;
	}
	
	public static void Ex_Str_LongToChar12(byte[]deststr, long number)
	{
		// Zeroes up to 13 bytes, twelve digits plus a terminator, capped at the array length, then
		// writes the decimal digits from index 0.
		byte[] tempstr = Misc.StrToBytes(String.valueOf(number));
		Misc.memset(deststr, 0, 12 + 1);
		Misc.memcpy(deststr, tempstr, tempstr.length);

	}
	
	public static boolean contains(String[] stringArray, String source)
	{
		// Calls source.equals, so a null source throws while null array entries simply do not
		// match.
		for (int i = 0; i < stringArray.length; i++)
		{
			if (source.equals(stringArray[i]))
			{
				return true;
			}
		}
		return false;
	}
	/**
	 * 获取当前时间
	 */
	public static String get_date_time(String format)
	{
		// Uses the default locale and time zone; java.sql.Date still carries the full millisecond
		// time, so time fields in format are filled, and an invalid pattern throws
		// IllegalArgumentException.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Calendar cal = Calendar.getInstance();
		java.util.Date date = new java.sql.Date(cal.getTimeInMillis());
		return sdf.format(date);
	}
	
	public static Boolean copyFile(String oldPath, String newPath) {   
        // Returns false when oldPath does not exist or any I/O fails; newPath is created or
        // overwritten.
        Boolean b = false;  
        try {   
            int byteread = 0;   
            File f = new File(oldPath);   
            if (f.exists()) {  
                InputStream inStream = new FileInputStream(oldPath);   
                FileOutputStream fs = new FileOutputStream(newPath);   
                byte[] buffer = new byte[1024];   
                while ( (byteread = inStream.read(buffer)) != -1) {   
                    fs.write(buffer, 0, byteread);   
                }   
                fs.flush();
                fs.close();   
                inStream.close();   
                b = true;   
            }  
        }   
        catch (Exception e) {   
            b = false;   
            e.printStackTrace();    
            
        }
		return b;   
    }  
	
	public static Boolean copyFolder(String oldPath, String newPath) {   
        // Recursively copies every file and subfolder after creating newPath, overwriting files of
        // the same name. A failed subfolder makes the result false but later entries are still
        // copied, while an exception at this level ends the loop. A path that is not a readable
        // directory gives a null list, and the resulting exception makes the result false.
        Boolean b = true;   
        try {   
            (new File(newPath)).mkdirs(); //如果文件夹不存在 则建立新文件夹   
            File a = new File(oldPath);   
            String[] file = a.list();   
            File temp = null;   
            for (int i = 0; i < file.length; i++) {   
                if (oldPath.endsWith(File.separator)) {   
                    temp = new File(oldPath + file[i]);   
                }   
                else {   
                    temp = new File(oldPath + File.separator + file[i]);   
                }   
  
                if (temp.isFile()) {   
                    FileInputStream input = new FileInputStream(temp);   
                    FileOutputStream output = new FileOutputStream(newPath + "/" + (temp.getName()).toString());   
                    byte[] buffer = new byte[1024 * 5];   
                    int len;   
                    while ((len = input.read(buffer)) != -1) {   
                        output.write(buffer, 0, len);   
                    }   
                    output.flush();   
                    output.close();   
                    input.close();   
                }   
                if (temp.isDirectory()) {//如果是子文件夹     
                    if (!copyFolder(oldPath + "/" + file[i], newPath + "/" + file[i]))
                        b = false;
                }   
            }   
        }   
        catch (Exception e) {   
            b = false;   
        }   
        return b;   
    }
	
	public static byte[] ObjectToBytes(Object object)
	{
		// Dispatches on the simple class name: String becomes GBK bytes, byte[] is returned as the
		// same array, Integer becomes 4 big-endian bytes via IntToByte, and null or any other type
		// gives an empty array; the do-while(false) lets the null check skip ahead with break.
		byte[] res = new byte[0];
		do
		{
			if (object == null)
				break;
			String type = object.getClass().getSimpleName();
			if (type.compareTo("String") == 0)
			{
				String str = (String)object;
				try
				{
					res = str.getBytes("GBK");
				} catch (UnsupportedEncodingException e)
				{
					e.printStackTrace();
				}
			}
			else if (type.compareTo("byte[]") == 0)
			{
				res = (byte[])object;
			} 
			else if (type.compareTo("Integer") == 0)
			{
				Integer integer = (Integer)object;
				res = new byte[4];
				IntToByte(integer, res, 0, res.length);
			}
			
		} while (false);
		return res;
	}	    
	public static String ObjectToString(Object object)
	{
		// Same dispatch with Long added; byte[] decodes as GBK, and null or other types give "".
		if (object != null)
		{
			String type = object.getClass().getSimpleName();
			if (type.compareTo("String") == 0)
			{
				return (String)object;
			}
			else if (type.compareTo("byte[]") == 0)
			{
				return BytesToStr((byte[])object);
			} 
			else if (type.compareTo("Integer") == 0)
			{
				Integer integer = (Integer)object;
				return integer.toString();
			}
			else if (type.compareTo("Long") == 0)
			{
				Long longObj = (Long)object;
				return longObj.toString();
			}
			
		}
		return "";
	}    
	public static void XorBytes(byte[] t, int tpos, byte[] s, int spos, int len)
	{
		// XORs len bytes of s into t in place; out-of-range indexes throw, unlike the memcpy
		// family.
		for (int i = 0; i < len; i++)
			t[tpos+i] ^= s[spos+i];
	}
	
	public static String IntToStr(int n)
	{
		return String.valueOf(n);
	}


	public static long AmountToLong(String money){
        long moneyTemp = 0;
        try
        {
            // Any parse failure, including null, empty or decimal text, yields 0.
            moneyTemp = Long.parseLong(money);
        }
        catch(Exception e){}
        return moneyTemp;
    }
    
    public static String AmountToShow(String money)
    {
    	 long moneyTemp = 0;
         try
         {
             // Unparsable text shows as "0.00".
             moneyTemp = Long.parseLong(money);
         }
         catch(Exception e){}
         return AmountToShow(moneyTemp);
    }
	public static String AmountToShow(long money){
		// Divides hundredths by 100 and formats with two decimals in the default locale, e.g.
		// 12345 gives "123.45".
		double moneyf = (double)money / (double)100;
		return String.format("%.2f", moneyf);
	}
	public static String AmountToShow(String money, int MoneyOffset, int len){
		// Unlike the one-argument overload, a non-numeric slice throws NumberFormatException, and
		// an out-of-range slice becomes "" and throws too.
		money = StrSubString(money, MoneyOffset, MoneyOffset+len);
		long moneyTemp = Long.parseLong(money);
		return AmountToShow(moneyTemp);
	}
    
    public static void setTipShow(Context context, String tip) {
        // Builds the toast on the application context with empty text and sets tip afterwards;
        // like any Toast it must be shown from a thread with a Looper.
        Toast toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        toast.setText(tip);
        toast.show();
    }
    
    public static String getVersion(Context mContext) {
        String version = "";
        try {
            // Gives "Ver:" plus versionName, or "" if the package lookup fails.
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            version = "Ver:"+ packageInfo.versionName;
        }
        catch (Exception e) {
            e.printStackTrace();
        } 

        return version;
    }
    
    public static byte[] getRandomBytes(int len){

        Random random = new Random();

        byte[] bt = new byte[len];

        for(int i = 0; i < len; i++){

            // Each byte is a digit value 0..9, not a full random byte, drawn from an unseeded
            // Random, unlike the millisecond-seeded overloads.
            int tmp = random.nextInt(10);

            bt[i] = (byte)tmp;

        }

        return bt;

    }
    
    public static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        // Lists key=value pairs, then cuts the trailing ", " and closes with "}]"; for an empty
        // bundle the cut removes "{[" instead, giving "Bundle}]", and a null bundle gives null.
        String bundleStr = "Bundle{[";
        for (String key : bundle.keySet()) {
            bundleStr += key + "=" + bundle.get(key) + ", ";
        }
        bundleStr = bundleStr.substring(0,bundleStr.length() -2) + "}]";
        return bundleStr;
    }
    
    public static byte[] subBytes(byte[] a, int start, int len)
    {
    	byte[] res = new byte[0];
    	// Gives an empty array when start is negative or not inside a; a negative len, or one
    	// running past the end, is cut to the rest, e.g. length 10, start 7 and len 5 give 3
    	// bytes.
    	if (start >= 0 && a.length > start)
    	{
    		if (len < 0 || a.length < (start + len))
    			len = a.length - start;
    		byte[] n = new byte[len];
    		memcpy(n, 0, a, start, len);
    		res = n;
    	}	
    	return res;
    }
}
