/*
 * Checks that DecodedConstant.decoded is already set when the class is first used, and that its
 * string takes 20 bytes in UTF-8.
 */
package app.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class DecodedConstantTest {
    @Test
    public void decodedExistsOnceTheClassLoads() {
        assertNotNull(DecodedConstant.decoded);
        // The decoder rewrites a 20-byte table.
        assertEquals(20, DecodedConstant.decoded.value.getBytes(StandardCharsets.UTF_8).length);
    }
}
