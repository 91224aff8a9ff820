/*
 * Builds minimal DEX headers byte by byte and checks two things: that DexParser.parse returns a
 * buffer reading back the file size, header size and endian tag of a consistent header, and that
 * it throws DexFormatException for each malformed variant. It also checks DexParser.sum.
 */
package app.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class DexParserTest {
    private static final int ENDIAN_TAG = 0x12345678;

    private static byte[] header(int length, int fileSize, int headerSize, int endianTag) {
        byte[] dex = new byte[length];
        // The DEX magic: "dex", a newline, the version 035 and a terminating zero byte.
        byte[] magic = {'d', 'e', 'x', '\n', '0', '3', '5', 0};
        System.arraycopy(magic, 0, dex, 0, magic.length);
        putInt(dex, 32, fileSize);
        putInt(dex, 36, headerSize);
        putInt(dex, 40, endianTag);
        return dex;
    }

    private static void putInt(byte[] data, int offset, int value) {
        for (int i = 0; i < 4; i++) {
            // Multiplication binds tighter than the shift, so i = 0..3 shifts by 0, 8, 16 and 24
            // and stores the bytes low first, which is the order DexBuffer.readInt reads them in.
            data[offset + i] = (byte) (value >>> 8 * i);
        }
    }

    @Test
    public void parseReturnsBufferOverValidHeader() throws Exception {
        DexBuffer buffer = DexParser.parse(header(150, 140, 112, ENDIAN_TAG));
        assertEquals(140, buffer.readInt(32));
        assertEquals(112, buffer.readInt(36));
        assertEquals(ENDIAN_TAG, buffer.readInt(40));
    }

    @Test
    public void parseRejectsMalformedHeaders() {
        byte[] wrongMagic = header(112, 112, 112, ENDIAN_TAG);
        wrongMagic[2] = 'y';
        byte[] unterminatedVersion = header(112, 112, 112, ENDIAN_TAG);
        unterminatedVersion[7] = '5';
        // The rejected inputs are null, a 111-byte array, a wrong magic byte and a version with no
        // terminating zero. The rest are a byte-swapped or off-by-one endian tag, a header size of
        // 120, and file sizes of 111 and 113 against a 112-byte array.
        byte[][] rejected = {
            null,
            new byte[111],
            wrongMagic,
            unterminatedVersion,
            header(112, 112, 112, 0x78563412),
            header(112, 112, 112, 0x12345679),
            header(112, 112, 120, ENDIAN_TAG),
            header(112, 111, 112, ENDIAN_TAG),
            header(112, 113, 112, ENDIAN_TAG),
        };
        for (byte[] dex : rejected) {
            assertThrows(DexFormatException.class, () -> DexParser.parse(dex));
        }
    }

    @Test
    public void sumAddsItsFiveValues() {
        // The 2^40 part would be lost if the five values were added in int.
        assertEquals(15L + (1L << 40), DexParser.sum(1, 2, 3, 4, 5 + (1L << 40)));
    }
}
