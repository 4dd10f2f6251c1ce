// Stand-in for the Cashfree PG SDK's web checkout theme (the SDK is not served here).
package com.cashfree.pg.core.api.webcheckout;

public class CFWebCheckoutTheme {
    public static class CFWebCheckoutThemeBuilder {
        public CFWebCheckoutTheme build() {
            return new CFWebCheckoutTheme();
        }
    }
}
