/*
 * Hashes length bytes starting at offset under seed. Whole 4-byte little-endian blocks are mixed
 * in turn, then the leftover bytes, then length and a final scramble.
 */
package app.util;

public class Murmur3 {
    // MurmurHash3, x86 32-bit variant
    public static int hash32(byte[] data, int offset, int length, int seed) {
        int h1 = seed;
        // Clearing the low two bits marks where the whole blocks end. For example, offset 0 and
        // length 7 give 4, leaving three tail bytes.
        int roundedEnd = offset + (length & 0xFFFFFFFC);
        for (int i = offset; i < roundedEnd; i += 4) {
            int k1 = (data[i] & 0xFF | (data[i + 1] & 0xFF) << 8 | (data[i + 2] & 0xFF) << 16 | data[i + 3] << 24) * -862048943;
            h1 ^= (k1 << 15 | k1 >>> 17) * 461845907;
            h1 = (h1 << 13 | h1 >>> 19) * 5 + -430675100;
        }
        int k1 = 0;
        // Cases fall through, so a three-byte tail gathers all three bytes before a single mix.
        switch (length & 3) {
            case 3: {
                k1 = (data[roundedEnd + 2] & 0xFF) << 16;
            }
            case 2: {
                k1 |= (data[roundedEnd + 1] & 0xFF) << 8;
            }
            case 1: {
                k1 = (k1 | data[roundedEnd] & 0xFF) * -862048943;
                h1 ^= (k1 << 15 | k1 >>> 17) * 461845907;
            }
        }
        h1 ^= length;
        h1 = (h1 ^= h1 >>> 16) * -2048144789;
        h1 ^= h1 >>> 13;
        h1 *= -1028477387;
        h1 ^= h1 >>> 16;
        return h1;
    }
}
