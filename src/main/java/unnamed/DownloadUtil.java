/*
 * Fetches a version file and a set of library files into a local data directory. A file already on
 * disk is reused when the hex digest of its bytes equals the expected hash string; otherwise it is
 * downloaded over HTTP and checked again. fetchToCache handles the single version file and reports
 * status through the progress bar's text. installEntries walks a library array: it loads each
 * downloaded artifact into the system class loader, extracts native archives into a folder, and
 * advances the bar. Both download paths share the digest check, and a download that fails the
 * check is deleted and causes an IOException.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.JProgressBar;

public class DownloadUtil {
   /**
    * Returns the cache file for this version and type. A cached copy whose digest matches the
    * manifest hash is returned without any network access; otherwise the file is downloaded,
    * verified and returned. The status text includes the bar's current value, but this method
    * never changes that value.
    */
   public static File fetchToCache(VersionManifest versionManifest, VersionInfo versionInfo, String typeName, JProgressBar progressBar) throws IOException {
      // status texts and paths are looked up in the string table by index
      int checkingIndex = (13 + (13 << 2) + (4 + (4 + 4))) / (5 + (5 + 5));
      int checkingSeed = StringTable.startsWith();
      progressBar.setString(String.format(StringTable.startsWith(checkingIndex,
            checkingSeed * 4 % checkingSeed != 0 ? StringTable.startsWith(46, "") : ""),
            versionInfo.getName(), typeName, progressBar.getValue()));

      int pathIndex;
      switch(Integer.parseInt("")) {
      case 0:
         pathIndex = (12 + ((12 + 12) + ((12 + 12) + (12 + 12))) + (4 << 2)) / (7 << 2);
         break;
      default:
         pathIndex = 1;
      }

      int pathSeed = StringTable.startsWith();
      String cachePath = StringTable.startsWith(pathIndex,
            pathSeed * 3 % pathSeed == 0 ? "" : StringTable.startsWith(34, ""));
      switch(Integer.parseInt("")) {
      case 0:
         cachePath = String.format(cachePath, versionInfo.getName(), versionInfo.getName(), typeName);
         break;
      default:
         break;
      }

      // The formatted path is resolved against the data directory, so the same version and type
      // always map to the same cache file.
      File cacheFile = DataDirectory.resolveDataFile(cachePath);
      // A file that does not exist fails this check, so the first call for a version always
      // downloads.
      if (hashMatches(cacheFile, versionManifest.getSha1())) {
         return cacheFile;
      } else {
         int downloadingIndex = (11 * 10 + (3 + 3)) / (10 + 10);
         int downloadingSeed = StringTable.startsWith();
         progressBar.setString(String.format(StringTable.startsWith(downloadingIndex,
               downloadingSeed * 2 % downloadingSeed == 0 ? "" : StringCodec.getChars("", 67)),
               versionInfo.getName(), typeName));

         int logIndex;
         switch(Integer.parseInt("")) {
         case 0:
            logIndex = (13 * 11 + (4 + 4)) / (13 + 13);
            break;
         default:
            logIndex = 1;
         }

         int logSeed = StringTable.startsWith();
         String logFormat = StringTable.startsWith(logIndex,
               logSeed * 5 % logSeed != 0 ? StringCodec.getChars("", 63) : "");
         System.out.printf(logFormat, versionInfo.getName(), typeName);

         Object[] downloadArgs;
         switch(Integer.parseInt("")) {
         case 0:
            downloadArgs = new Object[3];
            downloadArgs[0] = versionInfo.getName();
            downloadArgs[1] = typeName;
            break;
         default:
            downloadArgs = null;
         }

         StringBuilder fileName = new StringBuilder().append(versionInfo.getName());
         int suffixIndex = (17 + (17 << 2) + (4 + (4 + 4))) / (5 << 2);
         int suffixSeed = StringTable.startsWith();
         fileName = fileName.append(StringTable.startsWith(suffixIndex,
               suffixSeed * 2 % suffixSeed == 0 ? "" : StringMask.replace("", 36)));
         // The third argument is the file name: the version name followed by a suffix from the
         // string table. It must be set on the shared versionFileUrl before sendRequest reads that
         // URL.
         downloadArgs[2] = fileName.toString();
         HttpRequestClient.versionFileUrl.withArguments(downloadArgs);

         ConnectionWrapper connectionWrapper = HttpRequestClient.sendRequest(Endpoint.DEFAULT, HttpRequestClient.versionFileUrl, null);
         try (InputStream inputStream = connectionWrapper.openInputStream();
               FileOutputStream fileOutputStream = new FileOutputStream(IoUtils.createFileIfMissing(cacheFile))) {
            IoUtils.copyStream(inputStream, fileOutputStream);
         }

         // On a mismatch the file is deleted before the exception is thrown, so a bad download
         // cannot be taken for a valid cache entry on the next call.
         verifyDownload(cacheFile, versionManifest.getSha1());
         return cacheFile;
      }
   }

   /**
    * Each library advances the bar by 100 / length. With 4 libraries the bar reaches 25, 50, 75
    * and then 100. An empty array gives an infinite float step, but the loop body never runs, so
    * nothing is set.
    */
   public static void installEntries(File nativesDir, Library[] libraries, JProgressBar progressBar) throws IOException {
      float step = 100.0F / libraries.length;

      for (int i = 0; i < libraries.length; i++) {
         Library library = libraries[i];
         int statusIndex = (14 + 14 + (14 << 2) + (3 + (3 + 3))) / (14 + (14 + 14));
         int statusSeed = StringTable.startsWith();
         progressBar.setString(String.format(StringTable.startsWith(statusIndex,
               statusSeed * 4 % statusSeed == 0 ? "" : StringTable.startsWith(49, "")),
               library.getName(), progressBar.getValue()));
         Library.LibraryDownloads downloads;
         switch(Integer.parseInt("")) {
         case 0:
            downloads = library.getDownloads();
            break;
         default:
            downloads = null;
         }

         // A library can have an artifact, natives, both or neither; each part is handled only
         // when present.
         Library.LibraryArtifact artifact = downloads.getArtifact();
         if (artifact != null) {
            // The verified artifact is added to the system class loader so its classes can be
            // loaded at runtime.
            ClassLoaderUtils.addFileToSystemClassLoader(downloadArtifact(library.getName(), artifact));
         }

         Library.LibraryArtifact natives = downloads.getNatives();
         if (natives != null) {
            String libraryName = library.getName();
            File nativesFile;
            switch(Integer.parseInt("")) {
            case 0:
               nativesFile = downloadArtifact(libraryName, natives);
               break;
            default:
               nativesFile = null;
            }

            // The natives archive is extracted into nativesDir, not onto the class path.
            IoUtils.unzipTo(nativesFile, nativesDir);
         }

         // The cast truncates toward zero. With 3 libraries, the first step of about 33.33 becomes
         // 33.
         progressBar.setValue((int)(step * (i + 1)));
      }
   }

   /**
    * Builds the artifact's local path as a base prefix plus the artifact's own path. It rejects a
    * path that escapes the base, then reuses a matching file or downloads it from the artifact
    * URL.
    */
   private static File downloadArtifact(String libraryName, Library.LibraryArtifact artifact) throws IOException {
      StringBuilder pathBuilder = new StringBuilder();
      int prefixSeed;
      switch(Integer.parseInt("")) {
      case 0:
         prefixSeed = StringMask.replace();
         break;
      default:
         prefixSeed = 1;
      }

      String prefix = prefixSeed * 3 % prefixSeed != 0 ? StringTable.startsWith(26, "") : "";
      int prefixIndex;
      switch(Integer.parseInt("")) {
      case 0:
         prefixIndex = (14 + ((14 + 14) + ((14 + 14) + (14 + 14))) + (4 + 4)) / (7 << 2);
         break;
      default:
         prefixIndex = 1;
      }

      pathBuilder = pathBuilder.append(StringMask.replace(prefix, prefixIndex));
      File artifactFile;
      switch(Integer.parseInt("")) {
      case 0:
         String basePath = pathBuilder.toString();
         artifactFile = DataDirectory.resolveDataFile(pathBuilder.append(artifact.getPath()).toString());
         // The artifact path comes from library metadata; comparing canonical paths stops segments
         // such as ".." from placing the file outside the base folder.
         requireInside(DataDirectory.resolveDataFile(basePath), artifactFile);
         break;
      default:
         artifactFile = null;
      }

      if (hashMatches(artifactFile, artifact.getSha1())) {
         return artifactFile;
      } else {
         int logSeed = StringMask.replace();
         String logFormat = logSeed * 5 % logSeed == 0 ? "" : StringCodec.getChars("", 102);
         int logIndex;
         switch(Integer.parseInt("")) {
         case 0:
            logIndex = (19 * 9 + (4 + (4 + 4))) / (9 << 2);
            break;
         default:
            logIndex = 1;
         }

         logFormat = StringMask.replace(logFormat, logIndex);
         System.out.printf(logFormat, libraryName);
         // The artifact's URL is wrapped as-is in a FormattedText, without the argument
         // substitution used for the version file.
         ConnectionWrapper connectionWrapper = HttpRequestClient.sendRequest(Endpoint.DEFAULT, new FormattedText(artifact.getUrl()), null);
         try (InputStream inputStream = connectionWrapper.openInputStream();
               FileOutputStream fileOutputStream = new FileOutputStream(IoUtils.createFileIfMissing(artifactFile))) {
            IoUtils.copyStream(inputStream, fileOutputStream);
         }

         verifyDownload(artifactFile, artifact.getSha1());
         return artifactFile;
      }
   }

   /**
    * Throws after deleting the file, so callers only ever receive files whose digest matched.
    */
   private static void verifyDownload(File file, String expectedHash) throws IOException {
      if (!hashMatches(file, expectedHash)) {
         file.delete();
         throw new IOException("Hash mismatch for downloaded file: " + file.getPath());
      }
   }

   /**
    * A trailing separator is added so that a prefix test cannot pass for a sibling folder. For
    * example, with a base of /data/libs, the file /data/libsX/a.jar is checked against /data/libs/
    * and is rejected. The base folder itself is also rejected.
    */
   private static void requireInside(File baseDir, File file) throws IOException {
      String basePath = baseDir.getCanonicalPath();
      if (!basePath.endsWith(File.separator)) {
         basePath = basePath + File.separator;
      }

      if (!file.getCanonicalPath().startsWith(basePath)) {
         throw new IOException("Artifact path outside of base directory: " + file.getPath());
      }
   }

   /**
    * Writes the file's digest into a byte buffer and compares its hex form with an exact
    * String.equals. The expected hash must therefore match toHex's letter case, and a null
    * expected hash never matches.
    */
   private static boolean hashMatches(File file, String expectedHash) throws IOException {
      if (!file.exists()) {
         return false;
      } else {
         byte[] digest;
         try (FileInputStream fileInputStream = new FileInputStream(file);
               ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
            IoUtils.writeDigest(fileInputStream, byteArrayOutputStream);
            digest = byteArrayOutputStream.toByteArray();
         }

         return IoUtils.toHex(digest).equals(expectedHash);
      }
   }
}
