/*
 * Builds one shared DecodedConstant when the class loads, by turning a 20-byte table into a UTF-8
 * string. The static block first computes one byte of the data table and two bytes of a 20-byte
 * key table from fixed seeds and the length of the class's fully qualified name, so moving or
 * renaming the class changes the result. A state-driven loop then combines the data with the key
 * in place, four bytes at a time and then byte by byte for any remainder. It finally interns the
 * bytes as a string and wraps it, and the constructor passes its value to StringHolder.
 */
package app.crypto;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class DecodedConstant extends StringHolder {
    /**
     * Assigned exactly once, in the string-building case of the static block, which then leaves
     * the loop; it is null until class initialization reaches that step.
     */
    public static final DecodedConstant decoded;

    // Rebuilds the constant's UTF-8 bytes from two scrambled byte tables.
    static {
        int negatedLength = ~DecodedConstant.class.getName().length();
        long seed = -1196265792;
        long lengthBits = negatedLength;
        // Each byte b goes through the multiply-and-mask bit interleave (0x0101010101010101,
        // 0x8040201008040201, 0x0102040810204081, then >>> 49 & 0x5555), which puts bit k of b at
        // bit 2k of a 16-bit lane. The four lanes of seed and of lengthBits then go to LongSum
        // with the even-bit mask 0x5555555555555555.
        long spread = LongSum.add((((seed >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                & 0x5555L) << 48,
                (((seed >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)
                << 32 | ((((seed >>> 8 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                & 0x5555L) << 16)
                + (((seed & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L),
                ((((lengthBits >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)
                << 48) + (((((lengthBits >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                & 0x5555L) << 32) + (((((lengthBits >>> 8 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                * 72624976668147841L >>> 49 & 0x5555L) << 16)
                + (((lengthBits & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L))),
                6148914691236517205L);
        // Masking with 0xaaaa keeps the odd bits of lane 3 of LongSum's result. The pairs and
        // nibbles steps then shift those eight bits together, halving the gaps each time, until
        // they sit in the low byte of the lane.
        long top = spread >>> 48 & 0xaaaaL;
        long topPairs = (top >>> 2 | top >>> 1) & 0x33333333L;
        long topNibbles = (topPairs >>> 2 | topPairs) & 0xf0f0f0fL;
        long upper = spread >>> 32 & 0xaaaaL;
        long upperPairs = (upper >>> 2 | upper >>> 1) & 0x33333333L;
        long upperNibbles = (upperPairs >>> 2 | upperPairs) & 0xf0f0f0fL;
        long lower = spread >>> 16 & 0xaaaaL;
        long lowerPairs = (lower >>> 2 | lower >>> 1) & 0x33333333L;
        long lowerNibbles = (lowerPairs >>> 2 | lowerPairs) & 0xf0f0f0fL;
        long bottom = spread & 0xaaaaL;
        long bottomPairs = (bottom >>> 2 | bottom >>> 1) & 0x33333333L;
        long bottomNibbles = (bottomPairs >>> 2 | bottomPairs) & 0xf0f0f0fL;
        // Lane k of spread lands in byte k of packed: bottom in bits 0-7, lower in 8-15, upper in
        // 16-23 and top in 24-31.
        int packed = (int) (((bottomNibbles >>> 4 | bottomNibbles) & 0xff00ffL) + (((lowerNibbles >>> 4 | lowerNibbles) & 0xff00ffL) << 8
                | (((upperNibbles >>> 4 | upperNibbles) & 0xff00ffL) << 16 | ((topNibbles >>> 4 | topNibbles) & 0xff00ffL) << 24)));
        // Both tables hold 20 bytes, a multiple of 4. In the third entry, (packed | c) - (packed ^
        // c) equals packed & c, so only the masked bits of packed, plus a name-length term, reach
        // that byte.
        byte[] bytesA = {-80, 68,
                (byte) (0xd7b7afdd
                ^ (packed | 0x2808104c) - (packed ^ 0x2808104c) + (DecodedConstant.class.getName().length() & 0x48101c | 0x404012)), 47,
                36, -61, 113, 13, -123, 104, 25, -41, -38, 45, 50, 32, -113, 45, 91, 81};
        int lengthMix = (~DecodedConstant.class.getName().length() | 0xfdbfffdb) - -709656869
                + (DecodedConstant.class.getName().length() & 0x124104e4 | 0x100104c1);
        // (x | c) - (x & c) equals x ^ c, so this is lengthMix XOR 0x3a4d8583, cut to a byte when
        // stored in bytesB.
        int mixedByte = (lengthMix | 0x3a4d8583) - (lengthMix & 0x3a4d8583);
        int negatedLength2 = ~DecodedConstant.class.getName().length();
        long seed2 = 692383625;
        long lengthBits2 = negatedLength2;
        // Computed like spread, with some lanes joined by | instead of +. Each lane value fits in
        // its own 16 bits and the lanes do not overlap, so both operators give the same sum.
        long spread2 = LongSum.add((((seed2 >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                & 0x5555L) << 48,
                (((seed2 >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)
                << 32 | ((((seed2 >>> 8 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                & 0x5555L) << 16
                | ((seed2 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L),
                ((((lengthBits2 >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                & 0x5555L) << 48) + ((((lengthBits2 >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                * 72624976668147841L >>> 49 & 0x5555L) << 32 | ((((lengthBits2 >>> 8 & 0xffL) * 72340172838076673L
                & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16
                | ((lengthBits2 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)),
                6148914691236517205L);
        long top2 = spread2 >>> 48 & 0xaaaaL;
        long top2Pairs = (top2 >>> 2 | top2 >>> 1) & 0x33333333L;
        long top2Nibbles = (top2Pairs | top2Pairs >>> 2) & 0xf0f0f0fL;
        long upper2 = spread2 >>> 32 & 0xaaaaL;
        long upper2Pairs = (upper2 >>> 2 | upper2 >>> 1) & 0x33333333L;
        long upper2Nibbles = (upper2Pairs | upper2Pairs >>> 2) & 0xf0f0f0fL;
        long lower2 = spread2 >>> 16 & 0xaaaaL;
        long lower2Pairs = (lower2 >>> 2 | lower2 >>> 1) & 0x33333333L;
        long lower2Nibbles = (lower2Pairs | lower2Pairs >>> 2) & 0xf0f0f0fL;
        long bottom2 = spread2 & 0xaaaaL;
        long bottom2Pairs = (bottom2 >>> 2 | bottom2 >>> 1) & 0x33333333L;
        long bottom2Nibbles = (bottom2Pairs | bottom2Pairs >>> 2) & 0xf0f0f0fL;
        byte[] bytesB = {-89, 39, (byte) mixedByte, -3, 41,
                (byte) (0x407a5fa9 ^ ((int) ((bottom2Nibbles | bottom2Nibbles >>> 4) & 0xff00ffL | (((top2Nibbles | top2Nibbles >>> 4) & 0xff00ffL) << 24
                | ((upper2Nibbles | upper2Nibbles >>> 4) & 0xff00ffL) << 16 | ((lower2Nibbles | lower2Nibbles >>> 4) & 0xff00ffL) << 8)) & 0xb384001b)
                + (DecodedConstant.class.getName().length() & 0x9e80a032 | 0xc01a020)), -86, -36, -100, 9, -37, 16, -52, 118, -23,
                -11, -104, 122, -70, -127};
        // key and bytes stay null until the setup case assigns them. bytes aliases bytesA, so
        // every in-place write below changes the array that is later turned into the string.
        byte[] key = null;
        // i steps through whole 4-byte words. j holds the leftover count and m the tail position,
        // and the two count down through the length % 4 trailing bytes.
        int m = 0;
        int i = 0;
        int j = 0;
        int state = -894652659;
        byte[] bytes = null;
        // Each pass turns state into a switch selector, and each case picks the state for the next
        // pass. A plain break leaves the switch for the step after it, and only the
        // string-building case leaves the loop through the label.
        decode: while (true) {
            int highBit = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int merged = shifted + highBit - (shifted & highBit);
            int mixed = (merged ^ 0x56e7650f) + (merged & 0x56e7650f) * 2;
            // Reset before the switch, so a case that sets no state of its own leaves this value
            // for the next pass.
            state = 1298988808;
            // Default next state for the tail check in case 172635213.
            int fallback = 196573321;
            switch (mixed - 1434379843 + (~mixed & 0x557ee643) * 2) {
                case -1970406716:
                    {
                        // One tail step: the key byte at a position computed from bytes.length and
                        // m is rewritten from another key byte, and state then takes the same
                        // value the tail check sets.
                        int length = bytes.length;
                        int negM = 0 - m;
                        int notNegM = ~negM;
                        int index = (length | negM) - (0x23ed3929 & notNegM & length) + ((negM | 0x23ed3929) & length);
                        byte current = key[index];
                        int lengthAgain = bytes.length;
                        byte other = key[(lengthAgain ^ notNegM) + (negM | lengthAgain) * 2 + 1];
                        int negCurrent = (byte) 0 - (byte) current;
                        // 2 * (a & ~b) - (a ^ b) equals a - b. With b = -current, this stores
                        // other + current, cut to a byte.
                        key[index] = (byte) ((byte) ((byte) 2 * (byte) (other & ~negCurrent)) - (byte) (other ^ negCurrent));
                        state = -34715366;
                        continue;
                    }
                case -1882653318:
                    {
                        int index3 = i - 1 - (i | 0xfffffffc);
                        byte keyByte3 = (byte) key[index3];
                        int keyHigh = (keyByte3 & 0x1000000) * (keyByte3 | 0x1000000) + (keyByte3 & 0xfeffffff) * (~keyByte3 & 0x1000000);
                        int index2 = i + 3 + (-1 - i | 0xfffffffd);
                        int keyByte2 = key[index2] & 0xff;
                        int keyMid = keyByte2 * (~keyByte2 & 0x10000);
                        int keyUpper = ~((keyHigh | (~keyMid | 0x45bca602)) - (keyMid & 0x45bca602 | keyHigh));
                        int index1 = QuadMix.apply(0x29123d34 & i, i, 1, 0x29123d35 & i);
                        int keyByte1 = key[index1] & 0xff;
                        int keyUpper3 = (keyByte1 * (~keyByte1 & 0x100) & ~keyUpper) + keyUpper;
                        int keyWord = keyUpper3 - 1 - (~(key[i] & 0xff) | keyUpper3);
                        byte dataByte3 = (byte) bytes[index3];
                        int dataHigh = (dataByte3 & 0x1000000) * (dataByte3 | 0x1000000) + (dataByte3 & 0xfeffffff) * (~dataByte3 & 0x1000000);
                        int dataByte2 = bytes[index2] & 0xff;
                        int dataMid = dataByte2 * (~dataByte2 & 0x10000);
                        int dataUpper = ~((dataHigh | (0xe56f6087 | ~dataMid)) - (dataMid & 0xe56f6087 | dataHigh));
                        int dataByte1 = bytes[index1] & 0xff;
                        int dataLow = dataByte1 * (~dataByte1 & 0x100);
                        int dataByte0 = bytes[i] & 0xff;
                        int dataWord = (dataLow + dataUpper - (dataLow & dataUpper) & ~dataByte0) + dataByte0;
                        double keyAsDouble = keyWord;
                        // Any comparison with NaN is false, so the ternary yields 1, and 1 >>> 31
                        // is 0: the key word is shifted by zero bits.
                        int shiftedKey = keyWord << ((keyAsDouble < Double.NaN ? -1 : keyAsDouble == Double.NaN ? 0 : 1) >>> 31);
                        // a + b - (a & b) * 2 equals a ^ b, so the data word is XORed with the key
                        // word.
                        int xored = shiftedKey + dataWord - (shiftedKey & dataWord) * 2;
                        int word = 659933421 - (xored & 2 | -1983400303 - xored);
                        // The result goes back least significant byte first into positions i,
                        // index1, index2 and index3 of bytesA, through the alias bytes.
                        bytes[i] = (byte) word;
                        bytes[index1] = (byte) (word >>> 8);
                        bytes[index2] = (byte) (word >>> 16);
                        bytes[index3] = (byte) (word >>> 24);
                        // (i ^ 4) + (i & 4) * 2 equals i + 4, the start of the next word.
                        i = (i ^ 4) + (i & 4) * 2;
                        int length = bytes.length;
                        int negRemainder = 0 - bytes.length % 4;
                        long position = i;
                        // limit is length + negRemainder, which is the length rounded down to a
                        // multiple of 4. For the 20-byte table it is 20, so words start at 0, 4,
                        // 8, 12 and 16.
                        long limit = (length ^ negRemainder) + (length & negRemainder) * 2;
                        // The comparison gives -1, 0 or 1, and >>> 31 & 1 maps -1 to 1 and the
                        // other two to 0, so below is 1 only while position < limit.
                        int below = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                        // While whole words remain, state goes back to the value the setup case
                        // sets; otherwise a different next state is chosen.
                        state = below != 0 ? 196573321 : 145880015;
                        if (below != 0) {
                            state = -826922365;
                        }
                        continue;
                    }
                case -625567707:
                    {
                        Charset charset = StandardCharsets.UTF_8;
                        // Decoding bytesA as UTF-8 sees every write made through bytes. intern()
                        // returns the pooled instance for equal text.
                        String text = new String(bytesA, charset).intern();
                        decoded = new DecodedConstant(text);
                        break decode;
                    }
                case 172635213:
                    {
                        int length = bytes.length;
                        int negJ = 0 - j;
                        double tailByte = (byte) key[(length ^ negJ) + (length & negJ) * 2];
                        if ((tailByte < Double.NaN ? -1 : tailByte == Double.NaN ? 0 : 1) > -1) {
                            fallback = -34715366;
                        }
                        m = j;
                        state = fallback;
                        continue;
                    }
                case 614184219:
                    {
                        int length = bytes.length;
                        int negM = 0 - m;
                        int combined = PairSum.apply(negM, length);
                        int lengthAgain = bytes.length;
                        byte dataByte = bytes[(lengthAgain ^ negM) + (lengthAgain & negM) * 2];
                        int lengthThird = bytes.length;
                        int posM = 0 - negM;
                        byte keyByte = key[(~posM & lengthThird) * 2 - (lengthThird ^ posM)];
                        // keyByte + dataByte - 2 * (keyByte & dataByte) is the XOR of the two
                        // bytes.
                        bytes[PairMix.apply(length & 2 | combined, negM * 3)] = (byte) ((byte) ((byte) keyByte + (byte) dataByte)
                                - (byte) ((byte) 2 * (byte) (keyByte & dataByte)));
                        // The two constants are bitwise complements, so (A | m) + (B | m) equals m
                        // - 1, and j is one less than m.
                        j = (0xebda5001 | m) + (0x1425affe | m);
                        long position = m;
                        long limit = 2;
                        // below is 1 while m < 2, and that path leaves through the step after the
                        // switch; otherwise the state reset at the top of the pass applies.
                        int below = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                        if (below != 0) {
                            state = 196573321;
                        }
                        if (below != 0) {
                            break;
                        }
                        continue;
                    }
                case 835516413:
                    // Setup: key points at bytesB, the data at bytesA, and the word index starts
                    // at 0.
                    key = bytesB;
                    i = 0;
                    bytes = bytesA;
                    state = -826922365;
                    continue;
                case 1888416065:
                    {
                        // j is the number of trailing bytes after the last whole word. For the
                        // 20-byte table it is 0, so the j < 1 test leaves through the step after
                        // the switch.
                        j = bytes.length % 4;
                        long position = j;
                        long limit = 1;
                        int below = (position < limit ? -1 : position == limit ? 0 : 1) >>> 31 & 1;
                        if (below != 0) {
                            state = 196573321;
                        }
                        if (below != 0) {
                            break;
                        }
                        continue;
                    }
                default:
                    // Selectors that match no case fall back to a fixed state and run another
                    // pass.
                    state = 196573321;
                    continue;
            }
            // Reached only by a break out of the switch; it sets the state for the next pass.
            state = -518432968;
        }
    }

    public DecodedConstant(String value) {
        super(value);
    }
}
