package com.example.stubs;

import dalvik.system.DexFile;
import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device (Robolectric has no dex files).
 * ARouter finds its generated route classes by listing the classes in the APK's dex files. Under Robolectric there
 * is no dex: this shadow (registered by "shadows=" in robolectric.properties) answers with the classes of
 * ARouter's generated-routes package found on the test class path, whatever file ARouter opens.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes";

    /**
     * Ignores the path it is given, whereas the real DexFile opens that dex file and throws
     * IOException if it can't.
     */
    @Implementation
    protected void __constructor__(String fileName) {}

    @Implementation
    protected void __constructor__(File file) {}

    /**
     * Ignores outputPathName and flags, which the real loadDex uses for its optimized output file.
     */
    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) throws IOException {
        return new DexFile(sourcePathName);
    }

    /**
     * Unlike the real entries(), which lists the classes of the opened dex, this returns sorted
     * names of the classes directly in the routes package, and a failed listing throws
     * IllegalStateException.
     */
    @Implementation
    protected Enumeration<String> entries() {
        Set<String> names = new TreeSet<>();
        String dir = ROUTES_PACKAGE.replace('.', '/');
        try {
            Enumeration<URL> urls = ShadowDexFile.class.getClassLoader().getResources(dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File[] files = new File(url.toURI()).listFiles();
                    if (files == null) continue;
                    for (File f : files) {
                        String n = f.getName();
                        if (n.endsWith(".class")) names.add(ROUTES_PACKAGE + "." + n.substring(0, n.length() - 6));
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        if (n.startsWith(dir + "/") && n.endsWith(".class") && n.indexOf('/', dir.length() + 1) < 0)
                            names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("listing " + dir + " on the class path", e);
        }
        return Collections.enumeration(names);
    }

    /**
     * This is a no-op, whereas the real close releases the opened dex file.
     */
    @Implementation
    protected void close() {}
}
