package com.jalrabex.store.models;

/** A home option tile: type "1" digital gold, "2" saving plan, "4" digital silver, "5" custom order, "6" advance payment, "7" calculator. */
public class ChitOption {
    public String type = "";
    public String name = "";
}
