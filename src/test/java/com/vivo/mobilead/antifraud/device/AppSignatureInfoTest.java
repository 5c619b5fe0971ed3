/*
 * Checks AppSignatureInfo against a hand-built signed APK. someCertificate supplies a real X.509
 * certificate, and signedApk splices an APK Signing Block holding it into a small ZIP. The test
 * points the application's sourceDir at that file and also gives the package manager a SigningInfo
 * with the same certificate. The static AppContextHolder.context is set inside a test and cleared
 * after each one, so the debuggable check runs with no context.
 */
package com.vivo.mobilead.antifraud.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import com.vivo.mobilead.antifraud.report.AppContextHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AppSignatureInfoTest {

    @After
    public void forgetContext() {
        // Clearing the static context after each test keeps the test order from mattering, since
        // notDebuggableBeforeTheContextIsSet needs it to be null.
        AppContextHolder.context = null;
    }

    /** Some X.509 certificate to sign with: the first of the JDK's trusted roots. */
    private static Certificate someCertificate() throws Exception {
        // Only the certificate's encoded bytes are used, so any entry of the JDK's default key
        // store will do; loading with a null password reads the store without an integrity check.
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        try (FileInputStream in = new FileInputStream(
                System.getProperty("java.home") + "/lib/security/cacerts")) {
            store.load(in, null);
        }
        return store.getCertificate(store.aliases().nextElement());
    }

    /**
     * ZIP records and APK Signing Block fields are little-endian, so every buffer built here uses
     * that byte order.
     */
    private static ByteBuffer le(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** A ZIP with an APK Signing Block (v2 scheme, one signer with the certificate) before its central directory. */
    private static File signedApk(byte[] cert) throws Exception {
        ByteArrayOutputStream zipBytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(zipBytes)) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write(new byte[]{1, 2, 3});
            zip.closeEntry();
        }
        byte[] zipData = zipBytes.toByteArray();
        // ZipOutputStream writes no archive comment, so the end-of-central-directory record is the
        // last 22 bytes, and its field at offset 16 holds where the central directory starts.
        ByteBuffer eocd = ByteBuffer.wrap(zipData, zipData.length - 22, 22).order(ByteOrder.LITTLE_ENDIAN);
        int cdOffset = eocd.getInt(zipData.length - 22 + 16);

        // signedData = digests(empty) + certificates(one)
        ByteBuffer certs = le(4 + 4 + cert.length).putInt(4 + cert.length).putInt(cert.length).put(cert);
        // Each level is a 4-byte length followed by its content. For a certificate of N bytes,
        // certs is 8+N, signedData is 16+N (the empty digests sequence is written as length 0),
        // signer is 20+N and signers is 24+N.
        ByteBuffer signedData = le(4 + 4 + certs.capacity()).putInt(4 + certs.capacity()).putInt(0).put(certs.array());
        ByteBuffer signer = le(4 + signedData.capacity()).putInt(signedData.capacity()).put(signedData.array());
        ByteBuffer signers = le(4 + signer.capacity()).putInt(signer.capacity()).put(signer.array());
        // The pair is a 4-byte ID plus the signers, so pairSize is 28+N and blockSize is 60+N; the
        // whole block, with its leading size field, is 68+N bytes.
        int pairSize = 4 + signers.capacity();
        int blockSize = 8 + pairSize + 24; // pair + footer, excluding the leading size field
        ByteBuffer block = le(8 + blockSize);
        // The block is laid out as size, pair length, pair ID and pair content, followed by a
        // footer that repeats the size and ends with the 16-byte magic, so the size is stored at
        // both ends.
        block.putLong(blockSize).putLong(pairSize).putInt(0x7109871a).put(signers.array());
        block.putLong(blockSize).put("APK Sig Block 42".getBytes("US-ASCII"));

        ByteBuffer apk = le(zipData.length + block.capacity());
        // The block has to sit directly before the central directory, so the entries are copied up
        // to cdOffset, then the block, then the central directory and end record.
        apk.put(zipData, 0, cdOffset).put(block.array()).put(zipData, cdOffset, zipData.length - cdOffset);
        // Inserting the block moved the central directory by 68+N bytes, so the end record's
        // offset field is rewritten to cdOffset plus the block length so that the ZIP still points
        // at its directory.
        apk.putInt(apk.capacity() - 22 + 16, cdOffset + block.capacity());
        File file = File.createTempFile("signed", ".apk");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(apk.array());
        }
        return file;
    }

    @Test
    public void hashesTheSignersCertificate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.context = app;
        Certificate cert = someCertificate();
        // The code under test reads the APK from sourceDir, so pointing sourceDir at the temp file
        // makes it parse the block built above.
        app.getApplicationInfo().sourceDir = signedApk(cert.getEncoded()).getPath();
        SigningInfo signingInfo = ReflectionHelpers.callConstructor(SigningInfo.class);
        shadowOf(signingInfo).setSignatures(new Signature[]{new Signature(cert.getEncoded())});
        // Package info for this package comes from this mutable record, so the signer list the
        // test expects is the one in the SigningInfo set here.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signingInfo = signingInfo;

        Map<String, Object> info = AppSignatureInfo.getSignatureInfo();

        // The map's keys are hidden strings (""): path, v2-certificate hash and signer list all
        // land on one key and the signer list, put last, is what remains.
        assertEquals(Collections.singletonList(new Signature(cert.getEncoded()).hashCode()), info.get(""));
    }

    @Test
    public void notDebuggableBeforeTheContextIsSet() {
        // With AppContextHolder.context null, isDebuggable answers 0 instead of failing.
        assertEquals(0, AppSignatureInfo.isDebuggable());
    }
}
