// Stand-in for the unserved MSA device-id SDK (com.bun): where the ids arrive.
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
