/*
 * Wraps a response's list of custom order options under a data field.
 */
package com.jalrabex.store;

import java.util.List;

class CustomOrderOptionResponse {
    List<CustomOrderOption> data;
}
