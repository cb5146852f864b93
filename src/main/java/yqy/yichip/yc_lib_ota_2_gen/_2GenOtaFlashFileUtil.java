/*
 * Parses a flash image stored as text, one hex byte per line, and records the BT data units of its
 * Normal part, then serves that parse to callers or rewrites the file with new parameter values.
 * The constructor runs analyzeFlashNormalPart at once, reading the Normal part's start offset from
 * the first two lines, skipping the BT code block and collecting each flag-headed data unit with
 * its line span, memory address and bytes. getCurFlashInfo, getFlashNormalCheckSumInfo and
 * changeDataFileInfo read those parsed fields, while getFlashDataByBuckSize works directly on a
 * path and a line range and splits those lines into MTU-sized packets. changeDataFileInfo writes
 * one new file per parameter through changeDataParamToFlashFile and reparses each result before
 * applying the next parameter. The listener and RIGHT_NORMAL_START_OFFSET are static, so each
 * constructor call overwrites them for every instance and for the static methods.
 */
package yqy.yichip.yc_lib_ota_2_gen;

import android.util.Log;

import com.example.bluetoothlibrary.utils.TypeConversion;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import yqy.yichip.lib_common.util.DataUtil;
import yqy.yichip.lib_common.util.FileUtil;
import yqy.yichip.yc_lib_ota_2_gen.listener._2GenOtaFlashFileUtilListener;
import yqy.yichip.yc_lib_ota_2_gen.model._2GenOtaFileParamUnit;
import yqy.yichip.yc_lib_ota_2_gen.model._2GenOtaFlashBTDataUnit;
import yqy.yichip.yc_lib_ota_2_gen.model._2GenOtaFlashCheckSumInfo;
import yqy.yichip.yc_lib_ota_2_gen.model._2GenOtaFlashInfo;

/**
 * Each instance holds the parse result for one file path, and the static members either take a
 * path or read an instance's parsed fields.
 */
public class _2GenOtaFlashFileUtil {
    private static final String TAG = _2GenOtaFlashFileUtil.class.getSimpleName();
    // 地址数据单元的内存起始地址
    public static final int ADDRESS_START_OFFSET = 17676;
    // XIP数据单元的内存起始地址
    private static final int XIP_START_OFFSET = 18555;
    // Normal部分的起始偏移
    private static long RIGHT_NORMAL_START_OFFSET;
    // Normal部分的开始行数和结束行数
    private long mNormalPartStartLine;
    /**
     * Both are set after the read loop. The end becomes the file's last line, because the BT code
     * counter keeps counting every line up to EOF. The end is still 0 while parsing, so the range
     * check in the loop never cuts reading short.
     */
    private long mNormalPartEndLine;
    // Normal部分的长度
    private long mNormalPartLength;
    // Normal部分中BT代码段的开始行数和结束行数
    private long mNormalCodeSubBtStartLine = 0;
    /**
     * Last line of the skipped code block, which is the line just before the first data unit.
     */
    private long mNormalCodeSubBtEndLine = 0;
    // Normal部分中BT数据段的开始行数和结束行数
    private long mNormalCodeSubBtDataStartLine = 0;
    /**
     * Stays 0 while units are being collected. It is then set to the line before the first unit
     * header that doesn't begin with the flag, and a new unit is appended after this line. If the
     * file ends right after the last unit, it stays 0.
     */
    private long mNormalCodeSubBtDataEndLine = 0;
    // 当前Flash文件的路径
    private String mFilePath;
    // Flash文件中Normal部分的BT数据单元列表
    private ArrayList<_2GenOtaFlashBTDataUnit> mNormalPartBtDataList;

    /**
     * Parsing runs here, so every getter and the rewrite read fields filled at construction. The
     * listener is stored first so that the parse's log messages reach it.
     */
    public _2GenOtaFlashFileUtil(String filePath, _2GenOtaFlashFileUtilListener listener) {
        mFilePath = filePath;
        // listener is static, so this replaces the listener for all instances and for the static
        // methods.
        this.listener = listener;
        analyzeFlashNormalPart();
        processCallbackShowLog("Normal部分解析结果：" + showNormalPartAnalysisResult(), 0);
    }

    /*---------------------------- 日志相关 ----------------------------*/

    // 处理要显示的日志，类型为2时按错误日志输出
    private static void processCallbackShowLog(String logMsg, int processLogType) {
        // The listener receives every message along with its type; only the Logcat level depends
        // on the type, with type 2 going to Log.e and any other value to Log.d.
        if (listener != null) {
            listener.onProcess(logMsg, processLogType);
        }
        if (processLogType == 2) {
            Log.e(TAG, logMsg);
        } else {
            Log.d(TAG, logMsg);
        }
    }

    /*---------------------------- Flash相关 ----------------------------*/

    /*
    得到当前解析到的地址
     */
    public _2GenOtaFlashInfo getCurFlashInfo() {
        // If no unit matches, the returned info has no address set. If several match, the last one
        // in list order wins, because each match overwrites the previous one.
        _2GenOtaFlashInfo curFlashInfo = new _2GenOtaFlashInfo();
        // The list is created only when the file existed at construction, so this needs a
        // successful parse.
        for (_2GenOtaFlashBTDataUnit dataUnit : mNormalPartBtDataList) {
            if (dataUnit.getMemoryStartAddr() == ADDRESS_START_OFFSET && dataUnit.getDataLength() == 6) {
                // The unit stores the address bytes in reverse order, so they are flipped for
                // display. reverse() works in place, so it is given a copy and the unit's own
                // data is left as stored.
                String address = TypeConversion.bytes2HexString(reverse(dataUnit.getData().clone())).toLowerCase();
                curFlashInfo.setAddress(address);
                Log.d(TAG, "所选固件的地址字节长度 = " + dataUnit.getDataLength() + ",地址 = " + address);
            }
        }
        return curFlashInfo;
    }


    /**
     * Two one-byte lines concatenated; it marks the start of the BT code segment and of every BT
     * data unit.
     */
    private static final String SECTION_START_FLAG = "aa55";
    /**
     * Number of leading lines that together hold the big-endian start offset of the Normal part.
     */
    private static final int FLASH_READ_SKIP_LINES = 2;

    /**
     * 解析哪里是 Normal 部分
     */
    private void analyzeFlashNormalPart() {
        File file = new File(mFilePath);
        if (!file.exists()) {
            processCallbackShowLog("analyzeFlashNormalPart()-->文件不存在!", 2);
            return;
        }
        processCallbackShowLog("analyzeFlashNormalPart()-->解析Normal部分...", 0);
        FileInputStream fileInputStream = null;
        BufferedReader bufferedReader = null;
        try {
            // Created before anything that can fail, so once the file exists the list is never
            // null and keeps whatever units were collected before an error.
            mNormalPartBtDataList = new ArrayList<>();
            fileInputStream = new FileInputStream(file);
            bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
            String line;
            // 记录当前读取的行数:
            long curReadLineNumber = 0;
            // 用于拼接读取内容的StringBuilder
            StringBuilder lineBuilder = new StringBuilder();

            // 重新初始化 BT代码段 的行数信息
            mNormalCodeSubBtStartLine = 0;
            mNormalCodeSubBtEndLine = 0;
            // 重新初始化 BT数据段 的行数信息
            mNormalCodeSubBtDataStartLine = 0;
            mNormalCodeSubBtDataEndLine = 0;

            // 当前BT代码段内已处理的行数
            long bt0c1SubCodeLineNumberCount = 0;
            // 当前BT数据单元内已处理的行数
            long btDataUnitLineCount = 0;
            // 每个BT数据单元的长度
            long codeDataUnitLength = 0;
            // 每个BT数据单元的内存起始地址
            long codeDataUnitAddress = 0;
            // 读取Bin文件中的每一行
            while ((line = bufferedReader.readLine()) != null) {
                // lineBuilder accumulates consecutive lines until a field is complete, and each
                // branch below clears it once it has consumed that field.
                curReadLineNumber++;
                lineBuilder.append(line);

                // 前两行组成Normal部分的起始偏移，这是一个大端模式的值
                if (curReadLineNumber == FLASH_READ_SKIP_LINES) {
                    byte[] hexReverseData = TypeConversion.hexString2Bytes(lineBuilder.toString());
                    processCallbackShowLog("analyzeFlashNormalPart()-->固件前2行 = " + lineBuilder.toString(), 0);
                    long value = TypeConversion.bytesToUnSignValueBigEndian(hexReverseData);
                    RIGHT_NORMAL_START_OFFSET = value;
                    mNormalCodeSubBtStartLine = RIGHT_NORMAL_START_OFFSET + 1L;
                    // 跳过行数，定位到 BT代码段 开始之前
                    long needSkipLineCount = RIGHT_NORMAL_START_OFFSET - curReadLineNumber;
                    for (int j = 0; j < needSkipLineCount; j++) {
                        bufferedReader.readLine();
                    }

                    curReadLineNumber += needSkipLineCount;
                    // Drops the two offset lines so that the segment's fields start from an empty
                    // builder.
                    lineBuilder.setLength(0);
                    bt0c1SubCodeLineNumberCount = 0;
                }

                // ************ 下面是对已经定位到 BT代码段 的解析 ************
                if (mNormalCodeSubBtStartLine > 0 && curReadLineNumber >= mNormalCodeSubBtStartLine && (mNormalPartEndLine == 0 || curReadLineNumber < mNormalPartEndLine)) {
                    // Positions inside the segment are: 1–2 the flag, 3–4 the little-endian code
                    // length in lines, then the code lines, then the data units.
                    bt0c1SubCodeLineNumberCount++;
                    if (bt0c1SubCodeLineNumberCount == 2) {
                        // 校验分段开始的Flag
                        if (!lineBuilder.toString().equals(SECTION_START_FLAG)) {
                            processCallbackShowLog("analyzeFlashNormalPart()-->Normal部分BT代码段：文件开始Flag异常！", 2);
                            throw new Exception("Normal部分BT代码段：文件开始Flag异常");
                        }
                        lineBuilder.setLength(0);
                    }
                    if (bt0c1SubCodeLineNumberCount > 2) {
                        // 读取代码段长度（小端模式），并跳过代码段
                        if (bt0c1SubCodeLineNumberCount == 4) {
                            byte[] hexReverseData = TypeConversion.hexString2Bytes(lineBuilder.toString());
                            long codeDataLineLength = TypeConversion.bytesToUnSignValueLittleEndian(hexReverseData);
                            long needSkipLineCount = codeDataLineLength;
                            for (int j = 0; j < needSkipLineCount; j++) {
                                bufferedReader.readLine();
                            }
                            // 更新
                            curReadLineNumber += needSkipLineCount;
                            // The counter advances by the skip as well, so it keeps tracking lines
                            // relative to the segment start, which the Normal part length relies
                            // on.
                            bt0c1SubCodeLineNumberCount += needSkipLineCount;
                            lineBuilder.setLength(0);

                            // BT代码段的结束行
                            mNormalCodeSubBtEndLine = curReadLineNumber;
                            // BT数据段的开始行
                            mNormalCodeSubBtDataStartLine = curReadLineNumber + 1L;
                            // 重置BT数据单元的行计数
                            btDataUnitLineCount = 0;
                        }

                        // --- 在 BT数据段 范围内，组成 BT数据单元 ---
                        if (bt0c1SubCodeLineNumberCount > 4 && mNormalCodeSubBtDataEndLine == 0 && curReadLineNumber >= mNormalCodeSubBtDataStartLine) {
                            btDataUnitLineCount++;
                            if (btDataUnitLineCount <= 2) {
                                if (!lineBuilder.toString().equals(SECTION_START_FLAG.substring(0, lineBuilder.toString().length()))) {
                                    // 走入此条件表示BT代码段的数据段已经结束
                                    mNormalCodeSubBtDataEndLine = curReadLineNumber - 1L;
                                    lineBuilder.setLength(0);
                                }
                                if (btDataUnitLineCount == 2) {
                                    lineBuilder.setLength(0);
                                }
                            }
                            if (btDataUnitLineCount == 4) {
                                codeDataUnitLength = TypeConversion.bytesToUnSignValueLittleEndian(TypeConversion.hexString2Bytes(lineBuilder.toString()));
                                lineBuilder.setLength(0);
                            }
                            if (btDataUnitLineCount == 6) {
                                codeDataUnitAddress = TypeConversion.bytesToUnSignValueLittleEndian(TypeConversion.hexString2Bytes(lineBuilder.toString()));
                                lineBuilder.setLength(0);
                            }
                            if (btDataUnitLineCount == (6L + codeDataUnitLength)) {
                                byte[] dataUnitData = TypeConversion.hexString2Bytes(lineBuilder.toString());
                                _2GenOtaFlashBTDataUnit btDataUnit = new _2GenOtaFlashBTDataUnit();
                                btDataUnit.setData(dataUnitData);
                                btDataUnit.setDataLength(codeDataUnitLength);
                                btDataUnit.setMemoryStartAddr(codeDataUnitAddress);
                                btDataUnit.setEndLine(curReadLineNumber);
                                // The start line is the unit's first flag line, so a unit spans 6
                                // + length lines, and changeDataParamToFlashFile replaces exactly
                                // this span.
                                btDataUnit.setStartLine(btDataUnit.getEndLine() - btDataUnitLineCount + 1L);
                                // 添加到 BT数据单元列表
                                mNormalPartBtDataList.add(btDataUnit);
                                lineBuilder.setLength(0);
                                btDataUnitLineCount = 0;
                            }
                        }
                    }
                }
            }

            // 记录下Normal程序段
            mNormalPartLength = bt0c1SubCodeLineNumberCount;
            // 关于开始结束行的定位
            mNormalPartStartLine = RIGHT_NORMAL_START_OFFSET + 1L;
            mNormalPartEndLine = RIGHT_NORMAL_START_OFFSET + bt0c1SubCodeLineNumberCount;

            // 资源关闭
            fileInputStream.close();
            bufferedReader.close();
        } catch (FileNotFoundException e) {
            // Errors are only printed; the fields keep whatever values were set before the
            // failure.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * 获取要烧录的数据的校验和信息
     */
    public _2GenOtaFlashCheckSumInfo getFlashNormalCheckSumInfo() {
        _2GenOtaFlashCheckSumInfo result = getCheckSumByStartEndLine(mNormalPartStartLine - 2, mNormalPartEndLine);
        if (result != null) Log.d(TAG, result.toString());
        return result;
    }

    /**
     * 获取某段行之间的校验和
     */
    private _2GenOtaFlashCheckSumInfo getCheckSumByStartEndLine(long codeStartLine, long codeEndLine) {
        // A range with start equal to end is accepted as a single line.
        if (codeStartLine > codeEndLine) {
            processCallbackShowLog("getCheckSumByStartEndLine()-->codeStartLine > codeEndLine !", 2);
            return null;
        }
        // 获取校验和
        File file = new File(mFilePath);
        if (!file.exists()) {
            processCallbackShowLog("getCheckSumByStartEndLine()-->文件不存在 !", 2);
            return null;
        }
        // Lines are keyed by their position in the range (0, 1, …), so the sum below visits them
        // in file order.
        Map<Integer, String> flashAreaStrArrayMap = new HashMap<>();
        FileInputStream fileInputStream = null;
        BufferedReader bufferedReader = null;
        _2GenOtaFlashCheckSumInfo result = null;
        try {
            fileInputStream = new FileInputStream(file);
            bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));

            String line;
            long curReadLineNumber = 0;
            int index = 0;
            while ((line = bufferedReader.readLine()) != null) {
                curReadLineNumber++;
                // On the first line, this skips straight to the line before codeStartLine so that
                // the next readLine returns codeStartLine. Example: for 299 it skips 297 lines and
                // leaves the counter at 298.
                if (curReadLineNumber == 1) {
                    long nextLineNumber = curReadLineNumber + 1;
                    if (codeStartLine > nextLineNumber) {
                        long needSkipLineCount = codeStartLine - nextLineNumber;
                        for (int j = 0; j < needSkipLineCount; j++) {
                            bufferedReader.readLine();
                        }
                        curReadLineNumber += needSkipLineCount;
                    }
                }
                if (curReadLineNumber >= codeStartLine && curReadLineNumber <= codeEndLine) {
                    flashAreaStrArrayMap.put(index, line);
                    index++;
                }
                if (curReadLineNumber > codeEndLine) break;
            }
            long checkSum = 0;
            // The checksum is the sum of DataUtil.makeChecksum over each line's text, accumulated
            // in a long.
            for (int i = 0; i < flashAreaStrArrayMap.size(); i++) {
                checkSum += DataUtil.makeChecksum(flashAreaStrArrayMap.get(i));
            }
            processCallbackShowLog("getCheckSumByStartEndLine()--> checkSum = " + checkSum, 0);
            // The line count comes from the requested range, not from the lines actually read, so
            // a range running past EOF reports more lines than were summed.
            result = new _2GenOtaFlashCheckSumInfo(codeStartLine, codeEndLine, codeEndLine - codeStartLine + 1, checkSum);

            fileInputStream.close();
            bufferedReader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }

                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 从Flash中某段行之间找出来，根据MTU把数据分包，返回一个Map
     */
    public static Map<Integer, String> getFlashDataByBuckSize(String filePath, long codeStartLine, long codeEndLine, int buckSize, int mtuSize) {
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        // Each line is one byte, so a packet carries mtuSize − 5 lines. An mtuSize of 5 makes the
        // modulo below throw ArithmeticException.
        int nPerPacketLen = mtuSize - 5;
        int tackSurplus = buckSize % nPerPacketLen;
        // Example: mtuSize 23 gives 18 bytes per packet, and a buckSize of 100 gives a tackSurplus
        // of 10 and 6 packets per buck, five of 18 bytes and one of 10.
        int perBuckPackNum = (buckSize / nPerPacketLen) + (tackSurplus > 0 ? 1 : 0);
        Log.d(TAG, "perBuckPackNum = " + perBuckPackNum + ",tackSurplus:" + tackSurplus);
        Map<Integer, String> m_PackData = new HashMap<>();
        FileInputStream fileInputStream = null;
        BufferedReader bufferedReader = null;
        try {
            fileInputStream = new FileInputStream(file);
            bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));

            String line;
            long curReadLineNumber = 0;
            int packetLen = 0;
            int packetNum = 0;
            StringBuilder packetBuilder = new StringBuilder();
            while ((line = bufferedReader.readLine()) != null) {
                curReadLineNumber++;
                // Same skip as in getCheckSumByStartEndLine, so the next read returns
                // codeStartLine.
                if (curReadLineNumber == 1) {
                    long nextLineNumber = 1 + curReadLineNumber;
                    if (codeStartLine > nextLineNumber) {
                        long needSkipLineCount = codeStartLine - nextLineNumber;
                        for (int j = 0; j < needSkipLineCount; j++) {
                            bufferedReader.readLine();
                        }
                        curReadLineNumber += needSkipLineCount;
                    }
                }
                if (curReadLineNumber >= codeStartLine && curReadLineNumber <= codeEndLine) {
                    // 每个buck的最后一包只取余下的长度
                    int needLen = tackSurplus == 0 ? nPerPacketLen : (((packetNum + 1) % perBuckPackNum == 0 ? tackSurplus : nPerPacketLen));
                    packetBuilder.append(line);
                    packetLen++;
                    if (packetLen >= needLen) {
                        m_PackData.put(packetNum++, packetBuilder.toString());
                        packetBuilder.setLength(0);
                        packetLen = 0;
                    }
                }
                if (curReadLineNumber > codeEndLine) break;
            }
            // Lines left over when the range ends mid-packet form a final, shorter packet.
            if (packetLen > 0) {
                m_PackData.put(packetNum++, packetBuilder.toString());
                packetBuilder.setLength(0);
            }

            Log.d(TAG, "packetNum = " + packetNum);
            // 统计每个buck的字节数和总字节数
            Iterator<Integer> iterator = m_PackData.keySet().iterator();
            int buck = 0;
            int dataNum = 0;
            while (iterator.hasNext()) {
                Integer next = iterator.next();
                buck += (m_PackData.get(next).length()) / 2;

                if ((next + 1) % perBuckPackNum == 0) {
                    Log.d(TAG, next + "：" + "buck = " + buck);
                    buck = 0;
                }

                if ((next + 1) == m_PackData.size()) {
                    Log.d(TAG, next + "：" + "buck = " + buck);
                    buck = 0;
                }

                dataNum += (m_PackData.get(next).length()) / 2;
            }
            Log.d(TAG, "dataNum = " + dataNum);

            fileInputStream.close();
            bufferedReader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }

                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Keys run from 0 to packetNum − 1. The map is empty when no line falls in the range, and
        // null is returned only when the file is missing.
        return m_PackData;
    }

    /*---------------------------- 工具相关 ----------------------------*/

    private static byte[] reverse(byte[] array) {
        // Swaps mirrored pairs in place and returns the same array; in an odd-length array the
        // middle byte stays where it is.
        for (int i = 0; i < array.length / 2; i++) {
            byte temp = array[array.length - i - 1];
            array[array.length - i - 1] = array[i];
            array[i] = temp;
        }
        return array;
    }

    /**
     * Static, so it is shared by all instances and by the static methods, and each constructor
     * call replaces it.
     */
    private static _2GenOtaFlashFileUtilListener listener;

    /**
     * 改变文件中某一处
     */
    public static String changeDataFileInfo(_2GenOtaFlashFileUtil fileUtil, ArrayList<_2GenOtaFileParamUnit> paramList) {
        if (fileUtil == null || paramList == null) {
            processCallbackShowLog("changeDataFileInfo()-->fileUtil == null || paramList == null!", 2);
            return null;
        }
        processCallbackShowLog("changeDataFileInfo()-->paramList.size() = " + paramList.size(), 0);
        // Starts from the given instance's path; that instance is only read, and its file is left
        // as it is.
        String srcPath = fileUtil.mFilePath;
        String afterPath = null;
        _2GenOtaFlashFileUtil fileUtils = fileUtil;
        // Each parameter is applied to the output of the previous one, written next to it under a
        // name derived from its path, and the result is reparsed so the line numbers match the
        // rewritten file.
        for (_2GenOtaFileParamUnit fileParamUnit : paramList) {
            // The new file goes in srcPath's directory, meaning everything up to the last '/', so
            // a path without '/' yields a bare file name.
            afterPath = getUniquePath(srcPath.substring(0, srcPath.lastIndexOf('/') + 1), srcPath);
            changeDataParamToFlashFile(fileUtils, afterPath, fileParamUnit);
            // Reparsing also resets the static RIGHT_NORMAL_START_OFFSET from the new file.
            fileUtils = new _2GenOtaFlashFileUtil(afterPath, listener);
            srcPath = afterPath;
        }
        // After the loop, srcPath and afterPath name the same file.
        FileUtil.CopySdcardFile(srcPath, afterPath);
        processCallbackShowLog("changeDataFileInfo(): fileUtil.mFilePath: " + fileUtil.mFilePath + ", storeFilePath: " + afterPath, 0);
        // Null when paramList is empty, since the loop never assigns afterPath.
        return afterPath;
    }

    /**
     * Writes a copy of fileUtil's file to afterPath with one parameter applied. A unit with the
     * parameter's size and start offset has its lines replaced with the parameter's bytes;
     * otherwise the bytes are appended after the data segment and the XIP unit's value is raised
     * by the parameter's unit length. It relies on fileUtil having parsed its current file.
     */
    private static void changeDataParamToFlashFile(_2GenOtaFlashFileUtil fileUtil, String afterPath, _2GenOtaFileParamUnit newParam) {
        processCallbackShowLog("changeDataParamToSingleCodeFile(): srcPath: " + fileUtil.mFilePath + ", afterPath: " + afterPath, 0);
        long startTime = System.currentTimeMillis();
        // 先查找到原来存放此参数的地方
        ArrayList<_2GenOtaFlashBTDataUnit> flashDataList = fileUtil.mNormalPartBtDataList;
        _2GenOtaFlashBTDataUnit targetBtUnit = null;
        // Searched from the end, so when several units share the same address and size, the last
        // one in the file is replaced.
        for (int i = flashDataList.size() - 1; i >= 0; i--) {
            _2GenOtaFlashBTDataUnit tempDataUnit = flashDataList.get(i);
            if (tempDataUnit.getDataLength() == newParam.getSize() && tempDataUnit.getMemoryStartAddr() == newParam.getStartOffset()) {
                targetBtUnit = tempDataUnit;
                break;
            }
        }
        //----------- 查找XIP表对应的数据单元 -----------
        _2GenOtaFlashBTDataUnit xipDataUnit = null;
        // The first matching XIP unit is used. Without one, the method returns before any output
        // file is created, even when the parameter would only replace an existing unit.
        for (int i = 0; i < flashDataList.size(); i++) {
            _2GenOtaFlashBTDataUnit dataUnit = flashDataList.get(i);
            if (dataUnit.getMemoryStartAddr() == XIP_START_OFFSET && dataUnit.getDataLength() == 3) {
                xipDataUnit = dataUnit;
                break;
            }
        }

        if (xipDataUnit == null) {
            processCallbackShowLog("changeDataParamToSingleCodeFile(): xipDataUnit == null ", 2);
            return;
        }

        _2GenOtaFileParamUnit xipParam = null;
        if (targetBtUnit == null) {
            // Example: an XIP value of 256 and a parameter unit length of 9 give 265.
            xipParam = new _2GenOtaFileParamUnit(xipDataUnit);
            long value = TypeConversion.bytesToUnSignValueLittleEndian(xipDataUnit.getData());
            xipParam.setValue(value + newParam.getUnitLength());
        }

        File srcFile = new File(fileUtil.mFilePath);
        if (!srcFile.exists()) {
            processCallbackShowLog("changeDataParamToSingleCodeFile(): 要修改的文件不存在!", 2);
            return;
        }
        // 生成新文件
        File afterFile = new File(afterPath);
        // An existing output file is overwritten, since the FileOutputStream below truncates it.
        if (FileUtil.isFileExists(afterFile)) {
            processCallbackShowLog("changeDataParamToSingleCodeFile(): 参数修改后存放的文件" + afterPath + "已存在！", 0);
        } else {
            if (!FileUtil.createOrExistsFile(afterFile)) {
                processCallbackShowLog("changeDataParamToSingleCodeFile(): 参数修改后存放的文件创建失败！", 2);
                return;
            }
            processCallbackShowLog("changeDataParamToSingleCodeFile(): 参数修改后存放的文件创建成功：" + afterPath, 0);
        }
        FileInputStream fileInputStream = null;
        BufferedReader bufferedReader = null;
        FileOutputStream fileOutputStream = null;
        BufferedOutputStream writer = null;
        try {
            // 构造BufferedReader对象
            fileInputStream = new FileInputStream(srcFile);
            bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
            // 构造BufferedOutputStream对象
            fileOutputStream = new FileOutputStream(afterFile);
            writer = new BufferedOutputStream(fileOutputStream);

            String curReadLine;
            // lineIndex is the 1-based source line number, the same numbering as the start and end
            // lines stored in the units.
            int lineIndex = 0;
            while ((curReadLine = bufferedReader.readLine()) != null) {
                lineIndex++;
                boolean isNotCopy = false;

                if (targetBtUnit == null) {
                    // Replaces the XIP unit's whole span, from its first flag line to its last
                    // data line, with xipParam's value array, one lowercase hex byte per line.
                    if (lineIndex == xipDataUnit.getStartLine()) {
                        long needSkipLineCount = xipDataUnit.getEndLine() - xipDataUnit.getStartLine();
                        for (int j = 0; j < needSkipLineCount; j++) {
                            bufferedReader.readLine();
                        }

                        lineIndex += needSkipLineCount;

                        // 需要更新数据
                        byte[] value = xipParam.getFileParamUnitValueArray();
                        for (byte aValue : value) writer.write((TypeConversion.byte2HexString(aValue).toLowerCase() + "\r\n").getBytes());
                        isNotCopy = false;
                    } else {
                        isNotCopy = true;
                    }
                    // After the last line of the data segment the new parameter's bytes are
                    // written, so the new unit follows the last existing one. That line is copied
                    // first unless the XIP branch has already written it.
                    if (lineIndex == fileUtil.mNormalCodeSubBtDataEndLine) {
                        if (isNotCopy) writer.write((curReadLine + "\r\n").getBytes());

                        // 需要更新数据
                        byte[] value = newParam.getFileParamUnitValueArray();
                        for (byte aValue : value) writer.write((TypeConversion.byte2HexString(aValue).toLowerCase() + "\r\n").getBytes());
                        isNotCopy = false;
                    }

                } else {
                    // Replaces the target unit's span the same way; every other line is copied
                    // unchanged.
                    if (lineIndex == targetBtUnit.getStartLine()) {
                        long needSkipLineCount = targetBtUnit.getEndLine() - targetBtUnit.getStartLine();
                        for (int j = 0; j < needSkipLineCount; j++) {
                            bufferedReader.readLine();
                        }
                        lineIndex += needSkipLineCount;

                        // 需要更新数据
                        byte[] value = newParam.getFileParamUnitValueArray();
                        for (byte aValue : value) writer.write((TypeConversion.byte2HexString(aValue).toLowerCase() + "\r\n").getBytes());
                        isNotCopy = false;
                    } else {
                        isNotCopy = true;
                    }
                }

                // 如果上方有更新则不直接复制
                if (isNotCopy) writer.write((curReadLine + "\r\n").getBytes());
            }

            fileInputStream.close();
            bufferedReader.close();
            writer.flush();
            writer.close();
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
                if (writer != null) {
                    writer.flush();
                    writer.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        processCallbackShowLog("changeDataParamToSingleCodeFile(): FileOutputStream执行耗时:" + (endTime - startTime) + " 毫秒", 0);
    }


    /**
     * 生成唯一的路径
     *
     * @param parentFile 上级目录
     */
    private static String getUniquePath(String parentFile, String srcPath) {
        // The name depends only on the URL-decoded source path, so the same source path always
        // maps to the same output name, and each step of changeDataFileInfo derives a new name
        // from the previous one. Example: a parentFile of "/sdcard/ota/" yields "/sdcard/ota/"
        // followed by 16 uppercase hex characters. On UnsupportedEncodingException the source path
        // itself is returned.
        try {
            String newPath = URLDecoder.decode(srcPath, "utf-8");
            newPath.split("/");

            String fileName = getMD5Str(newPath);
            String cacheFile = parentFile + fileName;
            Log.d(TAG, "getUniquePath(return): " + cacheFile);
            return cacheFile;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return srcPath;
    }

    /**
     * 计算字符串的MD5值，取中间16位并转为大写
     */
    private static String getMD5Str(String str) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();

            messageDigest.update(str.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            System.out.println("NoSuchAlgorithmException caught!");
            // A missing MD5 provider ends the whole process.
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            // After an UnsupportedEncodingException, the digest is taken over no input.
            e.printStackTrace();
        }

        byte[] byteArray = messageDigest.digest();
        StringBuffer md5StrBuff = new StringBuffer();
        // Each digest byte becomes two lowercase hex digits, padded with a leading 0 below 0x10,
        // for 32 characters. Characters 8–23, which are digest bytes 4 to 11, are then returned in
        // upper case.
        for (int i = 0; i < byteArray.length; i++) {
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
            } else {
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
            }
        }

        // 取中间16位
        return md5StrBuff.substring(8, 24).toString().toUpperCase();
    }

    /**
     * Short summary of the file path and the Normal part's line range.
     */
    public String showNormalLineInfo() {
        return "FlashFileUtil{" + "mFilePath='" + mFilePath + "\nmNormalPartStartLine=" + mNormalPartStartLine + ", mNormalPartEndLine=" + mNormalPartEndLine + '}';
    }

    /**
     * Used by the constructor's log; it reports the list as missing when the file didn't exist at
     * parse time.
     */
    private String showNormalPartAnalysisResult() {
        return "FlashFileUtil{" + "mFilePath='" + mFilePath + '\'' + "\nRIGHT_NORMAL_START_OFFSET=" + RIGHT_NORMAL_START_OFFSET + "\nmNormalPartStartLine=" + mNormalPartStartLine + "\nmNormalPartEndLine=" + mNormalPartEndLine + "\nmNormalPartLength=" + mNormalPartLength + "\nmNormalCodeSubBtStartLine=" + mNormalCodeSubBtStartLine + "\nmNormalCodeSubBtEndLine=" + mNormalCodeSubBtEndLine + "\nmNormalCodeSubBtDataStartLine=" + mNormalCodeSubBtDataStartLine + "\nmNormalCodeSubBtDataEndLine=" + mNormalCodeSubBtDataEndLine + "\nmNormalPartBtDataList.size() =" + (mNormalPartBtDataList == null ? "mNormalPartBtDataList == null" : mNormalPartBtDataList.size()) + '}';
    }

    /**
     * Logs each unit's toString in list order and needs a parsed list.
     */
    private void showNormalPartBtDataListDetail() {
        for (int i = 0; i < mNormalPartBtDataList.size(); i++) {
            _2GenOtaFlashBTDataUnit dataUnit = mNormalPartBtDataList.get(i);
            Log.d(TAG, "dataUnit.toString() = " + dataUnit.toString());
        }
    }

    /**
     * 读取文件的前10个字节
     */
    @Deprecated
    public static byte[] readFile(String filepath) {
        // Always returns a 10-byte array on success, with bytes past the end of a shorter file
        // left at 0. The eleventh byte is read before the loop stops. Null is returned on an I/O
        // error, a missing file included.
        File file = new File(filepath);
        byte[] bytes = new byte[10];
        try {
            System.out.println("以字节为单位读取文件内容，一次读一个字节：");
            // 一次读一个字节
            InputStream in = new FileInputStream(file);
            int tempbyte;
            int i = 0;
            while ((tempbyte = in.read()) != -1) {
                i++;
                if (i > 10) {
                    break;
                }
                bytes[i - 1] = (byte) tempbyte;
            }
            in.close();
            return bytes;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
