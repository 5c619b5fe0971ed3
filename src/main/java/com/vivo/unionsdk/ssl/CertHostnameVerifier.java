/*
 * Decides whether a TLS peer certificate matches the host being connected to. verify takes the
 * first peer certificate from the session and passes it to verifyHostname. Hosts that look like IP
 * addresses are compared case-insensitively against iPAddress subjectAltName entries, and all
 * other hosts go to verifyDnsName. verifyDnsName lowercases the host and tries each dNSName entry
 * with matchDomainPattern, which accepts an exact name or a single leading wildcard covering one
 * label. The subject common name is never consulted, so a certificate without a matching
 * subjectAltName entry fails.
 */
package com.vivo.unionsdk.ssl;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import decoder.StringDecoderA;
import decoder.StringDecoderB;

public final class CertHostnameVerifier implements HostnameVerifier {

    /**
     * Compiled once and shared by all instances; isIpAddress requires the whole host to match, not
     * just a part of it.
     */
    private static final Pattern hostnamePattern = Pattern.compile(StringDecoderB.decode(new byte[0], 192));
    /**
     * When true, matchDomainPattern also requires a further dot after the wildcard label, so a
     * pattern with only one label after the wildcard is refused.
     */
    private final boolean strict;

    public CertHostnameVerifier(boolean strict) {
        this.strict = strict;
    }

    public static boolean isIpAddress(String hostname) {
        return hostnamePattern.matcher(hostname).matches();
    }

    /**
     * An IP host matches only when it equals an entry as a string, so two differently written
     * forms of one address do not match.
     */
    private boolean verifyIpAddress(String hostname, X509Certificate certificate) {
        // 7 is the iPAddress entry type of subjectAltName
        List<String> subjectAltNames = getSubjectAltNames(certificate, 7);
        int n = subjectAltNames.size();
        for (int i = 0; i < n; ++i) {
            if (hostname.equalsIgnoreCase(subjectAltNames.get(i))) {
                return true;
            }
        }
        return false;
    }

    public boolean verifyHostname(String hostname, X509Certificate certificate) {
        if (isIpAddress(hostname)) {
            return verifyIpAddress(hostname, certificate);
        }
        return verifyDnsName(hostname, certificate);
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        try {
            // Index 0 is the peer's own certificate. Only SSLException is turned into false; any
            // other exception, such as a ClassCastException for a non-X.509 certificate, leaves
            // verify.
            X509Certificate certificate = (X509Certificate) session.getPeerCertificates()[0];
            return verifyHostname(hostname, certificate);
        }
        catch (SSLException e) {
            return false;
        }
    }

    private boolean verifyDnsName(String hostname, X509Certificate certificate) {
        // Names holding non-ASCII characters, spaces or control characters are refused before any
        // certificate entry is read.
        if (!CertHostnameVerifier.isAsciiPrintable(hostname)) {
            return false;
        }
        // Locale.US keeps lowercasing independent of the device locale; matchDomainPattern
        // lowercases patterns the same way.
        hostname = hostname.toLowerCase(Locale.US);
        // 2 is the dNSName entry type of subjectAltName
        List<String> subjectAltNames = getSubjectAltNames(certificate, 2);
        int n = subjectAltNames.size();
        for (int i = 0; i < n; ++i) {
            if (!this.matchDomainPattern(hostname, subjectAltNames.get(i))) continue;
            return true;
        }
        return false;
    }

    /**
     * Returns the string values of the entries whose type tag equals n. A null collection and a
     * parse failure both give an empty list, which the callers treat as no match.
     */
    private static List<String> getSubjectAltNames(X509Certificate certificate, int n) {
        ArrayList<String> arrayList = new ArrayList<String>();
        try {
            Collection<List<?>> collection = certificate.getSubjectAlternativeNames();
            if (collection == null) {
                return Collections.emptyList();
            }
            for (List<?> list : collection) {
                Integer n2;
                String string;
                // Each entry is a list of a type tag and a value; entries that are too short, have
                // a null tag, another type or a null value are skipped.
                if (list == null || list.size() < 2 || (n2 = (Integer)list.get(0)) == null || n2 != n || (string = (String)list.get(1)) == null) continue;
                arrayList.add(string);
            }
            return arrayList;
        }
        catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    private boolean matchDomainPattern(String hostname, String domainPattern) {
        if (hostname == null || hostname.length() == 0 || hostname.startsWith(StringDecoderB.decode(new byte[0], 19)) || hostname.endsWith(StringDecoderB.decode(new byte[0], 11)) || domainPattern == null || domainPattern.length() == 0 || domainPattern.startsWith(StringDecoderB.decode(new byte[0], 120)) || domainPattern.endsWith(StringDecoderB.decode(new byte[0], 214))) {
            return false;
        }
        if (!hostname.endsWith(StringDecoderA.decode(new byte[0], 62))) {
            // Appending "." brings the host and the pattern to the same fully qualified form, so
            // the trailing-dot and plain spellings of one name compare equal.
            hostname = hostname + ".";
        }
        if (!domainPattern.endsWith(StringDecoderA.decode(new byte[0], 26))) {
            domainPattern = domainPattern + ".";
        }
        if (!CertHostnameVerifier.isAsciiPrintable(domainPattern)) {
            return false;
        }
        // Lowercased only after the printable check, the same order verifyDnsName uses for the
        // host.
        domainPattern = domainPattern.toLowerCase(Locale.US);
        if (!domainPattern.contains(StringDecoderA.decode(new byte[0], 45))) {
            // When this test fails, the host must equal the normalised pattern exactly and no
            // partial match is tried.
            return hostname.equals(domainPattern);
        }
        // Only a single leading wildcard is accepted
        if (!domainPattern.startsWith(StringDecoderB.decode(new byte[0], 62)) || domainPattern.indexOf(42, 1) != -1) {
            return false;
        }
        // A host at least as long as the pattern leaves room for a label of at least one character
        // in place of the '*'.
        if (hostname.length() < domainPattern.length()) {
            return false;
        }
        if (StringDecoderB.decode(new byte[0], 125).equals(domainPattern)) {
            return false;
        }
        if (this.strict) {
            // For "*.example.com." the slice is "example.com", which holds a dot, so the pattern
            // passes; for "*.com." the slice is "com", and the pattern is refused.
            int n = domainPattern.substring(2, domainPattern.length() - 1).indexOf(46);
            if (n < 0) {
                return false;
            }
        }
        // Dropping the '*' leaves the suffix, for example ".example.com.", that the host must end
        // with.
        domainPattern = domainPattern.substring(1);
        if (!hostname.endsWith(domainPattern)) {
            return false;
        }
        // The wildcard must not span more than one label
        int n = hostname.length() - domainPattern.length();
        return n <= 0 || hostname.lastIndexOf(46, n - 1) == -1;
    }

    /**
     * Accepts only characters strictly between space and DEL, that is 0x21 to 0x7E. Null gives
     * false and an empty string gives true.
     */
    public static boolean isAsciiPrintable(String ascii) {
        if (ascii == null) {
            return false;
        }
        int n = ascii.length();
        for (int i = 0; i < n; ++i) {
            char c = ascii.charAt(i);
            if (c > ' ' && c < '\u007f') continue;
            return false;
        }
        return true;
    }
}
