/*
 * Finds the APK Signature Scheme v2 block and lists each signer's certificates. findSignatureBlock
 * locates the ZIP end record, reads the signing block's footer and whole block just before the
 * central directory, and scans its id-value pairs for the v2 id. verify walks that value's nested
 * length-prefixed structures (signers, signed data, digests, certificates) and parses each
 * certificate as X.509. Structural errors become IOException, with messages naming what was out of
 * range.
 */
package com.vivo.mobilead.antifraud.zip;

import android.util.Pair;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the signers' certificate chains from an APK's v2 signing block (the block that sits
 * right before the ZIP central directory). The chains are read, the signatures are not checked.
 */
public final class CertificateChains {
    /**
     * The 16-byte magic of the signing block footer, compared as two little-endian longs (low half
     * first).
     */
    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;
    /**
     * The pair id that marks the v2 scheme value inside the signing block.
     */
    private static final int APK_SIGNATURE_SCHEME_V2_BLOCK_ID = 0x7109871a;

    /**
     * One array per signer, in the order the signers appear in the block. Each array lists that
     * signer's certificates in stored order.
     */
    public final X509Certificate[][] certificates;

    private CertificateChains(X509Certificate[][] certificates) {
        this.certificates = certificates;
    }

    /** The v2 signature scheme block of the APK; an IOException when there is none. */
    public static ByteBuffer findSignatureBlock(RandomAccessFile apk) throws IOException {
        // ZipEndLocator gives the end-of-central-directory record as the pair's first element. A
        // null return means the file has no such record.
        Pair<ByteBuffer, Long> eocd = ZipEndLocator.findEndRecord(apk);
        if (eocd == null) {
            throw new IOException("Not an APK file: ZIP End of Central Directory record not found");
        }
        long centralDirOffset = ZipEndLocator.getCentralDirectoryOffset(eocd.first);
        // The block needs at least 8 bytes of leading size plus a 24-byte footer, so a central
        // directory starting before byte 32 leaves no room for one.
        if (centralDirOffset < 32) {
            throw new IOException("APK too small for APK Signing Block");
        }
        // Footer layout: an 8-byte block size, then the 16-byte magic checked below.
        ByteBuffer footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        apk.seek(centralDirOffset - 24);
        apk.readFully(footer.array());
        if (footer.getLong(8) != APK_SIG_BLOCK_MAGIC_LO || footer.getLong(16) != APK_SIG_BLOCK_MAGIC_HI) {
            throw new IOException("No APK Signing Block before ZIP Central Directory");
        }
        // The stored size leaves out the leading 8-byte size field itself. Example: a stored size
        // of 4096 gives 4104 bytes, read from centralDirOffset - 4104.
        long blockSize = footer.getLong(0);
        long totalSize = blockSize + 8;
        // Below 24 the block cannot even hold its footer. Above Integer.MAX_VALUE it cannot be
        // allocated as one array. A negative start would lie before the file's beginning.
        if (blockSize < 24 || totalSize > Integer.MAX_VALUE || centralDirOffset - totalSize < 0) {
            throw new IOException("APK Signing Block size out of range: " + blockSize);
        }
        ByteBuffer block = ByteBuffer.allocate((int) totalSize).order(ByteOrder.LITTLE_ENDIAN);
        apk.seek(centralDirOffset - totalSize);
        apk.readFully(block.array());
        // The size is stored both at the start and in the footer, and a mismatch means the bytes
        // read are not one coherent block.
        if (block.getLong(0) != blockSize) {
            throw new IOException("APK Signing Block sizes in header and footer do not match");
        }
        // id-value pairs between the 8-byte header and the 24-byte footer
        block.position(8);
        // Confines the scan to the pairs: the 8-byte header is skipped and the 24-byte footer is
        // excluded.
        block.limit((int) totalSize - 24);
        while (block.remaining() >= 8) {
            long pairSize = block.getLong();
            // A pair must hold at least its 4-byte id, and it may not run past the pair area.
            if (pairSize < 4 || pairSize > block.remaining()) {
                throw new IOException("APK Signing Block entry size out of range: " + pairSize);
            }
            // Computed before getInt advances the position, so the skip below lands at the next
            // pair's length field.
            int next = block.position() + (int) pairSize;
            if (block.getInt() == APK_SIGNATURE_SCHEME_V2_BLOCK_ID) {
                // slice() starts right after the id and resets byte order to big-endian, which is
                // why little-endian is set again. Example: pairSize 100 gives a 96-byte value.
                ByteBuffer value = block.slice().order(ByteOrder.LITTLE_ENDIAN);
                value.limit((int) pairSize - 4);
                return value;
            }
            block.position(next);
        }
        throw new IOException("No APK Signature Scheme v2 block in APK Signing Block");
    }

    /** The certificate chain of each signer in the v2 block. */
    public static CertificateChains verify(RandomAccessFile apk, ByteBuffer signatureBlock) throws IOException {
        // Despite its name, this method checks no signature or digest. The apk argument is not
        // read; only the block is parsed.
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            // Every level is a 4-byte little-endian length followed by that many bytes. Each call
            // advances the outer buffer past the entry it returns.
            ByteBuffer signers = lengthPrefixed(signatureBlock);
            List<X509Certificate[]> chains = new ArrayList<X509Certificate[]>();
            while (signers.hasRemaining()) {
                ByteBuffer signer = lengthPrefixed(signers);
                ByteBuffer signedData = lengthPrefixed(signer);
                // The digests are skipped only to reach the certificates sequence, which follows
                // them in signed data.
                lengthPrefixed(signedData); // digests
                ByteBuffer certs = lengthPrefixed(signedData);
                List<X509Certificate> chain = new ArrayList<X509Certificate>();
                while (certs.hasRemaining()) {
                    ByteBuffer cert = lengthPrefixed(certs);
                    byte[] encoded = new byte[cert.remaining()];
                    cert.get(encoded);
                    // Each entry holds one encoded certificate. A parse failure raises
                    // CertificateException, which is rethrown below as IOException.
                    chain.add((X509Certificate) factory.generateCertificate(new ByteArrayInputStream(encoded)));
                }
                // A signer with an empty certificates sequence makes the whole call fail instead
                // of being skipped.
                if (chain.isEmpty()) {
                    throw new IOException("Signer has no certificates");
                }
                chains.add(chain.toArray(new X509Certificate[0]));
            }
            if (chains.isEmpty()) {
                throw new IOException("No signers found");
            }
            return new CertificateChains(chains.toArray(new X509Certificate[0][]));
        } catch (CertificateException | BufferUnderflowException e) {
            throw new IOException("Malformed APK Signature Scheme v2 block", e);
        }
    }

    /**
     * Example: the bytes 05 00 00 00 followed by five bytes return a 5-byte view, and source then
     * stands just past those five bytes. A negative length or one longer than what remains is
     * rejected before slicing.
     */
    private static ByteBuffer lengthPrefixed(ByteBuffer source) throws IOException {
        int size = source.getInt();
        if (size < 0 || size > source.remaining()) {
            throw new IOException("Length-prefixed entry out of range: " + size);
        }
        ByteBuffer result = source.slice().order(ByteOrder.LITTLE_ENDIAN);
        result.limit(size);
        source.position(source.position() + size);
        return result;
    }
}
