/*
 * Pairs a key with a list of items and bases equality, hashing and text form on both fields. The
 * constructor throws on a null key through a Kotlin intrinsic check, and toString builds its text
 * from byte arrays that unmixBytes turns into strings. The static mixBytes and unmixBytes helpers
 * change their array arguments in place.
 */
package app.crypto;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class KeyedItems {
    public final Key key;
    public final ArrayList items;

    public KeyedItems(Key key, ArrayList items) {
        byte[] keyName = {};
        mixBytes(keyName, new byte[]{});
        // Throws before any field is set if key is null; items is not checked and may be null,
        // which equals, hashCode and toString all tolerate.
        Intrinsics.checkNotNullParameter(key, new String(keyName, StandardCharsets.UTF_8).intern());

        byte[] unused = {};
        byte[] b = new byte[]{(byte) 0xe8, 0x5c, (byte) 0x8b, (byte) 0xe6, 0x1f,
                0x4b, 0x58, (byte) 0xd2, 0x59, 0x7e, (byte) 0x89, (byte) 0xf5};
        // The loop runs over the length of the first array, so with an empty first array no byte
        // of b is read or changed.
        mixBytes(unused, b);
        new String(unused, StandardCharsets.UTF_8).intern();

        this.key = key;
        this.items = items;
    }

    // XORs dst with src byte by byte over the length of dst
    public static void mixBytes(byte[] dst, byte[] src) {
        // src must be at least as long as dst, or indexing src throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < dst.length; i++) {
            // always false: no value compares below NaN
            if (src[i] < Double.NaN) {
                src[i] = (byte) (src[i] * 2);
            }

            dst[i] = (byte) (dst[i] ^ src[i]);
        }
    }

    // Decodes data in place: whole 4-byte blocks are read little-endian, XORed with the key
    // and offset by a constant; the remaining bytes are XORed with the key one by one
    public static void unmixBytes(byte[] data, byte[] key) {
        // Rounds the length down to a multiple of 4, e.g. 19 bytes give blockEnd 16: four blocks,
        // then three tail bytes; key must be at least as long as data.
        int blockEnd = data.length - data.length % 4;
        for (int i = 0; i < blockEnd; i += 4) {
            int keyInt = (key[i + 3] & 0xFF) << 24 | (key[i + 2] & 0xFF) << 16
                    | (key[i + 1] & 0xFF) << 8 | (key[i] & 0xFF);
            int dataInt = (data[i + 3] & 0xFF) << 24 | (data[i + 2] & 0xFF) << 16
                    | (data[i + 1] & 0xFF) << 8 | (data[i] & 0xFF);
            // The int addition wraps modulo 2^32, so any block value stays in range.
            int tmpInt = (keyInt ^ dataInt) + 0x9D8E125C;
            data[i] = (byte) tmpInt;
            data[i + 1] = (byte) (tmpInt >>> 8);
            data[i + 2] = (byte) (tmpInt >>> 16);
            data[i + 3] = (byte) (tmpInt >>> 24);
        }

        // For 19 bytes, k runs 3, 2, 1, touching indices 16, 17 and 18.
        for (int k = data.length % 4; k >= 1; k--) {
            int index = data.length - k;
            // always false: no value compares below NaN
            if (key[index] < Double.NaN) {
                key[index] = (byte) (key[index] * 2);
            }

            data[index] = (byte) (data[index] ^ key[index]);
        }
    }

    public final Key getKey() {
        return key;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof KeyedItems)) {
            return false;
        }

        KeyedItems other = (KeyedItems) object;
        // areEqual is a null-safe equals, so a null items list matches only another null.
        if (!Intrinsics.areEqual(key, other.key)) {
            return false;
        }
        return Intrinsics.areEqual(items, other.items);
    }

    @Override
    public final int hashCode() {
        int keyHash = key.hashCode() * 31;
        // Same 31-multiplier scheme as data-class hashes; a null items list contributes 0.
        return (items == null ? 0 : items.hashCode()) + keyHash;
    }

    @Override
    public final String toString() {
        byte[] bytes = new byte[]{-104, 124, -127, -1, -117, 54, -67, -103, 61, 48,
                40, 8, 90, -114, -123, -97, -6, -116, -12};
        unmixBytes(bytes, new byte[]{111, 42, 88, 47, -122, 106, 100, 63, 56, 82,
                -5, -126, 77, -33, 95, 88, -105, -23, -55});
        String prefix = new String(bytes, StandardCharsets.UTF_8).intern();

        bytes = new byte[]{};
        unmixBytes(bytes, new byte[]{});
        String middle = new String(bytes, StandardCharsets.UTF_8).intern();

        bytes = new byte[]{46};
        // One data byte means blockEnd is 0, so only the tail loop runs, XORing it with key[0].
        unmixBytes(bytes, new byte[]{7, -120, 33, 62, -77, 123, 35, 55});
        String suffix = new String(bytes, StandardCharsets.UTF_8).intern();

        // Concatenation calls toString on key and items, printing null for a null list.
        return prefix + key + middle + items + suffix;
    }
}
