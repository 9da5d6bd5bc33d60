// Stand-in for the unserved MSA device-id SDK (com.bun): the ids the device offers.
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();
}
