/*
 * Declares a filter type with no fields or methods.
 */
package com.jalrabex.store.models;

public class AdvancePaymentTransactionsFilter {
}
