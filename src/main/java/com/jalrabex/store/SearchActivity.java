/*
 * Screen that only inflates activity_search; it has no logic of its own.
 */
package com.jalrabex.store;

import android.os.Bundle;

public class SearchActivity  extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }


}
