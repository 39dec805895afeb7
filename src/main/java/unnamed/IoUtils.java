package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * IO utility
 */
public class IoUtils {

    /**
     * Convert byte array to hexadecimal string, two digits for every byte
     */
    public static String toHex(byte[] val) {
        return HexFormat.of().formatHex(val);
    }

    /**
     * Unzip specified archive
     *
     * @param zipFile   archive to unzip
     * @param outputDir target directory
     * @return true on success, false on fail
     */
    public static boolean unzipTo(File zipFile, @SuppressWarnings("SameParameterValue") File outputDir) throws IOException {
        if (zipFile.isDirectory()) return false;   //Invalid file

        try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            while ((entry = zipInputStream.getNextEntry()) != null) {
                if (!entry.isDirectory()) {
                    //Directory entries are not relevant for our purposes

                    //Skipping entries with an excluded suffix
                    String entryName = entry.getName();
                    int suffixKey = CharXorTransform.startsWith();
                    if (entryName.endsWith(CharXorTransform.startsWith(5,
                            suffixKey * 4 % suffixKey == 0 ? "" : StringDecoder.getChars("", 13)))) continue;

                    //Skipping entries resolving outside of the target directory
                    File target = new File(outputDir, entryName);
                    if (!isInside(new File(outputDir, "."), target)) continue;

                    //Copying content
                    try (FileOutputStream fileOutputStream = new FileOutputStream(createFileIfMissing(target))) {
                        copyStream(zipInputStream, fileOutputStream);
                    }
                }
            }
        }

        return true;
    }

    private static boolean isInside(File base, File target) throws IOException {
        return target.getCanonicalFile().toPath().startsWith(base.getCanonicalFile().toPath());
    }

    /**
     * Look for a file, if not found it will be created
     *
     * @param file file reference to recreate
     */
    public static File createFileIfMissing(@SuppressWarnings("SameParameterValue") File file) throws IOException {
        if (file.exists()) return file;

        //Creating parent directories
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        file.createNewFile();

        return file;
    }

    /**
     * Delete specified file, or a directory with all of its contents
     *
     * @param file file to delete
     */
    public static void deleteRecursively(File file) {
        if (file == null) return;

        File[] contents = file.listFiles();   //File children if available
        if (contents == null || contents.length == 0) {
            //File is empty
            file.delete();
            return;
        }

        for (File element : contents) {
            deleteRecursively(element);   //Recursive deletion
        }
        file.delete();   //Now empty
    }

    /**
     * Get a throwable stack trace as string
     */
    public static String stackTraceToString(Throwable throwable) {
        try (StringWriter sw = new StringWriter();
             PrintWriter pw = new PrintWriter(sw)) {

            throwable.printStackTrace(pw);
            return sw.toString();
        } catch (IOException ioException) {
            throw new RuntimeException(ioException);
        }
    }

    /**
     * Compute the hash of specified input stream, write it to provided output stream
     *
     * @param inputStream  input stream
     * @param outputStream where to save the calculated hash
     */
    public static void writeDigest(InputStream inputStream, OutputStream outputStream) throws IOException {
        try {
            int algorithmKey = CharXorTransform.startsWith();
            MessageDigest digest = MessageDigest.getInstance(CharXorTransform.startsWith(4,
                    algorithmKey * 3 % algorithmKey == 0 ? "" : CharXorTransform.startsWith(69, "")));
            DigestInputStream digestInputStream = new DigestInputStream(inputStream, digest);

            copyStream(digestInputStream, null);   //Reading input without keeping it
            outputStream.write(digest.digest());   //Providing final hash
        } catch (NoSuchAlgorithmException e) {
            //Should never happen
            throw new RuntimeException(e);
        }
    }

    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];

        //Reading data from the source stream
        int read;
        while ((read = in.read(buffer)) != -1) {
            if (out != null) out.write(buffer, 0, read);
        }

        if (out != null) out.flush();
    }
}
