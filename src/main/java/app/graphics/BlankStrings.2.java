package app.graphics;

// Decodes packed strings from their chunk tables.
public class BlankStrings {
    public static final String[] charMap = {""};
	public static final String[] chunks = {""};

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
