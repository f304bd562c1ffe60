/**
 * Stand-in for AndroidX's RecyclerView ChildHelper (androidx.recyclerview.widget), of which only
 * its Bucket is used: one bit per child index (set = hidden child) that shifts when a child is
 * inserted or removed.
 */
package androidx.recyclerview.widget;

import java.util.BitSet;

public class ChildHelper {
    public static class Bucket {
        private BitSet bits = new BitSet();

        /** Inserts a bit at index, moving the bits at and after it up by one. */
        public void insert(int index, boolean value) {
            BitSet shifted = new BitSet();
            shifted.or(bits.get(0, index));
            for (int i = bits.nextSetBit(index); i >= 0; i = bits.nextSetBit(i + 1)) {
                shifted.set(i + 1);
            }
            shifted.set(index, value);
            bits = shifted;
        }

        /** Removes the bit at index, moving the later bits down by one; returns whether it was set. */
        public boolean remove(int index) {
            boolean was = bits.get(index);
            BitSet shifted = bits.get(0, index);
            for (int i = bits.nextSetBit(index + 1); i >= 0; i = bits.nextSetBit(i + 1)) {
                shifted.set(i - 1);
            }
            bits = shifted;
            return was;
        }

        public boolean get(int index) {
            return bits.get(index);
        }

        /** How many bits before index are set. */
        public int countOnesBefore(int index) {
            return bits.get(0, index).cardinality();
        }

        @Override
        public String toString() {
            // All bits print as one binary string, highest first; AndroidX prints each 64-bit
            // bucket on its own, joined by "xx", so texts differ past 64 bits.
            StringBuilder text = new StringBuilder();
            for (int i = bits.length() - 1; i >= 0; i--) {
                text.append(bits.get(i) ? '1' : '0');
            }
            return text.length() == 0 ? "0" : text.toString();
        }
    }
}
