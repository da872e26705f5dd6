/*
 * Turns text into a QR module matrix and paints it into a bitmap. encode picks the smallest
 * version that fits, builds and pads the byte-mode bit stream, splits it into blocks with
 * Reed-Solomon error correction from divisor and remainder, and interleaves them. It then draws
 * the fixed patterns, marking each in the fn matrix so that the zigzag codeword placement and the
 * mask skip those modules. generateBitmap scales the result to whole pixels per module and centres
 * it.
 */
package com.dalvoto.morebeauty.home.fragment.Search.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;

/**
 * 生成二维码图片。编码为 QR 码字节模式、纠错等级 L、版本 1 到 10（最多 271 字节），掩码 0。
 */
public class QRCodeUtil {
    /** 版本 1..10、纠错等级 L：每块纠错码字数、块数、总码字数 */
    private static final int[] EC_PER_BLOCK = {0, 7, 10, 15, 20, 26, 18, 20, 24, 30, 18};
    private static final int[] BLOCKS = {0, 1, 1, 1, 1, 1, 2, 2, 2, 2, 4};
    /**
     * Data bytes per version are TOTAL minus EC_PER_BLOCK times BLOCKS: 26 - 7 = 19 for version 1
     * and 346 - 18 * 4 = 274 for version 10; index 0 is unused.
     */
    private static final int[] TOTAL = {0, 26, 44, 70, 100, 134, 172, 196, 242, 292, 346};
    /** 对齐图形中心坐标里最大的一个（版本 2..10，其余坐标由它推出） */
    private static final int[] ALIGN_LAST = {0, 0, 18, 22, 26, 30, 34, 38, 42, 46, 50};

    /**
     * @param content 要编码的文字（UTF-8）
     * @param width   图片宽（像素）
     * @param height  图片高（像素）
     * @return 白底黑码、四周留 4 格空白的图片
     */
    public static Bitmap generateBitmap(String content, int width, int height) {
        boolean[][] qr = encode(content.getBytes(Charset.forName("UTF-8")));
        int size = qr.length;
        // Fits the code plus a 4-module margin on each side: a 300x300 image with version 1 (21
        // modules) gives 300 / 29 = 10 px per module, and a smaller image falls back to 1 px.
        int cell = Math.max(1, Math.min(width, height) / (size + 8));
        int left = (width - size * cell) / 2, top = (height - size * cell) / 2;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Integer division rounds toward zero, so pixels just left of or above the code
                // also get index 0; only the x >= left and y >= top checks keep them white.
                int mx = (x - left) / cell, my = (y - top) / cell;
                boolean dark = x >= left && y >= top && mx < size && my < size && qr[my][mx];
                pixels[y * width + x] = dark ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** 返回模块矩阵 [行][列]，true 为深色 */
    static boolean[][] encode(byte[] text) {
        // Bytes needed beyond the text are 2 below version 10 (mode, 8-bit count, terminator) and
        // 3 at version 10 with its 16-bit count; 17 bytes fit version 1, while 18 move to version
        // 2.
        int version = 1;
        while (version <= 10 && text.length + (version < 10 ? 2 : 3) > dataCapacity(version)) version++;
        if (version > 10) throw new IllegalArgumentException("content too long for a QR code: " + text.length + " bytes");
        int capacity = dataCapacity(version);

        // 数据位流：模式 0100、字节数、数据、终止符、补齐到字节、填充字节 0xEC 0x11
        byte[] data = new byte[capacity];
        int[] pos = {0};
        put(data, pos, 4, 4);
        put(data, pos, text.length, version < 10 ? 8 : 16);
        for (byte b : text) put(data, pos, b & 0xFF, 8);
        put(data, pos, 0, Math.min(4, capacity * 8 - pos[0]));
        pos[0] = (pos[0] + 7) / 8 * 8;
        for (int pad = 0xEC; pos[0] < capacity * 8; pad ^= 0xEC ^ 0x11) put(data, pos, pad, 8);

        // 分块、纠错码、交织
        int blocks = BLOCKS[version], ec = EC_PER_BLOCK[version];
        // The last capacity % blocks blocks get one byte more, so version 10 splits 274 bytes into
        // 68, 68, 69 and 69.
        int shortLen = capacity / blocks, longBlocks = capacity % blocks;
        byte[][] blockData = new byte[blocks][], blockEc = new byte[blocks][];
        byte[] divisor = divisor(ec);
        for (int b = 0, off = 0; b < blocks; b++) {
            int len = shortLen + (b >= blocks - longBlocks ? 1 : 0);
            blockData[b] = new byte[len];
            System.arraycopy(data, off, blockData[b], 0, len);
            off += len;
            blockEc[b] = remainder(blockData[b], divisor);
        }
        byte[] all = new byte[TOTAL[version]];
        int n = 0;
        // Takes byte i of each block in turn; the shorter blocks run out only when i == shortLen.
        for (int i = 0; i <= shortLen; i++)
            for (int b = 0; b < blocks; b++) if (i < blockData[b].length) all[n++] = blockData[b][i];
        for (int i = 0; i < ec; i++)
            for (int b = 0; b < blocks; b++) all[n++] = blockEc[b][i];

        int size = version * 4 + 17;
        boolean[][] m = new boolean[size][size];
        boolean[][] fn = new boolean[size][size];
        // 定时图形
        for (int i = 0; i < size; i++) {
            set(m, fn, 6, i, i % 2 == 0);
            set(m, fn, i, 6, i % 2 == 0);
        }
        // 三个位置探测图形（含分隔符）
        int[][] finders = {{3, 3}, {size - 4, 3}, {3, size - 4}};
        for (int[] f : finders)
            for (int dy = -4; dy <= 4; dy++)
                for (int dx = -4; dx <= 4; dx++) {
                    int x = f[0] + dx, y = f[1] + dy, d = Math.max(Math.abs(dx), Math.abs(dy));
                    if (x >= 0 && x < size && y >= 0 && y < size) set(m, fn, x, y, d != 2 && d != 4);
                }
        // 对齐图形
        if (version >= 2) {
            // There are two centre coordinates up to version 6 and three from version 7 on;
            // version 7 gives 6, 22 and 38.
            int count = version / 7 + 2, last = ALIGN_LAST[version];
            int step = (last - 6) / (count - 1);
            int[] p = new int[count];
            p[0] = 6;
            for (int i = count - 1; i >= 1; i--) p[i] = last - (count - 1 - i) * step;
            for (int i = 0; i < count; i++)
                for (int j = 0; j < count; j++) {
                    if ((i == 0 && j == 0) || (i == 0 && j == count - 1) || (i == count - 1 && j == 0)) continue;
                    for (int dy = -2; dy <= 2; dy++)
                        for (int dx = -2; dx <= 2; dx++)
                            set(m, fn, p[i] + dx, p[j] + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                }
        }
        // 格式信息：等级 L（01）、掩码 0
        int formatData = 1 << 3;
        int rem = formatData;
        // BCH remainder of the 5 format bits (01000 = 8): shift left ten times, xoring in 0x537
        // whenever bit 10 becomes set.
        for (int i = 0; i < 10; i++) rem = (rem << 1) ^ ((rem >>> 9) * 0x537);
        int format = (formatData << 10 | rem) ^ 0x5412;
        // First copy: bits 0-7 go down column 8 and bits 8-14 go leftwards along row 8, both
        // stepping over the timing line at index 6.
        for (int i = 0; i <= 5; i++) set(m, fn, 8, i, bit(format, i));
        set(m, fn, 8, 7, bit(format, 6));
        set(m, fn, 8, 8, bit(format, 7));
        set(m, fn, 7, 8, bit(format, 8));
        for (int i = 9; i < 15; i++) set(m, fn, 14 - i, 8, bit(format, i));
        // Second copy, split between the top-right finder (row 8) and the bottom-left one (column
        // 8).
        for (int i = 0; i < 8; i++) set(m, fn, size - 1 - i, 8, bit(format, i));
        for (int i = 8; i < 15; i++) set(m, fn, 8, size - 15 + i, bit(format, i));
        set(m, fn, 8, size - 8, true);
        // 版本信息（版本 7 起）
        if (version >= 7) {
            int v = version;
            for (int i = 0; i < 12; i++) v = (v << 1) ^ ((v >>> 11) * 0x1F25);
            int bits = version << 12 | v;
            for (int i = 0; i < 18; i++) {
                // Each bit lands twice: in a 3-wide, 6-tall block left of the top-right finder,
                // and in its transpose above the bottom-left finder.
                int a = size - 11 + i % 3, b = i / 3;
                set(m, fn, a, b, bit(bits, i));
                set(m, fn, b, a, bit(bits, i));
            }
        }
        // 按之字形放入码字，再加掩码 0（(x + y) 为偶数时取反）
        int i = 0;
        // Two-column strips run from the right edge; column 6 is the timing line, so after it the
        // strips shift to columns 5-4, 3-2 and 1-0.
        for (int right = size - 1; right >= 1; right -= 2) {
            if (right == 6) right = 5;
            for (int vert = 0; vert < size; vert++) {
                for (int j = 0; j < 2; j++) {
                    int x = right - j;
                    // Direction alternates: right 20 gives 21 & 2 = 0, bottom to top, and right 18
                    // gives 2, top to bottom.
                    int y = ((right + 1) & 2) == 0 ? size - 1 - vert : vert;
                    if (fn[y][x]) continue;
                    boolean dark = i < all.length * 8 && bit(all[i >>> 3], 7 - (i & 7));
                    i++;
                    m[y][x] = dark ^ ((x + y) % 2 == 0);
                }
            }
        }
        return m;
    }

    private static int dataCapacity(int version) {
        return TOTAL[version] - EC_PER_BLOCK[version] * BLOCKS[version];
    }

    private static void put(byte[] out, int[] pos, int value, int bits) {
        // Writes the lowest bits of value, most significant first; bits are only ever set, so out
        // must start zeroed.
        for (int i = bits - 1; i >= 0; i--, pos[0]++)
            if (((value >>> i) & 1) != 0) out[pos[0] >>> 3] |= 0x80 >>> (pos[0] & 7);
    }

    private static void set(boolean[][] m, boolean[][] fn, int x, int y, boolean dark) {
        m[y][x] = dark;
        fn[y][x] = true;
    }

    private static boolean bit(int x, int i) {
        return ((x >>> i) & 1) != 0;
    }

    /** GF(256) 乘法，本原多项式 0x11D */
    private static int multiply(int x, int y) {
        int z = 0;
        for (int i = 7; i >= 0; i--) {
            // Doubles z, reducing by 0x11D when it passes 8 bits, then adds x wherever y's bit is
            // set.
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> i) & 1) * x;
        }
        return z;
    }

    /** 里德-所罗门生成多项式（去掉首项系数 1） */
    private static byte[] divisor(int degree) {
        byte[] result = new byte[degree];
        result[degree - 1] = 1;
        int root = 1;
        for (int i = 0; i < degree; i++) {
            for (int j = 0; j < degree; j++) {
                result[j] = (byte) multiply(result[j] & 0xFF, root);
                if (j + 1 < degree) result[j] ^= result[j + 1];
            }
            root = multiply(root, 0x02);
        }
        return result;
    }

    private static byte[] remainder(byte[] data, byte[] divisor) {
        byte[] result = new byte[divisor.length];
        for (byte b : data) {
            // One long-division step: factor is the leading term after adding the data byte;
            // shift, then subtract factor times the divisor.
            int factor = (b ^ result[0]) & 0xFF;
            System.arraycopy(result, 1, result, 0, result.length - 1);
            result[result.length - 1] = 0;
            for (int i = 0; i < result.length; i++) result[i] ^= (byte) multiply(divisor[i] & 0xFF, factor);
        }
        return result;
    }
}
