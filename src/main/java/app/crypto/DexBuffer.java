package app.crypto;

/**
 * The bytes of a DEX file, read as the DEX header stores its fields: little-endian.
 */
public final class DexBuffer {
    private final byte[] data;

    public DexBuffer(byte[] data) {
        this.data = data;
    }

    public int readInt(int offset) {
        return (data[offset] & 0xff) | (data[offset + 1] & 0xff) << 8
                | (data[offset + 2] & 0xff) << 16 | (data[offset + 3] & 0xff) << 24;
    }
}
