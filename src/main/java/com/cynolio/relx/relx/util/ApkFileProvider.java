package com.cynolio.relx.relx.util;

import androidx.core.content.FileProvider;

/**
 * Empty subclass so this provider gets its own manifest entry; all behaviour comes from
 * FileProvider.
 */
public class ApkFileProvider extends FileProvider {
}
