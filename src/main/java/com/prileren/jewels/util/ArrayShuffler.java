/*
 * Shuffles an int array in place by Fisher–Yates: each index from the end swaps with a random
 * index not above it.
 */
package com.prileren.jewels.util;

import java.util.Random;

public class ArrayShuffler {

    public static void shuffle(int[] array, Random random) {
        for (int i = array.length; i > 1; i--) {
            swap(array, i - 1, random.nextInt(i));
        }
    }

    public static void swap(int[] array, int i, int j) {
        int temp = array[i];
        array[i] = array[j];
        array[j] = temp;
    }

}
