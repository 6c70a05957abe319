/**
 * Growable byte buffer: append writes bytes, shorts and ints most significant byte first and
 * Strings in the platform default charset, while exactLength counts the written bytes inside the
 * larger data array and getArrayCopy returns only that written prefix.
 */
public class ByteArray {
	public ByteArray() {
	}


	public byte[] getArrayCopy() {
		byte[] copy = new byte[exactLength];
		System.arraycopy(data, 0, copy, 0, exactLength);
		return copy;
	}


	public void append(byte b) {
		resizeArray(1);
		data[exactLength - 1] = b;
	}


	public void append(short s) {
		byte lo = (byte) s;
		byte hi = (byte) (s >> 8);

		append(hi);
		append(lo);
	}


	public void append(int n) {
		short lo = (short) n;
		short hi = (short) (n >> 16);

		append(hi);
		append(lo);
	}


	public void append(String s) {
		byte[] bytes = s.getBytes();

		for (int i = 0; i < bytes.length; i++)
			append(bytes[i]);
	}


	/**
	 * One doubling is enough here because every caller grows the length by a single byte.
	 */
	private void resizeArray(int bytesToAdd) {
		exactLength += bytesToAdd;
		if (data.length < exactLength) {
			byte[] tmpData = new byte[data.length + data.length];
			System.arraycopy(data, 0, tmpData, 0, data.length);
			data = tmpData;
		}
	}


	private byte[] data = new byte[128];
	private int exactLength = 0;
}
