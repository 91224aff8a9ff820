package checks;

import util.Checks;

public final class NullChecks {
    private NullChecks() {
    }

    // The same check as Checks.checkNotNull, under the name its callers use
    public static void requireParameter(String name, Object value) {
        Checks.checkNotNull(name, value);
    }
}
