package asn1;

import com.android.apksig.internal.asn1.Asn1OpaqueObject;

/**
 * An encoded ASN.1 value, as held in a signed attribute's values.
 */
public class EncodedValue extends Asn1OpaqueObject {
    public EncodedValue(byte[] encoded) {
        super(encoded);
    }
}
