package com.jalrabex.store.models;

import java.util.ArrayList;
import java.util.List;

/** Product names that match the typed text. */
public class DataModelSearchSuggestion {
    public List<String> data = new ArrayList<>();
}
