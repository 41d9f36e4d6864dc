/*
 * Encrypts a byte array into a new .tar file in a package directory under the given cache
 * directory, and returns that file. writePackage asks getPackageDirectory for the directory, which
 * is created if needed. It then creates a uniquely named file there, opens a cipher stream over it
 * through openEncryptedStream, writes the bytes and closes the stream. If any step fails, the
 * partly written file is deleted before the error is passed on.
 */
package eu.ixnerex.brasterandroid.examination.verification;

import com.facebook.crypto.Entity;
import com.facebook.crypto.exception.CryptoInitializationException;

import eu.ixnerex.brasterandroid.AppConfig;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ExaminationPackageWriter {

    // ----------
    // Properties.
    // ----------

    private final File cacheDir;
    /**
     * Encrypts everything written to a package file; it is used by openEncryptedStream.
     */
    private final com.facebook.crypto.Crypto cipher;
    private final String packageDirectoryName;

    // ------------
    // Initializing.
    // ------------

    public ExaminationPackageWriter(File cacheDir, com.facebook.crypto.Crypto cipher) {
        Intrinsics.checkParameterIsNotNull(cacheDir, "cacheDir");
        Intrinsics.checkParameterIsNotNull(cipher, "cipher");
        this.cacheDir = cacheDir;
        this.cipher = cipher;
        // The directory name is read once, when the writer is built, so later changes to the
        // storage settings do not move packages written by this instance.
        this.packageDirectoryName = AppConfig.storageSettings.packageDirectory;
    }

    // ----------------
    // Public methods.
    // ----------------

    public File writePackage(byte[] examinationPackageBytes) throws ExaminationPackageException {
        Intrinsics.checkParameterIsNotNull(examinationPackageBytes, "examinationPackageBytes");
        try {
            // createTempFile inserts a random part between prefix and suffix and only returns a
            // file that did not exist before, so an earlier package is never overwritten.
            File packageFile = File.createTempFile(
                    "examination-package", ".tar", getPackageDirectory());

            try {
                OutputStream outputStream = openEncryptedStream(packageFile);

                try {
                    outputStream.write(examinationPackageBytes);
                } finally {
                    // The stream is closed even when write throws, so the file handle is released
                    // before the catch below deletes the file.
                    outputStream.close();
                }
                return packageFile;
            } catch (Throwable t) {
                // Do not leave a partially written package behind.
                packageFile.delete();
                // Exceptions rethrown here are wrapped by the outer catch; Errors skip that catch
                // and propagate unwrapped, after the file is deleted.
                throw t;
            }
        } catch (Exception e) {
            // Wraps both creation failures (for example, an unwritable directory) and cipher or
            // write failures in a single checked type for callers.
            throw new ExaminationPackageException(e);
        }
    }

    // ----------------
    // Private methods.
    // ----------------

    private OutputStream openEncryptedStream(File packageFile) throws CryptoInitializationException, IOException {
        // The fixed entity name is bound into the encrypted data, so reading the file back needs
        // the same entity.
        OutputStream outputStream = cipher.getCipherOutputStream(new FileOutputStream(packageFile),
                Entity.create("examination-package"), null);
        Intrinsics.checkExpressionValueIsNotNull(outputStream, "cipher.encryptTo(FileOut\u2026CKAGE_ENTITY_NAME), null)");
        return outputStream;
    }

    /**
     * @return the package directory, created if it did not exist.
     */
    private File getPackageDirectory() {
        File outputDirectory = new File(cacheDir,  packageDirectoryName);
        // The result of mkdirs is ignored; if the directory cannot be created, createTempFile
        // throws an IOException, which writePackage wraps.
        outputDirectory.mkdirs();

        return outputDirectory;
    }
}
