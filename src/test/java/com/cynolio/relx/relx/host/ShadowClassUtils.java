/*
 * Shadows ARouter's ClassUtils so that route lookup on the JVM reads class names from the class
 * path. It collects the names of classes that sit directly in one package, from plain directories
 * and from jar files alike. Every class-path root holding that package's path adds its classes to
 * one set, so a name found in two roots appears once. Subpackages are never searched.
 */
package com.cynolio.relx.relx.host;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The host's part for ARouter: on a phone ClassUtils lists the route classes from the APK's dex files; on the JVM
 * they are listed from the class path, so that ARouter.init registers the generated routes as it would there.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    /**
     * Takes the slash form of the package as a resource path, so "a.b.routes" becomes
     * "a/b/routes". It returns an empty set when no root holds that path, and names from other
     * protocols are not read.
     */
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        String path = packageName.replace('.', '/');
        Enumeration<URL> urls = ShadowClassUtils.class.getClassLoader().getResources(path);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                // listFiles gives null when the URL names no directory or the listing fails; that
                // root is skipped.
                File[] files = new File(url.toURI()).listFiles();
                if (files == null) {
                    continue;
                }
                for (File f : files) {
                    if (f.getName().endsWith(".class")) {
                        // Drops the six characters of ".class", so "X$1.class" in package "a.b"
                        // becomes "a.b.X$1"; nested classes count too.
                        names.add(packageName + "." + f.getName().substring(0, f.getName().length() - 6));
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String n = e.nextElement().getName();
                    // Requiring no '/' after the package prefix keeps "a/b/routes/X.class" but
                    // skips "a/b/routes/sub/Y.class", which matches the directory case.
                    if (n.startsWith(path + "/") && n.endsWith(".class") && n.indexOf('/', path.length() + 1) < 0) {
                        names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                    }
                }
            }
        }
        return names;
    }
}
