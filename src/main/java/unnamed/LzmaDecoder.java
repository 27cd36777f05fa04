/*
 * Decodes an LZMA stream into an output window, reading through a range decoder. decode loops
 * until the window is full, choosing at each position between a literal, a new match and a repeat
 * of a recent distance. Recent distances live in the four-entry reps history, which shifts
 * whenever a distance is added or reused. A state held in the inherited rangeCoder object selects
 * the probability models, and reset restores every model; the constructor calls it once.
 */
package unnamed;

import java.io.IOException;

public final class LzmaDecoder extends LzmaCoderBase {
    public final OutWindow outWindow;
    public final RangeDecoder rangeCoder2;
    public final LiteralDecoder literalDecoder;
    public final LenDecoder matchLenDecoder;
    public final LenDecoder repLenDecoder;

    /**
     * Static accessor that the inner decoders use to reach the window.
     */
    public static OutWindow getWindow(LzmaDecoder decoder) {
        return decoder.outWindow;
    }

    public static RangeDecoder getRangeCoder(LzmaDecoder decoder) {
        return decoder.rangeCoder2;
    }

    /**
     * lc and lp size the literal table at 2^(lc+lp) subcoders; pb goes to the base class.
     */
    public LzmaDecoder(OutWindow outWindow, RangeDecoder rangeCoder2, int lc, int lp, int pb) {
        super(pb);
        matchLenDecoder = new LenDecoder();
        repLenDecoder = new LenDecoder();
        this.outWindow = outWindow;
        this.rangeCoder2 = rangeCoder2;
        literalDecoder = new LiteralDecoder(lc, lp);
        reset();
    }

    @Override
    public void reset() {
        super.reset();
        literalDecoder.resetSubcoders();
        matchLenDecoder.reset();
        repLenDecoder.reset();
    }

    public void decode() throws IOException {
        outWindow.init();
        while (outWindow.hasRemaining()) {
            // Low bits of the output position select per-position models. For example, with
            // posMask 3, position 10 gives posState 2.
            int posState = outWindow.getPos() & posMask;
            // A first bit of 0 means a literal and 1 means a match of some kind.
            if (rangeCoder2.decodeBit(isMatch[rangeCoder.getState()], posState) == 0) {
                literalDecoder.decodeByte();
            } else {
                // A second bit of 0 means a new distance and 1 means a recent one. Both paths
                // leave the distance to copy in reps[0].
                int matchLen = rangeCoder2.decodeBit(isRep, rangeCoder.getState()) == 0 ? decodeMatch(posState) : decodeRep(posState);
                outWindow.copyMatch(reps[0], matchLen);
            }
        }
        rangeCoder2.finish();
    }

    public final int decodeMatch(int posState) throws IOException {
        rangeCoder.updateMatch();
        // The history shifts down by one and the old reps[3] is dropped, before the new distance
        // overwrites reps[0].
        reps[3] = reps[2];
        reps[2] = reps[1];
        reps[1] = reps[0];
        // The length is decoded first because it chooses which posSlot tree is used.
        int len = matchLenDecoder.decodeLength(posState);
        int posSlot = rangeCoder2.decodeBitTree(this.posSlot[getLenToPosState(len)]);
        // Slots 0 to 3 are the distance itself.
        if (posSlot < 4) {
            reps[0] = posSlot;
        } else {
            // Worked example: posSlot 9 gives numDirectBits = 3 and base (2|1)<<3 = 24. The
            // reverse tree then adds the low 3 bits, giving a distance from 24 to 31.
            int numDirectBits = (posSlot >> 1) - 1;
            reps[0] = (2 | (posSlot & 1)) << numDirectBits;
            if (posSlot < 14) {
                reps[0] = reps[0] | rangeCoder2.decodeReverseBitTree(posDecoders[posSlot - 4]);
            } else {
                // high bits are read directly, the lowest 4 bits through the align tree
                reps[0] = reps[0] | (rangeCoder2.decodeDirectBits(numDirectBits - 4) << 4);
                reps[0] = reps[0] | rangeCoder2.decodeReverseBitTree(align);
            }
        }
        return len;
    }

    /**
     * A G0 bit of 0 keeps reps[0], and a further bit tells a one-byte short rep from a longer one.
     * Otherwise reps[1], reps[2] or reps[3] moves to the front and the entries before it shift
     * down.
     */
    public final int decodeRep(int posState) throws IOException {
        int matchLen;
        if (rangeCoder2.decodeBit(isRepG0, rangeCoder.getState()) == 0) {
            if (rangeCoder2.decodeBit(isRep0Long[rangeCoder.getState()], posState) == 0) {
                rangeCoder.updateShortRep();
                // A short rep has length 1, leaves reps unchanged and uses its own state update.
                return 1;
            }
        } else {
            int distance;
            if (rangeCoder2.decodeBit(isRepG1, rangeCoder.getState()) == 0) {
                distance = reps[1];
            } else {
                if (rangeCoder2.decodeBit(isRepG2, rangeCoder.getState()) == 0) {
                    distance = reps[2];
                } else {
                    // Worked example: reps {a,b,c,d} reusing d becomes {d,a,b,c}.
                    distance = reps[3];
                    reps[3] = reps[2];
                }
                reps[2] = reps[1];
            }
            reps[1] = reps[0];
            reps[0] = distance;
        }
        rangeCoder.updateRep();
        matchLen = repLenDecoder.decodeLength(posState);
        return matchLen;
    }

    public boolean isEndMarker() {
        return this.reps[0] == -1;
    }

    public class LiteralDecoder extends LzmaCoderBase.LiteralDecoder {
        public final LiteralSubcoder[] subcoders;

        public class LiteralSubcoder extends LiteralSubdecoder {
            public LiteralSubcoder() {
                super();
            }

            /**
             * Reads eight bits, most significant first, through a binary probability tree. symbol
             * starts at 1 and gains one bit per step, ending between 256 and 511; the byte cast
             * keeps the low eight bits.
             */
            public void decodeSymbol() throws IOException {
                int val;
                // The plain tree is used when the state says so; otherwise the byte at distance
                // reps[0] steers the model.
                if (LzmaDecoder.this.rangeCoder.isLiteralState()) {
                    int symbol = 1;
                    do {
                        int shifted = symbol << 1;
                        symbol = shifted | getRangeCoder(LzmaDecoder.this).decodeBit(probs, symbol);
                    } while (symbol < 256);
                    val = symbol;
                } else {
                    int matchByte = getWindow(LzmaDecoder.this).getByte(LzmaDecoder.this.reps[0]);
                    int symbol = 1;
                    int offset = 256;
                    do {
                        matchByte <<= 1;
                        int matchBit = matchByte & offset;
                        int bit = getRangeCoder(LzmaDecoder.this).decodeBit(probs, (offset + matchBit) + symbol);
                        symbol = (symbol << 1) | bit;
                        // offset becomes 0 at the first decoded bit that differs from the match
                        // byte. After that, the match byte no longer adds to the probability
                        // index.
                        offset &= (bit - 1) ^ matchBit;
                    } while (symbol < 256);
                    val = symbol;
                }
                getWindow(LzmaDecoder.this).putByte((byte) val);
                LzmaDecoder.this.rangeCoder.updateLiteral();
            }
        }

        public LiteralDecoder(int lc, int lp) {
            super(lc, lp);
            // There is one subcoder per combination of context bits; for example, lc=3 and lp=0
            // gives 8.
            this.subcoders = new LiteralSubcoder[(1 << (lc + lp))];
            for (int i = 0; i < this.subcoders.length; i++) {
                this.subcoders[i] = new LiteralSubcoder();
            }
        }

        public void decodeByte() throws IOException {
            // The subcoder is chosen from the previous byte and the current position.
            LiteralSubcoder subcoder = this.subcoders[getSubcoder(getWindow(LzmaDecoder.this).getByte(0), getWindow(LzmaDecoder.this).getPos())];
            subcoder.decodeSymbol();
        }

        public void resetSubcoders() {
            for (int i = 0; i < this.subcoders.length; i++) {
                this.subcoders[i].reset();
            }
        }
    }

    public class LenDecoder extends LzmaCoderBase.LenDecoder {
        public LenDecoder() {
            super();
        }

        /**
         * Choice bit 0 gives the low-tree value plus 2. Next choice 0 gives the mid-tree value
         * plus 10, and otherwise the shared high-tree value plus 18. For example, a mid value of 3
         * yields 13.
         */
        public int decodeLength(int posState) throws IOException {
            if (getRangeCoder(LzmaDecoder.this).decodeBit(this.choice, 0) == 0) {
                return getRangeCoder(LzmaDecoder.this).decodeBitTree(this.lowCoder[posState]) + 2;
            }
            if (getRangeCoder(LzmaDecoder.this).decodeBit(this.choice, 1) == 0) {
                return (getRangeCoder(LzmaDecoder.this).decodeBitTree(this.midCoder[posState]) + 2) + 8;
            }
            return ((getRangeCoder(LzmaDecoder.this).decodeBitTree(this.highCoder) + 2) + 8) + 8;
        }
    }
}
