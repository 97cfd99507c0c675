/*
 * Copies a raw PCM file into a WAV file by writing a 44-byte header built by WaveHeader and then
 * the PCM bytes unchanged. The caller supplies the sample rate, channel count and bits per sample,
 * and these must match the PCM data because nothing here checks them.
 */
package com.mirovia.tts;

import com.blankj.utilcode.util.CloseUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class WaveConvert {
    public static void convertPCMFileToWAVFile(int mSampleRate, int mChannels, int mSampleBits,
                                               String mPcmSource, String mWAVDest) {
        //判断原文件存不存在
        File mPCMFile = new File(mPcmSource);
        if (mPCMFile.exists() == false) {
            return;
        }
        //设置目标文件
        File mWAVFile = new File(mWAVDest);
        // Any existing destination file is deleted so the output starts fresh.
        if (mWAVFile.exists()) {
            mWAVFile.delete();
        }
        // The header records the file length read at this moment as the data size.
        int mPCMSize = (int) mPCMFile.length();
        WaveHeader mWAVHeader = new WaveHeader(mPCMSize, mSampleRate, (short) mChannels, (short) mSampleBits);
        byte[] mPCMBuf = new byte[1024 * 4];
        int size = 0;
        //创建输入流
        InputStream is = null;
        try {
            is = new BufferedInputStream(new FileInputStream(mPCMFile));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        //创建输出流
        OutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(mWAVFile));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            CloseUtils.closeIOQuietly(is);
            return;
        }
        try {
            //开始读/写数据
            os.write(mWAVHeader.getHeader());
            // Copies in 4 KB chunks until end of file. An IOException ends the copy quietly, and
            // both streams are still closed in finally.
            while ((size = is.read(mPCMBuf)) != -1) {
                os.write(mPCMBuf, 0, size);
            }
        } catch (IOException e) {
        } finally {
            try {
                is.close();
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
