/*
 * Decodes UTF-8 bytes into UTF-16 chars as a CharsetDecoder whose decodeLoop works on the buffers'
 * backing arrays, so both buffers must be array-backed. Leading ASCII bytes are copied in a tight
 * loop. After that, each lead byte is classified by its high bits as starting a sequence of one to
 * four bytes, and a four-byte sequence yields a surrogate pair. Running short of input or output
 * goes through xflow, which stores the positions and reports underflow or overflow. A bad sequence
 * goes through malformed, which points the source at the lead byte and lets malformedN work out
 * how many bytes to report as bad.
 */
package com.alibaba.mfastjson.util;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;

public class UTF8Decoder extends CharsetDecoder {

    private static final Charset charset = Charset.forName("UTF-8");

    public UTF8Decoder() {
        // Both the average and the maximum are one char per byte: one to three bytes make one
        // char, and four bytes make two.
        super(charset, 1.0f, 1.0f);
    }

    /*
     * This is where we recover the number n of successive continuation bytes
     * that should follow the current byte, given that the current byte is
     * malformed.
     */
    public static CoderResult malformedN(ByteBuffer src, int nb) {
        // Reads forward from the lead byte, where src is positioned. nb is the sequence length
        // decodeLoop assumed, and 1 means the lead byte itself matched no pattern.
        switch (nb) {
            case 1: {
                int b1 = src.get();
                // Bytes are sign-extended, so a lead byte of the form 111110xx shifted right by 2
                // equals -2. After a legal lead, the length reported counts the bytes up to the
                // first one that is not a continuation byte: f8 80 41 reports 2.
                if ((b1 >> 2) == -2) {
                    // 5 bytes 111110xx
                    // 0xf8-0xfb
                    if (src.remaining() < 4) {
                        return CoderResult.UNDERFLOW;
                    }
                    for (int i = 1; i < 5; i++) {
                        if ((src.get() & 0xc0) != 0x80) {
                            return CoderResult.malformedForLength(i);
                        }
                    }
                    return CoderResult.malformedForLength(5);
                }
                if ((b1 >> 1) == -2) {
                    // 6 bytes 1111110x
                    // 0xfc-0xfd
                    if (src.remaining() < 5) {
                        return CoderResult.UNDERFLOW;
                    }
                    for (int i = 1; i < 6; i++) {
                        if ((src.get() & 0xc0) != 0x80) {
                            return CoderResult.malformedForLength(i);
                        }
                    }
                    return CoderResult.malformedForLength(6);
                }
                return CoderResult.malformedForLength(1);
            }

            // A two-byte lead followed by a non-continuation byte, or an overlong c0 or c1 lead,
            // is reported as one bad byte.
            case 2:
                return CoderResult.malformedForLength(1);

            case 3: {
                int b1 = src.get();
                int b2 = src.get();

                // Reports 1 when e0 is followed by 80..9f, which is overlong, or when the second
                // byte is not a continuation byte. Otherwise the third byte was the bad one, so
                // the first two are reported.
                return CoderResult.malformedForLength(((b1 == (byte) 0xe0 && (b2 & 0xe0) == 0x80) ||
                        (b2 & 0xc0) != 0x80)
                        ? 1 : 2);
            }
            case 4: {
                // Masked to 0..255 so that the range tests below compare unsigned values.
                int b1 = src.get() & 0xff;
                int b2 = src.get() & 0xff;
                // Rejects leads above f4, f0 with a second byte outside 90..bf (overlong), and f4
                // with a second byte outside 8x (above U+10FFFF).
                if (b1 > 0xf4 || (b1 == 0xf0 && (b2 < 0x90 || b2 > 0xbf)) || (b1 == 0xf4 && (b2 & 0xf0) != 0x80) || (b2 & 0xc0) != 0x80) {
                    return CoderResult.malformedForLength(1);
                }
                if ((src.get() & 0xc0) != 0x80) {
                    return CoderResult.malformedForLength(2);
                }
                return CoderResult.malformedForLength(3);
            }

            // decodeLoop only passes lengths 1 to 4.
            default: {
                throw new IllegalStateException();
            }
        }
    }

    /**
     * sp and dp are backing-array indices. The source is moved to the lead byte for malformedN,
     * and both positions are then set again before the result is returned.
     */
    private static CoderResult malformed(ByteBuffer src,
                                         int sp,
                                         CharBuffer dst,
                                         int dp,
                                         int nb) {
        ((Buffer) src).position(sp - src.arrayOffset());
        CoderResult cr = malformedN(src, nb);
        ((Buffer) src).position(sp);
        ((Buffer) dst).position(dp);
        return cr;
    }

    private static CoderResult xflow(Buffer src, int sp, int sl, Buffer dst, int dp, int nb) {
        src.position(sp);
        dst.position(dp);
        // nb of 0 means all input was consumed. Fewer than nb bytes left means more input is
        // needed, giving underflow. Otherwise the output ran out, giving overflow: a three-byte
        // lead with two bytes left underflows, and with three bytes left but a full output it
        // overflows.
        return (nb == 0 || (sl - sp) < nb)
                ? CoderResult.UNDERFLOW : CoderResult.OVERFLOW;
    }

    protected CoderResult decodeLoop(ByteBuffer src, CharBuffer dst) {
        byte[] sa = src.array();
        int sp = src.arrayOffset() + src.position();
        int srcLim = src.arrayOffset() + src.limit();

        char[] da = dst.array();
        int dp = dst.arrayOffset() + dst.position();
        int dstLim = dst.arrayOffset() + dst.limit();
        // Bounds the fast loop by whichever runs out first, input or output, so it needs no
        // further checks: 10 bytes with room for 4 chars copies at most 4.
        int dstLimASCII = dp + Math.min(srcLim - sp, dstLim - dp);

        // fast path for leading ASCII bytes
        while (dp < dstLimASCII && sa[sp] >= 0) {
            da[dp++] = (char) sa[sp++];
        }

        while (sp < srcLim) {
            // A negative value means the high bit is set, so the byte is not ASCII.
            int b1 = sa[sp];
            if (b1 >= 0) {
                // 1 byte, 7 bits: 0xxxxxxx
                if (dp >= dstLim) {
                    return xflow(src, sp, srcLim, dst, dp, 1);
                }
                da[dp++] = (char) b1;
                sp++;
                continue;
            }

            // Matches leads 110xxxxx, that is c0..df.
            if ((b1 >> 5) == -2) {
                if (srcLim - sp < 2 || dp >= dstLim) {
                    return xflow(src, sp, srcLim, dst, dp, 2);
                }

                // 2 bytes, 11 bits: 110xxxxx 10xxxxxx
                int b2 = sa[sp + 1];
                // Lead bits 0x1e all zero means c0 or c1, an overlong form of ASCII.
                if ((b1 & (0x1e)) == 0 || (b2 & 0xc0) != 0x80) {
                    return malformed(src, sp, dst, dp, 2);
                }
                // XORing with the constant cancels both the sign extension and the marker bits: c3
                // a9 gives 0xF69 ^ 0xF80 = U+00E9.
                char c = (char) ((b1 << 6) ^ b2 ^
                        (((byte) 0xC0 << 6) ^ (byte) 0x80));
                da[dp++] = c;
                sp += 2;
                continue;
            }

            // Matches leads 1110xxxx, that is e0..ef.
            if ((b1 >> 4) == -2) {
                if (srcLim - sp < 3 || dp >= dstLim) {
                    return xflow(src, sp, srcLim, dst, dp, 3);
                }

                // 3 bytes, 16 bits: 1110xxxx 10xxxxxx 10xxxxxx
                int b2 = sa[sp + 1];
                int b3 = sa[sp + 2];
                if ((b1 == (byte) 0xe0 && (b2 & 0xe0) == 0x80)
                        || (b2 & 0xc0) != 0x80
                        || (b3 & 0xc0) != 0x80) {
                    return malformed(src, sp, dst, dp, 3);
                }
                // Uses the same XOR cancellation as the two-byte case: e4 b8 ad gives U+4E2D.
                char c = (char) ((b1 << 12) ^
                        (b2 << 6) ^
                        (b3 ^
                                (((byte) 0xE0 << 12) ^
                                        ((byte) 0x80 << 6) ^
                                        ((byte) 0x80))));
                da[dp++] = c;
                sp += 3;
                continue;
            }

            // Matches leads 11110xxx. The output needs two free slots for the surrogate pair.
            if ((b1 >> 3) == -2) {
                if (srcLim - sp < 4 || dstLim - dp < 2) {
                    return xflow(src, sp, srcLim, dst, dp, 4);
                }
                // 4 bytes, 21 bits: 11110xxx 10xxxxxx 10xxxxxx 10xxxxxx
                int b2 = sa[sp + 1];
                int b3 = sa[sp + 2];
                int b4 = sa[sp + 3];
                // Masking strips sign extension and marker bits before the code point is
                // assembled.
                int uc = ((b1 & 0x07) << 18) |
                        ((b2 & 0x3f) << 12) |
                        ((b3 & 0x3f) << 6) |
                        (b4 & 0x3f);
                // Also rejects overlong values below U+10000 and values above U+10FFFF.
                if ((b2 & 0xc0) != 0x80 || (b3 & 0xc0) != 0x80 || (b4 & 0xc0) != 0x80 ||
                        uc < 0x010000 || uc > 0x10ffff) {
                    return malformed(src, sp, dst, dp, 4);
                } else {
                    // U+1F600 minus 0x10000 is 0xF600, which gives the high surrogate d83d (0xF600
                    // >> 10 = 0x3D) and the low surrogate de00 (0xF600 & 0x3ff = 0x200).
                    da[dp++] = (char) (0xd800 | ((uc - 0x10000) >> 10));
                    da[dp++] = (char) (0xdc00 | ((uc - 0x10000) & 0x3ff));
                }

                sp += 4;
                continue;
            }

            // Any other lead reaches here, meaning a stray continuation byte 80..bf or a byte
            // f8..ff.
            return malformed(src, sp, dst, dp, 1);
        }

        // All input was consumed, so the result is underflow with the positions saved.
        return xflow(src, sp, srcLim, dst, dp, 0);
    }

}
