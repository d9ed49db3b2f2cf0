/*
 * Loads native libraries through the system loader and, when that fails and a Context is given,
 * from an app-private directory that the libraries are copied into from the installed APK. The
 * static initializer fills libraryNames with the six names that extraction copies. loadLibrary
 * calls tryLoadFromDir only after System.loadLibrary throws. tryLoadFromDir sets loaded when a
 * file load succeeds, and only its first extraction attempt ever runs, because extractionStarted
 * is never reset. findLibraryEntry picks the APK entry by trying the device ABIs in order and then
 * two extra ABI names, and the two delete methods remove the extracted copies.
 */
package com.talratia.tas;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;

import com.talratia.taz.strings.StringCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLibLoader
{
    private static final String LOG_TAG = StringCache.LOG_TAG.get();
    private static final String LIB_DIR_NAME = StringCache.LIBRARY_DIR_NAME.get();
    /**
     * Becomes true only when a library is loaded from the extracted directory; a successful
     * System.loadLibrary leaves it false.
     */
    public static boolean loaded = false;
    /**
     * Guards extractLibraries so the APK is unpacked at most once; later calls return false even
     * if that first extraction failed.
     */
    private static boolean extractionStarted = false;
    private static List<String> libraryNames = null;
    
    static
    {
        // Extraction copies the libraries in this order and aborts at the first write failure.
        final String[] libraries = {
        		StringCache.CORE_LIBRARY.get(),
        		StringCache.FIRST_PART_LIBRARY.get()+"",
        		StringCache.SECOND_PART_LIBRARY.get()+"",
        		StringCache.THIRD_PART_LIBRARY.get()+"",
        		StringCache.FOURTH_PART_LIBRARY.get()+"",
        		StringCache.BUNDLE_LIBRARY.get()+""
        };
        libraryNames = new ArrayList<String>();
        addLibraryNames(libraries);
    }

    static private boolean tryLoadFromDir(Context context, String libraryName)
    {
        assert context != null;

        File libPath = getLibraryFile(context, libraryName);

        // An existing file skips extraction; otherwise the load is attempted only after a
        // successful first extraction.
        if (libPath.exists() || extractLibraries(context))
        {
            try
            {
                System.load(libPath.getAbsolutePath());
                NativeLibLoader.loaded = true;

                return true;
            }
            catch(UnsatisfiedLinkError ule)
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    static private File getLibraryFile(Context context, String libraryName)
    {
        // mapLibraryName adds the platform prefix and suffix, so on Android a name such as "foo"
        // becomes "libfoo.so".
        final String name = System.mapLibraryName(libraryName);
        File libDir = getLibDir(context);

        return new File(libDir, name);
    }

    static private
    void addLibraryNames(String[] names)
    {
        libraryNames.addAll(Arrays.asList(names));
    }

    static public
    void loadLibrary(Context context, String libraryName) // throws UnsatisfiedLinkError
    {
        try
        {
            System.loadLibrary(libraryName);
        }
        catch(UnsatisfiedLinkError e)
        {
            // The private directory is tried only with a non-null context; otherwise, or if that
            // also fails, the original error is rethrown.
            if (context != null)
                if (tryLoadFromDir(context, libraryName))
                    return;

            throw e;
        }
    }

    static private
    boolean extractLibraries(Context context) // copies the packaged libraries into the private library directory
    {
        if (extractionStarted)
            return false;
        extractionStarted = true;

        final File libDir = getLibDir(context);
        if (libDir.exists())
        {
            assert libDir.isDirectory();
            // Earlier copies are removed first so no stale file survives; getLibraryFile below
            // calls getDir again, which recreates the directory.
            deleteRecursively(libDir);
        }

        try
        {
            ApplicationInfo ai = context.getApplicationInfo();
            // sourceDir is the path of the installed base APK, opened here as a zip archive.
            ZipFile zipFile = new ZipFile(new File(ai.sourceDir), ZipFile.OPEN_READ);
            for(final String libName : libraryNames)
            {
                final ZipEntry entry = findLibraryEntry(zipFile, libName);
                // A library with no entry for any listed ABI is skipped rather than failing the
                // extraction.
                if (entry == null)
                    continue;

                final File lib = getLibraryFile(context, libName);

                try
                {
                    // If the file already exists, it is deleted and created once more; a second
                    // failure aborts through IOException.
                    if (!lib.createNewFile())
                    {
                        lib.delete();
                        if (!lib.createNewFile())
                        {
                            throw new IOException();
                        }
                    }

                    InputStream in = null;
                    FileOutputStream out = null;
                    try
                    {
                        in = zipFile.getInputStream(entry);
                        out = new FileOutputStream(lib);

                        final byte[] buffer = new byte[16 * 1024];
                        int count;
                        // read returns -1 at end of stream, which ends the loop; a non-empty
                        // buffer never yields 0.
                        while( (count = in.read(buffer)) > 0)
                        {
                            out.write(buffer, 0, count);
                        }
                    }
                    finally
                    {
                        // The nested finally still closes out if closing in throws; out can only
                        // be non-null once in has been set.
                        if (in != null)
                        {
                            try
                            { in.close(); }
                            finally
                            {
                                if (out != null)
                                    out.close();
                            }
                        }
                    }

                    // The copy becomes readable and executable by all users; setWritable(true)
                    // grants write access to the owner only.
                    lib.setReadable(true, false);
                    lib.setExecutable(true, false);
                    lib.setWritable(true);
                }
                catch(IOException ioe)
                {
                    // A partly written file is removed and the archive closed, then the error goes
                    // to the outer handler, which deletes the whole directory and returns false.
                    if (lib.exists())
                    {
                        if (!lib.delete())
                        {
                            Log.e(LOG_TAG, StringCache.DELETE_LIBRARY_FAILED_PREFIX.get()+lib.getAbsolutePath());
                        }
                    }
                    zipFile.close();
                    throw ioe;
                }
            }

            zipFile.close();
            return true;
        }
        catch(IOException ioe)
        {
            Log.e(LOG_TAG, StringCache.EXTRACT_ERROR_PREFIX.get()+ioe.getMessage());

            deleteRecursively(libDir);
            return false;
        }
    }

    static private
    ZipEntry findLibraryEntry(ZipFile zipFile, String libraryName)
    {
        final String libName = System.mapLibraryName(libraryName);

        List<String> abis;

        // API 21 and later give the full ABI list, most preferred first; older devices only expose
        // the primary and secondary ABI.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            abis = new ArrayList<String>(Arrays.asList(Build.SUPPORTED_ABIS));
        } else {
            abis = new ArrayList<String>(Arrays.asList(new String[] {Build.CPU_ABI, Build.CPU_ABI2}));
        }

        String rejectedAbi = StringCache.REJECTED_ABI.get();
        String extraAbi = StringCache.EXTRA_ABI.get();

        // These two ABI names are searched after the device's own, so they are used only when no
        // device ABI has an entry.
        abis.add(rejectedAbi);
        abis.add(extraAbi);

        final String libPathPref = StringCache.LIBRARY_PATH_PREFIX.get();

        ZipEntry zipEntry = null;

        // The first ABI in list order whose entry exists wins; null means that no ABI matched.
        for(String abi : abis) {
            zipEntry = zipFile.getEntry(libPathPref + abi + "" + libName);
            if(zipEntry != null) break;
        }

        return zipEntry;
    }

    static private
    File getLibDir(Context context)
    {
        // getDir creates the private directory if needed, so a File is returned even before any
        // extraction.
        return context.getDir(LIB_DIR_NAME, Context.MODE_PRIVATE);
    }

    static private
    void deleteRecursively(File path)
    {
        try
        {
            // Only direct children are deleted; a non-empty subdirectory fails to delete and is
            // logged, and then the parent delete fails too.
            final File[] files = path.listFiles();

            if (files != null)
            {
                for (File f : files)
                {
                    if (!f.delete())
                    {
                        Log.e(LOG_TAG, StringCache.DELETE_FAILED_PREFIX.get()+f.getAbsolutePath());
                    }
                }
            }

            if (!path.delete())
                Log.w(LOG_TAG, StringCache.DELETE_FAILED_PREFIX.get()+path.getAbsolutePath());
        }
        catch(Exception e)
        {
            Log.e(LOG_TAG, StringCache.DELETE_FAILED_PREFIX.get()+e.getMessage());
        }
    }

    static
    public void deleteLibDirAsync(Context context)
    {
        final File libDir = getLibDir(context);
        if (libDir.exists())
        {
            assert libDir.isDirectory();

            // Deletion runs on a new thread so the caller is not blocked by file I/O; nothing
            // waits for it or reports when it finishes.
            Thread t = new Thread()
            {
                @Override
                public final void run()
                {
                    deleteRecursively(libDir);
                }
            };
            t.start();
        }
    }

    public static boolean hasLibraryEntry(String name, Context context)
    {
        try
        {
            // The APK is opened only for the lookup; a read error is logged and gives false, the
            // same as a missing entry.
            ApplicationInfo ai = context.getApplicationInfo();
            ZipFile zipFile = new ZipFile(new File(ai.sourceDir), ZipFile.OPEN_READ);
            boolean result = findLibraryEntry(zipFile, name) != null;
            zipFile.close();
            return result;
        }
        catch (IOException e)
        {
            Log.e(LOG_TAG, StringCache.APK_READ_ERROR_PREFIX.get()+e.getMessage());
        }

        return false;
    }
}
