package unnamed;

/**
 * One pass over a block. The bitslice classes implement it; they work on the registers of the
 * CipherState they were built with.
 */
interface BlockTransform {
	void transform(byte[] input, byte[] output);
}
