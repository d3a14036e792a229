package app.graphics;

// Decodes packed strings from their chunk tables.
public class StringDecoder {
    public static final String[] charMap = new String[] {""};
    public static final String[] blankStrings = new String[]{"",
                                                             "",
                                                             "",
                                                             "",
                                                             ""};
	// The offset table is blank: every entry is 0, so every index decodes to "".
	public static final String[] chunks = {new String(new char[8192])};

	public static String decodeString(int index) {
		// index / 4096 selects the chunk to use
		int chunkIndex = index / 4096;
		// index % 4096 specifies the location in the chunk
		int index2 = index % 4096;

		// get the chunks where the string's info is stored
		String chunk1 = chunks[chunkIndex];
		String chunk2 = chunks[(index + 1) / 4096];

		// compute the start position and length of the encoded string
		char start = (char)((chunk1.charAt(index2 * 2 + 1) & 0xffff) << 16 | (chunk1.charAt(index2 * 2) & 0xffff));
		int length = ((chunk2.charAt(((index + 1) % 4096) * 2 + 1) << 16) | chunk2.charAt(((index + 1) % 4096) * 2)) - start;
		char[] out = new char[length];
		for (int i = 0; i < length; i++) {
			int ic = start + i;
			out[i] = charMap[blankStrings[ic >> 13].charAt(ic & 8191) >> 13].charAt(blankStrings[ic >> 13].charAt(ic & 8191) & 8191);
		}
		return new String(out);
	}
}
