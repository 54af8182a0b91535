/*
 * Stand-in for the app's backend (part of server.LfpServer): makes the small files it serves for the videos
 * and the update package it names (see Pages): a one-second 16x16 MP4 whose single H.264 frame is written
 * without an encoder (one I_PCM macroblock, i.e. raw grey pixels), and a small zip for the package. The
 * host's microphone (src/test .../host/Microphone) writes its silent recordings with it too.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class Mp4 {

    private Mp4() {
    }

    /** H.264 的比特流（指数哥伦布码等），按位写 */
    private static final class Bits {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        int cur;
        int n;

        Bits u(int bits, int value) {
            for (int i = bits - 1; i >= 0; i--) {
                cur = cur << 1 | (value >> i & 1);
                if (++n == 8) {
                    out.write(cur);
                    cur = 0;
                    n = 0;
                }
            }
            return this;
        }

        Bits ue(int value) {
            int len = 32 - Integer.numberOfLeadingZeros(value + 1);
            return u(len - 1, 0).u(len, value + 1);
        }

        Bits align() {
            while (n != 0) {
                u(1, 0);
            }
            return this;
        }

        /** rbsp_trailing_bits（这些字节里不会出现需要防竞争的 00 00） */
        byte[] end() {
            return u(1, 1).align().out.toByteArray();
        }
    }

    /** 一秒长的 16x16 视频（ftyp、moov、mdat） */
    static byte[] video() {
        // SPS：Baseline，level 1.0，1x1 个宏块；PPS：CAVLC；IDR 片：唯一的宏块是 I_PCM（mb_type 25），像素全为 0x80
        byte[] sps = new Bits().u(8, 0x67).u(8, 66).u(8, 0).u(8, 10).ue(0).ue(0).ue(2).ue(1).u(1, 0).ue(0).ue(0)
                .u(1, 1).u(1, 1).u(1, 0).u(1, 0).end();
        byte[] pps = new Bits().u(8, 0x68).ue(0).ue(0).u(2, 0).ue(0).ue(0).ue(0).u(3, 0).ue(0).ue(0).ue(0).u(3, 0).end();
        Bits slice = new Bits().u(8, 0x65).ue(0).ue(7).ue(0).u(4, 0).ue(0).u(2, 0).ue(0).ue(25).align();
        for (int i = 0; i < 256 + 128; i++) {
            slice.u(8, 0x80);
        }
        byte[] nal = slice.end();
        byte[] sample = cat(be(4, nal.length), nal);
        byte[] ftyp = box("ftyp", "isom".getBytes(StandardCharsets.US_ASCII), be(4, 0x200),
                "isomiso2avc1mp41".getBytes(StandardCharsets.US_ASCII));
        byte[] moov = moov(sps, pps, sample.length, 0);
        moov = moov(sps, pps, sample.length, ftyp.length + moov.length + 8);
        return cat(ftyp, moov, box("mdat", sample));
    }

    /** 无音轨（静音）的 M4A：ftyp 与只有电影头的 moov，时长 millis 毫秒 */
    public static byte[] silentAudio(int millis) {
        return cat(box("ftyp", "M4A ".getBytes(StandardCharsets.US_ASCII), be(4, 0), "M4A ".getBytes(StandardCharsets.US_ASCII)),
                box("moov", mvhd(millis)));
    }

    private static final byte[] MATRIX = be(4, 0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);

    /** 电影头：时间刻度 1000，时长 millis，速率、音量 1.0 */
    private static byte[] mvhd(int millis) {
        return box("mvhd", be(4, 0, 0, 0, 1000, millis, 0x10000), be(2, 0x100, 0), be(4, 0, 0), MATRIX, be(4, 0, 0, 0, 0, 0, 0, 2));
    }

    private static byte[] moov(byte[] sps, byte[] pps, int sampleSize, int sampleOffset) {
        byte[] avcC = box("avcC", be(1, 1, 66, 0, 10, 0xFF, 0xE1), be(2, sps.length), sps, be(1, 1), be(2, pps.length), pps);
        byte[] avc1 = box("avc1", be(2, 0, 0, 0, 1, 0, 0), be(4, 0, 0, 0), be(2, 16, 16), be(4, 0x480000, 0x480000, 0),
                be(2, 1), new byte[32], be(2, 0x18, 0xFFFF), avcC);
        byte[] stbl = box("stbl", box("stsd", be(4, 0, 1), avc1), box("stts", be(4, 0, 1, 1, 1000)),
                box("stsc", be(4, 0, 1, 1, 1, 1)), box("stsz", be(4, 0, 0, 1, sampleSize)), box("stco", be(4, 0, 1, sampleOffset)));
        byte[] minf = box("minf", box("vmhd", be(4, 1), be(2, 0, 0, 0, 0)),
                box("dinf", box("dref", be(4, 0, 1), box("url ", be(4, 1)))), stbl);
        byte[] mdia = box("mdia", box("mdhd", be(4, 0, 0, 0, 1000, 1000), be(2, 0x55C4, 0)),
                box("hdlr", be(4, 0, 0), "vide".getBytes(StandardCharsets.US_ASCII), be(4, 0, 0, 0),
                        "VideoHandler\0".getBytes(StandardCharsets.US_ASCII)), minf);
        byte[] tkhd = box("tkhd", be(4, 3, 0, 0, 1, 0, 1000, 0, 0), be(2, 0, 0, 0, 0), MATRIX, be(4, 16 << 16, 16 << 16));
        return box("moov", mvhd(1000), box("trak", tkhd, mdia));
    }

    /** 更新包：一个 zip（只有清单），路径写在里面 */
    static byte[] apk(String path) {
        // Unlike a real APK, this zip holds only a jar-style manifest naming the path, with no
        // AndroidManifest.xml, code or signature, so Android's package installer cannot install
        // it.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\r\nName: " + path + "\r\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = cat(parts);
        return cat(be(4, body.length + 8), type.getBytes(StandardCharsets.US_ASCII), body);
    }

    /** 每个值按 size 字节大端写出 */
    private static byte[] be(int size, long... values) {
        byte[] bytes = new byte[size * values.length];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (values[i / size] >> (8 * (size - 1 - i % size)));
        }
        return bytes;
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
