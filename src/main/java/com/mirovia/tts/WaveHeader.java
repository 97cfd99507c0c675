/*
 * Builds the standard 44-byte little-endian header of an uncompressed PCM WAV file from the data
 * size and audio format. The constructor derives the size, byte-rate and block-align fields, and
 * getHeader writes all fields in RIFF order.
 */
package com.mirovia.tts;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class WaveHeader {
    //文件块ID
    final String riffChunkId = "RIFF";
    //文件大小，不包含RIFF、riffChunkSize的长度
    int riffChunkSize;
    //文件类型
    final String riffType = "WAVE";
    //FormatChunk
    final String formatChunkId = "fmt ";
    final int formatChunkSize = 16;
    /**
     * Format 1 means uncompressed integer PCM, whose fmt chunk is 16 bytes long.
     */
    final short audioFormat = 1;
    //音频的声道，可以为1（单声道），2（双声道）
    short mChannels;
    //音频的采样率，每个数为每秒的采样个数，如采样率16K的音频，每秒钟能采集16K个数据点
    int mSampleRate;
    //音频的采样位数，可为8，16，32
    short mSampleBits;
    //音频的码率 = mSampleRate * mSampleBits * mChannels/8
    int mByteRate;
    /**
     * Bytes per sample frame across all channels; for example, 2 channels at 16 bits give 4.
     */
    short mBlockAlign;
    //数据块ID，“data”
    final String mDataChunkId = "data";
    //音频数据大小
    int dataChunkSize;

    WaveHeader(int mPcmAudioByteCount, int mSampleRate, short mChannels, short mSampleBits) {
        // The whole file length minus the 8 bytes of the RIFF id and size fields, so 32000 bytes
        // of PCM give 32036.
        riffChunkSize = mPcmAudioByteCount + 44 - 8;
        this.mChannels = mChannels;
        this.mSampleRate = mSampleRate;
        // For example, 16000 Hz, 16 bits and mono give 32000 bytes per second.
        this.mByteRate = mSampleRate * mSampleBits * mChannels / 8;
        this.mBlockAlign = (short) (mChannels * mSampleBits / 8);
        this.mSampleBits = mSampleBits;
        this.dataChunkSize = mPcmAudioByteCount;
    }

    /**
     * 得到wav格式文件头header信息
     */
    public byte[] getHeader() {
        ByteBuffer buffer = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(riffChunkId.getBytes(StandardCharsets.UTF_8));
        buffer.putInt(riffChunkSize);
        buffer.put(riffType.getBytes(StandardCharsets.UTF_8));
        buffer.put(formatChunkId.getBytes(StandardCharsets.UTF_8));
        buffer.putInt(formatChunkSize);
        buffer.putShort(audioFormat);
        buffer.putShort(mChannels);
        buffer.putInt(mSampleRate);
        buffer.putInt(mByteRate);
        buffer.putShort(mBlockAlign);
        buffer.putShort(mSampleBits);
        buffer.put(mDataChunkId.getBytes(StandardCharsets.UTF_8));
        buffer.putInt(dataChunkSize);
        ((Buffer) buffer).flip();
        return buffer.array();
    }

    public static void convertPCMFileToWAVFile(int mSampleRate, short mChannels, short mSampleBits,
                                               String mPcmSource, String mWAVDest) {
    }
}
