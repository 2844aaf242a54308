package com.cynolio.relx.relx.util;

import androidx.core.content.FileProvider;

/**
 * Empty subclass giving a second, separately declared FileProvider entry alongside
 * ApkFileProvider.
 */
public class BuglyFileProvider extends FileProvider {
}
