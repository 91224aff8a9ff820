/*
 * Checks that KeyedItems equality, hash and toString follow both the key and the item list, that a
 * null key is refused, and how mixBytes and unmixBytes rewrite a byte array in place.
 */
package app.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class KeyedItemsTest {
    @Test
    public void equalityHashAndToStringFollowKeyAndItems() {
        Key key = new Key();
        KeyedItems first = new KeyedItems(key, new ArrayList<>(List.of("a", "b")));
        KeyedItems same = new KeyedItems(key, new ArrayList<>(List.of("a", "b")));
        assertEquals(first, same);
        assertEquals(first.hashCode(), same.hashCode());
        // Key keeps Object's identity equality, so a fresh Key with equal items still differs.
        assertNotEquals(first, new KeyedItems(new Key(), new ArrayList<>(List.of("a", "b"))));
        assertNotEquals(first, new KeyedItems(key, new ArrayList<>(List.of("a"))));
        assertNotEquals(first, "a");
        assertEquals(new KeyedItems(key, null), new KeyedItems(key, null));
        // With null items the hash is exactly the key's hash times 31, so null items add nothing
        // to it.
        assertEquals(key.hashCode() * 31, new KeyedItems(key, null).hashCode());

        String text = first.toString();
        assertTrue(text.contains(key.toString()));
        assertTrue(text.contains("[a, b]"));
    }

    @Test
    public void nullKeyIsRefused() {
        assertThrows(NullPointerException.class, () -> new KeyedItems(null, new ArrayList<>()));
    }

    @Test
    public void mixBytesXorsOverTheLengthOfDst() {
        // Only dst's two bytes change: 0x0f ^ 0xf0 = 0xff and 0x55 ^ 0x55 = 0. src's third byte is
        // never read, and src itself is left as it was.
        byte[] dst = {0x0f, 0x55};
        byte[] src = {(byte) 0xf0, 0x55, 0x77};
        KeyedItems.mixBytes(dst, src);
        assertArrayEquals(new byte[]{(byte) 0xff, 0x00}, dst);
        assertArrayEquals(new byte[]{(byte) 0xf0, 0x55, 0x77}, src);
    }

    @Test
    public void unmixBytesDecodesWholeBlocksThenTheTail() {
        // Six bytes make one whole 4-byte block and a 2-byte tail, and the key is as long as the
        // data.
        byte[] data = {0x02, 0x00, 0x00, 0x10, (byte) 0xf0, 0x33};
        byte[] key = {0x01, 0x00, 0x00, 0x00, 0x0f, 0x33};
        KeyedItems.unmixBytes(data, key);
        // (0x00000001 ^ 0x10000002) + 0x9d8e125c = 0xad8e125f, little-endian; then 0xf0 ^ 0x0f
        // and 0x33 ^ 0x33.
        assertArrayEquals(new byte[]{0x5f, 0x12, (byte) 0x8e, (byte) 0xad, (byte) 0xff, 0x00}, data);
    }
}
