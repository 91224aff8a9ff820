/*
 * Checks a byte array against the fixed DEX header layout and either returns it wrapped in a
 * DexBuffer or throws DexFormatException. parse tests, in order, for null, a 112-byte minimum, the
 * magic bytes, the endian tag at offset 40, the header size at offset 36 and the file size at
 * offset 32. Each failure builds its message from a byte array that decode rewrites in place with
 * a companion key, then turns that array into a UTF-8 string. decode is a loop over a state
 * variable whose switch cases carry out per-word and per-tail-byte XOR steps on the caller's
 * arrays. sum is a separate five-way long addition.
 */
package app.crypto;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import text.StringJoin;

/**
 * Declared abstract so it cannot be instantiated with new; every member shown is static.
 */
public abstract class DexParser {
    /**
     * Adds the five arguments with ordinary long arithmetic, so a total past Long.MAX_VALUE wraps
     * silently: sum(Long.MAX_VALUE, 1, 0, 0, 0) returns Long.MIN_VALUE.
     */
    public static long sum(long first, long second, long third, long fourth, long fifth) {
        return first + second + third + fourth + fifth;
    }

    /**
     * Returns the buffer only for input that passes every header test; each other path ends in a
     * throw, so callers never receive null. The checks are nested, so the first failing test
     * decides the message: null is reported before length, length before magic, magic before the
     * endian tag, then header size, then file size.
     */
    public static DexBuffer parse(byte[] dex) throws DexFormatException {
        // A null array skips all checks and falls through to the message block at the end of the
        // method.
        if (dex != null) {
            // 112 is the fixed DEX header size; shorter input cannot hold the fields read at
            // offsets 32 to 43, so it is rejected before any readInt call. A 111-byte array goes
            // to the length message further down.
            if (dex.length >= 112) {
                // "dex\n" magic; byte 7 terminates the version
                if (dex[0] == 100 && dex[1] == 101 && dex[2] == 120 && dex[3] == 10 && dex[7] == 0) {
                    // Created only after the magic test; this same object is what the success path
                    // returns.
                    DexBuffer buffer = new DexBuffer(dex);
                    // Offset 40 is the DEX endian_tag; the header-size and file-size reads happen
                    // only after it passes.
                    int endianTag = buffer.readInt(40);
                    // These masks depend on the length of the fully qualified class name, so
                    // renaming the class or moving it to another package changes every value
                    // derived from them, including the comparison on the next line and the key
                    // slots filled further down.
                    int tagMaskLow = (~DexParser.class.getName().length() | 0xeeccf8ab) & 0x2848813;
                    int tagMaskHigh = DexParser.class.getName().length() | 0xe7fdff6f;
                    int reverseTagKey = tagMaskHigh + 1346634034 + (-(tagMaskHigh + 402784401) - 1 | 0xc7bdff5f) + tagMaskLow;
                    // When the tag equals the value MaskedDiff.apply derives from these masks, the
                    // remaining header checks are skipped and the message assembled after this
                    // block is thrown.
                    if (endianTag != MaskedDiff.apply(reverseTagKey | 0x4290bca1, 1116781729, reverseTagKey)) {
                        // 0x12345678, the standard endian tag
                        if (endianTag == 305419896) {
                            // Read only once the tag is 0x12345678; offset 36 is header_size,
                            // which must be exactly 112, the same constant as the minimum-length
                            // check.
                            int headerSize = buffer.readInt(36);
                            if (headerSize == 112) {
                                // Offset 32 is file_size. It is read as a signed int, so a stored
                                // value with the top bit set arrives negative and fails the lower
                                // bound.
                                int fileSize = buffer.readInt(32);
                                // Accepts any declared size from 112 up to the real array length:
                                // a 200-byte array whose header says 150 passes, leaving 50
                                // trailing bytes unclaimed, while a header claiming 201 falls
                                // through to the size message.
                                if (fileSize >= 112 && fileSize <= dex.length) {
                                    return buffer;
                                }
                                // The real length is kept so the message can show the declared and
                                // the actual size side by side.
                                int actualLength = dex.length;
                                int lengthMaskLow = (~DexParser.class.getName().length() | 0x86366d89) & 0x64284a0;
                                int lengthMaskHigh = DexParser.class.getName().length() & 0x419030;
                                // The array size comes from mask arithmetic rather than a literal,
                                // yet the stores below write indexes 0 to 13, so it must be at
                                // least 14 or the first out-of-range store throws
                                // ArrayIndexOutOfBoundsException.
                                byte[] prefixBytes = new byte[(~lengthMaskHigh & 0x91011010) + lengthMaskHigh + lengthMaskLow ^ 0x974394be];
                                prefixBytes[0] = 64;
                                prefixBytes[1] = 52;
                                // This byte is computed from the class-name length, so it shifts
                                // too if the class is renamed or moved.
                                prefixBytes[2] = (byte) (((~DexParser.class.getName().length() | 0x51e8e521) & 0x4829213a)
                                        + (DexParser.class.getName().length() & 0x81700da | 0x809600c0) ^ 0xc8bf219c);
                                prefixBytes[3] = -92;
                                prefixBytes[4] = 116;
                                prefixBytes[5] = -89;
                                prefixBytes[6] = -117;
                                prefixBytes[7] = -108;
                                prefixBytes[8] = 122;
                                prefixBytes[9] = 91;
                                prefixBytes[10] = -6;
                                prefixBytes[11] = 105;
                                prefixBytes[12] = 9;
                                prefixBytes[13] = 87;
                                // The key spans the same 14 positions as prefixBytes because
                                // decode reads key bytes at the very indexes it rewrites in the
                                // data.
                                byte[] prefixKey = new byte[14];
                                prefixKey[0] = 57;
                                prefixKey[1] = 37;
                                prefixKey[2] = 24;
                                prefixKey[3] = 107;
                                prefixKey[4] = 41;
                                prefixKey[5] = -98;
                                prefixKey[6] = -3;
                                prefixKey[7] = -40;
                                prefixKey[8] = 60;
                                prefixKey[9] = -8;
                                // ClassSalt.of feeds the right-hand operand of the bit mix below,
                                // so the key slot written after it depends on that result as well
                                // as on the class-name length.
                                int saltMask = ClassSalt.of(DexParser.class, -1) | 0x9a87af97;
                                // Spreads the bits of both values into alternate positions (Morton order) and adds them
                                long left = 59246598;
                                long right = saltMask;
                                // Each byte lands on the even bits of a 16-bit lane. Adding two
                                // such spreads leaves a XOR b in the even bits and a AND b in the
                                // odd bits, because a carry out of an even position falls into the
                                // empty odd bit above and stops there. For lane values 10 and 6
                                // the spreads are 0x44 and 0x14; their sum 0x58 has even bits
                                // giving 12 (10 xor 6) and odd bits giving 2 (10 and 6). Only the
                                // low 32 bits of each operand are used.
                                long interleaved = ((((left >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                                        * 72624976668147841L >>> 49 & 0x5555L) << 48) + (((((left >>> 16 & 0xffL)
                                        * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                                        & 0x5555L) << 32) + ((((left >>> 8 & 0xffL) * 72340172838076673L
                                        & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16 | ((left
                                        & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                                        & 0x5555L)) + (((((right >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                                        * 72624976668147841L >>> 49 & 0x5555L) << 48) + ((((right >>> 16 & 0xffL)
                                        * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                                        & 0x5555L) << 32 | ((((right >>> 8 & 0xffL) * 72340172838076673L
                                        & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16 | ((right
                                        & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                                        & 0x5555L)));
                                // Masking with 0xaaaa keeps the odd bits of the top lane, the
                                // per-bit AND of the two top bytes; the following steps squeeze
                                // those eight scattered bits together, pairs first and then
                                // nibbles.
                                long top = interleaved >>> 48 & 0xaaaaL;
                                // Shifting by one moves odd bits onto even positions; or-ing with
                                // the shift by two gathers neighbouring bits into the 2-bit groups
                                // that 0x33333333 keeps.
                                long topPairs = (top >>> 2 | top >>> 1) & 0x33333333L;
                                long topNibbles = (topPairs >>> 2 | topPairs) & 0xf0f0f0fL;
                                long upper = interleaved >>> 32 & 0xaaaaL;
                                long upperPairs = (upper >>> 2 | upper >>> 1) & 0x33333333L;
                                long upperNibbles = (upperPairs >>> 2 | upperPairs) & 0xf0f0f0fL;
                                long lower = interleaved >>> 16 & 0xaaaaL;
                                long lowerPairs = (lower >>> 2 | lower >>> 1) & 0x33333333L;
                                long lowerNibbles = (lowerPairs >>> 2 | lowerPairs) & 0xf0f0f0fL;
                                // The same extraction repeats for each of the four 16-bit lanes,
                                // so each lane yields one byte of a 32-bit result.
                                long bottom = interleaved & 0xaaaaL;
                                long bottomPairs = (bottom >>> 2 | bottom >>> 1) & 0x33333333L;
                                long bottomNibbles = (bottomPairs >>> 2 | bottomPairs) & 0xf0f0f0fL;
                                int indexMask = DexParser.class.getName().length() & 0x13a2000;
                                // The final (n >>> 4 | n) & 0xff00ff step finishes each lane's
                                // byte, and the shifts by 8, 16 and 24 stack the four lanes into
                                // one int, bottom lane lowest. The resulting index must fall
                                // within 0 to 13, or the store throws before any message exists.
                                prefixKey[0x13ba288c ^ (~indexMask & 0x10322080) + indexMask + (int) (((bottomNibbles >>> 4 | bottomNibbles) & 0xff00ffL)
                                        + (((lowerNibbles >>> 4 | lowerNibbles) & 0xff00ffL) << 8
                                        | (((upperNibbles >>> 4 | upperNibbles) & 0xff00ffL) << 16) + (((topNibbles >>> 4 | topNibbles) & 0xff00ffL) << 24)))] = -88;
                                prefixKey[11] = -6;
                                prefixKey[12] = 108;
                                prefixKey[13] = 119;
                                // decode rewrites prefixBytes in place and also writes into
                                // prefixKey, so this key array cannot be handed to a second decode
                                // call and give the same result.
                                decode(prefixBytes, prefixKey);
                                Charset charset = StandardCharsets.UTF_8;
                                // UTF-8 decoding through new String replaces malformed byte
                                // sequences with U+FFFD rather than throwing; intern returns the
                                // pooled copy of the text.
                                String prefix = new String(prefixBytes, charset).intern();
                                byte[] middleBytes = {};
                                decode(middleBytes, new byte[]{});
                                String middle = new String(middleBytes, charset).intern();
                                byte[] suffixBytes = {};
                                decode(suffixBytes, new byte[]{});
                                // Concatenation renders fileSize and actualLength in decimal, so a
                                // header claiming 201 against a 200-byte array yields the prefix,
                                // 201, the middle text, 200 and the suffix, in that order.
                                String message = prefix + fileSize + middle + actualLength + new String(suffixBytes, charset).intern();
                                throw new DexFormatException(message);
                            }
                            int sizeMaskLow = (~DexParser.class.getName().length() | 0x4446dff4) & 0x1405b417;
                            int sizeMaskHigh = DexParser.class.getName().length() & 0x1101202b | 0x1100aa8;
                            int negatedMask = -sizeMaskLow;
                            byte[] messageBytes = {};
                            int nameLength = DexParser.class.getName().length();
                            int rightSeed = ((0xe7035344 | ~nameLength - nameLength + nameLength) & 0x82965100)
                                    + ((DexParser.class.getName().length() | 0xfa6b7ffa) + 93618182 | 0x25018005);
                            long left = -1483222700;
                            long right = rightSeed;
                            long interleaved = ((((left >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                                    * 72624976668147841L >>> 49 & 0x5555L) << 48 | ((((left >>> 16 & 0xffL)
                                    * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)
                                    << 32) + ((((left >>> 8 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                                    * 72624976668147841L >>> 49 & 0x5555L) << 16 | ((left & 0xffL) * 72340172838076673L
                                    & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)) + (((((right >>> 24
                                    & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                                    & 0x5555L) << 48) + ((((right >>> 16 & 0xffL) * 72340172838076673L
                                    & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 32 | ((((right >>> 8
                                    & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                                    & 0x5555L) << 16) + (((right & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                                    * 72624976668147841L >>> 49 & 0x5555L)));
                            long top = interleaved >>> 48 & 0x5555L;
                            long topPairs = (top >>> 1 | top) & 0x33333333L;
                            long topNibbles = (topPairs >>> 2 | topPairs) & 0xf0f0f0fL;
                            long upper = interleaved >>> 32 & 0x5555L;
                            long upperPairs = (upper >>> 1 | upper) & 0x33333333L;
                            long upperNibbles = (upperPairs >>> 2 | upperPairs) & 0xf0f0f0fL;
                            long lower = interleaved >>> 16 & 0x5555L;
                            long lowerPairs = (lower >>> 1 | lower) & 0x33333333L;
                            long lowerNibbles = (lowerPairs >>> 2 | lowerPairs) & 0xf0f0f0fL;
                            long bottom = interleaved & 0x5555L;
                            long bottomPairs = (bottom >>> 1 | bottom) & 0x33333333L;
                            long bottomNibbles = (bottomPairs >>> 2 | bottomPairs) & 0xf0f0f0fL;
                            decode(messageBytes, new byte[]{});
                            Charset charset = StandardCharsets.UTF_8;
                            // The header size from offset 36 is appended in decimal, so a header
                            // giving 120 ends the message with 120.
                            String message = new String(messageBytes, charset).intern() + headerSize;
                            throw new DexFormatException(message);
                        }
                        // Integer.toHexString prints the tag as unsigned hex without leading
                        // zeros: a byte-reversed tag 0x78563412 shows as 78563412, and 0x00000abc
                        // as abc.
                        String tagHex = Integer.toHexString(endianTag);
                        byte[] messageBytes = {};
                        int hexMaskLow = (~DexParser.class.getName().length() | 0xe7fdbfee) - -1479165970
                                + (DexParser.class.getName().length() & 0x18824051 | 0xc08044);
                        int hexMaskHigh = (0x58eac827 | hexMaskLow) - (hexMaskLow & 0x58eac827);
                        int saltMask = 0x88e70821 & 492399769 - (~ClassSalt.of(DexParser.class, -1) | 0x1d596c9a);
                        int nameLength = DexParser.class.getName().length();
                        long left = 1998123351;
                        long right = (0x80a60621 & nameLength ^ 0x6c8) + (nameLength & 0x600) + saltMask;
                        long interleaved = ((((left >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L
                                >>> 49 & 0x5555L) << 48 | ((((left >>> 16 & 0xffL) * 72340172838076673L
                                & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 32 | ((((left >>> 8
                                & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                                & 0x5555L) << 16) + (((left & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                                * 72624976668147841L >>> 49 & 0x5555L))) + ((((right >>> 24 & 0xffL) * 72340172838076673L
                                & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 48 | ((((right >>> 16
                                & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                                & 0x5555L) << 32) + (((((right >>> 8 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                                * 72624976668147841L >>> 49 & 0x5555L) << 16) + (((right & 0xffL) * 72340172838076673L
                                & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)));
                        long top = interleaved >>> 48 & 0x5555L;
                        long topPairs = (top >>> 1 | top) & 0x33333333L;
                        long topNibbles = (topPairs >>> 2 | topPairs) & 0xf0f0f0fL;
                        long upper = interleaved >>> 32 & 0x5555L;
                        long upperPairs = (upper >>> 1 | upper) & 0x33333333L;
                        long upperNibbles = (upperPairs >>> 2 | upperPairs) & 0xf0f0f0fL;
                        long lower = interleaved >>> 16 & 0x5555L;
                        long lowerPairs = (lower >>> 1 | lower) & 0x33333333L;
                        long lowerNibbles = (lowerPairs >>> 2 | lowerPairs) & 0xf0f0f0fL;
                        long bottom = interleaved & 0x5555L;
                        long bottomPairs = (bottom | bottom >>> 1) & 0x33333333L;
                        long bottomNibbles = (bottomPairs | bottomPairs >>> 2) & 0xf0f0f0fL;
                        decode(messageBytes, new byte[]{});
                        Charset charset = StandardCharsets.UTF_8;
                        // The hex form of the unexpected tag goes to StringJoin.join together with
                        // the decoded text to form the message.
                        String message = StringJoin.join(new String(messageBytes, charset).intern(), tagHex);
                        throw new DexFormatException(message);
                    }
                    // Reached only when the tag equalled the MaskedDiff.apply value; the 33-byte
                    // key below mixes literal bytes with slots computed at run time.
                    int nameComplement = ~DexParser.class.getName().length();
                    int maskHigh = (~((DexParser.class.getName().length() | 0xac6514b6 | nameComplement)
                            - (nameComplement | DexParser.class.getName().length() & 0x539aeb49)) | 0xbf77de9b) - -1082663269;
                    int maskLow = 4461703 - (~(DexParser.class.getName().length() & 0x10ac) | 0x441488) + maskHigh;
                    byte[] messageBytes = {};
                    // The literal stores leave indexes 7 and 20 to computed stores, and indexes 5,
                    // 8, 14 and 30 take computed byte values.
                    byte[] messageKey = new byte[33];
                    messageKey[0] = -37;
                    messageKey[1] = 16;
                    messageKey[2] = 73;
                    messageKey[3] = 112;
                    messageKey[4] = -24;
                    int nameLength = DexParser.class.getName().length();
                    Class<DexParser> owner = DexParser.class;
                    int saltLength = DexParser.class.getName().length();
                    // salted adds ClassSalt.of(owner, saltLength) to a name-length mask. In the
                    // messageKey[5] expression the difference (nameLength | K) - (saltLength | K)
                    // is zero, since both operands are the name length, so that byte follows
                    // salted directly.
                    int salted = ClassSalt.of(owner, saltLength) + (DexParser.class.getName().length() & 0x107890f6);
                    messageKey[5] = (byte) (((0x298642a0 | nameLength - 1 - nameLength * 2) & 0x18f69252)
                            + (0x40800a5 | (DexParser.class.getName().length() | 0x107890f6) - (saltLength | 0x107890f6) + salted)
                            ^ 0x1cfe92c4);
                    messageKey[6] = -9;
                    // The index here is computed from the class-name length alone and must land
                    // within 0 to 32.
                    messageKey[((~DexParser.class.getName().length() | 0x4ce88347) & 0x80500e01)
                            + (DexParser.class.getName().length() & 0x80100c44 | 0x80044) ^ 0x80580e42] = 80;
                    int maskLength = DexParser.class.getName().length();
                    int keyMask = (0x9b73ae26 | maskLength - 1 - maskLength * 2) & 0x1a00a564;
                    int spreadLength = DexParser.class.getName().length();
                    long left = 1049033;
                    long right = spreadLength;
                    // Same spread-and-add as above, pairing a constant with the class-name length;
                    // keeping the odd bits with 0xaaaa below makes the packed value the bitwise
                    // AND of left and right.
                    long interleaved = ((((left >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L
                            >>> 49 & 0x5555L) << 48 | ((((left >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                            * 72624976668147841L >>> 49 & 0x5555L) << 32) + (((((left >>> 8 & 0xffL) * 72340172838076673L
                            & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16) + (((left & 0xffL)
                            * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)))
                            + ((((right >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L
                            >>> 49 & 0x5555L) << 48 | ((((right >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                            * 72624976668147841L >>> 49 & 0x5555L) << 32 | ((((right >>> 8 & 0xffL) * 72340172838076673L
                            & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16 | ((right & 0xffL)
                            * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)));
                    long top = interleaved >>> 48 & 0xaaaaL;
                    long topPairs = (top >>> 2 | top >>> 1) & 0x33333333L;
                    long topNibbles = (topPairs >>> 2 | topPairs) & 0xf0f0f0fL;
                    long upper = interleaved >>> 32 & 0xaaaaL;
                    long upperPairs = (upper >>> 2 | upper >>> 1) & 0x33333333L;
                    long upperNibbles = (upperPairs >>> 2 | upperPairs) & 0xf0f0f0fL;
                    long lower = interleaved >>> 16 & 0xaaaaL;
                    long lowerPairs = (lower >>> 2 | lower >>> 1) & 0x33333333L;
                    long lowerNibbles = (lowerPairs >>> 2 | lowerPairs) & 0xf0f0f0fL;
                    long bottom = interleaved & 0xaaaaL;
                    long bottomPairs = (bottom >>> 2 | bottom >>> 1) & 0x33333333L;
                    long bottomNibbles = (bottomPairs >>> 2 | bottomPairs) & 0xf0f0f0fL;
                    int combined = keyMask + ((int) (((bottomNibbles >>> 4 | bottomNibbles) & 0xff00ffL) + (((lowerNibbles >>> 4 | lowerNibbles) & 0xff00ffL) << 8
                            | (((upperNibbles >>> 4 | upperNibbles) & 0xff00ffL) << 16) + (((topNibbles >>> 4 | topNibbles) & 0xff00ffL) << 24)))
                            | 0x80984089);
                    // (K | c) - (c & K) equals K xor c, so the stored byte is the low eight bits
                    // of combined xor 0x9a98e5b5.
                    messageKey[8] = (byte) ((0x9a98e5b5 | combined) - (combined & 0x9a98e5b5));
                    messageKey[9] = 114;
                    messageKey[10] = 116;
                    messageKey[11] = 111;
                    messageKey[12] = 57;
                    messageKey[13] = -79;
                    int byteMask = (~DexParser.class.getName().length() | 0xa7540a2a) & 0x15301897;
                    int seedLength = DexParser.class.getName().length();
                    long left2 = -2113928864;
                    // (K | n) - (n ^ K) equals n & K, since or minus xor leaves only the shared
                    // bits; with n = 20 and K = 0x902011f5 that is 20 & 0x11f5, which is 20.
                    long right2 = (0x902011f5 | seedLength) - (seedLength ^ 0x902011f5);
                    // Adding 0x5555555555555555 puts a one on every even bit before extraction, so
                    // each even position sums the two input bits and one, and the odd bit above
                    // ends up holding a OR b. For lane values 10 and 6 the sum 0x44 + 0x14 + 0x55
                    // = 0xad has odd bits giving 14, which is 10 or 6.
                    long interleaved2 = ((((left2 >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L
                            >>> 49 & 0x5555L) << 48 | ((((left2 >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                            * 72624976668147841L >>> 49 & 0x5555L) << 32 | ((((left2 >>> 8 & 0xffL) * 72340172838076673L
                            & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16) + (((left2 & 0xffL)
                            * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)))
                            + ((((right2 >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L
                            >>> 49 & 0x5555L) << 48 | ((((right2 >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                            * 72624976668147841L >>> 49 & 0x5555L) << 32) + ((((right2 >>> 8 & 0xffL) * 72340172838076673L
                            & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16 | ((right2 & 0xffL)
                            * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L))
                            + 6148914691236517205L;
                    long top2 = interleaved2 >>> 48 & 0xaaaaL;
                    long topPairs2 = (top2 >>> 2 | top2 >>> 1) & 0x33333333L;
                    long topNibbles2 = (topPairs2 | topPairs2 >>> 2) & 0xf0f0f0fL;
                    long upper2 = interleaved2 >>> 32 & 0xaaaaL;
                    long upperPairs2 = (upper2 >>> 2 | upper2 >>> 1) & 0x33333333L;
                    long upperNibbles2 = (upperPairs2 >>> 2 | upperPairs2) & 0xf0f0f0fL;
                    long lower2 = interleaved2 >>> 16 & 0xaaaaL;
                    long lowerPairs2 = (lower2 >>> 2 | lower2 >>> 1) & 0x33333333L;
                    long lowerNibbles2 = (lowerPairs2 >>> 2 | lowerPairs2) & 0xf0f0f0fL;
                    long bottom2 = interleaved2 & 0xaaaaL;
                    long bottomPairs2 = (bottom2 >>> 2 | bottom2 >>> 1) & 0x33333333L;
                    long bottomNibbles2 = (bottomPairs2 | bottomPairs2 >>> 2) & 0xf0f0f0fL;
                    // The packed OR result is offset by byteMask and xored with a constant; the
                    // cast keeps only its low eight bits.
                    messageKey[14] = (byte) (byteMask + (int) (((bottomNibbles2 | bottomNibbles2 >>> 4) & 0xff00ffL) + ((((lowerNibbles2 >>> 4 | lowerNibbles2) & 0xff00ffL)
                            << 8) + (((topNibbles2 | topNibbles2 >>> 4) & 0xff00ffL) << 24 | ((upperNibbles2 >>> 4 | upperNibbles2) & 0xff00ffL) << 16)))
                            ^ 0x973019d1);
                    messageKey[15] = -101;
                    messageKey[16] = -64;
                    messageKey[17] = -57;
                    messageKey[18] = 60;
                    messageKey[19] = -116;
                    // indexMask and the LongSum.add result together choose the key slot written
                    // below.
                    int indexMask = (ClassSalt.of(DexParser.class, -1) | 0x98938ad8) & 0x123084b8;
                    int rightBits = DexParser.class.getName().length() & 0x2a02420;
                    long left3 = 12656960;
                    long right3 = rightBits;
                    long summed = LongSum.add((((left3 >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                            * 72624976668147841L >>> 49 & 0x5555L) << 48,
                            ((((left3 >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L
                            >>> 49 & 0x5555L) << 32) + (((((left3 >>> 8 & 0xffL) * 72340172838076673L
                            & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16) + (((left3 & 0xffL)
                            * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)),
                            ((((right3 >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L
                            >>> 49 & 0x5555L) << 48) + (((((right3 >>> 16 & 0xffL) * 72340172838076673L
                            & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 32) + ((((right3 >>> 8 & 0xffL)
                            * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16
                            | ((right3 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                            & 0x5555L)), 6148914691236517205L);
                    long top3 = summed >>> 48 & 0xaaaaL;
                    long topPairs3 = (top3 >>> 2 | top3 >>> 1) & 0x33333333L;
                    long topNibbles3 = (topPairs3 | topPairs3 >>> 2) & 0xf0f0f0fL;
                    long upper3 = summed >>> 32 & 0xaaaaL;
                    long upperPairs3 = (upper3 >>> 2 | upper3 >>> 1) & 0x33333333L;
                    long upperNibbles3 = (upperPairs3 | upperPairs3 >>> 2) & 0xf0f0f0fL;
                    long lower3 = summed >>> 16 & 0xaaaaL;
                    long lowerPairs3 = (lower3 >>> 2 | lower3 >>> 1) & 0x33333333L;
                    long lowerNibbles3 = (lowerPairs3 | lowerPairs3 >>> 2) & 0xf0f0f0fL;
                    long bottom3 = summed & 0xaaaaL;
                    long bottomPairs3 = (bottom3 >>> 2 | bottom3 >>> 1) & 0x33333333L;
                    long bottomNibbles3 = (bottomPairs3 | bottomPairs3 >>> 2) & 0xf0f0f0fL;
                    // This computed index must also fall within 0 to 32.
                    messageKey[indexMask + (int) ((bottomNibbles3 | bottomNibbles3 >>> 4) & 0xff00ffL | (((lowerNibbles3 | lowerNibbles3 >>> 4) & 0xff00ffL) << 8
                            | (((upperNibbles3 | upperNibbles3 >>> 4) & 0xff00ffL) << 16) + (((topNibbles3 | topNibbles3 >>> 4) & 0xff00ffL) << 24)))
                            ^ 0x12f1a5ec] = -49;
                    messageKey[21] = 110;
                    messageKey[22] = 127;
                    messageKey[23] = -23;
                    messageKey[24] = -93;
                    messageKey[25] = 31;
                    messageKey[26] = -92;
                    messageKey[27] = 11;
                    messageKey[28] = -97;
                    messageKey[29] = -112;
                    // Another slot whose byte depends only on the class-name length.
                    messageKey[30] = (byte) (((~DexParser.class.getName().length() | 0xcf2018af) & 0xea1880e6)
                            + ((DexParser.class.getName().length() | 0xdb837bbf) + 612140097 | 0x14e40c01) ^ 0xfefc8c8e);
                    messageKey[31] = -6;
                    messageKey[32] = 31;
                    // decode reads messageKey at the indexes of messageBytes and changes both
                    // arrays.
                    decode(messageBytes, messageKey);
                    Charset charset = StandardCharsets.UTF_8;
                    String message = new String(messageBytes, charset).intern();
                    throw new DexFormatException(message);
                }
                // Reached when any of the first four magic bytes or the zero at byte 7 differs;
                // bytes 4 to 6, the version digits, are never inspected.
                int maskLow = (~DexParser.class.getName().length() | 0x6a23ae3) & 0x2227a83;
                int maskHigh = DexParser.class.getName().length() & 0x8584000;
                long left = -396884732;
                long right = maskHigh;
                long interleaved = ((((left >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                        & 0x5555L) << 48 | ((((left >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                        * 72624976668147841L >>> 49 & 0x5555L) << 32) + ((((left >>> 8 & 0xffL) * 72340172838076673L
                        & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16
                        | ((left & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L))
                        + (((((right >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L
                        >>> 49 & 0x5555L) << 48) + (((((right >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                        * 72624976668147841L >>> 49 & 0x5555L) << 32) + ((((right >>> 8 & 0xffL) * 72340172838076673L
                        & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16 | ((right & 0xffL)
                        * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)))
                        + 6148914691236517205L;
                long top = interleaved >>> 48 & 0xaaaaL;
                long topPairs = (top >>> 2 | top >>> 1) & 0x33333333L;
                long topNibbles = (topPairs | topPairs >>> 2) & 0xf0f0f0fL;
                long upper = interleaved >>> 32 & 0xaaaaL;
                long upperPairs = (upper >>> 2 | upper >>> 1) & 0x33333333L;
                long upperNibbles = (upperPairs >>> 2 | upperPairs) & 0xf0f0f0fL;
                long lower = interleaved >>> 16 & 0xaaaaL;
                long lowerPairs = (lower >>> 2 | lower >>> 1) & 0x33333333L;
                long lowerNibbles = (lowerPairs >>> 2 | lowerPairs) & 0xf0f0f0fL;
                long bottom = interleaved & 0xaaaaL;
                long bottomPairs = (bottom >>> 2 | bottom >>> 1) & 0x33333333L;
                long bottomNibbles = (bottomPairs | bottomPairs >>> 2) & 0xf0f0f0fL;
                byte[] messageBytes = {};
                // Thirteen key bytes; indexes 5 and 11 come from the computed stores.
                byte[] messageKey = new byte[13];
                messageKey[0] = 120;
                messageKey[1] = -55;
                messageKey[2] = -107;
                messageKey[3] = 124;
                messageKey[4] = -36;
                int nameComplement = ~DexParser.class.getName().length();
                int indexBase = (DexParser.class.getName().length() & ~nameComplement & 0xe76626ed) - 412735763 + nameComplement
                        - ((nameComplement | DexParser.class.getName().length()) & 0xe76626ed);
                // (K | b) - (b ^ K) reduces to b & 0x31a0202d, the bits the two operands share.
                int indexMask = (0x31a0202d | indexBase) - (indexBase ^ 0x31a0202d)
                        + (DexParser.class.getName().length() & 0x92800040 | 0xca4801c0);
                // (K | i) - (i & K) is K xor indexMask; the result must be a valid index below 13.
                messageKey[(0xfbe821e8 | indexMask) - (indexMask & 0xfbe821e8)] = 24;
                messageKey[6] = -33;
                messageKey[7] = 65;
                messageKey[8] = -123;
                messageKey[9] = -121;
                messageKey[10] = 105;
                int shiftMask = (~DexParser.class.getName().length() | 0xaf899158) & 0x43c24c40;
                int rightBits = DexParser.class.getName().length() & 0x44524c10;
                long left2 = 336592920;
                long right2 = rightBits;
                long summed = LongSum.add((((left2 >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L
                        >>> 49 & 0x5555L) << 48,
                        ((((left2 >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                        & 0x5555L) << 32) + (((left2 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                        * 72624976668147841L >>> 49 & 0x5555L | (((left2 >>> 8 & 0xffL) * 72340172838076673L
                        & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16),
                        ((((right2 >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                        & 0x5555L) << 48) + (((((right2 >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                        * 72624976668147841L >>> 49 & 0x5555L) << 32) + (((((right2 >>> 8 & 0xffL) * 72340172838076673L
                        & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16) + (((right2 & 0xffL)
                        * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L))),
                        6148914691236517205L);
                long top2 = summed >>> 48 & 0xaaaaL;
                long topPairs2 = (top2 >>> 2 | top2 >>> 1) & 0x33333333L;
                long topNibbles2 = (topPairs2 | topPairs2 >>> 2) & 0xf0f0f0fL;
                long upper2 = summed >>> 32 & 0xaaaaL;
                long upperPairs2 = (upper2 >>> 2 | upper2 >>> 1) & 0x33333333L;
                long upperNibbles2 = (upperPairs2 | upperPairs2 >>> 2) & 0xf0f0f0fL;
                long lower2 = summed >>> 16 & 0xaaaaL;
                long lowerPairs2 = (lower2 >>> 2 | lower2 >>> 1) & 0x33333333L;
                long lowerNibbles2 = (lowerPairs2 | lowerPairs2 >>> 2) & 0xf0f0f0fL;
                long bottom2 = summed & 0xaaaaL;
                long bottomPairs2 = (bottom2 >>> 2 | bottom2 >>> 1) & 0x33333333L;
                long bottomNibbles2 = (bottomPairs2 | bottomPairs2 >>> 2) & 0xf0f0f0fL;
                messageKey[shiftMask + (int) (((bottomNibbles2 | bottomNibbles2 >>> 4) & 0xff00ffL) + (((lowerNibbles2 | lowerNibbles2 >>> 4) & 0xff00ffL) << 8
                        | (((upperNibbles2 | upperNibbles2 >>> 4) & 0xff00ffL) << 16) + (((topNibbles2 | topNibbles2 >>> 4) & 0xff00ffL) << 24)))
                        ^ 0x57d24c53] = 123;
                messageKey[12] = 49;
                decode(messageBytes, messageKey);
                Charset charset = StandardCharsets.UTF_8;
                String message = new String(messageBytes, charset).intern();
                throw new DexFormatException(message);
            }
            // Reached for a non-null array shorter than 112 bytes; its length is reported in
            // decimal between prefix and suffix, so a 40-byte array yields the prefix, 40, then
            // the suffix.
            int actualLength = dex.length;
            byte[] prefixBytes = {};
            decode(prefixBytes, new byte[]{});
            Charset charset = StandardCharsets.UTF_8;
            String prefix = new String(prefixBytes, charset).intern();
            int nameComplement = ~DexParser.class.getName().length();
            int maskHigh = (0x10880984 & 413093794 + nameComplement + (-nameComplement - 1 | 0xe760b05e))
                    + (DexParser.class.getName().length() & 0x89000004 | 0x89208408);
            int maskMixed = (maskHigh & 0x66577227) * 2 + (-1717006888 - maskHigh);
            int maskLow = ((~DexParser.class.getName().length() | 0x491bf262) & 0x1229022)
                    + (DexParser.class.getName().length() & 0x300400 | 0x80900441) ^ 0x7e4d6b9d;
            int nameLength = DexParser.class.getName().length();
            long left = -1;
            long right = nameLength;
            long interleaved = ((((left >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                    & 0x5555L) << 48) + ((((left >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                    * 72624976668147841L >>> 49 & 0x5555L) << 32 | ((((left >>> 8 & 0xffL) * 72340172838076673L
                    & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16)
                    + (((left & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L))
                    + ((((right >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                    & 0x5555L) << 48 | ((((right >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                    * 72624976668147841L >>> 49 & 0x5555L) << 32) + (((((right >>> 8 & 0xffL) * 72340172838076673L
                    & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16)
                    + (((right & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)));
            long top = interleaved >>> 48 & 0x5555L;
            long topPairs = (top | top >>> 1) & 0x33333333L;
            long topNibbles = (topPairs | topPairs >>> 2) & 0xf0f0f0fL;
            long upper = interleaved >>> 32 & 0x5555L;
            long upperPairs = (upper >>> 1 | upper) & 0x33333333L;
            long upperNibbles = (upperPairs >>> 2 | upperPairs) & 0xf0f0f0fL;
            long lower = interleaved >>> 16 & 0x5555L;
            long lowerPairs = (lower >>> 1 | lower) & 0x33333333L;
            long lowerNibbles = (lowerPairs >>> 2 | lowerPairs) & 0xf0f0f0fL;
            long bottom = interleaved & 0x5555L;
            long bottomPairs = (bottom >>> 1 | bottom) & 0x33333333L;
            long bottomNibbles = (bottomPairs >>> 2 | bottomPairs) & 0xf0f0f0fL;
            int lengthCopy = DexParser.class.getName().length();
            byte[] suffixBytes = {};
            // Nineteen key bytes; indexes 13, 14 and 18 come from computed stores.
            byte[] suffixKey = new byte[19];
            suffixKey[0] = -35;
            suffixKey[1] = 107;
            suffixKey[2] = -56;
            suffixKey[3] = 7;
            suffixKey[4] = 53;
            suffixKey[5] = 93;
            suffixKey[6] = -84;
            suffixKey[7] = 16;
            suffixKey[8] = 9;
            suffixKey[9] = -10;
            suffixKey[10] = -42;
            suffixKey[11] = -103;
            suffixKey[12] = 8;
            Class<DexParser> owner = DexParser.class;
            // The double complement cancels, so this is the plain name length or-ed with a mask
            // and subtracted from a constant.
            int saltSeed = 1550418545 - (~~DexParser.class.getName().length() | 0x5c698272);
            int salted = ClassSalt.of(owner, saltSeed) + (DexParser.class.getName().length() & 0x79101a02);
            // This byte depends on ClassSalt.of through salted as well as on the name length.
            suffixKey[13] = (byte) (0x79507ab2 ^ (DexParser.class.getName().length() | 0x79101a02) - (saltSeed | 0x79101a02) + salted
                    + (DexParser.class.getName().length() & 0x21507800 | 0x406090));
            suffixKey[14] = (byte) (((~DexParser.class.getName().length() | 0x72eb3e65) & 0x6041208c)
                    + (DexParser.class.getName().length() & 0x82100088 | 0x82108340) ^ 0xe251a3b8);
            suffixKey[15] = 116;
            suffixKey[16] = -24;
            suffixKey[17] = 39;
            int indexBase = (~DexParser.class.getName().length() | 0xffffffbf) + 537407553;
            int indexLength = DexParser.class.getName().length();
            // (0x400042 | n) - (n ^ 0x400042) equals n & 0x400042; the full index must land below
            // 19.
            suffixKey[indexBase + (0x518002 | (0x400042 | indexLength) - (indexLength ^ 0x400042)) ^ 0x2059b050] = -118;
            decode(suffixBytes, suffixKey);
            // The UTF-8 charset chosen above is reused for the suffix, keeping both halves of the
            // message in the same encoding.
            String message = prefix + actualLength + new String(suffixBytes, charset).intern();
            throw new DexFormatException(message);
        }
        // Only a null argument reaches this block; it builds a 15-byte key and throws without
        // touching dex.
        byte[] messageBytes = {};
        byte[] messageKey = new byte[15];
        int rightSeed = ~DexParser.class.getName().length() | 0x4bc42a9a;
        long left = -2092236200;
        long right = rightSeed;
        // Odd-bit extraction below makes the packed value the bitwise AND of left and rightSeed,
        // which then feeds indexSeed.
        long interleaved = ((((left >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                & 0x5555L) << 48) + (((((left >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                * 72624976668147841L >>> 49 & 0x5555L) << 32) + (((((left >>> 8 & 0xffL) * 72340172838076673L
                & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16)
                + (((left & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)))
                + (((((right >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                & 0x5555L) << 48) + ((((right >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                * 72624976668147841L >>> 49 & 0x5555L) << 32 | ((((right >>> 8 & 0xffL) * 72340172838076673L
                & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16
                | ((right & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)));
        long top = interleaved >>> 48 & 0xaaaaL;
        long topPairs = (top >>> 2 | top >>> 1) & 0x33333333L;
        long topNibbles = (topPairs | topPairs >>> 2) & 0xf0f0f0fL;
        long upper = interleaved >>> 32 & 0xaaaaL;
        long upperPairs = (upper >>> 2 | upper >>> 1) & 0x33333333L;
        long upperNibbles = (upperPairs >>> 2 | upperPairs) & 0xf0f0f0fL;
        long lower = interleaved >>> 16 & 0xaaaaL;
        long lowerPairs = (lower >>> 2 | lower >>> 1) & 0x33333333L;
        long lowerNibbles = (lowerPairs >>> 2 | lowerPairs) & 0xf0f0f0fL;
        long bottom = interleaved & 0xaaaaL;
        long bottomPairs = (bottom >>> 2 | bottom >>> 1) & 0x33333333L;
        long bottomNibbles = (bottomPairs | bottomPairs >>> 2) & 0xf0f0f0fL;
        int indexSeed = (int) (((bottomNibbles | bottomNibbles >>> 4) & 0xff00ffL) + ((((lowerNibbles >>> 4 | lowerNibbles) & 0xff00ffL) << 8)
                + (((topNibbles | topNibbles >>> 4) & 0xff00ffL) << 24 | ((upperNibbles >>> 4 | upperNibbles) & 0xff00ffL) << 16)))
                + (DexParser.class.getName().length() & 0x942b00c0 | 0x14200580);
        // MaskedDiff.apply turns indexSeed into the slot written here; the result must be below
        // 15.
        messageKey[MaskedDiff.apply(0x976b07d8 | indexSeed, -1754593320, indexSeed)] = -8;
        messageKey[1] = -66;
        messageKey[2] = 79;
        messageKey[3] = 73;
        messageKey[4] = -62;
        int nameLength = DexParser.class.getName().length();
        // With left2 all ones in its low 32 bits, the even-bit XOR extracted below yields the
        // complement of nameLength; a name length of 20 would give 0xffffffeb.
        long left2 = -1;
        long right2 = nameLength;
        long interleaved2 = ((((left2 >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                & 0x5555L) << 48 | ((((left2 >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                * 72624976668147841L >>> 49 & 0x5555L) << 32 | ((((left2 >>> 8 & 0xffL) * 72340172838076673L
                & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16
                | ((left2 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L)))
                + ((((right2 >>> 24 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49
                & 0x5555L) << 48 | ((((right2 >>> 16 & 0xffL) * 72340172838076673L & 0x8040201008040201L)
                * 72624976668147841L >>> 49 & 0x5555L) << 32) + ((((right2 >>> 8 & 0xffL) * 72340172838076673L
                & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L) << 16
                | ((right2 & 0xffL) * 72340172838076673L & 0x8040201008040201L) * 72624976668147841L >>> 49 & 0x5555L));
        long top2 = interleaved2 >>> 48 & 0x5555L;
        long topPairs2 = (top2 | top2 >>> 1) & 0x33333333L;
        long topNibbles2 = (topPairs2 | topPairs2 >>> 2) & 0xf0f0f0fL;
        long upper2 = interleaved2 >>> 32 & 0x5555L;
        long upperPairs2 = (upper2 | upper2 >>> 1) & 0x33333333L;
        long upperNibbles2 = (upperPairs2 | upperPairs2 >>> 2) & 0xf0f0f0fL;
        long lower2 = interleaved2 >>> 16 & 0x5555L;
        long lowerPairs2 = (lower2 | lower2 >>> 1) & 0x33333333L;
        long lowerNibbles2 = (lowerPairs2 | lowerPairs2 >>> 2) & 0xf0f0f0fL;
        long bottom2 = interleaved2 & 0x5555L;
        long bottomPairs2 = (bottom2 | bottom2 >>> 1) & 0x33333333L;
        long bottomNibbles2 = (bottomPairs2 | bottomPairs2 >>> 2) & 0xf0f0f0fL;
        // That complement, the name length and several constants give this index, which must also
        // fall below 15.
        messageKey[(((int) ((bottomNibbles2 | bottomNibbles2 >>> 4) & 0xff00ffL | (((lowerNibbles2 | lowerNibbles2 >>> 4) & 0xff00ffL) << 8
                | (((upperNibbles2 | upperNibbles2 >>> 4) & 0xff00ffL) << 16) + (((topNibbles2 | topNibbles2 >>> 4) & 0xff00ffL) << 24))) | 0xae13ca7)
                & 0x42200429) + (DexParser.class.getName().length() & 0x41820008 | 0x58e0000) ^ 0x47ae042c] = 35;
        messageKey[6] = -60;
        messageKey[7] = 74;
        messageKey[8] = -108;
        messageKey[9] = -14;
        messageKey[10] = -107;
        messageKey[11] = -89;
        messageKey[12] = 40;
        messageKey[13] = -79;
        messageKey[14] = -124;
        decode(messageBytes, messageKey);
        Charset charset = StandardCharsets.UTF_8;
        String message = new String(messageBytes, charset).intern();
        throw new DexFormatException(message);
    }

    // Decodes the bytes of result in place with the key; the control flow is flattened into a state machine
    public static void decode(byte[] result, byte[] key) {
        // target and keyData start apart; the initialisation case points data and keyData at
        // result and key, so every later step works on the caller's arrays and the changes remain
        // after return.
        byte[] target = result;
        byte[] keyData = null;
        // The starting state goes through the same mixing as every later state; the loop's only
        // normal exit is the case that returns.
        int state = 1516727821;
        int offset = 0;
        int position = 0;
        int remainder = 0;
        byte[] data = null;
        while (true) {
            // Exactly one product is non-zero, and multiplying by 0x1000000 is a left shift by 24,
            // so flipped equals state << 24 whether bit 24 is set or not. With state >>> 8 it
            // gives the two halves of a 24-bit left rotation, which QuadMix.apply then combines.
            int flipped = (state & 0x1000000) * (state | 0x1000000) + (state & 0xfeffffff) * (~state & 0x1000000);
            int shifted = state >>> 8;
            int mixed = QuadMix.apply(0x26cc2060 & ~flipped & shifted, shifted, flipped, (flipped | 0x26cc2060) & shifted);
            // (m ^ K) + (m & K) * 2 equals m + K, so this adds 0x264c5215 to mixed with int
            // wraparound.
            int adjusted = (mixed ^ 0x264c5215) + (mixed & 0x264c5215) * 2;
            // Preset so a case that never assigns state leaves this value; the assignment after
            // the switch repeats it for cases that break.
            state = -365117735;
            int flag = 1;
            // ~a + (a | 1) * 2 equals a ^ 1 (an odd value drops by one, an even one rises by one),
            // so the selector is adjusted ^ 0x3962f1ee.
            switch (~adjusted + (adjusted | 1) * 2 ^ 0x3962f1ef) {
                case -1896910703:
                    {
                        int dataLength = data.length;
                        int negOffset = 0 - offset;
                        // (a ^ b) + (a & b) * 2 is a + b, so index is data.length - offset; with a
                        // 7-byte array and offset 2 it is 5.
                        int index = (dataLength ^ negOffset) + (dataLength & negOffset) * 2;
                        byte current = keyData[index];
                        int lengthForIndex = data.length;
                        int posOffset = 0 - negOffset;
                        int merged = posOffset | lengthForIndex;
                        byte previous = keyData[IndexMix.apply(posOffset, 2, merged, lengthForIndex ^ posOffset ^ merged)];
                        // 2 * (p | c) - (p ^ c) equals p + c, so the key byte becomes previous +
                        // current wrapped to eight bits; 100 + 100 stores -56.
                        keyData[index] = (byte) ((byte) ((byte) 2 * (byte) (previous | current)) - (byte) (previous ^ current));
                        state = -746753280;
                        continue;
                    }
                case -1725904394:
                    {
                        // The tail length, the bytes after the last whole 4-byte group; a 7-byte
                        // array leaves 3.
                        remainder = data.length % 4;
                        long value = remainder;
                        long one = 1;
                        // A -1 result shifted right by 31 gives 1, so this branch is taken only
                        // when remainder is below 1, that is, when no tail exists.
                        if (((value < one ? -1 : value == one ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -458924450;
                            continue;
                        }
                        break;
                    }
                case -1399959314:
                    {
                        // Handles one group of four bytes; position advances by 4 per pass and the
                        // other three indexes are derived from it.
                        int index0 = QuadMix.apply(0xb82b9fa4 & position, position, 3, 0xb82b9fa7 & position);
                        byte key0 = (byte) keyData[index0];
                        // Both products together equal key0 << 24: a negative byte has bit 24 set
                        // by sign extension and the first term applies, otherwise the second does.
                        int key0Bits = (key0 & 0x1000000) * (key0 | 0x1000000) + (key0 & 0xfeffffff) * (~key0 & 0x1000000);
                        int previous = position - 1;
                        // position | 0xfffffffd is -3 whenever bit 1 of position is clear, so for
                        // a multiple of 4 index1 is position + 2; the same reasoning makes index2
                        // position + 1.
                        int index1 = previous - (position | 0xfffffffd);
                        int key1 = keyData[index1] & 0xff;
                        // key1 is at most 255, so ~key1 & 0x10000 is 0x10000 and the product is
                        // key1 << 16; key2 below becomes key2 << 8 the same way.
                        int key1Bits = key1 * (~key1 & 0x10000);
                        int keyHigh = OrMix.apply(key1Bits, key0Bits, 1, -1 - key1Bits | -1 - key0Bits);
                        int index2 = previous - (position | 0xfffffffe);
                        int key2 = keyData[index2] & 0xff;
                        int key2Bits = key2 * (~key2 & 0x100);
                        // Equals key2Bits plus the bits of keyHigh outside key2Bits; the byte
                        // fields do not overlap, so this acts as a plain or.
                        int keyUpper = key2Bits - 1 - (~keyHigh | key2Bits);
                        int key3 = keyData[position] & 0xff;
                        int keyWord = OrMix.apply(keyUpper, key3, 1, -1 - keyUpper | -1 - key3);
                        byte data0 = (byte) data[index0];
                        int data0Bits = (data0 & 0x1000000) * (data0 | 0x1000000) + (data0 & 0xfeffffff) * (~data0 & 0x1000000);
                        int data1 = data[index1] & 0xff;
                        // data1 << 16 joins data0Bits; the and-not removes any overlap before the
                        // add, so the add cannot carry.
                        int dataHigh = (data1 * (~data1 & 0x10000) & ~data0Bits) + data0Bits;
                        int data2 = data[index2] & 0xff;
                        int data2Bits = data2 * (~data2 & 0x100);
                        // Reduces to data2Bits | dataHigh: the subtracted value is a bit subset of
                        // the first, so the difference is an and-not and the constant cancels. The
                        // next word step reduces to dataUpper | data3 by the same argument.
                        int dataUpper = ~((~data2Bits | 0x3652d953 | dataHigh) - (data2Bits & 0x3652d953 | dataHigh));
                        int data3 = data[position] & 0xff;
                        int dataWord = ~((~dataUpper | 0x557285b4 | data3) - (dataUpper & 0x557285b4 | data3));
                        double keyValue = keyWord;
                        // Any comparison with NaN is false, so the ternary yields 1 and 1 >>> 31
                        // is 0; the shift is by zero and shiftedKey equals keyWord.
                        int shiftedKey = keyWord << ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) >>> 31);
                        int keyTerm = -1254002618 - (shiftedKey & 2 | -1672003491 - shiftedKey);
                        // a + b - 2 * (a & b) is a ^ b, so the assembled data word is xored with
                        // keyTerm.
                        int word = keyTerm + dataWord - (keyTerm & dataWord) * 2;
                        // The word goes back to the same four indexes it was read from, in the
                        // same byte order, so the grouping stays consistent whatever index
                        // QuadMix.apply gives for index0.
                        data[position] = (byte) word;
                        data[index2] = (byte) (word >>> 8);
                        data[index1] = (byte) (word >>> 16);
                        data[index0] = (byte) (word >>> 24);
                        // (p ^ 4) + (p & 4) * 2 is p + 4, moving to the next group.
                        position = (position ^ 4) + (position & 4) * 2;
                        int dataLength = data.length;
                        // The negated tail length enters the limit, so groups stop before the tail
                        // bytes that the tail cases handle.
                        int negRemainder = 0 - data.length % 4;
                        long current = position;
                        long limit = PairMix.apply(dataLength & 2 | PairSum.apply(negRemainder, dataLength), negRemainder * 3);
                        // 1 when position is below limit, 0 otherwise; that bit picks between the
                        // two next states.
                        int below = (current < limit ? -1 : current == limit ? 0 : 1) >>> 31 & 1;
                        state = below != 0 ? -1605440657 : -365117735;
                        if (below != 0) {
                            continue;
                        }
                        state = -169475207;
                        continue;
                    }
                case -1135475043:
                    // The only return in the method.
                    return;
                case 180635757:
                    {
                        int inputLength = result.length;
                        int negRemainder = 0 - result.length % 4;
                        // (len ^ ~r) + (len | r) * 2 + 1 equals len + r, the length rounded down
                        // to a multiple of 4; flag is cleared when no whole group exists, as for a
                        // 3-byte or empty array.
                        if ((inputLength ^ ~negRemainder) + (inputLength | negRemainder) * 2 + 1 <= 0) {
                            flag = 0;
                        }
                        state = flag != 0 ? -1605440657 : -365117735;
                        if (flag == 0) {
                            state = -169475207;
                        }
                        // Sets the shared state the other cases rely on: data and keyData alias
                        // the caller's arrays and position starts at the first byte.
                        keyData = key;
                        data = target;
                        position = 0;
                        continue;
                    }
                case 511524454:
                    {
                        int dataLength = data.length;
                        int negOffset = 0 - offset;
                        int posOffset = 0 - negOffset;
                        int readLength = data.length;
                        // (len | -off) * 2 - (len ^ -off) is len - off, the same tail position the
                        // key read below uses.
                        byte current = data[(readLength | negOffset) * 2 - (readLength ^ negOffset)];
                        int keyIndexLength = data.length;
                        byte keyByte = keyData[(negOffset ^ keyIndexLength) + (keyIndexLength & negOffset) * 2];
                        // (k - c) + 2 * (~k & c) equals k ^ c, and the destination index reduces
                        // to len - off, so the tail byte is replaced in place by its xor with the
                        // key byte; key 0x0f on data 0x33 gives 0x3c.
                        data[(dataLength ^ posOffset) - (~dataLength & posOffset) * 2] = (byte) ((byte) ((byte) keyByte - (byte) current)
                                + (byte) ((byte) 2 * (byte) (~keyByte & current)));
                        remainder = TriMix.apply(offset, 3, ~offset * 2);
                        long value = offset;
                        long two = 2;
                        // Taken only while offset is below 2, by the same sign-bit trick as the
                        // remainder test.
                        if (((value < two ? -1 : value == two ? 0 : 1) >>> 31 & 1) != 0) {
                            state = -458924450;
                            continue;
                        }
                        break;
                    }
                case 961838909:
                    {
                        int dataLength = data.length;
                        int negRemainder = 0 - remainder;
                        double keyValue = (byte) keyData[(dataLength | negRemainder) - (0x9dab291 & ~negRemainder & dataLength) + ((negRemainder | 0x9dab291) & dataLength)];
                        // A comparison with NaN yields 1 here, so the test against -1 is false and
                        // flag stays set.
                        if ((keyValue < Double.NaN ? -1 : keyValue == Double.NaN ? 0 : 1) <= -1) {
                            flag = 0;
                        }
                        if (flag == 0) {
                            state = 1093626513;
                        }
                        if (flag != 0) {
                            state = -746753280;
                        }
                        // offset takes the current remainder, so the tail cases next index from
                        // data.length - remainder.
                        offset = remainder;
                        continue;
                    }
                default:
                    // Unmatched selectors leave the switch and reach the reset below.
                    break;
            }
            // Applied after every break, so the next pass of the loop starts from the same
            // fallback state.
            state = -365117735;
        }
    }
}
