/*
 * Pairs a pet config id with an integer type, both set in the constructor and read through
 * getters.
 */
package com.zalsavo.modapet.modulehome.util;

public class PetAction {
    int cfgId;

    public PetAction(int cfgId, int type) {
        this.cfgId = cfgId;
        this.type = type;
    }

    public int getCfgId() {
        return cfgId;
    }

    int type;

    public int getType() {
        return type;
    }
}
