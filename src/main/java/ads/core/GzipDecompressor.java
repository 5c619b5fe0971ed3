/*
 * Decompresses a whole gzip byte array in memory, returning the input unchanged when it is null or
 * empty, and null when decoding fails.
 */
package ads.core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;

public class GzipDecompressor {
    public static byte[] gunzip(byte[] compressed) {
        if (compressed == null || compressed.length == 0) return compressed;

        ByteArrayInputStream bis = new ByteArrayInputStream(compressed);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        GZIPInputStream gis = null;
        byte[] tmpBuff = new byte[1024];
        byte[] bs = null;

        try {
            gis = new GZIPInputStream(bis);

            int n;
            // Copies up to 1024 bytes per pass until read returns -1 at end of stream.
            while ((n = gis.read(tmpBuff)) > -1) {
                bos.write(tmpBuff, 0, n);
            }

            bos.flush();
            bs = bos.toByteArray();
        } catch (Exception ex) {
            ex.printStackTrace();

        } finally {
            try {
                // gis stays null if its constructor failed.
                if (gis != null) gis.close();
                bis.close();
                bos.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return bs;
    }
}
