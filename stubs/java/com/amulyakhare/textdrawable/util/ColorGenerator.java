// Stand-in for the letter-tile library, which no registry serves: see README.md.
package com.amulyakhare.textdrawable.util;

import java.util.Random;

/**
 * Hands out tile colours from a fixed palette of strong, mid-dark colours that keep white text
 * readable.
 */
public class ColorGenerator {
    public static final ColorGenerator MATERIAL = new ColorGenerator(new int[]{
            0xFFD32F2F, 0xFF7B1FA2, 0xFF303F9F, 0xFF0288D1, 0xFF00796B,
            0xFF388E3C, 0xFFF57C00, 0xFF5D4037, 0xFF455A64, 0xFFC2185B});

    private final int[] colors;
    private final Random random = new Random();

    private ColorGenerator(int[] colors) {
        this.colors = colors;
    }

    public int getRandomColor() {
        return colors[random.nextInt(colors.length)];
    }
}
