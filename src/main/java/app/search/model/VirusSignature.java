/*
 * Pairs a signature byte array with a separately stored length; the array is kept by reference,
 * not copied.
 */
package app.search.model;

public class VirusSignature {
    public byte[] bytes;
    public int length;

    public VirusSignature(byte[] inBytes, int inLength) {
        bytes = inBytes;
        length = inLength;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public int getLength() {
        return length;
    }
}
