/*
 * Holds the state an LZMA coder keeps across a stream: four repeat distances, the range-coder
 * state, probability tables for match and repeat flags, position slots, distance bits and
 * alignment, and a mask over positions. reset zeroes the distances, resets the range coder and
 * refills every table through ShortArrayUtils.fillWithDefault. The inner LiteralDecoder and
 * LenDecoder hold the literal and length tables and reset them with the same fill.
 */
package unnamed;

public abstract class LzmaCoderBase {
	static final int kNumRepDistances = 4;

	static final int kNumStates = 12;

	static final int kNumPosSlotBits = 6;

	static final int kNumLenToPosStatesBits = 2;

	static final int kNumLenToPosStates = 1 << kNumLenToPosStatesBits;

	static final int kNumAlignBits = 4;

	static final int kAlignTableSize = 1 << kNumAlignBits;

	static final int kNumPosStatesMax = 16;

	static final int kLenNumLowSymbols = 8;

	static final int kLenNumMidSymbols = 8;

	static final int kLenNumHighSymbols = 256;

	public final int[] reps = new int[kNumRepDistances];

	public final CoderState rangeCoder = new CoderState();

	public final short[][] isMatch = new short[kNumStates][kNumPosStatesMax];

	public final short[] isRep = new short[kNumStates];

	public final short[] isRepG0 = new short[kNumStates];

	public final short[] isRepG1 = new short[kNumStates];

	public final short[] isRepG2 = new short[kNumStates];

	public final short[][] isRep0Long = new short[kNumStates][kNumPosStatesMax];

	public final short[][] posSlot = new short[kNumLenToPosStates][1 << kNumPosSlotBits];

	/**
	 * Ten tables sized 2, 2, 4, 4 and so on up to 32, 32, each pair doubling the last.
	 */
	public final short[][] posDecoders = new short[][] { new short[2], new short[2], new short[4], new short[4],
			new short[8], new short[8], new short[16], new short[16], new short[32], new short[32] };

	public final short[] align = new short[kAlignTableSize];

	/**
	 * Keeps the low pb bits of a position; for example, pb 2 gives mask 3.
	 */
	public final int posMask;


	/**
	 * Lengths below 5 map to len - 2 (2 gives 0, 4 gives 2); every longer length shares state 3,
	 * the last posSlot row.
	 */
	public static final int getLenToPosState(int len) {
		return len < kNumLenToPosStates + 1 ? len - 2 : kNumLenToPosStates - 1;
	}

	public LzmaCoderBase(int pb) {
		posMask = (1 << pb) - 1;
	}

	public abstract class LiteralDecoder {
		public final int lc;

		public final int lpMask;

		public abstract class LiteralSubdecoder {
			public final short[] probs = new short[0x300];

			public void reset() {
				ShortArrayUtils.fillWithDefault(probs);
			}
		}


		public LiteralDecoder(int lc, int lp) {
			this.lc = lc;
			lpMask = (1 << lp) - 1;
		}

		/**
		 * Top lc bits of the previous byte plus the low lp bits of pos shifted above them: lc 3,
		 * lp 0 and prevByte 0xC5 give 197 >> 5 = 6.
		 */
		public final int getSubcoder(int prevByte, int pos) {
			return (prevByte >> (8 - lc)) + ((pos & lpMask) << lc);
		}
	}

	public abstract class LenDecoder {
		public final short[] choice = new short[2];

		public final short[][] lowCoder = new short[LzmaCoderBase.kNumPosStatesMax][LzmaCoderBase.kLenNumLowSymbols];

		public final short[][] midCoder = new short[LzmaCoderBase.kNumPosStatesMax][LzmaCoderBase.kLenNumMidSymbols];

		public final short[] highCoder = new short[LzmaCoderBase.kLenNumHighSymbols];


		/**
		 * midCoder has the same row count as lowCoder, so the second loop covers all of it.
		 */
		public void reset() {
			ShortArrayUtils.fillWithDefault(choice);
			for (int i = 0, len = lowCoder.length; i < len; i++) {
				ShortArrayUtils.fillWithDefault(lowCoder[i]);
			}
			for (int i = 0, len = lowCoder.length; i < len; i++) {
				ShortArrayUtils.fillWithDefault(midCoder[i]);
			}
			ShortArrayUtils.fillWithDefault(highCoder);
		}
	}

	public void reset() {
		reps[0] = 0;
		reps[1] = 0;
		reps[2] = 0;
		reps[3] = 0;
		rangeCoder.reset();

		for (int i = 0, len = isMatch.length; i < len; i++) {
			ShortArrayUtils.fillWithDefault(isMatch[i]);
		}

		ShortArrayUtils.fillWithDefault(isRep);
		ShortArrayUtils.fillWithDefault(isRepG0);
		ShortArrayUtils.fillWithDefault(isRepG1);
		ShortArrayUtils.fillWithDefault(isRepG2);

		for (int i = 0, len = isRep0Long.length; i < len; i++) {
			ShortArrayUtils.fillWithDefault(isRep0Long[i]);
		}

		for (int i = 0, len = posSlot.length; i < len; i++) {
			ShortArrayUtils.fillWithDefault(posSlot[i]);
		}

		for (int i = 0, len = posDecoders.length; i < len; i++) {
			ShortArrayUtils.fillWithDefault(posDecoders[i]);
		}

		ShortArrayUtils.fillWithDefault(align);
	}

}
