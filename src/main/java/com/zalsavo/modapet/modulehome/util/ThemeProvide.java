/*
 * Adds nothing to FileProvider and inherits all of its file-sharing behavior unchanged.
 */
package com.zalsavo.modapet.modulehome.util;

import androidx.core.content.FileProvider;

public class ThemeProvide extends FileProvider {
}
