// Stand-in for the unserved GDT ad SDK (com.qq.e): the error a failed ad reports. Local ads never fail,
// so nothing builds one.
package com.qq.e.comm.util;

public class AdError {
}
