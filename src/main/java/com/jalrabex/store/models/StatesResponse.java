package com.jalrabex.store.models;

import java.util.ArrayList;
import java.util.List;

public class StatesResponse {
    public List<State> data = new ArrayList<>();

    public static class State {
        public String st_id = "";
        public String st_name = "";

        @Override
        public String toString() {
            return st_name;
        }
    }

    /** The position of the state in data, or 0 when it is not there. */
    public int getIndex(String st_id) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).st_id.equals(st_id)) return i;
        }
        return 0;
    }
}
