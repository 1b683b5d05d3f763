/*
 * Checks whether a TLS peer's certificate covers the requested host. verify rejects non-ASCII
 * hosts and hands the first peer certificate to matchesCertificate. That method checks IP literals
 * against the IP-address entries (type 7) and other hosts against the DNS-name entries (type 2).
 * DNS names match either exactly or through one leading wildcard label. Any failure to read or
 * match the certificate gives false, not an exception.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class SubjectAltNameVerifier implements HostnameVerifier {

    /**
     * The class has no fields, so this one instance serves every call.
     */
    public static final SubjectAltNameVerifier INSTANCE = new SubjectAltNameVerifier();

    /**
     * Returns true only when the UTF-8 byte count equals the char count. "abc" gives 3 == 3 and
     * returns true, while "é" counts 2 bytes for 1 char and returns false.
     */
    public static boolean isAscii(final String str) {
        int length = str.length();
        int endIndex = str.length();
        if (endIndex < 0) {
            Checks.illegalArgument("endIndex < beginIndex: " + endIndex + " < 0");
            return false;
        }
        if (endIndex > str.length()) {
            throw new IllegalArgumentException(("endIndex > string.length: " + endIndex + " > " + str.length()).toString());
        }
        // Counts the UTF-8 encoded length; it equals the char count only for ASCII text.
        long byteCount = 0;
        int i = 0;
        while (i < endIndex) {
            char current = str.charAt(i);
            if (current < 128) {
                byteCount++;
            } else {
                // A char below 2048 takes 2 bytes, one outside the surrogate range 55296-57343
                // takes 3, and a surrogate is counted as 4 for now.
                long charBytes = current < 2048 ? 2L : (55296 > current || current >= 57344) ? 3L : 4L;
                if (charBytes == 4) {
                    int next = i + 1;
                    char low = next < endIndex ? str.charAt(next) : (char) 0;
                    // A high surrogate followed by a low one adds 4 bytes and uses up both chars.
                    // Any other surrogate adds a single byte and moves on by one char.
                    if (current > 56319 || 56320 > low || low >= 57344) {
                        byteCount++;
                    } else {
                        byteCount += 4;
                        i += 2;
                        continue;
                    }
                } else {
                    byteCount += charBytes;
                }
            }
            i++;
        }
        return length == ((int) byteCount);
    }

    /**
     * Each entry is a list whose first element is the type and whose second is the value. Only
     * entries of the requested type with a non-null value are kept. A missing extension or a parse
     * failure gives an empty list.
     */
    public static List<String> getSubjectAltNames(final X509Certificate x509Certificate, final int type) {
        try {
            Collection<List<?>> subjectAlternativeNames = x509Certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return EmptyList3.INSTANCE;
            }
            ArrayList arrayList = new ArrayList();
            for (List<?> list : subjectAlternativeNames) {
                if (list != null && list.size() >= 2 && Intrinsics.p(list.get(0), Integer.valueOf(type))) {
                    Object obj = list.get(1);
                    if (obj != null) {
                        arrayList.add((String) obj);
                    }
                }
            }
            return arrayList;
        } catch (CertificateParsingException ignored) {
            return EmptyList3.INSTANCE;
        }
    }

    public static boolean matchesCertificate(String host, final X509Certificate x509Certificate) {
        // Hosts that match the IP pattern skip this block and are handled after it.
        if (!BufferUtil.IP_ADDRESS.matches(host)) {
            if (isAscii(host)) {
                Locale locale = Locale.US;
                host = LocaleText.lowercase(locale, host, locale);
            }
            // Type 2 entries are DNS names.
            List<String> subjectAltNames = getSubjectAltNames(x509Certificate, 2);
            if (subjectAltNames.isEmpty()) {
                return false;
            }
            for (String pattern : subjectAltNames) {
                boolean matched = false;
                // A name on either side that is empty, starts with a dot or ends with two dots
                // cannot match.
                if (host.length() != 0 && !IntParser.startsWith(host, ".", false) && !IntParser.endsWith(host, "..", false) && pattern != null && pattern.length() != 0 && !IntParser.startsWith(pattern, ".", false) && !IntParser.endsWith(pattern, "..", false)) {
                    // Both names are compared in absolute form, ending with a dot.
                    String absoluteHost = !IntParser.endsWith(host, ".", false) ? host.concat(".") : host;
                    String absolutePattern = !IntParser.endsWith(pattern, ".", false) ? pattern.concat(".") : pattern;
                    if (isAscii(absolutePattern)) {
                        Locale locale2 = Locale.US;
                        absolutePattern = LocaleText.lowercase(locale2, absolutePattern, locale2);
                    }
                    // A pattern with a star matches only if it begins with "*.", has no other
                    // star, is no longer than the host and is not "*." alone. Any other star
                    // pattern leaves matched false.
                    if (!StringUtils2.contains(absolutePattern, "*", false)) {
                        if (absoluteHost.equals(absolutePattern)) {
                            matched = true;
                        }
                    } else if (!IntParser.startsWith(absolutePattern, "*.", false) || StringUtils2.indexOf(absolutePattern, '*', 1, 4) != -1 || absoluteHost.length() < absolutePattern.length() || "*.".equals(absolutePattern)) {
                    } else {
                        // A leading wildcard matches exactly one label.
                        String suffix = absolutePattern.substring(1);
                        // With pattern "*.example.com." and host "a.example.com.", the suffix is
                        // ".example.com.", prefixLength is 1 and "a" has no dot, so it matches.
                        // Host "b.a.example.com." leaves the prefix "b.a", which holds a dot, so
                        // it does not match.
                        if (IntParser.endsWith(absoluteHost, suffix, false)) {
                            int prefixLength = absoluteHost.length() - suffix.length();
                            if (prefixLength <= 0 || StringUtils2.lastIndexOf(absoluteHost, '.', prefixLength - 1, 4) == -1) {
                                matched = true;
                            }
                        }
                    }
                }
                if (matched) {
                    return true;
                }
            }
            return false;
        }
        // The host and each IP entry both go through normalizeHost, so a match rests on equal
        // normalized forms, not equal raw text.
        String normalizedHost = HomeComposeUtils.normalizeHost(host);
        // Type 7 entries are IP addresses.
        List<String> ipAltNames = getSubjectAltNames(x509Certificate, 7);
        if (ipAltNames.isEmpty()) {
            return false;
        }
        Iterator<String> iterator = ipAltNames.iterator();
        while (iterator.hasNext()) {
            if (Intrinsics.p(normalizedHost, HomeComposeUtils.normalizeHost(iterator.next()))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean verify(String host, SSLSession sslSession) {
        host.getClass();
        sslSession.getClass();
        // Non-ASCII hosts are refused before any certificate is read.
        if (!isAscii(host)) {
            return false;
        }
        try {
            // Only the first peer certificate is checked. An SSLException from
            // getPeerCertificates, such as an unverified peer, returns false.
            Certificate certificate = sslSession.getPeerCertificates()[0];
            certificate.getClass();
            return matchesCertificate(host, (X509Certificate) certificate);
        } catch (SSLException ignored) {
            return false;
        }
    }
}
