/*
 * Holds terms as a list of content strings; data starts null.
 */
package com.jalrabex.store.models;

import java.util.List;

public class DigitalGoldTermsResponse {
    public List<Term> data;

    public static class Term {
        public String dct_content = "";
    }
}
